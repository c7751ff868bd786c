/*
 * Shows a short author paragraph given as HTML, with any links in it tappable. The RecyclerView
 * cocoon stores the text, turning null into an empty string, and its bind passes the text to
 * handle.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemArticleCiAuthorShortBinding;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * Displays a short author paragraph of an article.
 */
public class CIAuthorShortListItem extends AbstractListItem {
    private ViewListItemArticleCiAuthorShortBinding binding;

    public CIAuthorShortListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        binding = ViewListItemArticleCiAuthorShortBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void handle(final String authorPresentation) {
        // From Android N on, fromHtml takes a mode flag, and FROM_HTML_MODE_LEGACY is used; older
        // versions call the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            binding.author.setText(Html.fromHtml(authorPresentation, Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.author.setText(Html.fromHtml(authorPresentation));
        }
        // LinkMovementMethod lets the TextView act on taps on link spans from the parsed HTML, so
        // links open rather than only showing as styled text.
        binding.author.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class CIAuthorShortRecyclerListItemCocoon extends RecyclerViewCocoon {
        private final String author;

        public CIAuthorShortRecyclerListItemCocoon(final int position, final String author) {
            super(position);
            // Null is replaced here so that handle always receives a string.
            this.author = author == null ? "" : author;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_CI_AUTHOR_SHORT;
        }

        @Override
        public void bind(final ListViewHolder viewHolder) {
            ((CIAuthorShortListItem) viewHolder.itemView).handle(author);
        }
    }
}
