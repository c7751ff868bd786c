/*
 * Shows community sentiment as up to three rows, each pairing a top instrument with a flop
 * instrument, with vote share bars, percentages and vote counts. The nested carousel container
 * holds the data and the info dialog texts and forwards them to the card's private bind when it
 * binds. Its companion check decides whether the card is shown at all. Tapping an instrument or
 * the info icon first sends a tracking event, then opens the instrument or a dialog.
 */
package de.pelreza.view.cards.sentiment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog

import com.google.android.material.progressindicator.LinearProgressIndicator

import de.pelreza.R
import de.pelreza.adapter.container.CarouselContainer
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ItemSentimentTopFlopBinding
import de.pelreza.databinding.ViewCardSentimentTopFlopBinding
import de.pelreza.model.tool.config.overview.CommunitySentimentFirebaseModel
import de.pelreza.model.tool.config.overview.InfoDialog
import de.pelreza.models.webapi.model.sentiment.SentimentTopFlopDTO
import de.pelreza.models.webapi.model.sentiment.SentimentTopFlopModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.models.ApiModelUtils

class SentimentTopFlopCard(context: Context) :
    ContainerView(context) {
    /**
     * Inflated with attach set to true, so the layout root becomes a child of this view here and
     * no addView is needed.
     */
    val binding = ViewCardSentimentTopFlopBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun bind(topFlop: SentimentTopFlopDTO, config: InfoDialog) {
        // Cleared so that a rebind replaces the rows instead of appending to them.
        binding.container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        val sentimentsNumber = 3
        val flop = topFlop.flops?.take(sentimentsNumber) ?: listOf()
        val top = topFlop.tops?.take(sentimentsNumber) ?: listOf()
        // zip pairs tops and flops by position and stops at the shorter list. Three tops with one
        // flop yield a single row, and an empty or missing list on either side yields no rows at
        // all.
        val mergedTopsAndFlops = top.zip(flop)
        val maxItemsNumber = mergedTopsAndFlops.size
        mergedTopsAndFlops.forEachIndexed { index, (top, flop) ->
            val innerBinding =
                ItemSentimentTopFlopBinding.inflate(
                    inflater,
                    binding.container,
                    false,
                )
            // Each side is filled only when both instrument and percentage are present. Otherwise
            // it is made INVISIBLE, which keeps its space so the other side of the row stays in
            // place.
            top.also { sentiment ->
                if (sentiment.instrumentModel != null && sentiment.percentage != null) {
                    innerBinding.nameTop.text = sentiment.instrumentModel?.name
                    innerBinding.totalVotesTop.text = context.getString(R.string.number_in_braces, sentiment.totalVotes)
                    innerBinding.topIndicator.setIndeterminate(false)
                    // percentage is a fraction; multiplying by 100 and calling toInt truncates, so
                    // 0.756 gives a bar at 75, the share text 75 and the remainder 25.
                    innerBinding.topIndicator.progress =
                        (
                            sentiment.percentage!!.times(
                                100,
                            )
                        ).toInt()
                    innerBinding.votesTopPerc.text =
                        context.getString(R.string.percent, (sentiment.percentage!!.times(100)).toInt())
                    innerBinding.votesTopRem.text =
                        context.getString(R.string.percent, 100 - (sentiment.percentage!!.times(100)).toInt())
                    innerBinding.topLayout.setOnClickListener {
                        trackClick(sentiment)
                        ApiModelUtils.openIntent(context, sentiment.instrumentModel!!, false)
                    }
                    innerBinding.topLayout.visibility = View.VISIBLE
                } else {
                    innerBinding.topLayout.visibility = View.INVISIBLE
                }
            }
            flop.also { sentiment ->
                if (sentiment.instrumentModel != null && sentiment.percentage != null) {
                    innerBinding.nameFlop.text = sentiment.instrumentModel?.name
                    innerBinding.totalVotesFlop.text =
                        context.getString(R.string.number_in_braces, sentiment.totalVotes)
                    innerBinding.flopIndicator.setIndeterminate(false)
                    // The flop bar fills from the end side, mirroring the top bar.
                    innerBinding.flopIndicator.indicatorDirection = LinearProgressIndicator.INDICATOR_DIRECTION_END_TO_START
                    innerBinding.flopIndicator.progress =
                        (
                            sentiment.percentage!!.times(
                                100,
                            )
                        ).toInt()
                    innerBinding.votesFlopPerc.text =
                        context.getString(R.string.percent, (sentiment.percentage!!.times(100)).toInt())
                    innerBinding.votesFlopRem.text =
                        context.getString(R.string.percent, 100 - (sentiment.percentage!!.times(100)).toInt())
                    innerBinding.flopLayout.setOnClickListener {
                        trackClick(sentiment)
                        ApiModelUtils.openIntent(context, sentiment.instrumentModel!!, false)
                    }
                    innerBinding.flopLayout.visibility = View.VISIBLE
                } else {
                    innerBinding.flopLayout.visibility = View.INVISIBLE
                }
            }
            binding.container.addView(innerBinding.root)
            // Separators go only between rows, so three rows get two.
            if (index < maxItemsNumber - 1) {
                inflater.inflate(R.layout.sep_horizontal_light, binding.container, true)
            }
        }

        // Tracking fires before the dialog opens. The dialog's title, message and single
        // dismissing button come from the InfoDialog config.
        binding.infoIcon.setOnClickListener {
            TealiumDataLayer
                .buildEvent(InteractionMode.INTERACTIVE)
                .eventCategory(TealiumEventCategory.COMMUNITY_SENTIMENT)
                .eventPageElementName(TealiumEventAction.CLICK_INFO_ICON)
                .track()

            AlertDialog.Builder(context)
                .setTitle(config.headline)
                .setMessage(config.text)
                .setPositiveButton(config.ctaText) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    /**
     * Sends the instrument name and wkn joined by a colon as the event property; both top and flop
     * taps use it.
     */
    private fun trackClick(sentiment: SentimentTopFlopModel) {
        TealiumDataLayer
            .buildEvent(InteractionMode.INTERACTIVE)
            .eventCategory(TealiumEventCategory.COMMUNITY_SENTIMENT)
            .eventPageElementName(TealiumEventAction.CLICK_STOCK)
            .eventProperty("${sentiment.instrumentModel?.name}:${sentiment.instrumentModel?.wkn}")
            .track()
    }

    /**
     * Carousel container that keeps the data until a view is attached; bind does nothing while no
     * view is present.
     */
    class SentimentTopFlopContainer(private val topFlop: SentimentTopFlopDTO, private val config: InfoDialog) :
        CarouselContainer<SentimentTopFlopCard>(
            ContainerType.SENtIMENT_TOP_FLOP_CARD,
        ) {
        override fun bind() {
            view?.bind(topFlop, config)
        }

        override fun label(): String = "community_sentiment"

        companion object {
            /**
             * True only for non-null data with at least one non-empty side and enabled exactly
             * true, so a null enabled counts as disabled. Data with tops but no flops still passes
             * here, while the zip in the card's bind then builds no rows.
             */
            fun isValid(topFlop: SentimentTopFlopDTO?, config: CommunitySentimentFirebaseModel): Boolean {
                return topFlop != null &&
                    (!topFlop.tops.isNullOrEmpty() || !topFlop.flops.isNullOrEmpty()) &&
                    config.enabled == true
            }
        }
    }
}
