/*
 * Drives a TextInputLayout's password-visibility end icon: a click flips the EditText between
 * masked text (PasswordTransformationMethod) and plain text, and the icon's checked state means
 * the text is visible. setupEndIcon installs the icon, its description and the click handler, and
 * registers two listeners. When an EditText is attached, the icon is made visible and checkable
 * and a TextWatcher is attached that resyncs the checked state before each text change. When the
 * end icon mode leaves the password toggle, masking is restored and the watcher removed.
 * hasPasswordTransformation is the test that the watcher, the attach listener and the click
 * handler share.
 */
package app.ui.inputfield;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputLayout;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;

public class PasswordToggleDelegate extends EndIconDelegate {

    public final TextWatcher passwordWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Checked exactly when no password transformation is installed.
            endIconView.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        public void afterTextChanged(Editable s) {
        }
    };

    public final TextInputLayout.OnEditTextAttachedListener endIconListener = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(TextInputLayout textInputLayout) {
            EditText editText = textInputLayout.getEditText();
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);
            endIconView.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));

            // Removing first stops a repeated attach from registering the watcher twice.
            editText.removeTextChangedListener(passwordWatcher);

            editText.addTextChangedListener(passwordWatcher);
        }
    };

    public final TextInputLayout.OnEndIconChangedListener stateChangeListener = new TextInputLayout.OnEndIconChangedListener() {
        @Override
        public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
            EditText editText = textInputLayout.getEditText();
            // When the end icon changes away from the password toggle, masking is restored and the
            // watcher is detached so it stops updating the icon.
            if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.removeTextChangedListener(passwordWatcher);
            }
        }
    };

    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void setupEndIcon() {
        textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = textInputLayout.getEditText();
                if (editText == null) {
                    return;
                }
                // The cursor position is read before the swap and restored afterwards so it stays
                // in place; a negative value means there is no selection, and it is skipped.
                int selectionEnd = editText.getSelectionEnd();

                // Masked text becomes plain (null method), plain text becomes masked.
                editText.setTransformationMethod(hasPasswordTransformation(PasswordToggleDelegate.this) ? null : PasswordTransformationMethod.getInstance());
                if (selectionEnd >= 0) {
                    editText.setSelection(selectionEnd);
                }
            }
        });
        textInputLayout.addOnEditTextAttachedListener(endIconListener);
        textInputLayout.addOnEndIconChangedListener(stateChangeListener);

        // Initialize password visibility
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            // Masking is applied up front only when the whole input type equals one of these four
            // variation constants.
            boolean isPassword = editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                    editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                    editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            if (isPassword) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
    /**
     * False when the layout has no EditText.
     */
    public static boolean hasPasswordTransformation(PasswordToggleDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
