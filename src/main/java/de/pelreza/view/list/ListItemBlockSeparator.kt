/*
 * A gray horizontal separator row used by two kinds of list. ListItemBlockSeparatorCocoon creates
 * or reuses one for an adapter-style list. RecyclerListItemBlockSeparatorCocoon binds an existing
 * one and can apply 16dp horizontal padding to its content. Padding is set at construction or at
 * bind time and is never reset by either path, so a reused view keeps padding once applied.
 */
package de.pelreza.view.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import de.pelreza.R
import de.pelreza.databinding.SepHorizontalGrayBinding
import de.pelreza.utils.DisplayUtils

class ListItemBlockSeparator @JvmOverloads constructor(context: Context, applyPadding : Boolean = false) : AbstractListItem(context) {

    private var binding: SepHorizontalGrayBinding? = null

    init {
        init(context, applyPadding)
    }

    private fun init(context: Context, applyPadding: Boolean) {
        binding = SepHorizontalGrayBinding.inflate(LayoutInflater.from(context), this, false)
        if (applyPadding) {
            // 16dp on the left and right and none above or below; convertDip2Px turns dp into
            // pixels for the screen density.
            findViewById<View>(R.id.list_item_content).setPadding(DisplayUtils.convertDip2Px(context, 16f), 0, DisplayUtils.convertDip2Px(context, 16f), 0)
        }
        super.addView(binding!!.root)
    }

    private fun bind(applyPadding: Boolean) {
        if (applyPadding) {
            findViewById<View>(R.id.list_item_content).setPadding(DisplayUtils.convertDip2Px(context, 16f), 0, DisplayUtils.convertDip2Px(context, 16f), 0)
        }
    }

    class ListItemBlockSeparatorCocoon(position: Int) : ListItemCocoon(position) {

        public override fun createListItem(context: Context, convertView: View?, position: Int): View? {
            // A given convertView is reused as it is; new separators are always built without
            // padding.
            return convertView ?: ListItemBlockSeparator(context)
        }

        override fun getType(): ListItemType {
            return ListItemType.LIST_ITEM_BLOCK_SEPARATOR
        }
    }

    class RecyclerListItemBlockSeparatorCocoon : RecyclerViewCocoon {

        private var applyPadding = false

        constructor(position: Int) : super(position) {}

        /**
         * Chains to the position-only constructor, then sets the padding flag, which otherwise
         * stays false.
         */
        constructor(position: Int, applyPadding: Boolean) : this(position) {
            this.applyPadding = applyPadding
        }

        override fun bind(vh: ListViewHolder) {
            // The cast requires that the holder for this row type was created with a
            // ListItemBlockSeparator; any other view throws ClassCastException.
            val blockSeparator = vh.itemView as ListItemBlockSeparator
            blockSeparator.bind(applyPadding)
        }

        override fun getType(): ListItemCocoon.ListItemType {
            return ListItemCocoon.ListItemType.LIST_ITEM_BLOCK_SEPARATOR
        }
    }
}
