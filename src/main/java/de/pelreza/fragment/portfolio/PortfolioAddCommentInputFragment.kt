/*
 * Shows a text field for writing a new comment on a portfolio or editing an existing one, and
 * hands the entered text to the hosting activity. The factory puts the portfolio identifier and
 * the optional comment straight into fields. onViewCreated fills the field from that comment or,
 * after recreation, from the text and objects saved by onSaveInstanceState. The activity is
 * fetched as PortfolioAddCommentController in onResume, so the buttons can only report back after
 * the fragment has resumed. Create checks that the text is not empty before forwarding portfolio,
 * comment and text, while Cancel only notifies the activity.
 */
package de.pelreza.fragment.portfolio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import de.pelreza.R
import de.pelreza.databinding.FragmentPortfolioCommentAddBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.TextViewUtils

import org.parceler.Parcels

class PortfolioAddCommentInputFragment : AbstractFragment(), Constants, View.OnClickListener {
    /**
     * Set by create, and after recreation restored only from ParcelableCache, since the factory
     * does not put it into an arguments bundle.
     */
    private var portfolio: Identifier? = null
    /**
     * Null means a new comment is being written; non-null prefills the text and switches the
     * button label to save.
     */
    private var comment: DepotCommentModel? = null
    private var listener: PortfolioAddCommentController? = null

    private val binding by viewBinding(FragmentPortfolioCommentAddBinding::bind)

    override fun onResume() {
        super.onResume()
        try {
            // A failed cast is rethrown with the activity's class name, so a host without the
            // interface fails as soon as the fragment resumes.
            listener = activity as PortfolioAddCommentController?
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    "activity: " + (if (activity != null) requireActivity().javaClass.canonicalName else "null") +
                            " must implement fragments interface PortfolioAddCommentController")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_portfolio_comment_add, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)
        // Needs both a saved bundle and a cache entry for this fragment; the typed text from the
        // bundle is then used instead of the comment's text, so edits survive recreation.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            portfolio = ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio", this) as Identifier
            comment = Parcels.unwrap(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.comment", this))
            val text = savedInstanceState.getString("de.pelreza.portfolio.comment.text", null)
            setText(view, text)
        } else if (comment != null) {
            setText(view, comment!!.text)
        }
        if (comment != null) {
            binding.buttonCreate.setText(R.string.depot_btn_save)
        }
        binding.buttonCreate.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)
        binding.cardView.setOnClickListener {
            autoFocus()
        }
        autoFocus()
    }

    private fun autoFocus() {
        // Skipped when the field is disabled, so no keyboard is requested for it.
        if (binding.addCommentEditText.isEnabled) {
            binding.addCommentEditText.requestFocus()
            // Puts the cursor after the last character, for example at index 12 for a 12-character
            // text.
            binding.addCommentEditText.setSelection(binding.addCommentEditText.text.toString().length)
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.addCommentEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The identifier is stored only when present, while the comment is stored wrapped even
        // when it is null.
        portfolio?.let { ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio", it, this) }
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.comment", Parcels.wrap(comment), this)
        outState.putString("de.pelreza.portfolio.comment.text", getText(view))
    }

    private fun getText(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.addCommentEditText)
    }

    private fun setText(root: View?, text: String?) {
        TextViewUtils.setText(root, R.id.addCommentEditText, text)
    }

    private fun checkInput(): Boolean {
        if (getText(view).isEmpty()) {
            Toast.makeText(activity, R.string.depot_txt_add_portfolio_comment_invalid_text, Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Forwards only when the text is non-empty, a portfolio is set and the listener is
            // attached; otherwise the click ends after the possible toast.
            R.id.buttonCreate -> if (checkInput() && portfolio != null && listener != null) {
                listener!!.onPortfolioAddCommentIO(portfolio!!, comment, getText(requireView()))
            }
            R.id.buttonCancel -> listener!!.onPortfolioAddCommentCanceled()
        }
    }

    companion object {
        /**
         * The values live only in instance fields, so they survive recreation only through the
         * ParcelableCache entries written in onSaveInstanceState.
         */
        fun create(portfolio: Identifier, comment: DepotCommentModel?): PortfolioAddCommentInputFragment {
            val fragment = PortfolioAddCommentInputFragment()
            fragment.portfolio = portfolio
            fragment.comment = comment
            return fragment
        }
    }
}
