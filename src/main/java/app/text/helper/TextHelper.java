package app.text.helper;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    public static int sumLengthWithInt(String text, int extra) {
        // String.valueOf turns null into "null", so sumLengthWithInt(null, 1) returns 5.
        return String.valueOf(text).length() + extra;
    }

    /**
     * The exception is returned, not thrown, so the caller must throw it. The cause is not
     * attached to the returned RemoteException.
     */
    public static RemoteException logRemoteException(String message, Throwable cause) {
        Log.e("TextHelper", message, cause);
        return new RemoteException();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendPositionDescription(final XmlPullParser parser, final StringBuilder builder, final String suffix) {
        // The caller's builder is modified in place as well as converted.
        builder.append( parser.getPositionDescription());
        builder.append( suffix);
        return builder.toString();
    }

    public static StringBuilder concatFourSized(int b, String w, String x, String y, String z) {
        // b is only the initial capacity and does not limit the result's length.
        return new StringBuilder(b).append(w).append(x).append(y).append(z);
    }

    public static StringBuilder newBuilderWith(String aString) {
        return new StringBuilder().append(aString);
    }

    public static IObjectWrapper readBinderStub(final Parcel parcel) {
        IObjectWrapper t = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here and must not be used by the caller afterwards.
        parcel.recycle();
        return t;
    }

    public static String concatWithInt(int i, String u, int i1) {
        return new StringBuilder(i).append(u).append(i1).toString();
    }

    public static String concatMixedInts(int i, String w, int x, String y, int z) {
        return new StringBuilder(i).append(w).append(x).append(y).append(z).toString();
    }

    public static String concatTwoSized(int cmd2, String y, String z) {
        return new StringBuilder(cmd2).append(y).append(z).toString();
    }

    public static String concatThreeSized(int cmd2, String y, String z, String extra) {
        return new StringBuilder(cmd2).append(y).append(z).append(extra).toString();
    }

    public static String appendRecyclerState(RecyclerView v, StringBuilder b) {
        // The caller's builder is modified in place as well as converted.
        b.append(" " + v + ", adapter:" + v.getAdapter() + ", layout:" + v.getLayoutManager() + ", context:" + v.getContext());
        return b.toString();
    }

    public static String concatInt(String n, int i) {
        return n + i;
    }

    public static String concatTwo(String s, String p) {
        return s + p;
    }
}
