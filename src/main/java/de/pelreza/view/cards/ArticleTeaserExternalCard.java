/*
 * Article teaser card that inflates its own content into the card frame and listens to history
 * changes while it is attached to a window. It greys itself out once the article counts as read.
 * An event without an entry makes it look up the read state for its identifier again. An event
 * that carries an entry marks the card read only when that entry's identifier matches.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.model.Identifier;
import de.pelreza.model.event.HistoryEntryChange;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.sqlite.ModelUtils;

import io.reactivex.disposables.Disposable;

@SuppressWarnings({"unused"})
public class ArticleTeaserExternalCard extends AbstractArticleTeaserCard {

    // Nothing here assigns it, and while it is null onHistoryEntryEvent ignores every event.
    private Identifier identifier = null;
    private Disposable disposable;

    public ArticleTeaserExternalCard(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Disposes any earlier subscription first, so attaching again does not add a second
        // listener.
        clearSubscription();
        disposable = HistoryHelper.getInstance().getObservable().subscribe(this::onHistoryEntryEvent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearSubscription();
    }

    private void clearSubscription() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // addView sends this into the card's content container, which AbstractCard's constructor
        // has already found.
        addView(inflater.inflate(R.layout.view_card_teaser_article_external, this, false));
    }

    private void onHistoryEntryEvent(HistoryEntryChange event) {
        if (identifier != null) {
            // An event without an entry gives no identifier to compare, so the read state is
            // looked up again and can go either way.
            if (event.getLocalHistoryEntry() == null) {
                HistoryHelper historyHelper = HistoryHelper.getInstance();
                this.setRead(historyHelper.historyEntryExistsAndIsReadByIdentifier(identifier));
            } else if (ModelUtils.localIdentifierEqualsRemoteIdentifier(
                    event.getLocalHistoryEntry().getIdentifierType(),
                    event.getLocalHistoryEntry().getIdentifierValue(),
                    identifier)) {
                // This branch only ever marks the card read; an entry for another article leaves
                // the state unchanged.
                this.setRead(true);
            }
        }
    }
}
