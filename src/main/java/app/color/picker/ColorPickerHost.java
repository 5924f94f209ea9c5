package app.color.picker;

/**
 * Receives the colours picked on a ColorPicker. TextDialog implements it and assigns itself to the
 * picker's host field.
 */
public interface ColorPickerHost {
    void onColorPicked(int color);
}
