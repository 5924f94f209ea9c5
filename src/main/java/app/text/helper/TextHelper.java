/*
 * Static helpers that build strings, mostly by joining their arguments through StringBuilder or
 * concatenation. Capacity arguments only preallocate the builder. appendPositionDescription and
 * appendRecyclerState also write into the caller's builder, and readBinderStub recycles the parcel
 * it reads.
 */
package app.text.helper;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    public static int sumLengthWithInt(String text, int extra) {
        // A String argument binds to String.valueOf(Object), so a null text counts as "null":
        // (null, 1) gives 5, and ("ab", 3) also gives 5.
        return String.valueOf(text).length() + extra;
    }

    /**
     * Logs under the tag "TextHelper" and returns a new RemoteException without the message or
     * cause, so the caller must throw it.
     */
    public static RemoteException logRemoteException(String message, Throwable cause) {
        Log.e("TextHelper", message, cause);
        return new RemoteException();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The caller's builder keeps the appended text, and the returned string holds all of the
     * builder's contents, including anything already in it.
     */
    public static String appendPositionDescription(final XmlPullParser parser, final StringBuilder builder, final String suffix) {
        builder.append( parser.getPositionDescription());
        builder.append( suffix);
        return builder.toString();
    }

    public static StringBuilder concatFourSized(int capacity, String first, String second, String third, String fourth) {
        // capacity is only the initial capacity and does not limit the result's length.
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderWith(String aString) {
        return new StringBuilder().append(aString);
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not touch it again.
     */
    public static IObjectWrapper readBinderStub(final Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static String concatWithInt(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    /**
     * For example (0, "x", 1, "y", 2) returns "x1y2".
     */
    public static String concatMixedInts(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatTwoSized(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String concatThreeSized(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder builder) {
        // Each object goes through its toString after a leading space, so a missing adapter or
        // layout manager prints as "null".
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String concatInt(String text, int number) {
        // For example ("n", -3) returns "n-3".
        return text + number;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }
}
