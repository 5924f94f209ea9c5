/*
 * Runs the demo activity under Robolectric and clicks the first view of its content to open the
 * dialog. The dialog's buttons and its picker are then driven by synthetic clicks and touches. The
 * main looper is idled after each step, so posted work such as showing the dialog or a toast has
 * run before the asserts.
 */
package app.color.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.chiralcode.colorpicker.ColorPicker;
import com.chiralcode.colorpicker.demo.DemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The demo screen opens ColorPickerDialog at its colour; OK toasts the picked colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

    public ColorPickerDialog open() {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().visible().get();
        ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ColorPickerDialog) ShadowDialog.getLatestDialog();
    }

    public void press(ColorPickerDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void okToastsThePickedColour() {
        ColorPickerDialog dialog = open();
        assertEquals(DemoActivity.color, dialog.colorPicker.getColor());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // The demo's starting colour is pure red, so the toast reads 255 for red and zero for the
        // others; the toast lists blue before green.
        assertEquals("R: 255 B: 0 G: 0", ShadowToast.getTextOfLatestToast());

        ColorPicker picker = dialog.colorPicker;
        float radius = Math.min(picker.getWidth(), picker.getHeight()) / 2f;
        // The touches fall on the horizontal line through the centre, a full radius and then half
        // a radius to the left. The expected values put hue 180 on the left and take distance over
        // radius as saturation, so dx -1 gives HSV(180, 1, 1) and dx -0.5 gives HSV(180, 0.5, 1).
        for (float dx : new float[]{-1, -0.5f}) {
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f + dx * radius, picker.getHeight() / 2f, 0));
            press(dialog, AlertDialog.BUTTON_POSITIVE);
            int picked = picker.getColor();
            assertEquals(Color.HSVToColor(new float[]{180, -dx, 1}), picked);
            assertEquals("R: " + Color.red(picked) + " B: " + Color.blue(picked) + " G: " + Color.green(picked), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cancelCloses() {
        ColorPickerDialog dialog = open();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }
}
