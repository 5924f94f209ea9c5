/*
 * Each progress change, whether from a drag or from setProgress, looks the back image up in the
 * activity and sets its image alpha; touch start and stop are ignored.
 */
package esports.logo.maker.app.shared.listeners;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.Activity_SetLogo;

/**
 * Background opacity bar: its progress (0 to 255) is the alpha of the editor's back image.
 */
public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_SetLogo activity;

    public OpacityChangeListener(Activity_SetLogo activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageView backImage = activity.findViewById(R.id.img_back);
        // Image alpha fades only the drawn picture, not the view's background.
        backImage.setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
