/*
 * Shows the header row of an Outbrain recommendations widget in a RecyclerView list. The nested
 * cocoon holds an OBRequest and, when the adapter binds it, casts the holder's view to this item
 * and passes the request in. The item inflates its layout once at construction. Each bind then
 * attaches the request to the headline, registers the headline with the Outbrain SDK and makes the
 * container open the about URL.
 */
package de.pelreza.view.list.text

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.outbrain.OBSDK.FetchRecommendations.OBRequest
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.Viewability.OBTextView

import de.pelreza.R
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

class OutbrainWidgetHeaderListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractListItem(context, attrs) {

    private val headline: OBTextView
    private val container: View

    init {
        // Inflated with attachToRoot false, so the child views are looked up on the returned view
        // before addView attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_list_item_outbrain_widget_header, this, false)
        headline = view.findViewById(R.id.headline) as OBTextView
        container = view.findViewById(R.id.container)
        addView(view)
    }

    private fun bind(request: OBRequest) {

        headline.setObRequest(request)
        Outbrain.registerOBTextView(headline, request)

        // opens Outbrain's "about" page in the browser
        container.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(Outbrain.getOutbrainAboutURL()))
            context.startActivity(intent)
        }
    }

    class OutbrainWidgetHeaderListItemCocoon(viewType: Int, private val request: OBRequest):
        RecyclerViewCocoon(viewType){
        override fun getType(): ListItemType = ListItemType.OUTBRAIN_WIDGET_HEADER

        /**
         * This assumes the holder's itemView is this item type; a null holder or any other view
         * makes the cast throw.
         */
        override fun bind(holder: AbstractListItem.ListViewHolder?) {

            (holder?.itemView as OutbrainWidgetHeaderListItem).bind(request)
        }
    }
}
