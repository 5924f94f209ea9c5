package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the sticker library's StickerView (not served by any registry). It holds and draws
 * its stickers, the newest on top; the newest one added is current. A touch selects the sticker
 * under it and dragging moves that sticker, unless the view is locked.
 */
public class StickerView extends View {
    // Stickers may be added from a worker thread while the view draws.
    public final List<Sticker> stickers = new CopyOnWriteArrayList<>();
    public volatile Sticker currentSticker;
    public boolean locked;
    public float lastX;
    public float lastY;

    public StickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Centres the sticker on the view and makes it current. Safe to call from any thread.
     */
    public StickerView addSticker(Sticker sticker) {
        // The library's StickerView also scales a new sticker to fit the view; this stub keeps the
        // drawable's intrinsic size.
        sticker.x = (getWidth() - sticker.getWidth()) / 2f;
        sticker.y = (getHeight() - sticker.getHeight()) / 2f;
        stickers.add(sticker);
        currentSticker = sticker;
        postInvalidate();
        return this;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            currentSticker = null;
            for (Sticker sticker : stickers) {
                if (sticker.contains(event.getX(), event.getY())) {
                    currentSticker = sticker;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && currentSticker != null) {
            currentSticker.x += event.getX() - lastX;
            currentSticker.y += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
