/*
 * Shows a headline and a vertical nested list of authors inside one row of an outer list. The
 * cocoon holds a PremiumAuthorListModel. On bind, the view sets or hides the headline and turns
 * each author into a PremiumAuthorListItemCocoon for its own adapter, so the inner list is driven
 * by the same cocoon-and-adapter pattern as the outer one.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.databinding.ViewListItemPremiumAuthorsBinding;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorListModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorModel;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

import java.util.ArrayList;
import java.util.List;

public class PremiumAuthorsListItem extends AbstractListItem {
    /**
     * There is one adapter per view instance; it stays with the view when the row is recycled and
     * receives a new list on every bind.
     */
    private final RecyclerViewListAdapter adapter = new RecyclerViewListAdapter();
    private ViewListItemPremiumAuthorsBinding binding;

    public PremiumAuthorsListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemPremiumAuthorsBinding.inflate(LayoutInflater.from(getContext()), this, false);
        binding.authors.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.authors.setAdapter(adapter);
        addView(binding.getRoot());
    }

    public void bind(PremiumAuthorListModel authorList) {
        // headline
        if (!TextUtils.isEmpty(authorList.getHeadline())) {
            binding.headline.setText(authorList.getHeadline());
            binding.headline.setVisibility(View.VISIBLE);
        } else {
            // TextUtils.isEmpty treats null and empty text alike, so a missing headline removes
            // the view with GONE and takes no space; both branches set visibility, so a recycled
            // row never keeps the previous state.
            binding.headline.setVisibility(View.GONE);
        }
        // authors
        List<RecyclerViewCocoon> list = new ArrayList<>();
        for (PremiumAuthorModel author : authorList.getAuthorList()) {
            // Reading list.size() before the add numbers the cocoons 0, 1, 2 and so on in author
            // order; an empty author list gives an empty inner list.
            list.add(new PremiumAuthorListItem.PremiumAuthorListItemCocoon(list.size(), author));
        }
        adapter.setAll(list);
    }

    public static class PremiumAuthorsListItemCocoon extends RecyclerViewCocoon {

        private final PremiumAuthorListModel authorList;

        public PremiumAuthorsListItemCocoon(int position, PremiumAuthorListModel authorList) {
            super(position);
            this.authorList = authorList;
        }

        @Override
        public void bind(ListViewHolder lvh) {
            ((PremiumAuthorsListItem) lvh.itemView).bind(authorList);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_AUTHORS;
        }
    }
}
