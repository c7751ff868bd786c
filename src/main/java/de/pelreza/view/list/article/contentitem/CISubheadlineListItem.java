/*
 * Renders a subheadline given as HTML with tappable links in an article list. The cocoon stores
 * the headline for its position and passes it to handle on bind.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemArticleCiSubheadlineBinding;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * @see CISubheadlineListItem
 */
public class CISubheadlineListItem extends AbstractListItem {

    private ViewListItemArticleCiSubheadlineBinding binding;

    public CISubheadlineListItem(final Context context) {

        super(context);
        init(context);
    }

    private void init(final Context context) {

        binding = ViewListItemArticleCiSubheadlineBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    /**
     * Non-empty text is parsed as HTML; null or empty text clears the view with an empty string
     * rather than the non-breaking-space resource the paragraph row shows.
     */
    public void handle(final String headline) {

        if (!TextUtils.isEmpty(headline)) {

            // Version split as in the paragraph row: legacy mode on API level N and later, the
            // single-argument call before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                binding.text.setText(Html.fromHtml(headline, Html.FROM_HTML_MODE_LEGACY));
            } else {

                binding.text.setText(Html.fromHtml(headline));
            }
            // Makes links in the parsed subheadline respond to taps.
            binding.text.setMovementMethod(LinkMovementMethod.getInstance());
        } else {

            binding.text.setText("");
        }
    }

    /**
     * @see CISubheadlineListItem
     */
    public static class CISubheadlineRecyclerListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        /**
         * Passed unchanged to handle on every bind.
         */
        private final String headline;

        public CISubheadlineRecyclerListItemCocoon(final int position, final String headline) {

            super(position);
            this.headline = headline;
        }

        @Override
        public void bind(final ListViewHolder vh) {

            ((CISubheadlineListItem) vh.itemView).handle(headline);
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_SUBHEADLINE;
        }
    }
}
