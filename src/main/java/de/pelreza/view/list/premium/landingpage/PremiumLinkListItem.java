/*
 * Shows a premium text link that opens the URLs of a PremiumLinkModel when tapped; the nested
 * cocoon keeps the model and binds it into recycled rows.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumLinkBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumLinkModel;
import de.pelreza.utils.UrlUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumLinkListItem extends AbstractListItem {
    private ViewListItemPremiumLinkBinding binding;

    public PremiumLinkListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemPremiumLinkBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    public void bind(PremiumLinkModel link) {
        binding.link.setText(link.getText());
        // Setting a new listener on each bind drops the previous one, so a recycled row opens only
        // the current link's URLs. The intent is built at tap time by UrlUtils and started from
        // the view's context.
        binding.link.setOnClickListener(v -> getContext().startActivity(UrlUtils.getUrlIntent(getContext(), link.getUrlList())));
    }

    public static class PremiumLinkListItemCocoon extends RecyclerViewCocoon {

        private final PremiumLinkModel link;

        public PremiumLinkListItemCocoon(int position, PremiumLinkModel link) {
            super(position);
            this.link = link;
        }

        /**
         * Requires a PremiumLinkListItem as the holder's itemView.
         */
        @Override
        public void bind(ListViewHolder lvh) {
            ((PremiumLinkListItem) lvh.itemView).bind(link);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_LINK;
        }
    }
}
