/*
 * Opens the editor through StartTest with storage permission granted, then drives it as a user
 * would. Tool buttons switch the tile list in the shared RecyclerView, and tapped tiles change the
 * static back image, front image, grid background or sticker view. Picker and uCrop results are
 * handed back through ShadowActivity. Each UI step idles the main looper so posted work has run
 * before the asserts, and the save tests follow the written file through external storage into the
 * Creation screen.
 */
package com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/**
 * The editor as MainActivity opens it, its tool buttons clicked and its tiles tapped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    public Activity_SetLogo editor;

    @Before
    public void openEditor() throws Exception {
        // Permissions are granted before the editor opens, as the save tests write to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartTest.STORAGE);
        editor = StartTest.openEditor();
    }

    public void click(ImageButton button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView binds only the rows it lays out. After scrolling, the test measures and lays
     * it out at its current size, and only then can findViewHolderForAdapterPosition find the tile
     * to click.
     */
    public void tap(int position) {
        editor.recyclerView.scrollToPosition(position);
        editor.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(editor.recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(editor.recyclerView.getHeight(), View.MeasureSpec.EXACTLY));
        editor.recyclerView.layout(0, 0, editor.recyclerView.getWidth(), editor.recyclerView.getHeight());
        editor.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * sameAs compares size, config and pixels, so the drawable must show the decoded resource and
     * not merely any bitmap.
     */
    public static boolean shows(int drawableId, Drawable drawable) {
        Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId);
        return ((BitmapDrawable) drawable).getBitmap().sameAs(expected);
    }

    public int color(int colorId) {
        return editor.getColor(colorId);
    }

    @Test
    public void logoTilesAddStickers() {
        click(editor.logoButton);
        assertEquals(View.VISIBLE, Activity_SetLogo.layoutSitting.getVisibility());
        // There are 56 logo tiles, and tile 0 is the gallery tile, so tile 3 shows logo_3.
        assertEquals(56, editor.recyclerView.getAdapter().getItemCount());
        tap(3);
        assertTrue(shows(R.drawable.logo_3, Activity_SetLogo.stickerView.getCurrentSticker().getDrawable()));

        click(editor.logos2Button);
        tap(40);
        assertTrue(shows(R.drawable.logo_40, Activity_SetLogo.stickerView.getCurrentSticker().getDrawable()));
        // Each tile tap adds a sticker rather than replacing the last one, so two taps give two
        // stickers.
        assertEquals(2, Activity_SetLogo.stickerView.stickers.size());
    }

    @Test
    public void backgroundTilesSetTheBackImage() {
        click(editor.bgButton);
        // Tile 0 of the backgrounds also opens the gallery, so tile n shows bg_n.
        assertEquals(31, editor.recyclerView.getAdapter().getItemCount());
        tap(2);
        assertTrue(shows(R.drawable.bg_2, Activity_SetLogo.backImage.getDrawable()));

        click(editor.backgroundsButton);
        tap(30);
        assertTrue(shows(R.drawable.bg_30, Activity_SetLogo.backImage.getDrawable()));
    }

    /**
     * True when the drawable shows the picture that the editor read back from the crop output.
     */
    public boolean isCropped(Drawable drawable) {
        // This is an identity check: the drawable must hold the very bitmap the editor decoded and
        // kept in pickedBitmap.
        return editor.pickedBitmap != null && ((BitmapDrawable) drawable).getBitmap() == editor.pickedBitmap;
    }

    /**
     * Hands the picker's and the crop screen's results back, as the system picker and uCrop would.
     */
    public void pickAndCrop() {
        ShadowActivity shadow = shadowOf(editor);
        // The editor starts a chooser that wraps a GET_CONTENT request for any image type.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/picked/7");
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // 69 is uCrop's own request code; the crop reads the picked URI and writes to
        // SampleCropImage in the cache folder.
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertEquals(new File(editor.getCacheDir(), "SampleCropImage").getPath(), output.getPath());

        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    @Test
    public void galleryPicturesAreCroppedIntoStickersAndBackgrounds() {
        click(editor.logoButton);
        tap(0);
        pickAndCrop();
        assertTrue(isCropped(Activity_SetLogo.stickerView.getCurrentSticker().getDrawable()));

        click(editor.bgButton);
        tap(0);
        Bitmap sticker = editor.pickedBitmap;
        pickAndCrop();
        assertTrue(isCropped(Activity_SetLogo.backImage.getDrawable()));
        // Each crop result is decoded into a fresh bitmap, and a background crop adds no sticker.
        assertTrue(sticker != editor.pickedBitmap);
        assertEquals(1, Activity_SetLogo.stickerView.stickers.size());
    }

    @Test
    public void galleryErrorPaths() {
        ShadowActivity shadow = shadowOf(editor);
        tap(0);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("Empty", ShadowToast.getTextOfLatestToast());

        // A cancelled crop (request 69) reopens the chooser under request code 1.
        editor.onActivityResult(69, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult reopened = shadow.getNextStartedActivityForResult();
        assertEquals(1, reopened.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, reopened.intent.getAction());

        // A crop error and an unknown request code both end in the Image Is Not Loaded toast, and
        // no sticker is added.
        editor.onActivityResult(69, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Exception()));
        assertEquals("Image Is Not Loaded", ShadowToast.getTextOfLatestToast());
        assertNull(Activity_SetLogo.stickerView.getCurrentSticker());

        editor.onActivityResult(5, Activity.RESULT_OK, new Intent());
        assertEquals("Image Is Not Loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickerColourTintsTheCurrentSticker() {
        click(editor.colorButton);
        // With no sticker chosen, a tap on one of the 83 colour tiles only shows a toast.
        assertEquals(83, editor.recyclerView.getAdapter().getItemCount());
        tap(3);
        assertEquals("Plz Select Sticker First", ShadowToast.getTextOfLatestToast());

        click(editor.logoButton);
        tap(1);
        click(editor.colorButton);
        tap(3);
        // The tile's colour tints the current sticker in MULTIPLY mode, so tile 3 gives color3.
        assertEquals(new PorterDuffColorFilter(color(R.color.color3), PorterDuff.Mode.MULTIPLY),
                Activity_SetLogo.stickerView.getCurrentSticker().getDrawable().getColorFilter());
    }

    @Test
    public void backColourGradientAndEffectTiles() {
        click(editor.colorsButton);
        tap(4);
        // Colour tile n replaces the back image with a plain color n drawable.
        assertEquals(color(R.color.color4), ((ColorDrawable) Activity_SetLogo.backImage.getDrawable()).getColor());

        click(editor.gradientsButton);
        tap(5);
        // Gradient tile n gives layoutGrid a plain color n background, and each tile's text view
        // is 100 pixels wide.
        assertEquals(color(R.color.color5), ((ColorDrawable) Activity_SetLogo.layoutGrid.getBackground()).getColor());
        assertEquals(100, editor.recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.text_view).getWidth());

        click(editor.effectsButton);
        assertEquals(20, editor.recyclerView.getAdapter().getItemCount());
        tap(0);
        // Effect tiles have no gallery tile, so tile 0 shows effects_1 in the front image.
        assertTrue(shows(R.drawable.effects_1, Activity_SetLogo.frontImage.getDrawable()));
    }

    @Test
    public void opacityBars() {
        click(editor.bgButton);
        tap(1);
        click(editor.gopacityButton);
        // Only one opacity bar is visible at a time, and the tile list is hidden while the
        // background bar is shown.
        assertEquals(View.VISIBLE, editor.opacitySeekBar.getVisibility());
        assertEquals(View.GONE, editor.stickerOpacitySeekBar.getVisibility());
        assertEquals(View.GONE, editor.recyclerView.getVisibility());
        editor.opacitySeekBar.setProgress(100);
        assertEquals(100, Activity_SetLogo.backImage.getImageAlpha());

        click(editor.opacityButton);
        assertEquals(View.VISIBLE, editor.stickerOpacitySeekBar.getVisibility());
        assertEquals(View.GONE, editor.opacitySeekBar.getVisibility());
        editor.stickerOpacitySeekBar.setProgress(60);
        // Moving the sticker bar with no current sticker changes nothing and does not fail.
        assertNull(Activity_SetLogo.stickerView.getCurrentSticker());

        click(editor.logoButton);
        tap(2);
        click(editor.opacityButton);
        editor.stickerOpacitySeekBar.setProgress(80);
        assertEquals(80, Activity_SetLogo.stickerView.getCurrentSticker().getDrawable().getAlpha());
    }

    @Test
    public void blankClearsTheDesign() {
        // A sticker from tile 1 of the opening list, a gradient and an effect are set before blank
        // clears them all.
        tap(1);
        click(editor.gradientsButton);
        tap(2);
        click(editor.effectsButton);
        tap(2);
        click(editor.blankButton);
        assertNull(Activity_SetLogo.backImage.getDrawable());
        assertNull(Activity_SetLogo.frontImage.getDrawable());
        assertNull(Activity_SetLogo.layoutGrid.getBackground());
        assertNull(Activity_SetLogo.stickerView.getCurrentSticker());
        assertTrue(Activity_SetLogo.stickerView.stickers.isEmpty());
    }

    public AlertDialog save() {
        click(editor.saveButton);
        // The sticker view is locked while the save dialog is up and unlocked once it closes,
        // whichever button is pressed.
        assertTrue(Activity_SetLogo.stickerView.locked);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void saveWritesThePictureAndCreationShowsIt() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "Logo Maker");
        // Cancelling writes nothing, so the folder is not even created.
        save().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(folder.exists());
        assertFalse(Activity_SetLogo.stickerView.locked);

        // A plain file where the folder should be makes the save fail: an error toast appears, no
        // Creation screen starts, and the lock is released.
        assertTrue(folder.createNewFile());
        save().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image Is Not Saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(Activity_SetLogo.stickerView.locked);
        assertTrue(folder.delete());

        click(editor.bgButton);
        tap(1);
        click(editor.logoButton);
        tap(1);
        save().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image Save Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(Activity_SetLogo.stickerView.locked);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture has saveLayout's width. Its pixel at (1, 1) matches bg_1's first pixel
        // and its centre matches logo_1's pixel at (48, 48), so both the background and the
        // sticker at the centre were drawn.
        assertEquals(editor.saveLayout.getWidth(), picture.getWidth());
        Bitmap background = BitmapFactory.decodeResource(editor.getResources(), R.drawable.bg_1);
        assertEquals(background.getPixel(0, 0), picture.getPixel(1, 1));
        Bitmap logo = BitmapFactory.decodeResource(editor.getResources(), R.drawable.logo_1);
        assertEquals(logo.getPixel(48, 48), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));

        Intent next = shadowOf(editor).getNextStartedActivity();
        // Creation is built from the intent the editor started after saving, and it lists the one
        // saved file.
        Creation creation = Robolectric.buildActivity(Creation.class, next).setup().get();
        assertEquals(1, creation.savedLogos.getChildCount());
    }

    @Test
    public void backOpensTheMainScreen() {
        // Back starts MainActivity and finishes the editor.
        editor.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
