/*
 * Builds an article row for datetime and source by inflating its layout and adding the layout root
 * to this item. No method here fills the binding, so the row shows what the layout holds.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemArticleCiDatetimeSourceBinding;
import de.pelreza.view.list.AbstractListItem;

/**
 * Displays datetime and source of an article.
 */
public class CIDatetimeSourceListItem extends AbstractListItem {
    private ViewListItemArticleCiDatetimeSourceBinding binding;

    public CIDatetimeSourceListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        binding = ViewListItemArticleCiDatetimeSourceBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

}
