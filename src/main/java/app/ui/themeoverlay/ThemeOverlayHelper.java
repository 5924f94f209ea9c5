package app.ui.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;

public class ThemeOverlayHelper {
    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};
    public static final int[] themeStyleAttrs = new int[]{android.R.attr.theme, R.attr.theme};

    /**
     * Returns the context unchanged when no overlay is set or it is already applied. Otherwise it
     * wraps the context, and a view-level theme is forced on top.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int i, int i2) {
        TypedArray themedAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, i, i2);
        int resourceId = themedAttributes.getResourceId(0, 0);
        themedAttributes.recycle();
        // Rewrapping with the same overlay id would stack identical themes.
        boolean isAlreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId == 0 || isAlreadyWrapped) {
            return context;
        }
        ContextThemeWrapper themeOverlayContext = new ContextThemeWrapper(context, resourceId);
        TypedArray themedAttributes2 = context.obtainStyledAttributes(attributeSet, themeStyleAttrs);
        int resourceId2 = themedAttributes2.getResourceId(0, 0);
        int resourceId3 = themedAttributes2.getResourceId(1, 0);
        themedAttributes2.recycle();
        // android:theme takes precedence over the app theme attribute.
        int themeId = resourceId2 != 0 ? resourceId2 : resourceId3;
        if (themeId != 0) {
            themeOverlayContext.getTheme().applyStyle(themeId, true);
        }

        return themeOverlayContext;
    }
}
