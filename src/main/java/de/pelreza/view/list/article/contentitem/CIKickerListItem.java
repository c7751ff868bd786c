/*
 * Builds an article row for the kicker by inflating its layout and adding the layout root to this
 * item. No method here sets the kicker text, so the row shows what the layout holds.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemArticleCiKickerBinding;
import de.pelreza.view.list.AbstractListItem;

/**
 * Displays the kicker / overline of an article.
 */
public class CIKickerListItem extends AbstractListItem {
    private ViewListItemArticleCiKickerBinding binding;

    public CIKickerListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        binding = ViewListItemArticleCiKickerBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

}
