/*
 * Renders an article link as a clickable text row in a recycler list. The cocoon holds the link
 * model and passes it to handle on bind. handle fills the text and installs a click listener, or
 * blanks the row and removes the listener when the link is null. On click the link is turned into
 * an intent, a tracking event is sent, and the intent is started only when an activity can handle
 * it.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemArticleCiLinkBinding;
import de.pelreza.models.webapi.model.v1.article.ArticleLinkModel;
import de.pelreza.resources.Constants;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * This class defines the link list item for an article
 *
 * @see CILinkListItem
 */
public class CILinkListItem extends AbstractListItem implements Constants {

    /**
     * Assigned once in init; handle reads its text view, so init must run in the constructor
     * before any bind.
     */
    private ViewListItemArticleCiLinkBinding binding;

    /** ctor */
    public CILinkListItem(final Context context) {

        super(context);
        init(context);
    }

    private void init(final Context context) {

        // Inflating detached and then adding the root makes the layout's root the single child of
        // this item.
        binding = ViewListItemArticleCiLinkBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public boolean handle(final ArticleLinkModel link) {

        if (link != null) {

            // Passes the same non-breaking-space resource that the null branch shows, alongside
            // the link text.
            TextViewUtils.setText(binding.text, link.getText(), R.string.string_nbsp);

            // Rows are recycled, so each call replaces the previous listener; a reused row never
            // opens an earlier link.
            super.setOnClickListener(view -> {

                final Intent intent = ApiModelUtils.createUrlIntent(getContext(), link);
                // A null intent means no URL intent could be built from the link; the click then
                // does nothing and nothing is tracked.
                if (intent != null) {

                    // Tracking runs before the availability check, so the click is recorded even
                    // when no activity can open the intent.
                    TealiumDataLayer.Companion.buildEvent(InteractionMode.INTERACTIVE)
                            .eventCategory(TealiumEventCategory.ARTICLE)
                            .eventPageElementName(TealiumEventAction.CLICK_CONTENT_TYPE_LINK)
                            .eventProperty(intent.getDataString(), false)
                            .targetIdentifier(link.getIdentifier())
                            .track();

                    try {

                        // The availability check keeps startActivity from being called for an
                        // unresolvable intent; the catch covers a start that still fails.
                        if (IntentUtils.isAvailable(view.getContext(), intent)) {

                            view.getContext().startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {

                        // no activity available to handle the intent
                    }
                }
            });
        } else {

            binding.text.setText(R.string.string_nbsp);
            // Clearing the listener stops a recycled row from reacting to clicks for a previous
            // link.
            super.setOnClickListener(null);
        }
        // Returns false on both paths.
        return false;
    }

    /**
     * Holds one link for a fixed list position; bind casts the holder's itemView, so it must only
     * be bound to a holder built for ARTICLE_CI_LINK.
     */
    public static class CILinkRecyclerListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final ArticleLinkModel link;

        public CILinkRecyclerListItemCocoon(final int position, final ArticleLinkModel link) {

            super(position);
            this.link = link;
        }

        @Override
        public void bind(final ListViewHolder vh) {

            ((CILinkListItem) vh.itemView).handle(link);
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_LINK;
        }
    }
}
