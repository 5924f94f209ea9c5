/*
 * Each test puts a text-password EditText in a TextInputLayout, then builds PasswordToggleDelegate
 * on that layout and sets it up. The tests click its end icon and switch the layout's end icon
 * mode, checking the masking, the cursor and the icon's checked state.
 */
package app.ui.inputfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The eye end icon that a caller sets up on a password field.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordToggleDelegateTest {
    public TextInputLayout layout;
    public EditText password;
    public PasswordToggleDelegate delegate;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        layout = new TextInputLayout(activity);
        password = new EditText(activity);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(password);
        activity.setContentView(layout);
        // The base constructor looks up the end icon view by id in this layout, so endIconView is
        // the button the tests click.
        delegate = new PasswordToggleDelegate(layout);
        delegate.setupEndIcon();
    }

    /**
     * Masked means a PasswordTransformationMethod is set; after a click, the unmasked state shows
     * as a null method.
     */
    public boolean masked() {
        return password.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Test
    public void eyeIconSwitchesMaskingAndKeepsTheCursor() {
        assertTrue(layout.isEndIconVisible());
        assertTrue(layout.isEndIconCheckable());
        assertEquals("Show password", layout.getEndIconContentDescription().toString());
        password.setText("secret");
        password.setSelection(3);
        assertTrue(masked());

        delegate.endIconView.performClick();
        assertNull(password.getTransformationMethod());
        // The cursor placed at 3 before the click must still be at 3 after the transformation
        // changes.
        assertEquals(3, password.getSelectionEnd());
        // Appending text after each click checks that the icon's checked state still matches the
        // masking after an edit.
        password.append("1");
        assertTrue(delegate.endIconView.isChecked());

        delegate.endIconView.performClick();
        assertTrue(masked());
        password.append("2");
        assertFalse(delegate.endIconView.isChecked());
    }

    @Test
    public void leavingPasswordToggleModeMasksAndStopsFollowing() {
        layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        password.setTransformationMethod(null);
        // Leaving password-toggle mode masks the field again. After that, an edit no longer
        // updates the icon's checked state, which stays as it was set by hand.
        layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        assertTrue(masked());
        delegate.endIconView.setChecked(true);
        password.append("1");
        assertTrue(delegate.endIconView.isChecked());
    }
}
