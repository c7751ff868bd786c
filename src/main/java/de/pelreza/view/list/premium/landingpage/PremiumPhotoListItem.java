/*
 * Shows a landing-page photo with an optional credit line and opens a gallery screen when tapped.
 * The nested cocoon keeps a PremiumPhotoModel and, on bind, casts the holder's view to this class
 * and calls bind. bind clears the image, resolves a photo URL, starts loading the image, and sets
 * a click listener that passes the URL, title and credit to ArticleGalleryActivity. It then shows
 * the credit text only when one is present.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.activity.gallery.ArticleGalleryActivity;
import de.pelreza.databinding.ViewListItemPremiumPhotoBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumPhotoModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * Abstract list item that represents a photo.
 */
public class PremiumPhotoListItem extends AbstractListItem {

    /* Views and view helper variables */
    private ViewListItemPremiumPhotoBinding binding;

    public PremiumPhotoListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        binding = ViewListItemPremiumPhotoBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * Binds the data to the view.
     *
     * @param premiumPhoto received by the api
     */
    public void bind(final PremiumPhotoModel premiumPhoto) {

        // clear views
        binding.photo.setImageBitmap(null);

        // set photo
        final String photoUrl = ApiModelUtils.resolvePhotoUrl(binding.photo, premiumPhoto.getPhoto());
        // The URL resolved above goes only to the gallery intent; the image view loads its picture
        // straight from the photo model.
        ImageViewUtils.load(binding.photo, premiumPhoto.getPhoto());
        // open the gallery on click
        super.setOnClickListener(view -> {
            // The listener is set on the whole item and replaced on every bind, so a tap on a
            // recycled view opens the photo from its latest bind.
            final Intent intent = new Intent(getContext(), ArticleGalleryActivity.class);
            intent.putExtra("de.pelreza.key.extra.PHOTO", photoUrl);
            intent.putExtra("de.pelreza.key.extra.PHOTO_TITLE", premiumPhoto.getPhoto().getTitle());
            intent.putExtra("de.pelreza.key.extra.PHOTO_CREDIT", premiumPhoto.getPhoto().getCredit());
            getContext().startActivity(intent);
        });

        // set credits
        if (!TextUtils.isEmpty(premiumPhoto.getPhoto().getCredit())) {
            // TextUtils.isEmpty treats null and "" alike, so the credit view is shown only when
            // there is text to show.
            binding.credit.setText(premiumPhoto.getPhoto().getCredit());
            binding.credit.setVisibility(View.VISIBLE);
        } else {
            // Hiding the credit matters on recycled views, where a credit from an earlier photo
            // would otherwise stay visible.
            binding.credit.setVisibility(View.GONE);
        }
    }

    /**
     * bind casts the holder's view to PremiumPhotoListItem, so the view for PREMIUM_PHOTO must be
     * of that class.
     */
    public static class PremiumPhotoListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final PremiumPhotoModel photoModel;

        public PremiumPhotoListItemCocoon(final int position, final PremiumPhotoModel photoModel) {
            super(position);
            this.photoModel = photoModel;
        }

        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumPhotoListItem) vh.itemView).bind(photoModel);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_PHOTO;
        }
    }
}
