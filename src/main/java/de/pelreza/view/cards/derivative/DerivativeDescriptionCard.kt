/*
 * Renders a derivative's keyfigures description as a single text card. The companion's isValid and
 * bind both require a non-blank description. The cocoon passes its snapshot to the view once the
 * container has one.
 */
package de.pelreza.view.cards.derivative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardDerivativeDescriptionBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel

class DerivativeDescriptionCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    private var binding: ViewCardDerivativeDescriptionBinding = ViewCardDerivativeDescriptionBinding.inflate(LayoutInflater.from(this.context), this, false)


    companion object {
        fun isValid(snapshot: DerivativeSnapshotWrapperModel?): Boolean {
            // The safe call makes a null snapshot return false. A null, empty or whitespace-only
            // description also returns false.
            return snapshot?.keyfigures != null && !snapshot.keyfigures.description.isNullOrBlank()
        }
    }

    init {
        addView(binding.root)
    }

    fun bind(snapshot: DerivativeSnapshotWrapperModel) {
        if (setHashIfDataNotNullAndNew(snapshot)) {
            // On a blank description this returns after the hash was already set, so the text from
            // an earlier bind stays.
            if (snapshot.keyfigures == null || snapshot.keyfigures.description.isNullOrBlank()) {
                return
            }

            // Plain text assignment: markup in the description is not interpreted.
            binding.description.text = snapshot.keyfigures.description
        }
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    class DerivativeDescriptionCardCocoon(private val snapshot: DerivativeSnapshotWrapperModel) :
        Container<DerivativeDescriptionCard>(ContainerType.DERIVATIVE_DESCRIPTION) {

        override fun bind() {
            view?.bind(snapshot)
        }
    }
}
