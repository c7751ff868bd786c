/*
 * Shows several article images in one card and turns grey the ones whose articles match reading
 * history changes. Images are kept in a lazily created map from identifier to image view. While
 * the card is attached it subscribes to the history observable, and each change is applied across
 * the whole map.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.model.Identifier;
import de.pelreza.model.event.HistoryEntryChange;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.sqlite.ModelUtils;
import de.pelreza.view.layout.ImageView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ArticleTeaserMultiCard extends AbstractArticleTeaserMultiCard {

	/**
	 * Null until first requested through getImagesByIdentifier; events are ignored while it is
	 * null or empty.
	 */
	private Map<Identifier, ImageView> imagesByIdentifier = null;

	private Disposable disposable;

	public ArticleTeaserMultiCard(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		addView(LayoutInflater.from(context).inflate(R.layout.view_card_index_top_flop, this, false));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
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

	private Map<Identifier, ImageView> getImagesByIdentifier() {
		if (imagesByIdentifier == null) {
			imagesByIdentifier = new HashMap<>();
		}
		return imagesByIdentifier;
	}

	public void onHistoryEntryEvent(HistoryEntryChange historyEntryChange) {
		if (imagesByIdentifier != null && !imagesByIdentifier.isEmpty()) {
			final ColorMatrix matrix = new ColorMatrix();
			// Saturation 0 makes the matrix a greyscale transform; it is built once per event and
			// wrapped in a new filter for each matching image.
			matrix.setSaturation(0);
			for (Map.Entry<Identifier, ImageView> entry : imagesByIdentifier.entrySet()) {
				// A change without a local entry removes the filter from every image, while a
				// change with one turns grey only the images whose identifier matches its type and
				// value.
				if (historyEntryChange.getLocalHistoryEntry() == null) {
					entry.getValue().setColorFilter(null);
				} else {
					if (ModelUtils.localIdentifierEqualsRemoteIdentifier(historyEntryChange.getLocalHistoryEntry().getIdentifierType(), historyEntryChange.getLocalHistoryEntry().getIdentifierValue(), entry.getKey())) {
						final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
						entry.getValue().setColorFilter(filter);
					}
				}
			}
		}
	}

}
