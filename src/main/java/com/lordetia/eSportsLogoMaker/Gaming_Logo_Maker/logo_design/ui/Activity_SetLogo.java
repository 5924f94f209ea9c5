/*
 * Runs the logo editor screen. onCreate checks storage permission, binds the views, shows the logo
 * grid and registers every tool button with onClick. onClick swaps which grid adapter, seek bar
 * and panel are visible, and records the chosen tab in the static currentTab. That field and the
 * static view fields can be read from other classes without a reference to the activity. Gallery
 * pictures go through a pick request and then a UCrop request, after which onActivityResult adds
 * the cropped bitmap as a sticker or as the background. Saving captures saveLayout into a bitmap,
 * asks for confirmation and writes the file under external storage.
 */
package com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.viewss.TextDialog;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.ui.logo.adapter.ColorAdapter;
import app.ui.logo.adapter.LogoImageAdapter;
import app.ui.logo.adapter.PickImageAdapter;
import app.ui.logo.adapter.StaticColorAdapter;
import esports.logo.maker.app.shared.base.BaseActivity;
import esports.logo.maker.app.shared.listeners.OpacityChangeListener;
import esports.logo.maker.app.shared.listeners.StickerOpacityChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

///////////********************Activity with Tabs Setting****************//////////
// User selects drawables by tapping tabs and adds them to the layout that gets saved



public class Activity_SetLogo extends BaseActivity implements View.OnClickListener  {
    /**
     * All thirteen buttons get this activity as their click listener in onCreate, and onClick
     * tells them apart by view id rather than by these fields.
     */
    public ImageButton logoButton, logos2Button, textButton, bgButton, saveButton, backgroundsButton,  colorsButton,  effectsButton,  gradientsButton,  gopacityButton,  blankButton,  opacityButton,  colorButton;
    public RecyclerView recyclerView;

    /**
     * savedBitmap holds the capture taken when save is tapped and is read later by the YES
     * handler; pickedBitmap holds the most recently decoded cropped picture.
     */
    public Bitmap savedBitmap,pickedBitmap;
    /**
     * Each onCreate points these statics at the newest screen's views, so outside code always
     * reaches the latest editor.
     */
    public static ImageView backImage;
    public static ImageView frontImage;
    public static LinearLayout layoutGraphics;
    public static LinearLayout layoutGrid;

    public static LinearLayout layoutSitting;
    public static StickerView stickerView;

    /**
     * Values set in this class are 1 for logos, 2 for backgrounds, and 11, 12 and 13 for the
     * color, colors and gradients tools; the effects, opacity and global opacity buttons leave it
     * unchanged.
     */
    public static int currentTab = 1;
    /**
     * Both the logo grid and the background grid are stored here, so it always refers to whichever
     * of the two was shown last.
     */
    public PickImageAdapter logoAdapter;
    /**
     * The crop is always written to this one name in the cache directory, so each crop replaces
     * the file left by the previous one.
     */
    public String cropFileName = "SampleCropImage";
    public ColorAdapter colorAdapter;
    public StaticColorAdapter gradientAdapter;
    public LogoImageAdapter effectAdapter;
    public SeekBar opacitySeekBar;
    public SeekBar stickerOpacitySeekBar;
    public RelativeLayout saveLayout;

    /**
     * Holds 56 entries: index 0 is the gallery tile and indexes 1 to 55 are the logos.
     */
    public static int[] logoDrawables = {
            R.drawable.gallery,
            R.drawable.logo_1,
            R.drawable.logo_2,
            R.drawable.logo_3,
            R.drawable.logo_4,
            R.drawable.logo_5,
            R.drawable.logo_6,
            R.drawable.logo_7,
            R.drawable.logo_8,
            R.drawable.logo_9,
            R.drawable.logo_10,
            R.drawable.logo_11,
            R.drawable.logo_12,
            R.drawable.logo_13,
            R.drawable.logo_14,
            R.drawable.logo_15,
            R.drawable.logo_16,
            R.drawable.logo_17,
            R.drawable.logo_18,
            R.drawable.logo_19,
            R.drawable.logo_20,
            R.drawable.logo_21,
            R.drawable.logo_22,
            R.drawable.logo_23,
            R.drawable.logo_24,
            R.drawable.logo_25,
            R.drawable.logo_26,
            R.drawable.logo_27,
            R.drawable.logo_28,
            R.drawable.logo_29,
            R.drawable.logo_30,
            R.drawable.logo_31,
            R.drawable.logo_32,
            R.drawable.logo_33,
            R.drawable.logo_34,
            R.drawable.logo_35,
            R.drawable.logo_36,
            R.drawable.logo_37,
            R.drawable.logo_38,
            R.drawable.logo_39,
            R.drawable.logo_40,
            R.drawable.logo_41,
            R.drawable.logo_42,
            R.drawable.logo_43,
            R.drawable.logo_44,
            R.drawable.logo_45,
            R.drawable.logo_46,
            R.drawable.logo_47,
            R.drawable.logo_48,
            R.drawable.logo_49,
            R.drawable.logo_50,
            R.drawable.logo_51,
            R.drawable.logo_52,
            R.drawable.logo_53,
            R.drawable.logo_54,
            R.drawable.logo_55,
    };

    /**
     * Holds 83 entries, white followed by color1 to color82, and is handed to ColorAdapter by two
     * buttons and to StaticColorAdapter by the gradients button.
     */
    public static int[] colorResources = {   //Used both for color and gradient
            R.color.white,
            R.color.color1,
            R.color.color2,
            R.color.color3,
            R.color.color4,
            R.color.color5,
            R.color.color6,
            R.color.color7,
            R.color.color8,
            R.color.color9,
            R.color.color10,

            R.color.color11,
            R.color.color12,
            R.color.color13,
            R.color.color14,
            R.color.color15,
            R.color.color16,
            R.color.color17,
            R.color.color18,
            R.color.color19,
            R.color.color20,

            R.color.color21,
            R.color.color22,
            R.color.color23,
            R.color.color24,
            R.color.color25,
            R.color.color26,
            R.color.color27,
            R.color.color28,
            R.color.color29,
            R.color.color30,

            R.color.color31,
            R.color.color32,
            R.color.color33,
            R.color.color34,
            R.color.color35,
            R.color.color36,
            R.color.color37,
            R.color.color38,
            R.color.color39,
            R.color.color40,

            R.color.color41,
            R.color.color42,
            R.color.color43,
            R.color.color44,
            R.color.color45,
            R.color.color46,
            R.color.color47,
            R.color.color48,
            R.color.color49,
            R.color.color50,

            R.color.color51,
            R.color.color52,
            R.color.color53,
            R.color.color54,
            R.color.color55,
            R.color.color56,
            R.color.color57,
            R.color.color58,
            R.color.color59,
            R.color.color60,

            R.color.color61,
            R.color.color62,
            R.color.color63,
            R.color.color64,
            R.color.color65,
            R.color.color66,
            R.color.color67,
            R.color.color68,
            R.color.color69,
            R.color.color70,

            R.color.color71,
            R.color.color72,
            R.color.color73,
            R.color.color74,
            R.color.color75,
            R.color.color76,
            R.color.color77,
            R.color.color78,
            R.color.color79,
            R.color.color80,

            R.color.color81,
            R.color.color82,
    };

    /**
     * Holds 31 entries, the gallery tile followed by bg_1 to bg_30, and is given to
     * PickImageAdapter by both the bg button and the backgrounds button.
     */
    public static int[] backgroundDrawables = {       //Used for both background tabs
            R.drawable.gallery,
            R.drawable.bg_1,
            R.drawable.bg_2,
            R.drawable.bg_3,
            R.drawable.bg_4,
            R.drawable.bg_5,
            R.drawable.bg_6,
            R.drawable.bg_7,
            R.drawable.bg_8,
            R.drawable.bg_9,
            R.drawable.bg_10,
            R.drawable.bg_11,
            R.drawable.bg_12,
            R.drawable.bg_13,
            R.drawable.bg_14,
            R.drawable.bg_15,
            R.drawable.bg_16,
            R.drawable.bg_17,
            R.drawable.bg_18,
            R.drawable.bg_19,
            R.drawable.bg_20,
            R.drawable.bg_21,
            R.drawable.bg_22,
            R.drawable.bg_23,
            R.drawable.bg_24,
            R.drawable.bg_25,
            R.drawable.bg_26,
            R.drawable.bg_27,
            R.drawable.bg_28,
            R.drawable.bg_29,
            R.drawable.bg_30,
    };

    /**
     * Unlike the logo and background arrays, this one has no gallery entry: all 20 entries are
     * effect drawables, shown through LogoImageAdapter.
     */
    public static int[] effectDrawables = {
            R.drawable.effects_1,
            R.drawable.effects_2,
            R.drawable.effects_3,
            R.drawable.effects_4,
            R.drawable.effects_5,
            R.drawable.effects_6,
            R.drawable.effects_7,
            R.drawable.effects_8,
            R.drawable.effects_9,
            R.drawable.effects_10,
            R.drawable.effects_11,
            R.drawable.effects_12,
            R.drawable.effects_13,
            R.drawable.effects_14,
            R.drawable.effects_15,
            R.drawable.effects_16,
            R.drawable.effects_17,
            R.drawable.effects_18,
            R.drawable.effects_19,
            R.drawable.effects_20,
    };


    // Request code 1 is the gallery pick, 69 the crop result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode is never read, so the branch taken depends only on the request code and on
        // whether an intent came back.
        if (requestCode == 1) {
            if (intent != null) {
                Uri data = intent.getData();
                // Builds a file URI in the cache directory from cropFileName, for example the
                // cache directory plus /SampleCropImage.
                Uri outputUri = Uri.fromFile(new File(getCacheDir(), cropFileName));
                Intent cropIntent = new Intent();
                Bundle extras = new Bundle();
                // The input and output URIs are set as UCrop extras and UCropActivity is named
                // directly, so the result comes back under UCrop.REQUEST_CROP.
                extras.putParcelable(UCrop.EXTRA_INPUT_URI, data);
                extras.putParcelable(UCrop.EXTRA_OUTPUT_URI,outputUri);
                cropIntent.setClass(this, UCropActivity.class);
                cropIntent.putExtras(extras);
                startActivityForResult(cropIntent,UCrop.REQUEST_CROP);
            } else {
                // Reached when the pick returns no intent, for example when the chooser is closed
                // without a choice.
                Toast.makeText(getApplicationContext(), "Empty", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // A crop result with no intent reopens the gallery chooser, so the user goes back to
            // picking instead of losing the flow.
            if (intent == null) {
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction("android.intent.action.GET_CONTENT");
                // Request code 1 matches the first branch above, so the next pick again goes
                // through the crop step.
                startActivityForResult(Intent.createChooser(pickIntent,"Select Picture"),1);
                return;
            }
            // Reads the URI of the cropped file back from the result, which is the same cache URI
            // that was passed in.
            Uri data = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // A crop error result carries no output URI, so there is no picture to load.
            if (data == null) {
                Toast.makeText(this, "Image Is Not Loaded", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Decodes the full cropped image through the content resolver; an IOException is
                // thrown when the file cannot be opened or read.
                pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
            } catch (IOException e) {
                e.printStackTrace();
                // Nothing is added when decoding fails, so no earlier picture is reused.
                return;
            }

            // pickTarget is set outside this activity, so the same gallery tile can send the
            // picture to either of two places.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), pickedBitmap);
            // 0 adds the cropped image as a sticker, 1 sets it as the background
            if (PickImageAdapter.pickTarget == 0) {
                // The sticker is added on top of any stickers already on the canvas; earlier ones
                // are kept.
                DrawableSticker bigStickerItem = new DrawableSticker(bitmapDrawable);
                stickerView.addSticker(bigStickerItem);
            } else if (PickImageAdapter.pickTarget == 1) {
                // Replaces only the back layer's drawable; frontImage and the stickers are
                // untouched, and any pickTarget other than 0 or 1 adds nothing.
                backImage.setImageDrawable(bitmapDrawable);
            }
        } else {
            // Any other request code only shows this toast; nothing on the canvas changes.
            Toast.makeText(this, "Image Is Not Loaded", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {
        // MainActivity is started before the default handling finishes this activity, so the user
        // lands on the main screen rather than on whatever was below.
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) { // Handles the tool buttons

        switch (view.getId()) {

            // Shows only the global opacity bar and hides the grid and the sitting panel;
            // currentTab keeps the value of the last grid tool.
            case R.id.imgBt_Gopacity:
                    opacitySeekBar.setVisibility(View.VISIBLE);
                    stickerOpacitySeekBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    layoutSitting.setVisibility(View.GONE);
                    stickerOpacitySeekBar.setVisibility(View.GONE);


                break;

            // This case and imgBt_bg both select tab 2 and the background grid; the only
            // difference is that imgBt_bg also hides layoutSitting.
            case R.id.imgBt_backgrounds:
                currentTab = 2;
                opacitySeekBar.setVisibility(View.GONE);
                stickerOpacitySeekBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutGraphics.setVisibility(View.VISIBLE);
                // Five columns: the 31 background entries fill six full rows and one cell of a
                // seventh.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
                logoAdapter = new PickImageAdapter(this, backgroundDrawables);
                recyclerView.setAdapter(logoAdapter);
                break;

            case R.id.imgBt_bg:
                currentTab = 2;
                opacitySeekBar.setVisibility(View.GONE);
                layoutSitting.setVisibility(View.GONE);
                stickerOpacitySeekBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutGraphics.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new GridLayoutManager(this,5));
                logoAdapter = new PickImageAdapter(this,backgroundDrawables);
                recyclerView.setAdapter(logoAdapter);
                break;

            // Clears both image layers, the grid background and all stickers; resource id 0
            // empties the view instead of loading an image. The tab and the seek bars are left as
            // they were.
            case R.id.imgBt_blank:
                backImage.setImageResource(0);
                frontImage.setImageResource(0);
                layoutSitting.setVisibility(View.GONE);
                layoutGrid.setBackgroundResource(0);
                stickerView.removeAllStickers();
                break;

            // color (11) and colors (12) show the same adapter over the same array; apart from
            // currentTab, they differ only in whether layoutSitting is shown.
            case R.id.imgBt_color:
                currentTab = 11;
                opacitySeekBar.setVisibility(View.GONE);
                stickerOpacitySeekBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutSitting.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
                colorAdapter = new ColorAdapter(this, colorResources);
                recyclerView.setAdapter(colorAdapter);
                break;


            case R.id.imgBt_colors:
                currentTab = 12;
                opacitySeekBar.setVisibility(View.GONE);
                stickerOpacitySeekBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutSitting.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
                colorAdapter = new ColorAdapter(this, colorResources);
                recyclerView.setAdapter(colorAdapter);
                break;

            // Effects do not set currentTab, so it keeps whatever tab was chosen before.
            case R.id.imgBt_effects:
                opacitySeekBar.setVisibility(View.GONE);
                stickerOpacitySeekBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutSitting.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(this,5));
                effectAdapter = new LogoImageAdapter(this,effectDrawables);
                recyclerView.setAdapter(effectAdapter);
                break;

            // Tab 13 reuses colorResources but shows it through StaticColorAdapter instead of
            // ColorAdapter.
            case R.id.imgBt_gradients:
                currentTab = 13;
                opacitySeekBar.setVisibility(View.GONE);
                stickerOpacitySeekBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutSitting.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
                gradientAdapter = new StaticColorAdapter(this, colorResources);
                recyclerView.setAdapter(gradientAdapter);
                break;

            // logo and logos2 both select tab 1 with the logo grid, but only this case makes
            // layoutSitting visible; logos2 leaves it as it was.
            case R.id.imgBt_logo:
                currentTab = 1;
                opacitySeekBar.setVisibility(View.GONE);
                stickerOpacitySeekBar.setVisibility(View.GONE);
                layoutSitting.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutGraphics.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
                logoAdapter = new PickImageAdapter(this,logoDrawables);
                recyclerView.setAdapter(logoAdapter);
                break;

            case R.id.imgBt_logos2:
                currentTab = 1;
                opacitySeekBar.setVisibility(View.GONE);
                stickerOpacitySeekBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutGraphics.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
                logoAdapter = new PickImageAdapter(this,logoDrawables);
                recyclerView.setAdapter(logoAdapter);
                break;

            // Shows the sticker opacity bar and the sitting panel and hides the grid and graphics
            // panel, which is the reverse of the global opacity case.
            case R.id.imgBt_opacity:
                opacitySeekBar.setVisibility(View.GONE);
                stickerOpacitySeekBar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                layoutGraphics.setVisibility(View.GONE);
                layoutSitting.setVisibility(View.VISIBLE);



                break;
            case R.id.imgBt_save:
                // Locking the sticker view keeps the stickers from being moved while the dialog is
                // open; both dialog buttons unlock it again.
                stickerView.setLocked(true);
                // The drawing cache is switched on only around the capture, so savedBitmap
                // reflects the layout as drawn when save was tapped, not as it is when YES is
                // pressed.
                saveLayout.setDrawingCacheEnabled(true);
                savedBitmap = Bitmap.createBitmap(saveLayout.getDrawingCache());
                saveLayout.setDrawingCacheEnabled(false);

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                builder.setTitle("Save Image");
                builder.setMessage("Are you sure you want to save this Image?");
                // Because the dialog cannot be cancelled, it closes only through YES or NO, and
                // each of them unlocks the sticker view.
                builder.setCancelable(false);



                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The folder "Logo Maker" sits at the root of external storage and is
                        // created on the first save.
                        File file = new File(Environment.getExternalStorageDirectory().getPath(), "Logo Maker");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The name is the current time in milliseconds plus ".jpg", so successive
                        // saves get different names, such as the folder path followed by that
                        // number and ".jpg".
                        String absolutePath = file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(absolutePath);
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // bytes written.
                            savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.close();
                            Toast.makeText(getApplicationContext(), "Image Save Successfully", Toast.LENGTH_SHORT).show();
                            // Creation is opened only after the stream has been written and
                            // closed; on an IOException the user stays on this screen.
                            startActivity(new Intent(Activity_SetLogo.this, Creation.class));
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Image Is Not Saved", Toast.LENGTH_SHORT).show();
                        }
                        // The dismiss and unlock calls run on both the success path and the
                        // failure path.
                        dialogInterface.dismiss();

                        stickerView.setLocked(false);

                    }
                });

                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        stickerView.setLocked(false);
                        dialog.dismiss();
                    }
                });


                // show() does not wait for the user, so break runs while the dialog is still open
                // and the file is written later, in the button handler.
                builder.show();

               break;

            case R.id.imgBt_text:
                // The text tool opens TextDialog as a separate activity; as the last case, it
                // needs no break.
                startActivity(new Intent(this, TextDialog.class));
        }


    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_set_logo);


        // Runtime permissions exist from API level M onward, so both checks below are skipped on
        // older devices.
        int i = Build.VERSION.SDK_INT;
        boolean permissionsGranted = true;
        boolean allChecked = true;

        if (i >= Build.VERSION_CODES.M) {
            // The loop stops checking after the first permission that is not granted, because
            // stillGranted stays false from then on.
            String[] permissionsToCheck = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            boolean stillGranted = true;
            for (String permission : permissionsToCheck) {
                if (stillGranted) {
                    stillGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                }
            }
            if (!stillGranted) {
                allChecked = false;
            }
        }
        // Below M, permissionsGranted stays true, so the request branch runs only on M or later
        // when a check failed.
        if (i >= Build.VERSION_CODES.M) {
            permissionsGranted = allChecked;
        }
        if (permissionsGranted) {
            Toast.makeText(getApplicationContext(), "Permission Grandted", Toast.LENGTH_SHORT).show();
        } else {
            String[] permissionsToRequest = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            // Permission results are delivered to onRequestPermissionsResult, not to
            // onActivityResult, so this request code 1 does not collide with the gallery pick.
            ActivityCompat.requestPermissions(this, permissionsToRequest, 1);
        }

            // These lookups depend on setContentView having already inflated activity_set_logo;
            // before that, findViewById would return null.
            logoButton = (ImageButton) findViewById(R.id.imgBt_logo);
            logos2Button = (ImageButton) findViewById(R.id.imgBt_logos2);
            textButton = (ImageButton) findViewById(R.id.imgBt_text);
            bgButton = (ImageButton) findViewById(R.id.imgBt_bg);
            saveButton = (ImageButton) findViewById(R.id.imgBt_save);
            backgroundsButton = (ImageButton) findViewById(R.id.imgBt_backgrounds);
            colorsButton = (ImageButton) findViewById(R.id.imgBt_colors);
            effectsButton = (ImageButton) findViewById(R.id.imgBt_effects);
            gradientsButton = (ImageButton) findViewById(R.id.imgBt_gradients);
            gopacityButton = (ImageButton) findViewById(R.id.imgBt_Gopacity);
            blankButton = (ImageButton) findViewById(R.id.imgBt_blank);
            opacityButton = (ImageButton) findViewById(R.id.imgBt_opacity);
            colorButton = (ImageButton) findViewById(R.id.imgBt_color);

            recyclerView = (RecyclerView) findViewById(R.id.recyler_logo);
            backImage = (ImageView) findViewById(R.id.img_back);
            frontImage = (ImageView) findViewById(R.id.img_front);


            stickerView = findViewById(R.id.sticker_view);
            layoutGraphics = (LinearLayout) findViewById(R.id.layout_graphics);
            layoutGrid = (LinearLayout) findViewById(R.id.layout_grid_2);
            layoutSitting = (LinearLayout) findViewById(R.id.layout_sitting);
            saveLayout = (RelativeLayout) findViewById(R.id.la_imgSave);

            opacitySeekBar = (SeekBar) findViewById(R.id.opacity);
            stickerOpacitySeekBar = (SeekBar) findViewById(R.id.stickerOpacity);

            // The logo tab is shown when the screen opens, so currentTab is set back to 1: it is
            // static and keeps the last tab of an earlier editor.
            currentTab = 1;
            // The opening state matches the imgBt_logo case: tab 1, the logo grid in five columns
            // and layoutSitting visible; layoutGraphics is not changed here.
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            logoAdapter = new PickImageAdapter(this, logoDrawables);
            recyclerView.setAdapter(logoAdapter);


            logoButton.setOnClickListener(this);
            logos2Button.setOnClickListener(this);
            textButton.setOnClickListener(this);
            bgButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            backgroundsButton.setOnClickListener(this);
            colorsButton.setOnClickListener(this);
            effectsButton.setOnClickListener(this);
            gradientsButton.setOnClickListener(this);
            gopacityButton.setOnClickListener(this);
            blankButton.setOnClickListener(this);
            opacityButton.setOnClickListener(this);
            colorButton.setOnClickListener(this);

            // Both seek bar listeners receive this activity, so they act on the views bound above.
            opacitySeekBar.setOnSeekBarChangeListener(new OpacityChangeListener(this));
            stickerOpacitySeekBar.setOnSeekBarChangeListener(new StickerOpacityChangeListener(this));

            layoutSitting.setVisibility(View.VISIBLE);
            // Called last, after every view, adapter and listener has been set up.
            finishSetup();


    }
}
