/*
 * Calls TextHelper's static helpers directly: the string joiners, two helpers that append to a
 * builder the caller owns, an error logger that returns its exception, and a Parcel reader for a
 * binder stub. Robolectric supplies the XML parser, RecyclerView, log capture and Parcel.
 */
package app.text.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Xml;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * TextHelper's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {

    @Test
    public void stringHelpersConcatenate() {
        // A null string counts as the four characters of "null", so null with 1 gives 5, and
        // "team" with 3 gives 7.
        assertEquals(5, TextHelper.sumLengthWithInt(null, 1));
        assertEquals(7, TextHelper.sumLengthWithInt("team", 3));
        assertEquals("abc", TextHelper.concatThree("a", "b", "c"));
        // In the Sized helpers and in concatMixedInts the leading int never reaches the text;
        // concatMixedInts appends the int after each string, giving a1b2.
        assertEquals("wxyz", TextHelper.concatFourSized(1, "w", "x", "y", "z").toString());
        assertEquals("new", TextHelper.newBuilderWith("new").toString());
        assertEquals("id7", TextHelper.concatWithInt(1, "id", 7));
        assertEquals("a1b2", TextHelper.concatMixedInts(1, "a", 1, "b", 2));
        assertEquals("yz", TextHelper.concatTwoSized(1, "y", "z"));
        assertEquals("yz!", TextHelper.concatThreeSized(1, "y", "z", "!"));
        assertEquals("n4", TextHelper.concatInt("n", 4));
        assertEquals("sp", TextHelper.concatTwo("s", "p"));
    }

    @Test
    public void appendPositionDescriptionWritesToTheCallersBuilder() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<logo/>"));
        parser.next();
        StringBuilder builder = new StringBuilder("at ");
        // The returned text must equal the builder's contents afterwards, which shows the helper
        // writes into the caller's builder rather than into a copy.
        String text = TextHelper.appendPositionDescription(parser, builder, "!");
        assertEquals("at " + parser.getPositionDescription() + "!", text);
        assertEquals(text, builder.toString());
    }

    @Test
    public void appendRecyclerStateNamesAdapterLayoutAndContext() {
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(view.getContext());
        view.setLayoutManager(layout);
        StringBuilder builder = new StringBuilder("state:");
        String text = TextHelper.appendRecyclerState(view, builder);
        // Expected format: a space after the caller's prefix, then the view, adapter, layout
        // manager and context by their toString, with the adapter printed as null when none is
        // set.
        assertEquals("state: " + view + ", adapter:null, layout:" + layout + ", context:" + view.getContext(), text);
        assertEquals(text, builder.toString());
    }

    @Test
    public void logRemoteExceptionLogsAndReturns() {
        IllegalStateException cause = new IllegalStateException("lost");
        // The exception comes back to the caller rather than being thrown, and the log entry under
        // the TextHelper tag keeps the message and the same cause object.
        RemoteException returned = TextHelper.logRemoteException("binder died", cause);
        assertEquals(RemoteException.class, returned.getClass());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("TextHelper").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("binder died", item.msg);
        assertSame(cause, item.throwable);
    }

    @Test
    public void readBinderStubGivesTheWrapperBack() {
        IObjectWrapper wrapper = ObjectWrapper.wrap("logo");
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(wrapper.asBinder());
        // The read position is rewound to the start before the helper reads the binder back.
        parcel.setDataPosition(0);
        IObjectWrapper read = TextHelper.readBinderStub(parcel);
        // assertSame requires the very wrapper that was written, not a new one built around the
        // binder.
        assertSame(wrapper, read);
        assertEquals("logo", ObjectWrapper.unwrap(read));
    }
}
