/*
 * Renders a video's datetime and source name as one line of text in a list row. The cocoon holds a
 * VideoModel, and its bind casts the row's itemView to this view and calls the private bind. That
 * private bind joins the non-blank parts and writes them into the inflated text view.
 */
package de.pelreza.view.list.article.contentitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.databinding.ViewListItemArticleCiDatetimeSourceBinding
import de.pelreza.models.webapi.model.v1.video.VideoModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.view.list.AbstractListItem

class CIVideoDatetimeSourceListItem : AbstractListItem {
    /**
     * Inflated with attachToRoot false, and the constructor adds the root itself. Property
     * initializers run before the secondary constructor body, so binding already exists when
     * addView is called.
     */
    private val binding: ViewListItemArticleCiDatetimeSourceBinding =
        ViewListItemArticleCiDatetimeSourceBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(binding.root)
    }

    private fun bind(video: VideoModel) {
        // Blank parts are dropped so no dangling separator appears. For example, datetime "12:00"
        // with a blank source gives "12:00". Both blank give an empty string, which goes to
        // setText along with R.string.string_nbsp.
        val text = listOf(video.datetime, video.sourceName)
            .filterNot { it.isBlank() }
            .joinToString(" - ")

        TextViewUtils.setText(
            binding.datetimeSource,
            text,
            R.string.string_nbsp
        )
    }

    class CIVideoDatetimeSourceListItemCocoon(
        position: Int,
        private val video: VideoModel
    ) : RecyclerViewCocoon(position) {

        override fun getType(): ListItemCocoon.ListItemType =
            ListItemCocoon.ListItemType.VIDEO_CI_DATETIME_SOURCE

        /**
         * The cast throws if vh is null or its itemView is another view class. So this cocoon must
         * only reach holders created for VIDEO_CI_DATETIME_SOURCE.
         */
        override fun bind(vh: ListViewHolder?) {
            (vh?.itemView as CIVideoDatetimeSourceListItem).bind(video)
        }
    }
}
