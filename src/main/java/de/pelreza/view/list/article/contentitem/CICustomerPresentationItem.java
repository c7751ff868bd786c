/*
 * Shows a customer presentation text as an article row. hasEnoughData tests a
 * CustomerPresentationModel for a non-null model and label. The RecyclerView cocoon carries only
 * the text string and passes it to handle on bind.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemArticleCiCustomerPresentationBinding;
import de.pelreza.models.webapi.model.v1.CustomerPresentationModel;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class CICustomerPresentationItem extends AbstractListItem {
    private ViewListItemArticleCiCustomerPresentationBinding binding;

    public CICustomerPresentationItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        binding = ViewListItemArticleCiCustomerPresentationBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public boolean handle(final String customerPresentation) {
        boolean ready = false;

        // The non-breaking-space resource is passed with the text, where the chart rows pass
        // string_empty.
        TextViewUtils.setText(binding.customerPresentation, customerPresentation, R.string.string_nbsp);

        return ready;
    }

    /**
     * True only when the model and its label are both non-null. An empty label still counts as
     * enough, since only null is checked.
     */
    public static boolean hasEnoughData(final CustomerPresentationModel customerPresentation) {
        return customerPresentation != null && customerPresentation.getLabel() != null;
    }

    public static class CICustomerPresentationRecyclerItemCocoon extends RecyclerViewCocoon {
        private final String customerPresentation;

        /**
         * The text is stored as given, null included.
         */
        public CICustomerPresentationRecyclerItemCocoon(final int position, final String cp) {
            super(position);
            this.customerPresentation = cp;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_CI_CUSTOMER_PRESENTATION;
        }

        @Override
        public void bind(final ListViewHolder viewHolder) {
            ((CICustomerPresentationItem) viewHolder.itemView).handle(customerPresentation);
        }
    }
}
