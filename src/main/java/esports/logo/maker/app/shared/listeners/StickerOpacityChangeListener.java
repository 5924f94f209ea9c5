/*
 * On each progress change it finds the StickerView in the activity, asks for its current sticker
 * and sets that sticker's drawable alpha; touch start and stop are ignored.
 */
package esports.logo.maker.app.shared.listeners;

import android.widget.SeekBar;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.Activity_SetLogo;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Sticker opacity bar: its progress (0 to 255) is the alpha of the current sticker's drawable.
 * With no sticker selected it changes nothing.
 */
public class StickerOpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_SetLogo activity;

    public StickerOpacityChangeListener(Activity_SetLogo activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The view is looked up on every change, so no view reference is held between calls.
        StickerView stickerView = activity.findViewById(R.id.sticker_view);
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            sticker.getDrawable().setAlpha(progress);
            // Changing a drawable's alpha does not redraw the StickerView by itself, so it is
            // invalidated here.
            stickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
