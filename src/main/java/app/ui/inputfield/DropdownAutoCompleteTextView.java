/*
 * An auto-complete field for use inside a TextInputLayout that keeps its own modal ListPopupWindow
 * beside the superclass dropdown and can act as a read-only picker. The constructor wraps the
 * context with a theme overlay, removes the key listener when the styled input type is TYPE_NULL,
 * and anchors the popup to this view with the current adapter and a click listener. setAdapter
 * keeps the popup on the same adapter, and showDropDown opens the popup directly for non-editable
 * fields under touch exploration. onMeasure widens the field, under an AT_MOST width, to fit its
 * widest suggestion plus the layout's end icon.
 */
package app.ui.inputfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import app.ui.themeoverlay.ThemeOverlayHelper;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;

import java.util.Locale;

public class DropdownAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Scratch rectangle that onMeasure reuses to read the popup background's padding, so measuring
     * allocates no Rect.
     */
    public final Rect paddingRect;
    public final ListPopupWindow listPopup;
    public final AccessibilityManager accessibilityManager;

    public DropdownAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        // The overlay is applied before the superclass constructor runs, so all styling, including
        // the popup style below, resolves against it; getContext() then returns the wrapped
        // context.
        super(ThemeOverlayHelper.wrapWithThemeOverlay(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0), attributeSet, R.attr.autoCompleteTextViewStyle);

        TypedArray obtainStyledAttributes;
        this.paddingRect = new Rect();
        Context context2 = getContext();
        obtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // Only an explicit inputType of TYPE_NULL makes the field non-editable; the hasValue check
        // matters because getInt's default is also TYPE_NULL, so a missing attribute would
        // otherwise look the same.
        if (obtainStyledAttributes.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType) && obtainStyledAttributes.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL) {
            setKeyListener(null);
        }
        // May be null; showDropDown checks it before use.
        this.accessibilityManager = (AccessibilityManager) context2.getSystemService("accessibility");
        ListPopupWindow popup = new ListPopupWindow(context2, null, R.attr.listPopupWindowStyle, 0);
        this.listPopup = popup;
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        // Whatever adapter the superclass holds at this point is passed on; setAdapter refreshes
        // it later.
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new DropdownItemClickListener(this));
        obtainStyledAttributes.recycle();
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = findTextInputLayout();
        // The enclosing layout's hint is reported only while its hint is enabled; otherwise this
        // view's own hint is used.
        return (textInputLayout == null || !textInputLayout.isHintEnabled()) ? super.getHint() : textInputLayout.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = findTextInputLayout();
        // When the enclosing layout shows its hint and this view has none, an empty hint is set,
        // but only on devices whose manufacturer string lower-cases to one specific value;
        // Locale.ENGLISH keeps that lower-casing independent of the device locale.
        if (textInputLayout != null && textInputLayout.isHintEnabled() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        TextInputLayout textInputLayout;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Under any width mode other than AT_MOST the superclass measurement stands.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            // Width from super.onMeasure; the final width never falls below it.
            int currentWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            // With no adapter or no enclosing layout the content width is 0, so the max below
            // keeps currentWidth.
            if (adapter == null || (textInputLayout = findTextInputLayout()) == null) {
                measuredWidth = 0;
            } else {
                int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
                int itemHeightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
                ListPopupWindow popup = this.listPopup;
                // The popup's selected position when it is showing, otherwise -1, clamped to 0.
                int selectedPosition = Math.max(0, !popup.isShowing() ? -1 : popup.getSelectedItemPosition());
                // The window ends 15 past the selection, capped at the item count, and starts up
                // to 15 before that end. Example: 40 items and selection 30 give end 40 and start
                // 25; a hidden popup with 8 items gives 0 to 8.
                int end = Math.min(adapter.getCount(), selectedPosition + 15);
                int lastViewType = 0;
                int start = Math.max(0, end - 15);
                int maxItemWidth = 0;
                View view = null;
                // Measure at most 15 items around the current selection
                for (int position = start; position < end; position++) {
                    int itemViewType = adapter.getItemViewType(position);
                    // A view is handed back to getView for reuse only while the view type stays
                    // the same; a change of type forces a fresh view.
                    if (itemViewType != lastViewType) {
                        lastViewType = itemViewType;
                        view = null;
                    }
                    view = adapter.getView(position, view, textInputLayout);
                    // Views built without layout params get WRAP_CONTENT so measure() has params
                    // to work from.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // UNSPECIFIED specs let each item report its natural width.
                    view.measure(itemWidthSpec, itemHeightSpec);
                    maxItemWidth = Math.max(maxItemWidth, view.getMeasuredWidth());
                }
                Drawable background = this.listPopup.getBackground();
                if (background != null) {
                    background.getPadding(this.paddingRect);
                    maxItemWidth += this.paddingRect.left + this.paddingRect.right;
                }
                // Requires the layout to contain a view with id text_input_end_icon, whose
                // measured width is added.
                measuredWidth = maxItemWidth + textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // Example: current width 200, widest item 260, background padding 16 and icon 48 give
            // 324, which an AT_MOST limit of 300 cuts to 300.
            setMeasuredDimension(Math.min(Math.max(currentWidth, measuredWidth), View.MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        this.listPopup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        // Every other case, including editable fields, goes through the superclass dropdown.
        if (getInputType() == InputType.TYPE_NULL && this.accessibilityManager != null && this.accessibilityManager.isTouchExplorationEnabled()) {
            this.listPopup.show();
        } else {
            super.showDropDown();
        }
    }

    public final TextInputLayout findTextInputLayout() {
        // Walks all ancestors, not just the direct parent, returning the nearest TextInputLayout
        // or null.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }
    /**
     * Shows the item's string form without triggering filtering: API 17 and up use setText with
     * filtering off, and older versions detach the adapter around a plain setText and then
     * reattach it.
     */
    public static void setSelectedItemText(DropdownAutoCompleteTextView autoCompleteTextView, Object selectedItem) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            autoCompleteTextView.setText(autoCompleteTextView.convertSelectionToString(selectedItem), false);
            return;
        }

        ListAdapter adapter = autoCompleteTextView.getAdapter();
        autoCompleteTextView.setAdapter(null);
        autoCompleteTextView.setText(autoCompleteTextView.convertSelectionToString(selectedItem));
        autoCompleteTextView.setAdapter((ListAdapter & Filterable) adapter);
    }
}
