/*
 * Shows a set of tags that wrap across lines. init attaches one TagAdapter for the lifetime of
 * this view to a RecyclerView laid out by FlexboxLayoutManager. bind only hands the model's tag
 * list to that adapter. The nested cocoon keeps the TagListModel and calls bind after casting the
 * holder's view to this class.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.flexbox.FlexboxLayoutManager;

import de.pelreza.adapter.TagAdapter;
import de.pelreza.databinding.ViewListItemPremiumTaglistBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.TagListModel;
import de.pelreza.view.list.AbstractListItem;

/**
 * Abstract list item that represents a taglist.
 */
public class PremiumTaglistListItem extends AbstractListItem {

    /* Views and view helper variables */
    private ViewListItemPremiumTaglistBinding binding;

    /* Member variables */
    private final TagAdapter adapter = new TagAdapter();

    /**
     * The adapter is created with the instance, so the same adapter is reused across every rebind
     * of a recycled view.
     */
    public PremiumTaglistListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        // The RecyclerView is configured before the root is attached, and the configuration holds
        // for every later bind.
        binding = ViewListItemPremiumTaglistBinding.inflate(LayoutInflater.from(getContext()), this, false);
        binding.tagList.setAdapter(adapter);
        // FlexboxLayoutManager lays the tags out in rows and wraps them onto new lines instead of
        // forming a single column.
        binding.tagList.setLayoutManager(new FlexboxLayoutManager(getContext()));
        addView(binding.getRoot());
    }

    /**
     * Binds data to the list item.
     *
     * @param tagList received by the api
     */
    public void bind(final TagListModel tagList) {
        // Each bind replaces the adapter's items with this model's tags, so tags from an earlier
        // binding are not shown.
        adapter.setItems(tagList.getTagList());
    }

    /**
     * bind casts the holder's view to PremiumTaglistListItem, so the view for PREMIUM_TAGLIST must
     * be of that class.
     */
    public static class PremiumTaglistListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final TagListModel tagList;

        public PremiumTaglistListItemCocoon(final int position, final TagListModel tagList) {
            super(position);
            this.tagList = tagList;
        }

        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumTaglistListItem) vh.itemView).bind(tagList);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_TAGLIST;
        }
    }
}
