/*
 * An error row for premium screens that shows a title and a message, each hidden when empty. If
 * both are empty it falls back to a generic error message. The cocoon holds both strings and
 * passes them to bind when a RecyclerView holder is bound.
 */
package de.pelreza.view.list.premium;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemPremiumErrorBinding;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumErrorListItem extends AbstractListItem {

    private ViewListItemPremiumErrorBinding binding;

    public PremiumErrorListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemPremiumErrorBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    public void bind(final String title, final String message) {
        // With both texts empty, the generic error string stands in for the message and the title
        // is hidden; the early return keeps the code below from hiding that message again.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {

            binding.title.setVisibility(GONE);
            binding.message.setText(R.string.string_generic_error);
            binding.message.setVisibility(VISIBLE);

            return;
        }

        // Otherwise each text is shown or hidden on its own: a title "X" with an empty message
        // shows only "X".
        if(!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
            binding.title.setVisibility(VISIBLE);
        } else {
            binding.title.setVisibility(GONE);
        }

        if(!TextUtils.isEmpty(message)) {
            binding.message.setText(message);
            binding.message.setVisibility(VISIBLE);
        } else {
            binding.message.setVisibility(GONE);
        }
    }

    /**
     * The holder's item view must be a PremiumErrorListItem, or the cast in bind throws.
     */
    public static class PremiumErrorListItemRecyclerViewCocoon extends RecyclerViewCocoon {

        private final String title;
        private final String message;

        public PremiumErrorListItemRecyclerViewCocoon(int pos, String title, String message) {
            super(pos);
            this.title = title;
            this.message = message;
        }

        @Override
        public void bind(ListViewHolder holder) {
            ((PremiumErrorListItem) holder.itemView).bind(title, message);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_ERROR;
        }
    }
}
