package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker library's DrawableSticker (not served by any registry): a sticker that
 * shows the drawable it is given.
 */
public class DrawableSticker extends Sticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
