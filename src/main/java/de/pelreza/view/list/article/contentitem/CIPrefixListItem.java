/*
 * Renders an article prefix as HTML with tappable links. The cocoon stores the prefix string for
 * its position and passes it to handle on bind.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemArticleCiPrefixBinding;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * This class defines the prefix list item for an article
 *
 * @see CIPrefixListItem
 */
public class CIPrefixListItem extends AbstractListItem {

    private ViewListItemArticleCiPrefixBinding binding;

    /** ctor */
    public CIPrefixListItem(final Context context) {

        super(context);
        init(context);
    }

    private void init(final Context context) {

        binding = ViewListItemArticleCiPrefixBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    /**
     * The string goes to the HTML parser with no empty check, unlike the paragraph and subheadline
     * rows.
     */
    public void handle(final String paragraph) {

        // API level N and later take a mode flag; legacy mode matches the single-argument call
        // used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            binding.text.setText(Html.fromHtml(paragraph, Html.FROM_HTML_MODE_LEGACY));
        } else {

            binding.text.setText(Html.fromHtml(paragraph));
        }
        // Needed so links in the parsed prefix react to taps.
        binding.text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class CIPrefixRecyclerListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        /**
         * Passed unchanged to handle on every bind.
         */
        private final String prefix;

        public CIPrefixRecyclerListItemCocoon(final int position, final String prefix) {

            super(position);
            this.prefix = prefix;
        }

        @Override
        public void bind(final ListViewHolder vh) {

            ((CIPrefixListItem) vh.itemView).handle(prefix);
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_PREFIX;
        }
    }
}
