/*
 * Each test builds the field with optional attributes and an ArrayAdapter of strings, then puts it
 * in a fresh TextInputLayout as the activity's content. The tests check item choice, hint
 * mirroring, measured width and the behaviour of a field with inputType none.
 */
package app.ui.inputfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The dropdown field inside a TextInputLayout, as a caller's screen holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class DropdownAutoCompleteTextViewTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    public Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    public TextInputLayout layout;

    /**
     * Each call replaces the activity's content and the layout field, so layout always refers to
     * the layout of the field made last.
     */
    public DropdownAutoCompleteTextView field(AttributeSet attributes, List<String> items) {
        DropdownAutoCompleteTextView field = new DropdownAutoCompleteTextView(activity, attributes);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        layout = new TextInputLayout(activity);
        layout.addView(field);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        return field;
    }

    public static int measureWidth(DropdownAutoCompleteTextView field, int atMost) {
        // Width is capped by AT_MOST and height is left UNSPECIFIED, so the result shows the
        // field's own width rule within the cap.
        field.measure(View.MeasureSpec.makeMeasureSpec(atMost, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        return field.getMeasuredWidth();
    }

    @Test
    public void choosingAnItemSetsItsTextPassesTheClickOnAndCloses() {
        DropdownAutoCompleteTextView field = field(null, Arrays.asList("Alpha", "Bravo", "Charlie"));
        List<Integer> clicked = new ArrayList<>();
        field.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));
        field.listPopup.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 of Alpha, Bravo, Charlie is Bravo, and the listener set on the field must
        // receive that same position.
        assertTrue(field.listPopup.performItemClick(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bravo", field.getText().toString());
        assertFalse(field.isPopupShowing());
        assertEquals(Collections.singletonList(1), clicked);
        assertFalse(field.listPopup.isShowing());
    }

    @Test
    public void hintFollowsTheLayoutWhileItsHintIsEnabled() {
        DropdownAutoCompleteTextView field = field(null, Collections.singletonList("Alpha"));
        layout.setHint("Team");
        assertEquals("Team", field.getHint().toString());
        // Once the layout's hint is disabled, the field keeps its own hint and later layout hints
        // no longer reach it.
        layout.setHintEnabled(false);
        field.setHint("Own");
        layout.setHint("Squad");
        assertEquals("Own", field.getHint().toString());
    }

    @Test
    public void widthUnderAtMostIsTheWidestOfFifteenItemsWithinTheSpec() {
        // Only the first fifteen items set the width. A long sixteenth item leaves it unchanged,
        // the same item moved to the front widens it, and a 40-pixel AT_MOST cap wins over it.
        List<String> items = new ArrayList<>(Collections.nCopies(15, "Alpha"));
        int shortItems = measureWidth(field(null, items), 2000);
        items.add("A team name much longer than the others");
        assertEquals(shortItems, measureWidth(field(null, items), 2000));
        items.add(0, "A team name much longer than the others");
        DropdownAutoCompleteTextView longItem = field(null, items);
        assertTrue(measureWidth(longItem, 2000) > shortItems);
        assertEquals(40, measureWidth(longItem, 40));
    }

    @Test
    public void inputTypeNoneDropsTheKeyListenerAndUsesTheHeldPopupUnderTouchExploration() {
        assertNotNull(field(null, Collections.singletonList("Alpha")).getKeyListener());
        AttributeSet none = Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "none").build();
        DropdownAutoCompleteTextView field = field(none, Collections.singletonList("Alpha"));
        assertNull(field.getKeyListener());

        // With inputType none and touch exploration off, showDropDown leaves the popup hidden;
        // once touch exploration is on, the same call shows it.
        field.showDropDown();
        assertFalse(field.listPopup.isShowing());
        field.dismissDropDown();
        shadowOf(field.accessibilityManager).setTouchExplorationEnabled(true);
        field.showDropDown();
        assertTrue(field.listPopup.isShowing());
    }
}
