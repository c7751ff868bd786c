/*
 * Renders video teaser cards whose view tree comes from a layout picked by each concrete subclass,
 * and fills that tree from a VideoTeaserModel. The cocoon classes are the adapter-side entries:
 * each reports a RecyclerViewCardAdapter.Type and, when bound, casts the holder's itemView to
 * VideoTeaserInternalCard and calls bind with its teaser, its position and the fixed
 * Variation.ATi8. The card subclasses differ only in their layout resource and in the
 * MultiCardType they report. Every layout they use must contain the view ids that bind looks up.
 */
package de.pelreza.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.tracking.ga.Variation
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

/**
 * Base for the card views: a subclass must supply layoutResId and may override getMultiCardType.
 */
abstract class VideoTeaserInternalCard constructor(
        context: Context,
        attrs: AttributeSet?
) : AbstractVideoTeaserCard(context, attrs) {
    /**
     * The base init block reads this before subclass properties are initialised, so an override
     * must be a getter that returns the id directly; a backing field would still be unset at that
     * point.
     */
    protected abstract val layoutResId: Int

    init {
        // The layout comes from the subclass, whose getter returns a constant
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false and then calling addView makes the layout root the
        // single child of this card.
        val root = inflater.inflate(layoutResId, this, false)
        addView(root)
    }

    /**
     * Fills the source/date line, kicker, headline, abstract and image from the teaser, then
     * installs the click listener through the superclass; position and variation are not read
     * here.
     */
    open fun bind(teaser: VideoTeaserModel, position: Int, variation: Variation?) {
        // The bullet separator, source name and datetime go to StringUtils.concat, with
        // R.string.string_empty given as the last argument.
        TextViewUtils.setText(this, R.id.source_date,
                StringUtils.concat(resources.getString(R.string.string_bullet_sep), null,
                        teaser.sourceName, teaser.datetime), R.string.string_empty)
        // The kicker gets text only when a customer presentation exists and its label passes
        // StringUtils.isFilled; otherwise no text is set and setGone is called with false.
        if (teaser.customerPresentation != null
                && StringUtils.isFilled(teaser.customerPresentation.label)) {
            TextViewUtils.setText(this, R.id.kicker, teaser.customerPresentation.label)
            ViewUtils.setGone(this, R.id.kicker, true)
        } else {
            ViewUtils.setGone(this, R.id.kicker, false)
        }
        TextViewUtils.setText(this, R.id.headline, teaser.headline, R.string.string_empty)
        TextViewUtils.setText(this, R.id.abstrct, teaser.teaserAbstract, R.string.string_empty)

        // The non-null assertion means every layout used by a subclass must contain an ImageView
        // with id image, or bind throws.
        val image = findViewById<ImageView>(R.id.image)!!
        ImageViewUtils.loadOrGone(image, teaser.teaserPhoto)

        // This runs on every bind, so a recycled card always gets the listener for its current
        // teaser.
        super.setTeaserClickListener(teaser)
    }

    class VideoTeaserInternalLargeCard constructor(
            context: Context,
            attrs: AttributeSet? = null
    ) : VideoTeaserInternalCard(context, attrs) {
        /**
         * This is the large layout, and unlike the other cards this class does not override
         * getMultiCardType.
         */
        override val layoutResId: Int
            get() = R.layout.view_card_teaser_video_internal_large
    }

    class VideoTeaserInternalSmallCard constructor(
            context: Context,
            attrs: AttributeSet? = null
    ) : VideoTeaserInternalCard(context, attrs) {
        /**
         * The small, single, top, middle and bottom cards all share this small layout and differ
         * only in the MultiCardType they report.
         */
        override val layoutResId: Int
            get() = R.layout.view_card_teaser_video_internal_small
    }

    class VideoTeaserInternalSingleCard constructor(
            context: Context,
            attrs: AttributeSet? = null
    ) : VideoTeaserInternalCard(context, attrs) {
        override fun getMultiCardType(): MultiCardType = MultiCardType.SINGLE
        override val layoutResId: Int
            get() = R.layout.view_card_teaser_video_internal_small
    }

    class VideoTeaserInternalTopCard constructor(
            context: Context,
            attrs: AttributeSet? = null
    ) : VideoTeaserInternalCard(context, attrs) {
        override fun getMultiCardType(): MultiCardType = MultiCardType.TOP
        override val layoutResId: Int
            get() = R.layout.view_card_teaser_video_internal_small
    }

    class VideoTeaserInternalMiddleCard constructor(
            context: Context,
            attrs: AttributeSet? = null
    ) : VideoTeaserInternalCard(context, attrs) {
        override fun getMultiCardType(): MultiCardType = MultiCardType.MIDDLE
        override val layoutResId: Int
            get() = R.layout.view_card_teaser_video_internal_small
    }

    class VideoTeaserInternalBottomCard constructor(
            context: Context,
            attrs: AttributeSet? = null
    ) : VideoTeaserInternalCard(context, attrs) {
        override fun getMultiCardType(): MultiCardType = MultiCardType.BOTTOM
        override val layoutResId: Int
            get() = R.layout.view_card_teaser_video_internal_small
    }

    class VideoTeaserInternalSingleCardCocoon constructor(
            position: Int,
            teaser: VideoTeaserModel
    ) : AbstractVideoTeaserCard.AbstractVideoTeaserCardCocoon(position, teaser, Variation.ATi8) {
        override fun getType(): RecyclerViewCardAdapter.Type =
                RecyclerViewCardAdapter.Type.VIDEO_TEASER_INTERNAL_SINGLE

        /**
         * The cast throws ClassCastException if the adapter creates a view for this type that is
         * not a VideoTeaserInternalCard; the same holds for the other cocoons below.
         */
        override fun bind(vh: CardViewHolder) {
            (vh.itemView as VideoTeaserInternalCard).bind(teaser, position, variation)
        }
    }

    class VideoTeaserInternalTopCardCocoon constructor(
            position: Int,
            teaser: VideoTeaserModel
    ) : AbstractVideoTeaserCard.AbstractVideoTeaserCardCocoon(position, teaser, Variation.ATi8) {
        override fun getType(): RecyclerViewCardAdapter.Type =
                RecyclerViewCardAdapter.Type.VIDEO_TEASER_INTERNAL_TOP

        override fun bind(vh: CardViewHolder) {
            (vh.itemView as VideoTeaserInternalCard).bind(teaser, position, variation)
        }
    }

    class VideoTeaserInternalMiddleCardCocoon constructor(
            position: Int,
            teaser: VideoTeaserModel
    ) : AbstractVideoTeaserCard.AbstractVideoTeaserCardCocoon(position, teaser, Variation.ATi8) {
        override fun getType(): RecyclerViewCardAdapter.Type =
                RecyclerViewCardAdapter.Type.VIDEO_TEASER_INTERNAL_MIDDLE

        override fun bind(vh: CardViewHolder) {
            (vh.itemView as VideoTeaserInternalCard).bind(teaser, position, variation)
        }
    }

    class VideoTeaserInternalBottomCardCocoon constructor(
            position: Int,
            teaser: VideoTeaserModel
    ) : AbstractVideoTeaserCard.AbstractVideoTeaserCardCocoon(position, teaser, Variation.ATi8) {
        override fun getType(): RecyclerViewCardAdapter.Type =
                RecyclerViewCardAdapter.Type.VIDEO_TEASER_INTERNAL_BOTTOM

        override fun bind(vh: CardViewHolder) {
            (vh.itemView as VideoTeaserInternalCard).bind(teaser, position, variation)
        }
    }
}
