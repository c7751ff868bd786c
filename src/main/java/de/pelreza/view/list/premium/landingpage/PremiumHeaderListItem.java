/*
 * Shows the landing page header: text, subtext, a photo under a colored overlay, and an optional
 * promo badge. The nested cocoon keeps a PremiumLandingPageHeaderModel and calls the private
 * handle method when a recycled row is bound, which works because the cocoon is nested in this
 * class.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemPremiumLandingpageHeaderBinding;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumHeaderListItem extends AbstractListItem {
    private ViewListItemPremiumLandingpageHeaderBinding binding;

    public PremiumHeaderListItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Because attachToParent is false, inflate does not add the layout itself, so addView is the
     * one place it is attached.
     */
    private void init(Context context) {
        binding = ViewListItemPremiumLandingpageHeaderBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    private void handle(PremiumLandingPageHeaderModel landingPageHeader) {
        binding.inclPremiumHeader.text.setText(landingPageHeader.getText());
        binding.inclPremiumHeader.subtext.setText(landingPageHeader.getSubtext());
        ImageViewUtils.load(binding.inclPremiumHeader.image, landingPageHeader.getPhoto());
        // The background color is a nullable object. A null value falls back to the grey_40
        // resource, so a recycled row never keeps the previous header's color.
        if (landingPageHeader.getBackgroundColor() != null) {
            binding.inclPremiumHeader.overlayContainer.setBackgroundColor(landingPageHeader.getBackgroundColor());
        } else {
            binding.inclPremiumHeader.overlayContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_40));
        }
        // A null or empty badge text hides the badge with GONE. Both branches set visibility, so a
        // recycled row does not keep the previous badge state.
        if (!TextUtils.isEmpty(landingPageHeader.getPromoBadgeText())) {
            binding.inclPromoBadge.promoBadge.setVisibility(View.VISIBLE);
            binding.inclPromoBadge.promoBadge.setText(landingPageHeader.getPromoBadgeText());
        } else {
            binding.inclPromoBadge.promoBadge.setVisibility(View.GONE);
        }
    }

    public static class PremiumHeaderListItemCocoon extends RecyclerViewCocoon {

        private final PremiumLandingPageHeaderModel landingPageHeader;

        public PremiumHeaderListItemCocoon(int position, PremiumLandingPageHeaderModel landingPageHeader) {
            super(position);
            this.landingPageHeader = landingPageHeader;
        }

        @Override
        public void bind(ListViewHolder lvh) {
            ((PremiumHeaderListItem) lvh.itemView).handle(landingPageHeader);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_LANDINGPAGE_HEADER_ITEM;
        }
    }
}
