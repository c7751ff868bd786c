/*
 * Provides an abstract result card for one instrument class and six concrete subclasses, each
 * returning its own Identifier.Type. Every subclass only passes the context up and fixes
 * getIdentifierType, while the shared constructor inflates the same result layout for all of them.
 */
package de.pelreza.view.cards.search;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.model.Identifier;
import de.pelreza.view.cards.AbstractCard;

public abstract class InstrumentResultCard extends AbstractCard {

	public static class BondResultCard extends InstrumentResultCard {

		public BondResultCard(final Context context) {
			super(context);
		}

		@Override
		protected Identifier.Type getIdentifierType() {
			return Identifier.Type.BOND;
		}
	}

	public static class EtfResultCard extends InstrumentResultCard {

		public EtfResultCard(final Context context) {
			super(context);
		}

		@Override
		protected Identifier.Type getIdentifierType() {
			return Identifier.Type.ETF;
		}
	}

	public static class ExchangeRateResultCard extends InstrumentResultCard {

		public ExchangeRateResultCard(final Context context) {
			super(context);
		}

		@Override
		protected Identifier.Type getIdentifierType() {
			return Identifier.Type.EXCHANGE_RATE;
		}
	}

	public static class FundResultCard extends InstrumentResultCard {

		public FundResultCard(final Context context) {
			super(context);
		}

		@Override
		protected Identifier.Type getIdentifierType() {
			return Identifier.Type.FUND;
		}
	}

	public static class IndexResultCard extends InstrumentResultCard {

		public IndexResultCard(final Context context) {
			super(context);
		}

		@Override
		protected Identifier.Type getIdentifierType() {
			return Identifier.Type.INDEX;
		}
	}

	public static class StockResultCard extends InstrumentResultCard {

		public StockResultCard(final Context context) {
			super(context);
		}

		@Override
		protected Identifier.Type getIdentifierType() {
			return Identifier.Type.STOCK;
		}
	}

	public InstrumentResultCard(final Context context) {
		super(context);
		// Runs inside the base constructor, so the layout is present before any subclass
		// constructor body runs.
		init(context);
	}

	private void init(final Context context) {
		addView(LayoutInflater.from(context).inflate(R.layout.view_card_instrument_result, this, false));
	}

	/**
	 * Each subclass returns a constant, so a card's identifier type never changes during its life.
	 */
	protected abstract Identifier.Type getIdentifierType();

}
