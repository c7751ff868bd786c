/*
 * Renders a two-currency conversion table inside a card and flips its direction on tap. bind takes
 * a snapshot, stores both ISO codes, the quoted price and its reciprocal, then calls setData.
 * setData rebuilds one row for each amount in BASE, using whichever rate calc selects. A tap
 * starts a squeeze animation; at its midpoint calc flips and setData redraws, so the swap happens
 * while the card is squeezed. The nested container class hands a snapshot to the card when it is
 * bound, and hasEnoughData lets callers check a snapshot beforehand.
 */
package de.pelreza.view.cards.exchangerate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.animation.SqueezeAnimation
import de.pelreza.databinding.ViewCardExchangeratePocketguideBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.exchange_rate.ExchangeRateSnapshotWrapperModel
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils

import java.text.NumberFormat
import java.util.Locale

class ExchangeratePocketguideCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

	private lateinit var binding: ViewCardExchangeratePocketguideBinding

	private var left: String? = null
	private var right: String? = null
	/**
	 * Rate from the left to the right currency, taken from the quote price; r2l is its reciprocal,
	 * so a price of 1.25 gives r2l 0.8. Both keep their previous values when the price is null.
	 */
	private var l2r = 0.0
	private var r2l = 0.0

	/**
	 * Direction selector: 0 shows left to right with l2r, 1 shows right to left with r2l; the
	 * click listener toggles it with (calc + 1) % 2.
	 */
	internal var calc = 0

	init {
		binding = ViewCardExchangeratePocketguideBinding.inflate(LayoutInflater.from(context), this, false)
		addView(binding.root)
	}

	fun bind(snapshot: ExchangeRateSnapshotWrapperModel) {
		if (setHashIfDataNotNullAndNew(snapshot)) {

			val container = binding.container
			// Keeps the container's first child and drops every row after it; setData repeats this
			// removal, so calling it again never stacks rows.
			container.removeViews(1, container.childCount - 1)

			left = snapshot.currencyFrom?.isoCode
			right = snapshot.currencyTo?.isoCode
			val price = snapshot.quote?.priceValue
			if (price != null) {
				l2r = price
				r2l = 1.0 / price
			}

			setData()

			setOnClickListener(PocketguideClickListener())
		}
	}

	internal fun setData() {
		val inflater = LayoutInflater.from(context)

		val container = binding.container
		container.removeViews(1, container.childCount - 1)

		TextViewUtils.setText(this@ExchangeratePocketguideCard, R.id.from, if (calc == 0) left else right, R.string.string_hyphen)
		TextViewUtils.setText(this@ExchangeratePocketguideCard, R.id.to, if (calc == 0) right else left, R.string.string_hyphen)

		val rate = if (calc == 0) l2r else r2l
		// German number format with exactly two decimals: with a rate of 1.08, the row for 250
		// reads "270,00".
		val nf = NumberFormat.getNumberInstance(Locale.GERMAN)
		nf.minimumFractionDigits = 2
		nf.maximumFractionDigits = 2

		(0 until BASE.size).forEach { i ->
			inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)

			val col1 = BASE[i].toString()
			val col2 = nf.format(BASE[i] * rate)
			val value = addValue(binding.container, inflater, col1, col2)
			binding.container.addView(value)
		}
	}

	/**
	 * Returns the inflated row with both texts set when StringUtils.isFilled passes for left and
	 * right, otherwise null.
	 */
	private fun addValue(group: ViewGroup, inflater: LayoutInflater, left: String?, right: String?): View? {
		return if (StringUtils.isFilled(left, right)) {
			val entry = inflater.inflate(R.layout.list_item_data_vv, group, false)
			TextViewUtils.setText(entry, R.id.left, left)
			TextViewUtils.setText(entry, R.id.right, right)
			entry
		} else {
			null
		}
	}

	override fun getMultiCardType(): MultiCardType {
		return MultiCardType.WITH_TITLE
	}

	inner class PocketguideClickListener : View.OnClickListener {

		override fun onClick(view: View) {
			// Detaching the listener stops further taps from starting a second animation;
			// onAnimationEnd installs a fresh listener.
			this@ExchangeratePocketguideCard.setOnClickListener(null)

			val animation = SqueezeAnimation(binding.card, object : SqueezeAnimation.SqueezeListener {
				override fun onHalfAnimation() {
					calc = (calc + 1) % 2

					setData()
				}

				override fun onAnimationEnd() {
					binding.card.cardElevation = 1f

					this@ExchangeratePocketguideCard.setOnClickListener(PocketguideClickListener())
				}
			})

			// Elevation drops to 0 for the animation and is set back to 1 in onAnimationEnd.
			binding.card.cardElevation = 0f

			animation.startAnimation()
		}
	}

	class ExchangeratePocketguideCardCocoon(position: Int, private val snapshot: ExchangeRateSnapshotWrapperModel) : Container<ExchangeratePocketguideCard>(ContainerType.EXCHANGERATE_POCKETGUIDE) {

		override fun bind() {
			view?.bind(snapshot)
		}
	}

	companion object {

		private val BASE = intArrayOf(1, 5, 10, 100, 250, 500)

		fun hasEnoughData(snapshot: ExchangeRateSnapshotWrapperModel?): Boolean {
			// Requires a quote with a price and both currency objects; the ISO codes inside those
			// objects are not checked.
			return snapshot != null && snapshot.quote != null && snapshot.quote?.priceValue != null && snapshot.currencyFrom != null && snapshot.currencyTo != null
		}
	}
}
