/*
 * Shows a list of reviews in a nested RecyclerView. init wires a LinearLayoutManager and one
 * adapter that lives as long as this view. bind turns each review model into a separator cocoon
 * followed by a PremiumReviewListItem cocoon and replaces the adapter's contents with that list.
 * The outer cocoon keeps the PremiumReviewListModel and calls bind after casting the holder's view
 * to this class.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.databinding.ViewListItemPremiumReviewListBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumReviewListModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumReviewModel;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockSeparator;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom list item to display a list of reviews.
 */
public class PremiumReviewListListItem extends AbstractListItem {

    /* Views and view helper variables */
    private final RecyclerViewListAdapter adapter = new RecyclerViewListAdapter();

    public PremiumReviewListListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view.
     */
    private void init() {
        // The binding is kept as a local because, after the manager and adapter are set, nothing
        // else touches its views.
        final ViewListItemPremiumReviewListBinding binding = ViewListItemPremiumReviewListBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        // A RecyclerView lays out no children without a layout manager, so it is set here once,
        // together with the adapter.
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);
    }

    /**
     * Binds data to the view.
     *
     * @param reviewList received by the api
     */
    private void bind(final PremiumReviewListModel reviewList) {
        // The list is built from scratch on every bind, so nothing from an earlier binding carries
        // over.
        final List<AbstractListItem.RecyclerViewCocoon> list = new ArrayList<>();
        for (final PremiumReviewModel model : reviewList.getReviewList()) {
            // Positions come from list.size() before each add, so they run 0, 1, 2, and so on.
            // With two reviews: separator 0, review 1, separator 2, review 3. A separator
            // therefore comes before every review, including the first.
            list.add(new ListItemBlockSeparator.RecyclerListItemBlockSeparatorCocoon(list.size(), false));
            list.add(new PremiumReviewListItem.PremiumReviewListItemCocoon(list.size(), model));
        }
        // setAll replaces the adapter's contents; an empty review list leaves the nested list
        // empty.
        adapter.setAll(list);
    }

    /**
     * bind casts the holder's view to PremiumReviewListListItem, so the view for
     * PREMIUM_REVIEW_LIST must be of that class.
     */
    public static class PremiumReviewListListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final PremiumReviewListModel reviewList;

        public PremiumReviewListListItemCocoon(final int position, final PremiumReviewListModel reviewList) {
            super(position);
            this.reviewList = reviewList;
        }

        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumReviewListListItem) vh.itemView).bind(reviewList);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_REVIEW_LIST;
        }
    }
}
