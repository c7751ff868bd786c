/*
 * Shows a confirmation screen for deleting one portfolio position. It fills the portfolio, name
 * and WKN text views from the position and passes a cancel or delete tap to the hosting activity,
 * which must implement PortfolioItemDeleteController. The position is set through create.
 * onSaveInstanceState writes it into ParcelableCache keyed to this fragment, and onCreateView
 * reads it back. The companion's isValid lets callers check a position before building the screen.
 */
package de.pelreza.fragment.portfolio.item

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import de.pelreza.R
import de.pelreza.databinding.FragmentPortfolioItemDeleteBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.TextViewUtils

import org.parceler.Parcels

class PortfolioItemDeleteInputFragment : AbstractFragment(), Constants, View.OnClickListener {

    private val binding by viewBinding(FragmentPortfolioItemDeleteBinding::bind)
    private var position: PortfolioPositionModel? = null
    private var listener: PortfolioItemDeleteController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The cast runs at attach time, so a host that lacks the interface fails at once
            // instead of on the first click. The rethrown exception names the host class, or
            // "null" when there is no activity.
            listener = activity as PortfolioItemDeleteController
        } catch (e: ClassCastException) {
            throw ClassCastException("activity: ${if (activity != null) requireActivity().javaClass.canonicalName else "null"} must implement fragments interface PortfolioItemDeleteController")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_portfolio_item_delete, container, false)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)

        // When the cache holds a package for this fragment, the position stored there in
        // onSaveInstanceState replaces whatever create set. Otherwise the field keeps its create
        // value.
        if(ParcelableCache.getInstance().containsPackage(this)) {
            position = (Parcels.unwrap(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.position", this)) as PortfolioPositionModel?)
        }
        // With a null position, the three text views keep whatever the layout defines.
        position?.let {
            TextViewUtils.setText(view, R.id.portfolio, it.depotIdentifierValue)
            TextViewUtils.setText(view, R.id.position, it.name)
            TextViewUtils.setText(view, R.id.wkn, it.wkn)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonCancel.setOnClickListener(this)
        binding.buttonDelete.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.position", Parcels.wrap(this.position), this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_cancel -> {
                listener!!.onPortfolioItemDeleteCanceled()
            }
            R.id.button_delete -> {
                // The position can be null here, and it is forwarded unchanged.
                listener!!.onPortfolioItemDeleteIO(position)
            }
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Transit and nextAnim are ignored. Entering always uses bottom_in and leaving always uses
        // top_out.
        val animation = AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)

        return animation
    }

    companion object {

        fun create(position: PortfolioPositionModel?): PortfolioItemDeleteInputFragment {
            val fragment = PortfolioItemDeleteInputFragment()
            fragment.position = position

            return fragment
        }

        fun isValid(position: PortfolioPositionModel?): Boolean {
            // A position counts as valid only if it is non-null, Identifier.create returns
            // non-null for its depot identifier type and value, and its idNotation is set.
            return position != null && Identifier.create(position.depotIdentifierType, position.depotIdentifierValue) != null && position.idNotation != null
        }
    }
}
