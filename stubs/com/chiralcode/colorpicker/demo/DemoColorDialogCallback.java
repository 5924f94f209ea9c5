package com.chiralcode.colorpicker.demo;

import app.color.picker.ColorPickerDialog;

/**
 * Stand-in for the colour picker demo's dialog callback (not served by any registry): it holds the
 * DemoActivity that opened the ColorPickerDialog, which the dialog's OK reads.
 */
public class DemoColorDialogCallback implements ColorPickerDialog.ColorDialogCallback {
    public final DemoActivity activity;

    public DemoColorDialogCallback(DemoActivity activity) {
        this.activity = activity;
    }
}
