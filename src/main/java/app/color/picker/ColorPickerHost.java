package app.color.picker;

/**
 * Marker interface with no methods. TextDialog implements it and assigns itself to the picker's w
 * field.
 */
public interface ColorPickerHost {
}
