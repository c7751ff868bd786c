/*
 * Popup row view that shows a label and an optional icon on a clickable background, and forwards
 * taps on the row to the bound item's click action.
 */
package de.pelreza.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.pelreza.R
import de.pelreza.databinding.ViewPopupColorIconLabelBinding
import de.pelreza.model.CustomPopupItem

class PopupColorIconLabelView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attr, defStyleAttr), PopupItem {

    private val binding = ViewPopupColorIconLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.container.setBackgroundResource(R.drawable.selector_click_light)
    }

    override fun bind(item: CustomPopupItem) {
        binding.label.setText(item.label)
        // A null iconId leaves whatever image the layout or an earlier bind had set.
        item.iconId?.let {
            binding.icon.setImageResource(it)
        }
        binding.root.setOnClickListener {
            item.click.invoke()
        }
    }
}
