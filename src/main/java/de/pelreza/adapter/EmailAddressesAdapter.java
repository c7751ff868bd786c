/*
 * Fills the dropdown of an e-mail text field with the address set returned by EmailAddressUtils,
 * one row per address. The constructor wraps each address in an EmailAddressAdapterItem and gives
 * each item a click listener and a long-click listener once. getView then attaches those stored
 * listeners to whichever row view currently shows the item. A click copies the address into the
 * field and closes the dropdown. A long click asks for confirmation, and on delete the address is
 * removed from the adapter and through EmailAddressUtils.
 */
package de.pelreza.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import de.pelreza.R;
import de.pelreza.utils.EmailAddressUtils;
import de.pelreza.view.text.EmailAddressEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EmailAddressesAdapter extends ArrayAdapter<EmailAddressesAdapter.EmailAddressAdapterItem> {

    private final EmailAddressEditText emailAddressEditText;

    public EmailAddressesAdapter(final Context context,
                                 final EmailAddressEditText emailAddressEditText) {
        super(context, android.R.layout.simple_list_item_1, createAdapterItems(EmailAddressUtils.getEmailAddresses(context)));
        this.emailAddressEditText = emailAddressEditText;
        // Must run after super has received the items, because getCount() covers only what super
        // holds; with an empty address set no listeners are made.
        initItemListeners();
    }

    private void initItemListeners() {
        for (int i = 0; i < getCount(); i++) {
            final EmailAddressAdapterItem adapterItem = getItem(i);
            adapterItem.setOnClickListener(createOnClickListener(adapterItem));
            adapterItem.setOnLongClickListener(createOnLongClickListener(adapterItem));
        }
    }

    private View.OnLongClickListener createOnLongClickListener(final EmailAddressAdapterItem adapterItem) {
        return v -> {
            showDeleteConfirmationDialog(adapterItem);
            return true;
        };
    }

    private View.OnClickListener createOnClickListener(final EmailAddressAdapterItem adapterItem) {
        return v -> {
            emailAddressEditText.setText(adapterItem.eMailAddress);
            emailAddressEditText.dismissDropDown();
        };
    }

    private void showDeleteConfirmationDialog(final EmailAddressAdapterItem adapterItem) {
        final Context context = getContext();
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(R.string.email_address_delete_title));
        alertDialog.setMessage(context.getString(R.string.email_address_delete_message, adapterItem.eMailAddress));
        // With cancel disabled, the back key or an outside touch does not close the dialog; only
        // the two buttons do.
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.menu_delete),
                (dialog, which) -> {
                    // Removing from the adapter updates the visible list first; the
                    // EmailAddressUtils call then drops the same address from the set it manages.
                    remove(adapterItem);
                    EmailAddressUtils.removeEmailAddress(getContext(), adapterItem.eMailAddress);
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.common_cancel),
                (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    /**
     * A Set holds no duplicates, so each address gets one row; row order follows the set's
     * iteration order.
     */
    private static List<EmailAddressAdapterItem> createAdapterItems(final Set<String> emailAddresses) {
        final List<EmailAddressAdapterItem> adapterItems = new ArrayList<>();
        for (final String emailAddress : emailAddresses) {
            adapterItems.add(new EmailAddressAdapterItem(emailAddress));
        }
        return adapterItems;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View itemView = super.getView(position, convertView, parent);
        final EmailAddressAdapterItem adapterItem = getItem(position);
        // Row views are recycled across positions, so listeners are set on every call; a view
        // reused for position 3 gets item 3's listeners.
        itemView.setOnLongClickListener(adapterItem.onLongClickListener);
        itemView.setOnClickListener(adapterItem.onClickListener);
        itemView.setBackgroundResource(R.drawable.selector_list_item);
        return itemView;
    }

    /**
     * Holds one address and its two listeners; toString returns the address, which the simple list
     * row layout shows as the row text.
     */
    public static class EmailAddressAdapterItem {

        private String eMailAddress;
        private View.OnLongClickListener onLongClickListener;
        private View.OnClickListener onClickListener;

        public EmailAddressAdapterItem(final String eMailAddress) {
            this.eMailAddress = eMailAddress;
        }

        public void setOnLongClickListener(final View.OnLongClickListener onLongClickListener) {
            this.onLongClickListener = onLongClickListener;
        }

        public void setOnClickListener(final View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public String toString() {
            return eMailAddress;
        }

    }

}
