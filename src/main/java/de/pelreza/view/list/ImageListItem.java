/*
 * Inflates the image layout into the base class's content container and turns off the shadow and
 * background, so the image shows without list-item styling.
 */
package de.pelreza.view.list;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemImageBinding;

public class ImageListItem extends AbstractListItem {

    private ViewListItemImageBinding binding;

    public ImageListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemImageBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());

        disableListItemStyle();
    }
}
