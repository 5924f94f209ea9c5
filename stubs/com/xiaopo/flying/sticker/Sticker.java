package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker library's Sticker (not served by any registry): a drawable placed on a
 * StickerView at its natural size, with its top left corner at (x, y).
 */
public abstract class Sticker {
    public float x;
    public float y;

    public abstract Drawable getDrawable();

    public int getWidth() {
        return getDrawable().getIntrinsicWidth();
    }

    public int getHeight() {
        return getDrawable().getIntrinsicHeight();
    }

    public boolean contains(float pointX, float pointY) {
        return pointX >= x && pointX < x + getWidth() && pointY >= y && pointY < y + getHeight();
    }

    public void draw(Canvas canvas) {
        Drawable drawable = getDrawable();
        drawable.setBounds((int) x, (int) y, (int) x + getWidth(), (int) y + getHeight());
        drawable.draw(canvas);
    }
}
