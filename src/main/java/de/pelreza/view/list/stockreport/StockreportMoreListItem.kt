/*
 * Renders a "more" row for a company's report group that shows how many reports lie beyond the
 * listed ones and, when tapped, opens the single-company report route for the group's ISIN. The
 * cocoon carries the group and binds it to the recycled view.
 */
package de.pelreza.view.list.stockreport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import de.pelreza.R
import de.pelreza.databinding.ViewListItemStockreportMoreBinding
import de.pelreza.model.stockreport.StockreportEntryByIsinGroup
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.RemoteConfig
import de.pelreza.view.list.AbstractListItem

class StockreportMoreListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
	: AbstractListItem(context, attrs) {

	private val binding: ViewListItemStockreportMoreBinding = ViewListItemStockreportMoreBinding.inflate(LayoutInflater.from(context), this, false)

	class StockreportMoreListItemCocoon(viewType: Int, private val group: StockreportEntryByIsinGroup) : RecyclerViewCocoon(viewType) {
		override fun getType(): ListItemCocoon.ListItemType {
			return ListItemCocoon.ListItemType.STOCKREPORT_MORE
		}

		override fun bind(holder: ListViewHolder?) {
			(holder?.itemView as StockreportMoreListItem).bind(group)
		}
	}

	init {
		this.addView(binding.root)
	}

	fun bind(group: StockreportEntryByIsinGroup) {
		// The count is the group size minus the remotely configured number of reports listed per
		// company, so 12 entries with a limit of 5 show 7.
		binding.more.text = context.getString(R.string.stockreport_more, (group.entries.size) - RemoteConfig.getLong(R.string.remote_config_key_stockreports_elements_single_company_lv))
		binding.root.setOnClickListener {
			// The ISIN is the only parameter passed to the route.
			val intent = IntentUtils.create(context, R.string.route_stockreport_single, mapOf(
					"isin" to group.isin
			))
			context.startActivity(intent)
		}
	}
}
