/*
 * Shows a derivative's emission figures (emission date, first trading day, emission price and
 * volume, and the difference to the emission price) as label-value rows on a card. bind clears the
 * row container and adds one row per non-blank figure. The derivative category decides which
 * figures appear and in what order. addValue inflates each row and returns whether it added one,
 * and that result drives the separator flag for the next call. isValid lets callers check in
 * advance whether a snapshot has a category this card shows, and the nested cocoon holds a
 * snapshot and passes it to bind when its view is present.
 */
package de.pelreza.view.cards.derivative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardDerivativeEmissionDataBinding
import de.pelreza.enums.DerivativeType
import de.pelreza.enums.MultiCardType
import de.pelreza.models.commons.enums.DerivativeCategory
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

/**
 * Card holding one inflated layout whose inner container is refilled by each bind; it reports
 * itself as a titled multi-card.
 */
class DerivativeEmissionDataCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

	/**
	 * Inflated without attaching so that init can add its root explicitly; the container inside it
	 * receives all rows.
	 */
	private val binding = ViewCardDerivativeEmissionDataBinding.inflate(LayoutInflater.from(context), this, false)

	init {
		addView(binding.root)
	}

	fun bind(snapshot: DerivativeSnapshotWrapperModel) {
		// Rebuilds only when setHashIfDataNotNullAndNew returns true for this snapshot and
		// keyfigures exist; otherwise the rows from the last build stay as they are.
		if (setHashIfDataNotNullAndNew(snapshot) && snapshot.keyfigures != null) {
			val container = binding.container
			val inflater = LayoutInflater.from(context)

			// Clears the previous rows first, so a bind with new data replaces the rows rather
			// than appending to them.
			container.removeAllViews()

			// Becomes true once a row has been placed, so that the next added row is preceded by a
			// gray separator; it is passed to each addValue call and updated from its result.
			var hasAdded = false

			snapshot.keyfigures?.let { keyfigures ->
				de.pelreza.enums.DerivativeCategory.getBy(keyfigures.derivativeCategory.name)
				val derivativeTypes: MutableList<String> = mutableListOf()

				for (value in keyfigures.derivativeTypes) {
					val longNameResId = DerivativeType.getBy(value.name).longNameResId
					val localisedName = resources.getString(longNameResId)

					derivativeTypes.add(localisedName)
				}

				// Each branch lists its figures in display order. Example for discount
				// certificates with a blank emission date but a first trading day and a price: the
				// first call adds nothing and leaves the flag false, the second adds its row with
				// no separator and sets the flag true, and the third adds a separator and then its
				// row. Categories outside the branches leave the container empty.
				when (keyfigures.derivativeCategory) {

			// --- Bonuszertifikate ---

					DerivativeCategory.BONUS_CERTIFICATES -> {

				// Differenz zum Emissionspreis

				hasAdded = addValue(
					container, inflater,
					R.string.headline_deriv_difference_emission_price,
					keyfigures.differenceEmissionPrice,
					keyfigures.differenceEmissionPriceUnit,
					hasAdded
				)

				// Differenz zum Emissionspreis in %

				hasAdded = addValue(
					container, inflater,
					R.string.headline_deriv_difference_emission_price_pct,
					keyfigures.differenceEmissionPricePct,
					null,
					hasAdded
				)
			}

			// --- Discountzertifikate ---

					DerivativeCategory.DISCOUNT_CERTIFICATES -> {

				// Emissionsdatum

				hasAdded = addValue(
					container, inflater,
					R.string.headline_deriv_date_emission,
					keyfigures.dateEmission,
					null,
					hasAdded
				)

				// Erster Handelstag

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_date_first_trading_day,
					keyfigures.dateFirstTradingDay,
					null,
					hasAdded
				)

				// Emissionspreis

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_emission_price,
					keyfigures.emissionPrice, keyfigures.emissionPriceUnit,
					hasAdded
				)

				// Emissionsvolumen

				hasAdded = addValue(
					container, inflater,
					R.string.headline_deriv_emission_volume,
					keyfigures.emissionVolume, keyfigures.emissionVolumeUnit,
					hasAdded
				)
			}

			// --- Basiswertgebundene Zertifikate ---

					DerivativeCategory.ETC_CERTIFICATES,
					DerivativeCategory.EXPRESS_CERTIFICATES,
					DerivativeCategory.GUARANTEE_CERTIFICATES,
					DerivativeCategory.INDEX_CERTIFICATES,
					DerivativeCategory.OTHER_CERTIFICATES,
					DerivativeCategory.OUTPERFORMANCE_CERTIFICATES,
					DerivativeCategory.SPRINT_CERTIFICATES -> {

				// Differenz zum Emissionspreis

				hasAdded = addValue(container, inflater,
					R.string.headline_deriv_difference_emission_price,
					keyfigures.differenceEmissionPrice,
					keyfigures.differenceEmissionPriceUnit,
					hasAdded
				)

				// Differenz zum Emissionspreis in %

				hasAdded = hasAdded or addValue(container, inflater,
					R.string.headline_deriv_difference_emission_price_pct,
					keyfigures.differenceEmissionPricePct,
					null,
					hasAdded
				)

				// Emissionsdatum

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_date_emission,
					keyfigures.dateEmission,
					null,
					hasAdded
				)

				// Erster Handelstag

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_date_first_trading_day,
					keyfigures.dateFirstTradingDay,
					null,
					hasAdded
				)

				// Emissionspreis

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_emission_price,
					keyfigures.emissionPrice,
					keyfigures.emissionPriceUnit,
					hasAdded
				)

				// Emissionsvolumen

				hasAdded = addValue(
					container, inflater,
					R.string.headline_deriv_emission_volume,
					keyfigures.emissionVolume,
					keyfigures.emissionVolumeUnit,
					hasAdded
				)
			}

			// --- Reverse Convertibles ---

					DerivativeCategory.REVERSE_CONVERTIBLE_CERTIFICATES -> {

				// Emissionsdatum

				hasAdded = addValue(
					container, inflater,
					R.string.headline_deriv_date_emission,
					keyfigures.dateEmission,
					null,
					hasAdded
				)

				// Erster Handelstag

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_date_first_trading_day,
					keyfigures.dateFirstTradingDay,
					null,
					hasAdded
				)

				// Emissionspreis

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_emission_price,
					keyfigures.emissionPrice,
					keyfigures.emissionPriceUnit,
					hasAdded
				)

				// Differenz zum Emissionspreis

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_difference_emission_price,
					keyfigures.differenceEmissionPrice,
					keyfigures.differenceEmissionPriceUnit,
					hasAdded
				)

				// Differenz zum Emissionspreis in %

				hasAdded = addValue(
					container, inflater,
					R.string.headline_deriv_difference_emission_price_pct,
					keyfigures.differenceEmissionPricePct,
					null,
					hasAdded
				)
			}

			// --- Optionsscheine ---

					DerivativeCategory.WARRANTS -> {

				// Emissionsdatum

				hasAdded =  addValue(
					container, inflater,
					R.string.headline_deriv_date_emission,
					keyfigures.dateEmission,
					null,
					hasAdded
				)

				// Erster Handelstag

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_date_first_trading_day,
					keyfigures.dateFirstTradingDay,
					null,
					hasAdded
				)

				// Emissionspreis

				hasAdded = hasAdded or addValue(
					container, inflater,
					R.string.headline_deriv_emission_price,
					keyfigures.emissionPrice,
					keyfigures.emissionPriceUnit,
					hasAdded
				)

				// Emissionsvolumen

				hasAdded = addValue(
					container, inflater,
					R.string.headline_deriv_emission_volume,
					keyfigures.emissionVolume,
					keyfigures.emissionVolumeUnit,
					hasAdded
				)
			}

					else -> {}
		}
			}
		}
	}

	/**
	 * Adds one headline-value-unit row to group when value has non-blank text and returns true;
	 * for a null or blank value it adds nothing, not even a separator, and returns false.
	 */
	private fun addValue(
		group: ViewGroup,
		inflater: LayoutInflater,
		@StringRes headline: Int,
		value: String?,
		unit: String?,
		addSep: Boolean
	): Boolean {
		if (!value.isNullOrBlank()) {
			// The separator goes before the row, and only when addSep says an earlier row exists,
			// so no separator leads the list.
			if (addSep) inflater.inflate(R.layout.sep_horizontal_gray, group, true)

			// Inflated unattached so it can be filled in before being added at the end of group.
			val tableRow = inflater.inflate(R.layout.list_item_data_hvu_constrained, group, false)

			TextViewUtils.setText(tableRow, R.id.headline, headline)
			TextViewUtils.setText(tableRow, R.id.value, value)
			TextViewUtils.setText(tableRow, R.id.unit, unit)
			// Visibility of the unit view is set from whether unit has non-blank text, since the
			// percentage and date rows pass null.
			ViewUtils.setGone(tableRow, R.id.unit, !unit.isNullOrBlank())

			group.addView(tableRow)

			return true
		}
		return false
	}

	override fun getMultiCardType(): MultiCardType {
		return MultiCardType.WITH_TITLE
	}

	companion object {
		/**
		 * False for a null snapshot, null keyfigures, or a category not listed below; every listed
		 * category has its own branch in bind.
		 */
		fun isValid(snapshot: DerivativeSnapshotWrapperModel?): Boolean {
			return snapshot != null && snapshot.keyfigures != null &&
					validDerivativeTypes.contains(snapshot.keyfigures.derivativeCategory)
		}

		/**
		 * The same eleven categories that bind handles; adding one here without a matching branch
		 * in bind would give an empty card.
		 */
		private val validDerivativeTypes = listOf(
			DerivativeCategory.BONUS_CERTIFICATES,
			DerivativeCategory.DISCOUNT_CERTIFICATES,
			DerivativeCategory.ETC_CERTIFICATES,
			DerivativeCategory.EXPRESS_CERTIFICATES,
			DerivativeCategory.GUARANTEE_CERTIFICATES,
			DerivativeCategory.INDEX_CERTIFICATES,
			DerivativeCategory.OTHER_CERTIFICATES,
			DerivativeCategory.OUTPERFORMANCE_CERTIFICATES,
			DerivativeCategory.SPRINT_CERTIFICATES,
			DerivativeCategory.REVERSE_CONVERTIBLE_CERTIFICATES,
			DerivativeCategory.WARRANTS
		)	}

	/**
	 * Holds the snapshot for the container list and forwards it to the card's bind once a view is
	 * attached; with no view, bind does nothing.
	 */
	class DerivativeEmissionDataCardCocoon(
		private val snapshot: DerivativeSnapshotWrapperModel
	) : Container<DerivativeEmissionDataCard>(ContainerType.DERIVATIVE_EMISSION_DATA) {

		override fun bind() {
			view?.bind(snapshot)
		}
	}
}
