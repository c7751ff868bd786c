/*
 * Lists screen entries in a RecyclerView, each showing an icon, a label and, for recommendation
 * screens, an optional badge. setItems swaps the list reference and redraws all rows. Each bind
 * wires a click on the row to the constructor's listener, passing that row's item.
 */
package de.pelreza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.pelreza.R
import de.pelreza.databinding.ViewListItemScreenBinding
import de.pelreza.model.ScreenListItem
import de.pelreza.model.recommendations.RecommendationsScreen

class ScreenAdapter(private val listener: (ScreenListItem) -> Unit) :
    RecyclerView.Adapter<ScreenAdapter.ViewHolder>() {

    private var items = listOf<ScreenListItem>()

    fun setItems(items: List<ScreenListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_list_item_screen,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ViewListItemScreenBinding.bind(itemView)

        fun bind(item: ScreenListItem, listener: (ScreenListItem) -> Unit) {
            binding.icon.setImageResource(item.iconResId)
            binding.label.setText(item.labelResId)
            // The badge is hidden first because holders are reused. Without this, a row recycled
            // from a RecommendationsScreen whose badge was shown would keep that badge for any
            // other screen.
            binding.badge.visibility = View.GONE
            (item as? RecommendationsScreen)?.let {
                binding.badge.visibility = if (it.showBadge()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // The listener is set on every bind so a click always reports the item currently
            // bound, not one from an earlier use of this holder.
            binding.root.setOnClickListener {
                listener(item)
            }
        }
    }
}
