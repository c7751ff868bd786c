/*
 * Renders a carousel card of an index's top and flop constituents and lets the header arrow open
 * the index's instrument after tracking the click. IndexCardContainer keeps the model and a
 * context and forwards them to whichever IndexCard is attached. bind rebuilds the row container
 * through addPrices on each call: up to three top rows, a separator, then up to three flop rows.
 * Each row opens its price model on click when a context is present.
 */
package de.pelreza.view.cards.index

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import de.pelreza.R
import de.pelreza.adapter.container.CarouselContainer
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardIndexBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.index.IndexTopFlopWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils

class IndexCard : ContainerView {

    /**
     * Inflated with attachToRoot true, so the layout joins this view at construction and bind only
     * fills it.
     */
    private var binding = ViewCardIndexBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The context kept here reaches every click handler. When it is null the card still renders,
     * because the inflater falls back to the view's own context, but clicks do nothing.
     */
    class IndexCardContainer(private val topFlop: IndexTopFlopWrapperModel, private val context: Context?) : CarouselContainer<IndexCard>(
            ContainerType.INDEX_CARD) {
        override fun bind() {
            view?.bind(position, topFlop, context)
        }

        override fun label(): String = "dax_top_flop"
    }

    constructor(context: Context) : super(context) {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private fun bind(position: Int, topFlop: IndexTopFlopWrapperModel, context: Context?) {
        binding.inclHeaderLayout.headerText.text = this.context.getString(R.string.home_heder_text_dax)
        binding.inclHeaderLayout.arrowForward.visibility = View.VISIBLE
        if (topFlop.topFlopInfo.instrument != null) {
            binding.inclHeaderLayout.arrowForward
                    .setOnClickListener { view ->
                        if (context != null) {
                            // The interactive click event is tracked first. A non-interactive page
                            // view follows, with its third level derived from the instrument
                            // identifier, and only then is the instrument opened.
                            val tealiumDataLayer = TealiumDataLayer
                            tealiumDataLayer
                                    .buildEvent(InteractionMode.INTERACTIVE)
                                    .eventCategory(TealiumEventCategory.HOME)
                                    .eventPageElementName(TealiumEventAction.CLICK_MORE_DAX)
                                    .track()
                            val identifier = Identifier.create(
                                    topFlop.topFlopInfo.instrument.identifier, null)
                            val layer = tealiumDataLayer
                                    .buildPageView(null, InteractionMode.NON_INTERACTIVE)
                                    .pageLevel1(TealiumPL.DOSSIER)
                                    .pageLevel2(TealiumPL2.CONSTITUENTS)
                            layer
                                    .pageLevel3(layer.getDossierPageData(identifier))
                                    .track()
                            ApiModelUtils.openIntent(context, topFlop.topFlopInfo.instrument.identifier, true)
                        }
                    }
        } else {
            // Clearing the listener, rather than leaving it, stops a reused card from keeping the
            // click handler of an earlier model.
            binding.inclHeaderLayout.arrowForward.setOnClickListener(null)
        }

        val inflater = LayoutInflater.from(context ?: this.context)
        // Old rows are removed first so that binding the same card again does not stack a second
        // set.
        binding.container.removeAllViews()
        if (topFlop.topPriceList != null) {
            addPrices(position, inflater, binding.container, topFlop.topPriceList, context)
        }
        if (topFlop.flopPriceList != null) {
            // Keeps only the last three flop entries: with ten entries, subList(7, 10) takes
            // indices 7 to 9; three or fewer are used as they are.
            val flopPrices = if (topFlop.flopPriceList.size > 3)
                topFlop.flopPriceList.subList(topFlop.flopPriceList.size - 3, topFlop.flopPriceList.size)
            else
                topFlop.flopPriceList
            // This separator is added whenever a flop list exists, even when the top list was
            // null.
            inflater.inflate(R.layout.sep_horizontal_light, binding.container, true)
            addPrices(position, inflater, binding.container, flopPrices, context)
        }
    }

    @SuppressLint("InflateParams")
    private fun addPrices(position: Int, inflater: LayoutInflater, container: ViewGroup, prices: List<PriceModel>?, context: Context?) {
        prices?.forEachIndexed { index, priceModel ->
            val item = inflater.inflate(R.layout.view_card_item_mini_top_flop, container, false)
            TextViewUtils.setText(item, R.id.name, priceModel.getName(), R.string.string_nbsp)
            TextViewUtils.setText(item, R.id.pct, priceModel.performancePct, R.string.string_nbsp)
            // The percentage value sets both the percentage's text color and the arrow image for
            // the row.
            val nineStar = Performance(priceModel.performancePctValue)
            val niceColor = nineStar.nineStarValue
            ColorUtils.setTextColor(item, R.id.pct, niceColor.backgroundColorResId)
            ImageViewUtils.setImageResource(item, R.id.arrow, nineStar.getImageDrawableResId(context, niceColor), nineStar)
            container.addView(item)
            ViewUtils.makeClickable(item) { view ->
                if (context != null) {
                    ApiModelUtils.openIntent(context, priceModel)
                }
            }
            // Because forEachIndexed is inline, the bare return leaves addPrices itself, so at
            // most three rows are added. With five prices, rows 0 to 2 appear, with separators
            // after rows 0 and 1 and none after the last.
            if (index < 2) {
                inflater.inflate(R.layout.sep_horizontal_light, container, true)
            } else
                return
        }
    }

    companion object
}
