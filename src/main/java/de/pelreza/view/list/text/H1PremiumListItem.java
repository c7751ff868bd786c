/*
 * Inflates the premium h1 layout through view binding and adds its root to this cell. The class
 * has no bind method and no cocoon, so what it shows comes from the layout itself.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.databinding.ViewListItemH1PremiumBinding;
import de.pelreza.view.list.AbstractListItem;

/**
 * Premium variant of the h1 LV-CELL.
 */
public class H1PremiumListItem extends AbstractListItem {

    private ViewListItemH1PremiumBinding binding;

    public H1PremiumListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemH1PremiumBinding.inflate(LayoutInflater.from(getContext()), this, false);
        View view = binding.getRoot();
        addView(view);
    }
}
