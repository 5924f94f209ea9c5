/*
 * Returns a context that applies the materialThemeOverlay named in a view's attributes or default
 * style, or the original context when there is none. The view's own android:theme or app theme is
 * reapplied on top of the overlay, and the platform attribute wins when both are set.
 */
package app.ui.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;

public class ThemeOverlayHelper {
    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};
    public static final int[] themeStyleAttrs = new int[]{android.R.attr.theme, R.attr.theme};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray themedAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = themedAttributes.getResourceId(0, 0);
        themedAttributes.recycle();
        // Comparing theme ids keeps the overlay from being stacked twice when the incoming context
        // already wraps it.
        boolean isAlreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId == 0 || isAlreadyWrapped) {
            return context;
        }
        ContextThemeWrapper themeOverlayContext = new ContextThemeWrapper(context, resourceId);
        TypedArray themeAttributes = context.obtainStyledAttributes(attributeSet, themeStyleAttrs);
        int androidThemeId = themeAttributes.getResourceId(0, 0);
        int appThemeId = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();
        int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;
        if (themeId != 0) {
            // force=true lets the view's own theme override values the overlay set.
            themeOverlayContext.getTheme().applyStyle(themeId, true);
        }

        return themeOverlayContext;
    }
}
