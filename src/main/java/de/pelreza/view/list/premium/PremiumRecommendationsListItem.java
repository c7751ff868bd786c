/*
 * A premium recommendations row that only inflates its layout and adds the root view. It has no
 * bind method and no cocoon, so its content comes only from that layout.
 */
package de.pelreza.view.list.premium;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumRecommendationsBinding;
import de.pelreza.view.list.AbstractListItem;

public class PremiumRecommendationsListItem extends AbstractListItem {

    private ViewListItemPremiumRecommendationsBinding binding;

    public PremiumRecommendationsListItem(final Context context){
        super(context);
        init();
    }

    private void init(){
        binding = ViewListItemPremiumRecommendationsBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }
}
