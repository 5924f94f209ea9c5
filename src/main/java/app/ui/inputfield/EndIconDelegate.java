package app.ui.inputfield;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;

/**
 * Sets up the end icon of a TextInputLayout; subclasses give the icon its look and behaviour.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        // Found by id inside the layout. It is null when the layout holds no view with that id.
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    /**
     * Subclasses set the icon's look and click handling here. All three fields are assigned before
     * it can run.
     */
    public abstract void setupEndIcon();
}
