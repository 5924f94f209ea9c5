/*
 * Activity for composing a text sticker: typed text is mirrored into a preview TextView, fonts
 * from the assets "fonts" folder become tappable items, and a ColorPicker reports back through
 * onColorPicked. The text, font and colour icons share one onClick. Each hides every panel,
 * re-enables every icon, then shows its own panel and disables its own icon to mark the active
 * tool. Tick renders the preview into a bitmap and adds it as a sticker to Activity_SetLogo's
 * static stickerView, while cross just closes. Both first hide the keyboard and wait 300 ms on a
 * background thread.
 */
package com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.viewss;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.color.picker.ColorPickerHost;

import com.chiralcode.colorpicker.ColorPicker;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.Activity_SetLogo;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.IOException;

public class TextDialog extends AppCompatActivity implements View.OnClickListener, ColorPickerHost, TextWatcher{

    public TextView previewText;
    public LinearLayout fontContainer;
    public HorizontalScrollView fontScroll;
    public ImageView textButton, fontButton, colorButton, tickButton, crossButton;
    public EditText textInput;
    public ColorPicker colorPicker;
    public InputMethodManager im;

    /**
     * Holds the last colour applied to the preview; it starts black and is set in onColorPicked.
     */
    public int textColor;

    /**
     * Each font item's tag is its Typeface, set in onCreate, so any view given this listener must
     * carry a Typeface tag or the cast fails.
     */
    public View.OnClickListener fontClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Typeface font = (Typeface) v.getTag();
            previewText.setTypeface(font);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(R.layout.dialog_view_text);


        fontContainer = (LinearLayout) findViewById(R.id.llFonts);
        fontScroll = (HorizontalScrollView) findViewById(R.id.svFonts);
        previewText = (TextView) findViewById(R.id.tvPreview);
        colorButton = (ImageView) findViewById(R.id.ivColor);
        textButton = (ImageView) findViewById(R.id.ivText);
        fontButton = (ImageView) findViewById(R.id.ivFont);
        tickButton = (ImageView) findViewById(R.id.ivTick);
        crossButton = (ImageView) findViewById(R.id.ivCross);
        colorPicker = (ColorPicker) findViewById(R.id.colorPicker);
        textInput = (EditText) findViewById(R.id.etText);

        // Starting state is the text tool: the input is shown, the font and colour panels are
        // hidden, and the text icon is disabled. Picker and textColor both start black so they
        // agree.
        fontScroll.setVisibility(View.GONE);
        colorPicker.setVisibility(View.GONE);
        textColor = Color.BLACK;
        colorPicker.setColor(Color.BLACK);
        textButton.setEnabled(false);

        // Registers this activity so colours chosen on the picker reach onColorPicked.
        colorPicker.host = this;

        LayoutInflater inflater = LayoutInflater.from(this);

        try {

            // list returns names relative to "fonts", so the path is rebuilt with that prefix
            // below. If listing fails, the strip stays empty and the listener wiring after the
            // catch still runs.
            String[] fonts = getAssets().list("fonts");

            for (int i = 0; i < fonts.length; i++) {

                String str_item = fonts[i];

                Typeface font = Typeface.createFromAsset(getAssets(),
                        "fonts/" + str_item);

                Log.e("Font", str_item);

                View view = inflater.inflate(R.layout.item_font, null);
                view.setTag(font);

                ((TextView) view.findViewById(R.id.tvFont)).setTypeface(font);
                view.setOnClickListener(fontClickListener);

                fontContainer.addView(view);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        colorButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        tickButton.setOnClickListener(this);

        textInput.addTextChangedListener(this);

    }

    /**
     * Hide Keyboard programmatically
     *
     */
    public void hideKeyBoard(View v) {
        // The manager is fetched again on each call and kept in im; the null check skips hiding
        // when the service is unavailable.
        im = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);

        if (im != null) {
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    public void onClick(View v) {

        // In the tool cases, hideToolPanels and enableToolIcons must come before the show and
        // disable steps, or the chosen panel would be hidden again and its icon re-enabled.
        switch (v.getId()) {

            case R.id.ivText:
                hideToolPanels();
                enableToolIcons();
                textInput.setVisibility(View.VISIBLE);

                textButton.setEnabled(false);

                break;

            case R.id.ivFont:
                hideToolPanels();
                enableToolIcons();
                fontScroll.setVisibility(View.VISIBLE);
                fontButton.setEnabled(false);
                // The font and colour tools hide the keyboard because the input field is gone; the
                // text tool leaves it as is.
                hideKeyBoard(v);


                break;

            case R.id.ivColor:
                hideToolPanels();
                enableToolIcons();
                colorPicker.setVisibility(View.VISIBLE);
                colorButton.setEnabled(false);
                hideKeyBoard(v);
                break;

            case R.id.ivCross:
                hideKeyBoard(v);


                // Sleeps 300 ms off the UI thread after hiding the keyboard. finish sits in
                // finally, so the activity closes even if the sleep is interrupted.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(300);
                        } catch (Exception e) {
                            e.printStackTrace();

                        } finally {

                            finish();
                        }
                    }

                };
                thread.start();

                break;

            case R.id.ivTick:
                // The preview mirrors the input, so whitespace-only text counts as empty, and
                // break keeps the activity open.
                if (previewText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please enter text!", Toast.LENGTH_LONG).show();
                    break;
                }
                hideKeyBoard(v);


                Thread thread1 = new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(300);
                        } catch (Exception e) {
                            e.printStackTrace();

                        } finally {
                            // Views are drawn and changed on the UI thread only.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Render the preview text into a bitmap and add it as a sticker
                                    Bitmap b;
                                    try {
                                        // The bitmap matches the preview's laid-out size, so the
                                        // preview needs a non-zero width and height. ARGB_8888
                                        // takes 4 bytes per pixel; for 600x200 that is 480000
                                        // bytes.
                                        b = Bitmap.createBitmap(previewText.getWidth(),
                                                previewText.getHeight(),
                                                Bitmap.Config.ARGB_8888);
                                    } catch (OutOfMemoryError o) {
                                        // The fallback RGB_565 uses 2 bytes per pixel (240000 for
                                        // 600x200) but has no alpha, so transparent areas come out
                                        // opaque.
                                        b = Bitmap.createBitmap(previewText.getWidth(),
                                                previewText.getHeight(),
                                                Bitmap.Config.RGB_565);
                                    }
                                    Canvas c = new Canvas(b);
                                    // Draws the TextView's current text, typeface and colour into
                                    // the bitmap.
                                    previewText.draw(c);
                                    if (b != null) {

                                        BitmapDrawable d = new BitmapDrawable(
                                                getResources(), b);
                                        // The sticker goes to the shared static view on
                                        // Activity_SetLogo rather than being returned to a caller.
                                        Activity_SetLogo.stickerView.addSticker(new DrawableSticker(
                                                d));
                                    } else {
                                        Toast.makeText(TextDialog.this,
                                                "Bitmap is null", Toast.LENGTH_LONG)
                                                .show();
                                    }
                                    // Called inside the UI runnable, so the activity closes only
                                    // after the sticker has been added.
                                    finish();
                                }
                            });

                        }
                    }

                };
                thread1.start();

                break;

            default:
                break;
        }

    }

    /**
     * All three icons are enabled here, and each onClick tool case then disables only its own
     * icon.
     */
    public void enableToolIcons() {
        textButton.setEnabled(true);

        colorButton.setEnabled(true);
        fontButton.setEnabled(true);

    }

    /**
     * Only the tool panels are hidden; the preview stays visible throughout.
     */
    public void hideToolPanels() {
        textInput.setVisibility(View.GONE);

        colorPicker.setVisibility(View.GONE);
        fontScroll.setVisibility(View.GONE);

    }

    @Override
    public void onColorPicked(int color) {
        // The colour is applied to the preview at once, so the rendered sticker uses the latest
        // pick.
        textColor = color;
        previewText.setTextColor(color);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit replaces the preview with the whole current text s, not just the changed
        // range.
        previewText.setText(s);
    }

    /**
     * Required by TextWatcher; the preview is updated only in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
