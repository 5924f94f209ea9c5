package com.chiralcode.colorpicker.demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.color.picker.ColorPickerDialog;

/**
 * Stand-in for the colour picker library's demo screen (not served by any registry): one button
 * that opens a ColorPickerDialog at its colour, color.
 */
public class DemoActivity extends Activity {
    public static int color = Color.RED;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Button button = new Button(this);
        button.setText("Pick Colour");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ColorPickerDialog(DemoActivity.this, color, new DemoColorDialogCallback(DemoActivity.this)).show();
            }
        });
        setContentView(button);
    }
}
