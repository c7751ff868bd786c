/*
 * Displays one article paragraph given as HTML, with tappable links. Two cocoons exist: one for
 * adapter-based lists that creates or reuses the view in createListItem, and one for recycler
 * lists that binds into a holder's existing view. Both end in handle with the same paragraph and
 * report the same list item type.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemArticleCiParagraphBinding;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * This class defines the paragraph list item for an article
 *
 * @see CIParagraphListItem
 */
public class CIParagraphListItem extends AbstractListItem {

    private ViewListItemArticleCiParagraphBinding binding;

    /** ctor */
    public CIParagraphListItem(final Context context) {

        super(context);
        init(context);
    }

    private void init(final Context context) {

        binding = ViewListItemArticleCiParagraphBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void handle(final String paragraph) {

        // Null or empty text shows the non-breaking-space resource instead of going through the
        // HTML parser.
        if (!TextUtils.isEmpty(paragraph)) {

            // From API level N on, fromHtml takes a mode flag; the legacy flag keeps the parsing
            // of the older single-argument call used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                binding.text.setText(Html.fromHtml(paragraph, Html.FROM_HTML_MODE_LEGACY));
            } else {

                binding.text.setText(Html.fromHtml(paragraph));
            }
            // LinkMovementMethod makes the link spans produced by the HTML respond to taps;
            // without it links render but cannot be opened.
            binding.text.setMovementMethod(LinkMovementMethod.getInstance());
        } else {

            binding.text.setText(R.string.string_nbsp);
        }
    }

    /**
     * @see CIParagraphListItem
     */
    public static class CIParagraphListItemCocoon extends AbstractListItem.ListItemCocoon {

        private final String paragraph;

        public CIParagraphListItemCocoon(final int position, final String paragraph) {

            super(position);
            this.paragraph = paragraph;
        }

        @Override
        public View createListItem(final Context context, View view, final int position) {

            // A null view means nothing can be reused; otherwise the given view is cast, which
            // holds only when the adapter reuses views by the type from getType.
            if (view == null) {

                view = new CIParagraphListItem(context);
            }

            ((CIParagraphListItem) view).handle(paragraph);
            return view;
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_PARAGRAPH;
        }
    }

    /**
     * @see CIParagraphListItem
     */
    public static class CIParagraphRecyclerListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        /**
         * Same paragraph contract as the adapter cocoon, but bound into a view the recycler
         * already created.
         */
        private final String paragraph;

        public CIParagraphRecyclerListItemCocoon(final int position, final String paragraph) {

            super(position);
            this.paragraph = paragraph;
        }

        @Override
        public void bind(final ListViewHolder vh) {

            ((CIParagraphListItem) vh.itemView).handle(paragraph);
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_PARAGRAPH;
        }
    }
}
