/*
 * Tests for TextDialog, which each test opens from the editor's text button after a fresh
 * StartTest.openEditor. They type text, switch between the text, font and colour tabs, touch the
 * colour wheel, and then close the dialog with tick or cross. Native graphics mode makes the
 * tick's rendering produce real pixels, so the sticker bitmap's colour can be checked. The sticker
 * is read through the static Activity_SetLogo.stickerView, not through the editor instance.
 */
package com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.viewss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.Activity_SetLogo;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.StartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The editor's text button opens TextDialog, whose text becomes a sticker in the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDialogTest {
    public Activity_SetLogo editor;
    public TextDialog dialog;

    @Before
    public void openTextDialog() throws Exception {
        editor = StartTest.openEditor();
        editor.textButton.performClick();
        dialog = Robolectric.buildActivity(TextDialog.class, shadowOf(editor).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * Idling after the click runs whatever the click posted to the main looper before the test
     * asserts.
     */
    public void click(View tool) {
        tool.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Touches the colour wheel at (dx, dy) times its radius from its centre.
     */
    public void touchWheel(float dx, float dy) {
        View picker = dialog.colorPicker;
        // For example, on a 400 by 300 wheel the radius is 150, so touchWheel(1, 0) lands at (350,
        // 150), on the edge straight right of the centre.
        float radius = Math.min(picker.getWidth(), picker.getHeight()) / 2f;
        // Only ACTION_DOWN is sent, with zero times and meta state, and no matching ACTION_UP
        // follows.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                picker.getWidth() / 2f + dx * radius, picker.getHeight() / 2f + dy * radius, 0));
    }

    /**
     * Waits for the dialog's worker thread, running what it hands to the main looper, until the
     * dialog finishes.
     */
    public void awaitFinish() throws InterruptedException {
        // After five seconds the loop simply stops; the caller's assertTrue on isFinishing then
        // reports the timeout.
        long end = System.currentTimeMillis() + 5000;
        while (!dialog.isFinishing() && System.currentTimeMillis() < end) {
            // Sleeping gives the worker thread time to run, and idling then runs what it has
            // posted to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typedFontedColouredTextBecomesASticker() throws InterruptedException {
        // The button of the tab being shown is disabled, so the text button starts disabled.
        assertFalse(dialog.textButton.isEnabled());
        dialog.textInput.setText("Clan");
        assertEquals("Clan", dialog.previewText.getText().toString());
        // A second edit checks that the preview follows every change, not only the first one.
        dialog.textInput.setText("Team");
        assertEquals("Team", dialog.previewText.getText().toString());

        click(dialog.fontButton);
        assertEquals(View.VISIBLE, dialog.fontScroll.getVisibility());
        assertFalse(dialog.fontButton.isEnabled());
        assertTrue(dialog.textButton.isEnabled());
        assertEquals(3, dialog.fontContainer.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Each font view's tag holds the Typeface it applies, so assertSame checks that exact
            // object is set on the preview.
            click(dialog.fontContainer.getChildAt(i));
            assertSame(dialog.fontContainer.getChildAt(i).getTag(), dialog.previewText.getTypeface());
        }

        click(dialog.colorButton);
        assertEquals(View.VISIBLE, dialog.colorPicker.getVisibility());
        assertEquals(View.GONE, dialog.fontScroll.getVisibility());
        assertFalse(dialog.colorButton.isEnabled());
        // A touch at angle 0 and full distance is expected to give red; the one at (-1, 0), 180
        // degrees, should give cyan in both textColor and the preview.
        touchWheel(1, 0);
        assertEquals(Color.RED, dialog.previewText.getCurrentTextColor());
        touchWheel(-1, 0);
        assertEquals(Color.CYAN, dialog.textColor);
        assertEquals(Color.CYAN, dialog.previewText.getCurrentTextColor());

        click(dialog.tickButton);
        awaitFinish();
        assertTrue(dialog.isFinishing());
        Bitmap sticker = ((BitmapDrawable) Activity_SetLogo.stickerView.getCurrentSticker().getDrawable()).getBitmap();
        // The sticker bitmap is rendered from the preview, so its width matches the preview's.
        assertEquals(dialog.previewText.getWidth(), sticker.getWidth());
        int[] pixels = new int[sticker.getWidth() * sticker.getHeight()];
        sticker.getPixels(pixels, 0, sticker.getWidth(), 0, 0, sticker.getWidth(), sticker.getHeight());
        // Only one exactly cyan pixel is needed, because anti-aliased edges blend the colour with
        // the background.
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.CYAN));
    }

    @Test
    public void blankTextStaysAndCrossCloses() throws InterruptedException {
        // Text that is only whitespace counts as blank, so tick shows a toast and the dialog stays
        // open.
        dialog.textInput.setText("   ");
        click(dialog.tickButton);
        assertEquals("Please enter text!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());

        click(dialog.crossButton);
        awaitFinish();
        assertTrue(dialog.isFinishing());
        // Closing with cross makes no sticker current.
        assertEquals(null, Activity_SetLogo.stickerView.getCurrentSticker());
    }
}
