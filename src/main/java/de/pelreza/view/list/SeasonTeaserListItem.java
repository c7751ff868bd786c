/*
 * Builds a list row that shows the season teaser layout. It has no data-binding method, so the row
 * shows only what the inflated layout contains.
 */
package de.pelreza.view.list;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemSeasonTeaserBinding;

/**
 * List item which shows a season teaser.
 */
public class SeasonTeaserListItem extends AbstractListItem {
    private ViewListItemSeasonTeaserBinding binding;

    public SeasonTeaserListItem(final Context context) {
        super(context);
        init();
    }

    private void init() {

        binding = ViewListItemSeasonTeaserBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }
}
