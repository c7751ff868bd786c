/*
 * An empty marker row whose cocoon reports the MARKER list type and binds nothing. It keeps a Type
 * value saying which marker the row stands for.
 */
package de.pelreza.view.list

import android.content.Context
import android.util.AttributeSet

class MarkerListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractListItem(context, attrs) {

    class MarkerListItemCocoon(position: Int, private val type: Type) : RecyclerViewCocoon(position) {
        override fun getType(): ListItemCocoon.ListItemType = ListItemCocoon.ListItemType.MARKER

        override fun bind(vh: ListViewHolder) {
        } }

    enum class Type {
        OUTBRAIN_MARKER
    }
}
