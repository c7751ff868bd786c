/*
 * Base card for video teasers: subclasses call setTeaserClickListener so a tap passes the teaser
 * to ApiModelUtils.openIntent. The nested cocoon holds a list position, the teaser and its
 * tracking variation.
 */
package de.pelreza.view.cards

import android.content.Context
import android.util.AttributeSet
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.tracking.ga.Variation
import de.pelreza.utils.models.ApiModelUtils

abstract class AbstractVideoTeaserCard : AbstractCard {

    constructor(context: Context, attrs: AttributeSet?) :
        super(context, attrs)

    protected fun setTeaserClickListener(teaser: VideoTeaserModel) {
        super.setOnClickListener {
            ApiModelUtils.openIntent(context, teaser)
        }
    }

    abstract class AbstractVideoTeaserCardCocoon(position: Int, val teaser: VideoTeaserModel, val variation: Variation) :
        RecyclerViewCocoon(position)
}
