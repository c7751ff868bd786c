/*
 * Form for adding or editing a comment on a watchlist; the host activity must implement
 * WatchlistAddCommentController. create() stores the watchlist and an optional comment, and a
 * non-null comment switches the form to edit mode: its text is prefilled and the button is
 * relabelled as save. Submitting checks that the text is not empty, then passes the watchlist, the
 * comment and the text to the host; cancelling is passed on as well. Across recreation, the
 * watchlist and comment are kept in ParcelableCache under this fragment, while the typed text goes
 * into the saved Bundle.
 */
package de.pelreza.fragment.watchlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import de.pelreza.utils.ViewUtils

import org.parceler.Parcels

class WatchlistAddCommentInputFragment : AbstractFragment(), Constants, View.OnClickListener {
    private val binding: FragmentPortfolioCommentAddBinding by viewBinding(FragmentPortfolioCommentAddBinding::bind)
    /**
     * These fields are set directly by create(), not through fragment arguments, so a recreated
     * instance has them only after onCreateView reads them back from ParcelableCache.
     */
    private var watchlist: Identifier? = null
    private var comment: DepotCommentModel? = null
    private var listener: WatchlistAddCommentController? = null

    override fun onResume() {
        super.onResume()
        try {
            // The nullable cast leaves listener null when there is no activity. An activity that
            // does not implement the interface is rethrown with a message naming its class. The
            // listener is taken only on resume, so clicks are forwarded only after that.
            listener = activity as WatchlistAddCommentController?
        } catch (ex: ClassCastException) {
            throw ClassCastException(
                String.format(
                    "activity: %s must implement fragments interface %s",
                    if (activity != null) requireActivity().javaClass.canonicalName else "null",
                    WatchlistAddCommentController::class.java.simpleName
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_portfolio_comment_add, container, false).apply {
            DisplayUtils.addPaddingInLandscapeForSingleColumn(this, R.id.container)
            // State is restored only when a saved Bundle exists and the cache holds an entry for
            // this fragment. Otherwise a comment passed to create() prefills the text instead.
            if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this@WatchlistAddCommentInputFragment)) {
                watchlist =
                    ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist", this@WatchlistAddCommentInputFragment) as Identifier?
                comment =
                    Parcels.unwrap<DepotCommentModel>(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist.comment", this@WatchlistAddCommentInputFragment))
                // The saved text is preferred over the comment's own text, so unsubmitted edits
                // survive recreation.
                val comment = savedInstanceState.getString("de.pelreza.watchlist.comment.text", null)
                setText(this, comment)

            } else if (comment != null) {
                setText(this, comment!!.text)
            }

            //rename button when editing an existing comment
            if (this@WatchlistAddCommentInputFragment.comment != null) {
                val button = ViewUtils.findViewById(this, R.id.buttonCreate) as Button
                button.setText(R.string.depot_btn_save)
            }
        }
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonCreate.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The watchlist is cached only when it is non-null, whereas the comment below is wrapped
        // and cached even when it is null.
        watchlist?.let { ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist", it, this) }
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.comment", Parcels.wrap(comment), this)
        outState.putString("de.pelreza.watchlist.comment.text", getText(view))
    }

    private fun getText(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.addCommentEditText)
    }

    private fun setText(root: View?, text: String) {
        TextViewUtils.setText(root, R.id.addCommentEditText, text)
    }

    private fun checkInput(): Boolean {
        // Empty text is rejected with a long toast, and the listener is not called.
        if (getText(view).isEmpty()) {
            Toast.makeText(
                activity,
                R.string.depot_txt_add_portfolio_comment_invalid_text,
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonCancel -> {
                if (listener != null) {
                    listener!!.onWatchlistAddCommentCanceled()
                }
            }
            R.id.buttonCreate ->
                if (checkInput() && watchlist != null) {
                    if (listener != null) {
                        // comment is null for a new comment and non-null for an edit, matching the
                        // controller's contract.
                        listener!!.onWatchlistAddCommentIO(watchlist!!, comment, getText(requireView()))
                    }
                }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Instantiate a new instance of this class.
         *
         * @param watchlist The watchlist the user is going to add the comment to.
         * @param comment   The comment to edit. It is `null` when a new comment should
         * be added.
         * @return A new instance of this class.
         */
        fun create(
            watchlist: Identifier?,
            comment: DepotCommentModel?
        ): WatchlistAddCommentInputFragment {
            // The fragment is not usable until it has a watchlist, because submitting does nothing
            // without one.
            val fragment = WatchlistAddCommentInputFragment()
            fragment.watchlist = watchlist
            fragment.comment = comment
            return fragment
        }
    }
}
