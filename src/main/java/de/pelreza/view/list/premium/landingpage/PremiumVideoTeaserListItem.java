/*
 * Shows one video teaser in a premium landing list: an optional headline, an abstract, a
 * thumbnail, and a tap target that opens the teaser's website link in an external viewer. The
 * nested cocoon holds the teaser data and, when bound to a view holder, casts its item view to
 * this class and fills it, so each bind resets the reused view.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.databinding.ViewListItemPremiumVideoTeaserBinding;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.UrlUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumVideoTeaserListItem extends AbstractListItem {

    private ViewListItemPremiumVideoTeaserBinding binding;

    public PremiumVideoTeaserListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated against this view for layout params but not attached, then added explicitly so
        // the binding root becomes this view's child.
        binding = ViewListItemPremiumVideoTeaserBinding.inflate(layoutInflater, this, false);
        addView(binding.getRoot());
    }

    private void bind(VideoTeaserModel videoTeaser, LocalPremiumConfiguration premiumConfiguration) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both hide the
        // headline instead of leaving an empty gap.
        if (!TextUtils.isEmpty(videoTeaser.getHeadline())) {
            binding.headline.setText(videoTeaser.getHeadline());
            binding.headline.setVisibility(View.VISIBLE);
        } else {
            binding.headline.setVisibility(View.GONE);
        }
        binding.text.setText(videoTeaser.getTeaserAbstract());
        // Cleared first so a recycled view does not keep showing the previous teaser's image
        // before the new one is set.
        binding.thumbnail.setImageBitmap(null);
        ImageViewUtils.load(binding.thumbnail, videoTeaser.getTeaserPhoto());

        // set click listener
        if (!TextUtils.isEmpty(UrlUtils.getUrlByType(videoTeaser.getUrlList(), "WEBSITE"))) { // check for website url
            // The URL is looked up again on each tap from the same list instead of being captured
            // from the check above.
            binding.videoTeaserContainer.setOnClickListener(v -> {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtils.getUrlByType(videoTeaser.getUrlList(), "WEBSITE")));
                getContext().startActivity(i);
            });
        } else {
            // Removing the listener matters for recycled views, which would otherwise still open
            // the previous teaser's link.
            binding.videoTeaserContainer.setOnClickListener(null);
        }
    }

    public static class PremiumVideoTeaserListItemCocoon extends RecyclerViewCocoon {
        private final VideoTeaserModel videoTeaser;
        private final LocalPremiumConfiguration premiumConfiguration;

        public PremiumVideoTeaserListItemCocoon(int position, VideoTeaserModel videoTeaser, LocalPremiumConfiguration premiumConfiguration) {
            super(position);
            this.videoTeaser = videoTeaser;
            this.premiumConfiguration = premiumConfiguration;
        }

        /**
         * Throws ClassCastException if the holder's item view is not a PremiumVideoTeaserListItem.
         */
        @Override
        public void bind(AbstractListItem.ListViewHolder viewHolder) {
            ((PremiumVideoTeaserListItem) viewHolder.itemView).bind(videoTeaser, premiumConfiguration);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_VIDEO_TEASER_ITEM;
        }
    }

}
