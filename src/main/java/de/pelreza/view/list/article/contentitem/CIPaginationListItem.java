/*
 * Shows next-page and previous-page buttons for a paginated article. The cocoon passes its
 * pagination model to bind, which shows each button only when the model has a target for that
 * direction and opens that target through ApiModelUtils on click. Example: a first page with only
 * a next target shows just the next button.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.databinding.ViewListItemArticleCiPaginationBinding;
import de.pelreza.models.webapi.model.v1.article.ArticlePaginationModel;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * @see CIPaginationListItem
 */
public class CIPaginationListItem extends AbstractListItem {

    private ViewListItemArticleCiPaginationBinding binding;

    /** ctor */
    public CIPaginationListItem(final Context context) {

        super(context);
        init();
    }

    private void init() {

        binding = ViewListItemArticleCiPaginationBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * paginationModel must not be null, since getNext is called on it at once. Each direction is
     * handled on its own, so zero, one or both buttons can be visible.
     */
    public void bind(final ArticlePaginationModel paginationModel) {

        if (paginationModel.getNext() != null) {

            // The getter runs again inside the click, so the target opened is whatever the model
            // returns at click time.
            binding.nextPage.setOnClickListener(view -> ApiModelUtils.openIntent(getContext(), paginationModel.getNext()));
            binding.nextPage.setVisibility(View.VISIBLE);
        } else {

            // GONE also removes the button's space from the layout, so the remaining button takes
            // the freed room.
            binding.nextPage.setVisibility(View.GONE);
        }

        if (paginationModel.getPrev() != null) {

            binding.previousPage.setOnClickListener(view -> ApiModelUtils.openIntent(getContext(), paginationModel.getPrev()));
            binding.previousPage.setVisibility(View.VISIBLE);
        } else {

            binding.previousPage.setVisibility(View.GONE);
        }
    }

    /**
     * @see CIPaginationListItem
     */
    public static class CIPaginationListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        /**
         * Stored for this position and handed unchanged to the view on every bind.
         */
        private final ArticlePaginationModel paginationModel;

        public CIPaginationListItemCocoon(final int position, final ArticlePaginationModel paginationModel) {

            super(position);
            this.paginationModel = paginationModel;
        }

        @Override
        public void bind(final ListViewHolder vh) {

            ((CIPaginationListItem) vh.itemView).bind(paginationModel);
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_PAGINATION;
        }
    }
}
