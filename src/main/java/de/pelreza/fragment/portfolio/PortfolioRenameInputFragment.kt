/*
 * Lets the user enter a new name for a portfolio handed in through create, and reports the result
 * to the hosting activity, which must implement PortfolioRenameController or attaching fails. The
 * portfolio is held only in a field, so after the fragment is recreated the typed name comes back
 * from the saved state bundle and the portfolio from ParcelableCache, stored under this fragment.
 * Tapping rename checks the name against PatternUtils.DEPOT_NAME and then passes it with the
 * portfolio to onPortfolioRenameIO. Tapping cancel calls onPortfolioRenameCanceled.
 */
package de.pelreza.fragment.portfolio

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import de.pelreza.R
import de.pelreza.databinding.FragmentPortfolioRenameBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.PatternUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.makeFullyFocusable
import de.pelreza.utils.setupClearFieldLogic

import org.parceler.Parcels

class PortfolioRenameInputFragment : AbstractFragment(R.layout.fragment_portfolio_rename), Constants,
View.OnClickListener {
    private val binding by viewBinding(FragmentPortfolioRenameBinding::bind)
    private var portfolio: PortfolioWrapperModel? = null
    private var listener: PortfolioRenameController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is checked at attach time, so a wrong host fails at once with a message naming
        // the activity class, not later on a click.
        try {
            listener = activity as PortfolioRenameController
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    "activity: " + (if (activity != null) requireActivity().javaClass.canonicalName else "null") + " must implement fragments interface PortfolioRenameController")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val etName = binding.inclViewCardPortfolioRename.name
        val imgClear = binding.inclViewCardPortfolioRename.imgClear
        etName.setupClearFieldLogic(imgClear)
        etName.makeFullyFocusable(imm)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)
        // The restore branch runs only when there is a bundle and also a cached package for this
        // fragment; otherwise the name field is prefilled from the portfolio given to create.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            val name: String = savedInstanceState.getString("de.pelreza.portfolio.name", null)
            setName(view, name)
            // A system-recreated fragment has a null portfolio field because the assignment in
            // create is not saved, so the cached copy replaces it here.
            portfolio = Parcels.unwrap(
                    ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.portfolio", this)
            ) as PortfolioWrapperModel?
        } else if (portfolio != null) {
            setName(view, portfolio!!.name)
        }
        if (portfolio != null) {
            // The description shows the portfolio's current name inside the rename prompt string.
            TextViewUtils.setText(view, R.id.description, getString(R.string.depot_txt_rename_portfolio, portfolio!!.name))
        }
        binding.inclViewCardPortfolioRename.buttonRename.setOnClickListener(this)
        binding.inclViewCardPortfolioRename.buttonCancel.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("de.pelreza.portfolio.name", getName(view))
        // The portfolio is wrapped with Parceler and put into ParcelableCache keyed to this
        // fragment, while only the name text goes into the bundle.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.portfolio", Parcels.wrap(portfolio), this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_rename -> {
                // The keyboard is hidden before validation, so it also closes when the check fails
                // and only a toast appears.
                ViewUtils.hideSoftInput(activity, view)
                if (checkInput() && listener != null) {
                    listener!!.onPortfolioRenameIO(portfolio, getName(requireView()))
                }
            }
            R.id.button_cancel -> if (listener != null) {
                listener!!.onPortfolioRenameCanceled()
            }
        }
    }

    private fun checkInput(): Boolean {
        val name = getName(view)
        // An empty name fails the first check without the pattern running; a non-empty name that
        // does not fully match DEPOT_NAME also shows the long toast and returns false.
        return if (StringUtils.isNullOrEmpty(name) || !PatternUtils.DEPOT_NAME.matcher(name).matches()) {
            Toast.makeText(activity, R.string.depot_txt_invalid_portfolio_name, Toast.LENGTH_LONG).show()
            false
        } else true
    }

    private fun getName(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.name)
    }

    private fun setName(root: View, name: String) {
        // An empty name leaves the field as the layout set it, rather than clearing it.
        if (StringUtils.isFilled(name)) {
            (root.findViewById<View>(R.id.name) as EditText).setText(name)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // The entering animation is bottom_in and the exiting one is top_out, whatever the transit
        // and nextAnim values are.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    companion object {
        fun create(portfolio: PortfolioWrapperModel?): PortfolioRenameInputFragment {
            val fragment = PortfolioRenameInputFragment()
            // The portfolio is set directly on the field rather than through fragment arguments,
            // which is why onSaveInstanceState has to cache it.
            fragment.portfolio = portfolio
            return fragment
        }
    }
}
