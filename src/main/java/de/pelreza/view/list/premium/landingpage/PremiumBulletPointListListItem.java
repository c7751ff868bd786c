package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;

import com.google.android.material.color.MaterialColors;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemPremiumBulletPointListBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.BulletPointListModel;
import de.pelreza.utils.span.CustomBulletSpan;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * This class is a proprietary implementation of a RecyclerView Item.
 * Goal of this list item is to display a bullet point list for the content section of the premium area.
 */

public class PremiumBulletPointListListItem extends AbstractListItem {

    private ViewListItemPremiumBulletPointListBinding binding;

    public PremiumBulletPointListListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemPremiumBulletPointListBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * This methods binds the content to the UI.
     */

    public void bind(BulletPointListModel bulletPointList) {
        // Both branches put every item into one text view rather than one view per item.
        StringBuilder sb = new StringBuilder();
        if (bulletPointList.isNumberedList()) {
            // NUMBERED - LIST
            int index = 0;
            for (String text : bulletPointList.getBulletPointList()) {
                index++;
                // Numbering starts at 1, so items a and b give "1. a\n\n2. b". The blank line
                // separates entries, and none follows the last one.
                sb.append(index).append(". ").append(text);
                if (index != bulletPointList.getBulletPointList().size()) {
                    sb.append("\n\n"); // for padding between the elements
                }
            }
            binding.bulletContainerList.setText(sb);
        } else {
            // BULLET - LIST
            for (int i = 0; i < bulletPointList.getBulletPointList().size(); i++) {
                // No bullet character goes into the text. The dot is drawn by the CustomBulletSpan
                // attached below.
                sb.append("").append(bulletPointList.getBulletPointList().get(i));
                // adds a line break if the current element is not the last element
                if (i < bulletPointList.getBulletPointList().size() - 1) {
                    sb.append("\n");
                }
            }
            String text = sb.toString();
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);

            // Each span covers the first character of the item's own line,
            // which puts the bullet at the start of that item's line.
            int start = 0;
            for (String s : bulletPointList.getBulletPointList()) {
                // A new span is created for every item. Margin and radius come from dimension
                // resources, and the color comes from the theme attribute textColorPrimary80.
                CustomBulletSpan bulletSpan = new CustomBulletSpan(getResources().getDimensionPixelSize(R.dimen.bullet_point_margin), MaterialColors.getColor(this, R.attr.textColorPrimary80), getResources().getDimensionPixelSize(R.dimen.bullet_point_radius));
                spannable.setSpan(bulletSpan, start, Math.min(start + 1, text.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += s.length() + 1;
            }
            binding.bulletContainerList.setText(spannable);
        }
    }

    public static class PremiumBulletPointListListItemCocoon extends RecyclerViewCocoon {

        private final BulletPointListModel bulletPointList;

        public PremiumBulletPointListListItemCocoon(int position, BulletPointListModel bulletPointList) {
            super(position);
            this.bulletPointList = bulletPointList;
        }

        @Override
        public void bind(ListViewHolder lvh) {
            ((PremiumBulletPointListListItem) lvh.itemView).bind(bulletPointList);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_BULLET_POINT_LIST;
        }
    }
}
