/*
 * Popup row view that shows a label and an optional badge on a clickable background, and forwards
 * taps on the row to the bound item's click action.
 */
package de.pelreza.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isGone

import de.pelreza.R
import de.pelreza.databinding.ViewPopupDefaultLabelBinding
import de.pelreza.model.CustomPopupItem

class PopupDefaultLabelView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attr, defStyleAttr), PopupItem {

    private val binding = ViewPopupDefaultLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.setBackgroundResource(R.drawable.selector_click_light)
    }

    override fun bind(item: CustomPopupItem) {
        binding.label.setText(item.label)
        binding.badgeLabel.setText(item.badgeLabel)
        // Hides the badge when badgeLabel is null, so rebinding to an item without a badge clears
        // a badge shown before.
        binding.badgeLabel.isGone = item.badgeLabel == null
        binding.root.setOnClickListener {
            item.click.invoke()
        }
    }

}
