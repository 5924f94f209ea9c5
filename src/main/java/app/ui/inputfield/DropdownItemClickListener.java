package app.ui.inputfield;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Item clicks in the field's popup: the item's text goes into the field without filtering, the
 * click is passed on to the field's own listener, and the popup closes.
 */
public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The field that owns the popup. The popup is read from it on every click, so a replaced popup
     * is still the one used.
     */
    public final DropdownAutoCompleteTextView field;

    public DropdownItemClickListener(DropdownAutoCompleteTextView field) {
        this.field = field;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListPopupWindow popup = field.listPopup;
        // A negative position comes from a key press in the list; the popup's selection is meant.
        Object item = position < 0 ? popup.getSelectedItem() : field.getAdapter().getItem(position);
        DropdownAutoCompleteTextView.setSelectedItemText(field, item);
        AdapterView.OnItemClickListener listener = field.getOnItemClickListener();
        if (listener != null) {
            // A click without a view, or from a key press, takes view, position and id from the
            // popup's selection, so the listener gets values that match each other.
            if (view == null || position < 0) {
                view = popup.getSelectedView();
                position = popup.getSelectedItemPosition();
                id = popup.getSelectedItemId();
            }
            // The parent passed on is the popup's list, not the adapter view this listener
            // received.
            listener.onItemClick(popup.getListView(), view, position, id);
        }
        // Closes only after the field's listener has run, so the listener sees the popup still
        // showing.
        popup.dismiss();
    }
}
