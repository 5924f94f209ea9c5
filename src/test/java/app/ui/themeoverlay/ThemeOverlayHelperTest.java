/*
 * Builds attribute sets with Robolectric that always name the Dark material overlay and passes
 * them to wrapWithThemeOverlay with zero for the default attribute and style. Reading isLightTheme
 * from the resulting theme then shows which overlay won.
 */
package app.ui.themeoverlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Wrapping a context with the theme overlay its attributes name.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {
    public Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    public static boolean isLight(Context context) {
        TypedValue value = new TypedValue();
        // resolveAttribute with resolveRefs true follows references, so data holds the final
        // boolean, nonzero for true.
        context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    /**
     * Arguments come as name, value pairs; "android:theme" maps to the platform attribute and any
     * other name to the app's theme attribute.
     */
    public static AttributeSet attributes(String... attributes) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark");
        for (int i = 0; i < attributes.length; i += 2) {
            builder.addAttribute(attributes[i].equals("android:theme") ? android.R.attr.theme : R.attr.theme, attributes[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void wrapsOnceWithTheOverlay() {
        // With no attribute set, the input context comes back unchanged.
        assertSame(activity, ThemeOverlayHelper.wrapWithThemeOverlay(activity, null, 0, 0));

        Context wrapped = ThemeOverlayHelper.wrapWithThemeOverlay(activity, attributes(), 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertTrue(isLight(activity));
        assertFalse(isLight(wrapped));
        // A context already wrapped with the overlay comes back as it is rather than being wrapped
        // twice.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithThemeOverlay(wrapped, attributes(), 0, 0));
    }

    @Test
    public void viewThemeGoesOnTopAndroidThemeFirst() {
        String light = "@style/ThemeOverlay.AppCompat.Light";
        String dark = "@style/ThemeOverlay.AppCompat.Dark";
        // The view's theme is applied on top of the dark overlay, so a light app:theme makes the
        // result light. With both given, the light android:theme wins over a dark app:theme.
        assertTrue(isLight(ThemeOverlayHelper.wrapWithThemeOverlay(activity, attributes("app:theme", light), 0, 0)));
        assertTrue(isLight(ThemeOverlayHelper.wrapWithThemeOverlay(activity, attributes("android:theme", light, "app:theme", dark), 0, 0)));
    }
}
