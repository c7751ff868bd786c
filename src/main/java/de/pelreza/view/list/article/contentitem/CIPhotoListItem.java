/*
 * Shows an article photo with its credit and opens a gallery screen when tapped. handle resolves
 * the photo URL once and uses it both to load the image and as a gallery extra, so the screen
 * receives the same URL the row loaded. The cocoon stores the photo model and the article
 * identifier for its position and hands them to handle on bind.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.activity.gallery.ArticleGalleryActivity;
import de.pelreza.databinding.ViewListItemArticleCiPhotoBinding;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * This class defines the photo list item for an article
 *
 * @see CIPhotoListItem
 */
public class CIPhotoListItem extends AbstractListItem {

    private ViewListItemArticleCiPhotoBinding binding;

    /** ctor */
    public CIPhotoListItem(final Context context) {

        super(context);
        init(context);
    }

    private void init(final Context context) {

        binding = ViewListItemArticleCiPhotoBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    /**
     * photo must not be null, since its title and credit are read. The listener is replaced on
     * every call, and the method returns false.
     */
    public boolean handle(final PhotoModel photo, final IdentifierModel identifier) {

        // Resolved before the listener is created so the click captures the exact URL loaded
        // below.
        final String photoUrl = ApiModelUtils.resolvePhotoUrl(binding.photo, photo);
        super.setOnClickListener(view -> {

            // Extras use plain string keys, so renaming one here needs the same change wherever
            // the gallery reads them.
            final Intent intent = new Intent(getContext(), ArticleGalleryActivity.class);
            intent.putExtra("de.pelreza.key.extra.PHOTO", photoUrl);
            intent.putExtra("de.pelreza.key.extra.PHOTO_TITLE", photo.getTitle());
            intent.putExtra("de.pelreza.key.extra.PHOTO_CREDIT", photo.getCredit());
            intent.putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create(identifier, null));
            getContext().startActivity(intent);
        });

        ImageViewUtils.load(binding.photo, photoUrl);
        // An empty credit falls back to the empty-string resource rather than a non-breaking
        // space.
        TextViewUtils.setText(binding.credit, photo.getCredit(), R.string.string_empty);
        return false;
    }

    public static class CIPhotoRecyclerItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        /**
         * Held for this position together with the identifier, and passed on each bind.
         */
        private final PhotoModel photo;

        private final IdentifierModel identifier;

        public CIPhotoRecyclerItemCocoon(final int position, final PhotoModel photo, final IdentifierModel identifier) {

            super(position);
            this.photo = photo;
            this.identifier = identifier;
        }

        @Override
        public void bind(final ListViewHolder vh) {

            ((CIPhotoListItem) vh.itemView).handle(photo, identifier);
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_PHOTO;
        }
    }
}
