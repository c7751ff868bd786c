/*
 * Shows the header of a special: its title, its teaser photo and a customer-presentation line, and
 * it can make the whole cell open the teaser. SpecialsHeaderListItemCocoon carries the teaser and
 * a clickable flag and hands them to the private bind when the recycler binds the holder. The
 * nested class can call that private method because both live in the same top-level class.
 */
package de.pelreza.view.list.specials;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemSpecialsHeaderBinding;
import de.pelreza.models.webapi.model.v1.special.SpecialTeaserModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * Header item for a Specials detail view.
 */
public class SpecialsHeaderListItem extends AbstractListItem {

    private ViewListItemSpecialsHeaderBinding binding;

    public SpecialsHeaderListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = ViewListItemSpecialsHeaderBinding.inflate(LayoutInflater.from(context), this, false);
        View view = binding.getRoot();
        addView(view);
    }

    private void bind(final SpecialTeaserModel teaser, boolean clickable) {

        // A null teaser leaves every view as it was, so a recycled item keeps the content of the
        // header it showed before.
        if (teaser != null) {
            TextViewUtils.setText(binding.title, teaser.getTitle(), R.string.string_nbsp);
            ImageViewUtils.load(binding.image, teaser.getTeaserPhoto());

            // The presentation's label is used only when the presentation exists and
            // StringUtils.isFilled accepts the label; otherwise the fixed string
            // R.string.headline_pelreza_special is shown.
            if (teaser.getCustomerPresentation() != null && StringUtils.isFilled(teaser.getCustomerPresentation().getLabel())) {
                binding.customerPresentation.setText(teaser.getCustomerPresentation().getLabel());
            } else {
                TextViewUtils.setText(binding.customerPresentation, R.id.customer_presentation, R.string.headline_pelreza_special);
            }

            if (clickable) {
                // The listener is set on the cell itself and only when clickable is true; the
                // false branch leaves the cell's current listener untouched.
                super.setOnClickListener((view) -> {
                    ApiModelUtils.openIntent(this.getContext(), teaser);
                });
            }
        }
    }

    public static class SpecialsHeaderListItemCocoon extends RecyclerViewCocoon {

        private final SpecialTeaserModel teaser;
        private final boolean clickable;

        public SpecialsHeaderListItemCocoon(int position, SpecialTeaserModel teaser, boolean clickable) {
            super(position);
            this.teaser = teaser;
            this.clickable = clickable;
        }

        @Override
        public void bind(ListViewHolder holder) {
            ((SpecialsHeaderListItem) holder.itemView).bind(teaser, clickable);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SPECIALS_HEADER_ITEM;
        }
    }
}
