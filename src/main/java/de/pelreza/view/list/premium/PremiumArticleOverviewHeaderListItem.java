/*
 * The header card of the premium article overview: a colored overlay, a text, an image, and a lock
 * icon with preview text that change once the premium configuration counts as owned. It is built
 * for a RecyclerView: the cocoon holds the configuration and the header model, and its bind casts
 * the holder's item view to this class and passes both to handle.
 */
package de.pelreza.view.list.premium;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemPremiumArticleOverviewHeaderBinding;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumArticleOverviewHeaderListItem extends AbstractListItem {

    private ViewListItemPremiumArticleOverviewHeaderBinding binding;

    public PremiumArticleOverviewHeaderListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context){
        super.disableListItemStyle();

        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewListItemPremiumArticleOverviewHeaderBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
    }

    private void handle(LocalPremiumConfiguration configuration, PremiumLandingPageHeaderModel header){

        // A missing background color falls back to the grey_40 color resource.
        if(header.getBackgroundColor() != null){
            binding.overlayContainer.setBackgroundColor(header.getBackgroundColor());
        } else {
            binding.overlayContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_40));
        }

        binding.text.setText(header.getText());
        ImageViewUtils.load(binding.image, header.getPhoto());

        // Only the owned case changes the lock icon and the preview text; otherwise both keep
        // their current values, which for a reused view may come from an earlier bind.
        if(PremiumHelper.isOwned(configuration)){
            binding.lock.setImageResource(R.drawable.ic_lock_open);
            binding.preview.setText(R.string.premium_article_overview_header_current);
        }

    }

    public static class PremiumHeaderCardCocoon extends RecyclerViewCocoon {

        private final LocalPremiumConfiguration configuration;
        private final PremiumLandingPageHeaderModel header;

        public PremiumHeaderCardCocoon(int pos, LocalPremiumConfiguration configuration, PremiumLandingPageHeaderModel header) {
            super(pos);

            this.configuration = configuration;
            this.header = header;
        }

        @Override
        public void bind(ListViewHolder holder) {
            // The holder's item view must be this class, or the cast throws ClassCastException.
            final PremiumArticleOverviewHeaderListItem view = (PremiumArticleOverviewHeaderListItem) holder.itemView;
            view.handle(configuration, header);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_HEADER_ITEM;
        }
    }
}
