package d.b.a.c;

import app.color.picker.ColorPickerDialog;

import com.chiralcode.colorpicker.demo.DemoActivity;

/**
 * Stand-in for the colour picker demo's dialog callback (not served by any registry): it holds the
 * DemoActivity that opened the ColorPickerDialog, which the dialog's OK reads.
 */
public class a implements ColorPickerDialog.ColorDialogCallback {
    public final DemoActivity a;

    public a(DemoActivity activity) {
        this.a = activity;
    }
}
