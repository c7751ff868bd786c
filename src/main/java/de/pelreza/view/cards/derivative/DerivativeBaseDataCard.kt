/*
 * Renders a derivative's base data as a vertical list of headline and value rows. The rows come
 * from the snapshot's quote and keyfigures. isValid lets callers decide whether to show the card
 * at all. bind repeats the same null check before building rows. addValue adds a row only for a
 * non-empty value. It returns whether it added one, and bind feeds that result into the next call,
 * so a gray separator goes only between rows. The cocoon binds the snapshot when the container has
 * a view.
 */
package de.pelreza.view.cards.derivative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardDerivativeBaseDataBinding
import de.pelreza.enums.DerivativeCategory
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class DerivativeBaseDataCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    private val binding: ViewCardDerivativeBaseDataBinding = ViewCardDerivativeBaseDataBinding.inflate(LayoutInflater.from(context), this, false)

    companion object {
        fun isValid(snapshot: DerivativeSnapshotWrapperModel?): Boolean {
            // Both keyfigures and quote must be present. A null snapshot yields false through the
            // safe call.
            return snapshot?.keyfigures != null && snapshot.quote != null
        }
    }

    init {
        addView(binding.root)
    }

    fun bind(snapshot: DerivativeSnapshotWrapperModel) {
        if (setHashIfDataNotNullAndNew(snapshot)) {
            val keyfigures = snapshot.keyfigures
            val quote = snapshot.quote
            // This return comes after the hash was set and before the container is cleared, so any
            // earlier rows stay.
            if (keyfigures == null || quote == null) {
                return
            }

            val container = binding.container
            val inflater = LayoutInflater.from(context)

            container.removeAllViews()

            // The category is looked up by its enum name. If no DerivativeCategory matches, the
            // cleared container stays empty.
            val category = DerivativeCategory.getBy(keyfigures.derivativeCategory.name)

            if (category != null) {
                // WKN comes first, so it never gets a separator. Every later call receives
                // separatorRequired, and the flag is or-ed with each result, so once it is true it
                // stays true. For example, if WKN is empty and ISIN is set, the ISIN row gets no
                // separator and each later row gets one.
                var separatorRequired =
                    addValue(container, inflater, R.string.headline_wkn, quote.wkn, false, true)
                separatorRequired = separatorRequired or addValue(
                    container,
                    inflater,
                    R.string.headline_isin,
                    quote.isin,
                    separatorRequired,
                    true
                )
                separatorRequired = separatorRequired or addValue(
                    container,
                    inflater,
                    R.string.headline_issuer,
                    keyfigures.nameIssuer,
                    separatorRequired,
                    false
                )
                separatorRequired = separatorRequired or addValue(
                    container,
                    inflater,
                    R.string.headline_deriv_category,
                    resources.getString(category.singularNameResId),
                    separatorRequired,
                    false
                )
                separatorRequired = separatorRequired or addValue(
                    container,
                    inflater,
                    R.string.headline_deriv_date_maturity,
                    keyfigures.dateMaturity,
                    separatorRequired,
                    false
                )
                separatorRequired = separatorRequired or addValue(
                    container,
                    inflater,
                    R.string.headline_deriv_cover_ratio,
                    keyfigures.coverRatio,
                    separatorRequired,
                    false
                )
                // This is the last row, so its result is not needed.
                addValue(
                    container,
                    inflater,
                    R.string.headline_deriv_type_settlement,
                    keyfigures.typeSettlement?.name,
                    separatorRequired,
                    false
                )
            }
        }
    }

    /**
     * Inflates a row into the container when value is non-null and non-empty. A separator comes
     * first if separatorRequired is true. The method returns true when it added a row and false
     * when it added nothing.
     */
    private fun addValue(container:ViewGroup, inflater: LayoutInflater,
                         @StringRes headlineResId: Int, value: String?, separatorRequired: Boolean, copyContent: Boolean): Boolean {
        if (value != null && value.isNotEmpty()) {
            if (separatorRequired) {
                inflater.inflate(R.layout.sep_horizontal_gray, container, true)
            }

            val entry = inflater.inflate(R.layout.list_item_data_hvu_constrained, container, false)
            TextViewUtils.setText(entry, R.id.headline, headlineResId)

            TextViewUtils.setText(entry, R.id.value, value)
            ViewUtils.setGone(entry, R.id.unit, false)

            if(copyContent) {
                // The !! throws NullPointerException if the row layout has no copy view. A click
                // copies the value, with the headline text as the label. Only WKN and ISIN rows
                // pass copyContent true.
                entry.findViewById<ImageView>(R.id.copy)!!.visibility = View.VISIBLE
                entry.findViewById<ImageView>(R.id.copy)!!.setOnClickListener { v -> ViewUtils.copyToClipboard(v, context.getString(headlineResId), value, context) }
            }

            container.addView(entry)

            return true
        }

        return false
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    class DerivativeBaseDataCardCocoon(private val snapshot: DerivativeSnapshotWrapperModel) :
        Container<DerivativeBaseDataCard>(ContainerType.DERIVATIVE_BASE_DATA) {

        override fun bind() {
            // When the container has no view yet, the safe call skips binding.
            view?.bind(snapshot)
        }
    }
}
