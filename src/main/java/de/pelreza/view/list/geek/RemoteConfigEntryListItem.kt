/*
 * Shows one remote config entry as a list row. The cocoon keeps the entry and its position, and
 * when the adapter binds a holder it casts the holder's itemView to this row and fills in the key,
 * the current value and the formatted default value.
 */
package de.pelreza.view.list.geek

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.databinding.ViewListItemRemoteConfigEntryBinding
import de.pelreza.model.geek.RemoteConfigEntry
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

class RemoteConfigEntryListItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AbstractListItem(context, attributeSet) {
    class RemoteConfigEntryListItemCocoon(
        position: Int,
        private val entry: RemoteConfigEntry
    ) : RecyclerViewCocoon(position) {
        override fun getType(): ListItemType
            = ListItemType.REMOTE_CONFIG_ENTRY

        override fun bind(vh: ListViewHolder?) {
            // The cast throws if the holder is null or its itemView is another view type, so
            // REMOTE_CONFIG_ENTRY must create holders whose itemView is this class.
            with(vh?.itemView as RemoteConfigEntryListItem) {
                bind(entry)
            }
        }
    }

    private val binding: ViewListItemRemoteConfigEntryBinding =
        ViewListItemRemoteConfigEntryBinding.inflate(LayoutInflater.from(context), this, false)

    private fun bind(entry: RemoteConfigEntry) {
        binding.key.text = entry.key
        binding.value.text = entry.currentValue
        binding.defaultValue.text = context.getString(
            R.string.remote_config_entry_default_value_template,
            entry.defaultValue
        )
    }

    /**
     * The init block comes after the binding property, so the binding already exists when its root
     * is added here.
     */
    init {
        addView(binding.root)
    }
}
