/*
 * Base for teaser cards with a headline and a single button. Subclasses supply the headline text
 * and its background, the button label, and the intent that a tap launches.
 */
package de.pelreza.view.cards.customer

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.databinding.ViewCardCustTeaserBtnBinding
import de.pelreza.utils.ViewUtils
import de.pelreza.view.cards.AbstractCard

abstract class AbstractCustTeaserBtnCard(context: Context, attrs: AttributeSet?) : AbstractCard(context, attrs) {

    val binding: ViewCardCustTeaserBtnBinding = ViewCardCustTeaserBtnBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // Inflated without attaching, then added here as the card's child.
        addView(binding.root)

        // These abstract values are read while this base class is still being constructed.
        binding.headline.setBackgroundResource(colorResId)
        binding.headline.setText(headlineResId)
        binding.text.setText(buttonResId)

        ViewUtils.makeClickable(binding.button) { v ->
            val intent = getButtonClickIntent(v!!)
            // A null intent from the subclass makes the tap do nothing.
            if (intent != null) {
                context.startActivity(intent)
            }
        }
    }

    protected abstract fun getButtonClickIntent(view: View): Intent?

    protected abstract val buttonResId: Int

    protected abstract val colorResId: Int

    protected abstract val headlineResId: Int
}
