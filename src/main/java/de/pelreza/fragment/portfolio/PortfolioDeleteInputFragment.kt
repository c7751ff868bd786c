/*
 * Shows the name of a portfolio passed to create and lets the host activity, cast to
 * PortfolioDeleteController in onAttach, delete it or cancel. The portfolio is held only in a
 * field, so onSaveInstanceState wraps it with Parcels into a ParcelableCache package tied to this
 * fragment, and onViewCreated unwraps it on recreation. Both buttons go through onClick, which
 * dispatches by view id to the controller.
 */
package de.pelreza.fragment.portfolio

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import de.pelreza.R
import de.pelreza.databinding.FragmentPortfolioDeleteBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.TextViewUtils
import org.parceler.Parcels

class PortfolioDeleteInputFragment :
        AbstractFragment(R.layout.fragment_portfolio_delete), Constants, View.OnClickListener {

    private var listener: PortfolioDeleteController? = null

    private var portfolio: PortfolioWrapperModel? = null

    private val binding by viewBinding(FragmentPortfolioDeleteBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // Casting to the nullable type turns a null activity into a null listener, while an
            // activity that lacks the interface still fails the cast.
            this.listener = activity as PortfolioDeleteController?
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    "activity: " + (if (activity != null) requireActivity().javaClass.canonicalName else "null") + " must implement fragments interface PortfolioDeleteController")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)

        // Restoring needs both saved state and a cache package for this fragment; otherwise the
        // field keeps whatever create assigned.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            portfolio = Parcels.unwrap(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.portfolio", this))
        }

        // Without a portfolio, the name view keeps its layout text.
        if (portfolio != null) {
            TextViewUtils.setText(view, R.id.name, portfolio!!.name)
        }

        binding.inclViewCardPortfolioDelete.buttonCancel.setOnClickListener(this)
        binding.inclViewCardPortfolioDelete.buttonDelete.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.portfolio", Parcels.wrap(portfolio), this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The portfolio is passed on as it is, so the controller may receive null.
            R.id.button_delete -> listener!!.onPortfolioDeleteIO(portfolio)
            R.id.button_cancel -> listener!!.onPortfolioDeleteCanceled()
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    companion object {
        fun create(portfolio: PortfolioWrapperModel?): PortfolioDeleteInputFragment {
            val instance = PortfolioDeleteInputFragment()
            // Stored in a field rather than in fragment arguments, so after recreation it comes
            // back only through the cache path in onViewCreated.
            instance.portfolio = portfolio

            return instance
        }
    }
}
