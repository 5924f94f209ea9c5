/*
 * Builds an AlertDialog that wraps a ColorPicker, preset to defColor and centred in a full-size
 * RelativeLayout, with OK and Cancel buttons that share one click listener. On OK the listener
 * reads the picker's current colour and shows its channels in a toast on the activity held by the
 * callback. On Cancel it dismisses the dialog. The callback interface declares no methods, so the
 * stored callback is reached only through the cast in the listener.
 */
package app.color.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chiralcode.colorpicker.ColorPicker;
import com.chiralcode.colorpicker.demo.DemoActivity;
import com.chiralcode.colorpicker.demo.DemoColorDialogCallback;

public class ColorPickerDialog extends AlertDialog {
    public final ColorDialogCallback callback;
    public ColorPicker colorPicker;

    public interface ColorDialogCallback {
    }

    public ColorPickerDialog(Context context, int defColor,
                             ColorDialogCallback callback) {
        super(context);
        this.callback = callback;

        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);



        colorPicker = new ColorPicker(context);
        colorPicker.setColor(defColor);

        layout.addView(colorPicker, params);

        // Field initializers run right after super(), before the rest of this body, so
        // clickListener is already non-null when it is passed here.
        setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), clickListener);
        setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), clickListener);
        setView(layout);
    }

    public DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    // Color.red, blue and green pull the 0 to 255 channels out of the packed ARGB
                    // int; for example 0xFF336699 gives R: 51 B: 153 G: 102, printed in R, B, G
                    // order.
                    int color = colorPicker.getColor();

                    // callback must be a DemoColorDialogCallback; any other implementation throws
                    // ClassCastException here.
                    DemoActivity activity = ((DemoColorDialogCallback) callback).activity;
                    Toast.makeText(activity,
                            "R: " + Color.red(color) + " B: " + Color.blue(color) + " G: " + Color.green(color),
                            Toast.LENGTH_SHORT).show();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    };
}
