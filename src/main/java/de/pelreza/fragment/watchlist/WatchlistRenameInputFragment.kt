/*
 * Lets the user type a new name for one watchlist and reports the result to the host activity,
 * which must implement WatchlistRenameController. create() stores the watchlist in a field.
 * onCreateView fills the name and description from that field or from saved state. onClick either
 * cancels or checks the text before passing the watchlist and name on. Across recreation the typed
 * name goes into the bundle, while the watchlist goes into ParcelableCache keyed by this fragment;
 * onCreateView reads both back.
 */
package de.pelreza.fragment.watchlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import de.pelreza.R
import de.pelreza.fragment.AbstractFragment
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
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

class WatchlistRenameInputFragment : AbstractFragment(), Constants, View.OnClickListener {

    /**
     * Set only by create() or by the ParcelableCache restore; an instance the system recreates
     * starts with null here.
     */
    private var watchlist: WatchlistWrapperModel? = null
    private var listener: WatchlistRenameController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to an activity that does not implement WatchlistRenameController fails at once
        // with a ClassCastException naming that activity's class.
        try {
            this.listener = this.activity as WatchlistRenameController
        } catch (e: ClassCastException) {
            val simpleName = if (this.activity != null)
                this.requireActivity().javaClass.canonicalName
            else
                "null"

            throw ClassCastException(
                "activity: " + simpleName + " must implement fragments interface WatchlistRenameController"
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_watchlist_rename, container, false)
        val imm = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        val nameEditText = ViewUtils.findViewById(root, R.id.name) as EditText
        val clearBtn = root.findViewById<ImageView>(R.id.clearNameImageView)
        nameEditText.setupClearFieldLogic(clearBtn)

        nameEditText.makeFullyFocusable(imm)

        DisplayUtils.addPaddingInLandscapeForSingleColumn(root, R.id.container)

        // Saved state is used only if the cache still holds an entry for this fragment; otherwise
        // the field set by create() fills in the name. The restored name is null when it was empty
        // at save time, and setName then leaves the field as it is.
        if (savedInstanceState != null && ParcelableCache.getInstance()
                .containsPackage(this)
        ) {
            val state = savedInstanceState.getString(PROPERTY_NAME, null)
            this.setName(root, state)

            this.watchlist = Parcels.unwrap(
                ParcelableCache.getInstance()
                    .getParcelableFromPackage(PROPERTY_WATCHLIST, this)
            )
        } else if (this.watchlist != null) {
            this.setName(root, this.watchlist!!.name)
        }

        // Runs after both branches, so the description uses whichever watchlist ended up in the
        // field; with none, the layout's own text stays.
        if (this.watchlist != null) {
            TextViewUtils.setText(
                root,
                R.id.description,
                this.getString(R.string.depot_txt_rename_watchlist, this.watchlist!!.name)
            )
        }

        ViewUtils.findViewById(root, R.id.button_rename).setOnClickListener(this)
        ViewUtils.makeClickable(
            root,
            R.id.button_cancel,
            R.drawable.selector_click_default,
            this
        )

        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val name = this.getName(this.view)
        // An empty name is not stored, so a later restore keeps the layout's default text.
        if (StringUtils.isFilled(name)) {
            outState.putString(
                PROPERTY_NAME,
                name
            )
        }

        // The watchlist is saved through the cache, not the bundle, and this happens even when it
        // is null.
        ParcelableCache.getInstance().putParcelableIntoPackage(
            PROPERTY_WATCHLIST,
            Parcels.wrap(this.watchlist), this
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_cancel -> {
                this.listener?.onWatchlistRenameCanceled()
            }

            R.id.button_rename -> {
                // The keyboard is hidden before validation, whether or not the name passes.
                ViewUtils.hideSoftInput(this.activity, view)
                if (this.checkInput()) {
                    // The text is read again here rather than taken from checkInput; with no
                    // listener set, nothing is reported.
                    this.listener?.onWatchlistRenameIO(this.watchlist, this.getName(this.requireView()))
                }
            }
        }
    }

    private fun checkInput(): Boolean {
        val name = this.getName(this.view)

        // matches() needs the whole name to fit DEPOT_NAME, not just part of it; a null or empty
        // name fails before the pattern is tried.
        val isValid = !StringUtils.isNullOrEmpty(name)
                && PatternUtils.DEPOT_NAME.matcher(name).matches()

        if (!isValid) {
            Toast.makeText(this.activity, R.string.depot_txt_invalid_watchlist_name, Toast.LENGTH_LONG)
                .show()
        }

        return isValid
    }

    private fun getName(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.name)
    }

    private fun setName(root: View, name: String?) {
        // Null or unfilled names are skipped, which keeps any text already in the field.
        if (StringUtils.isFilled(name)) {
            val nameView = root.findViewById<EditText>(R.id.name)
            nameView.setText(name)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(this.activity, R.anim.bottom_in)
        } else {
            AnimationUtils.loadAnimation(this.activity, R.anim.top_out)
        }
    }

    companion object {

        /**
         * Keys for the bundle entry and the cache entry; they must stay the same between save and
         * restore.
         */
        private const val PROPERTY_NAME = "de.pelreza.watchlist.name"
        private const val PROPERTY_WATCHLIST = "de.pelreza.watchlist.watchlist"

        /**
         * The watchlist goes into a field, not fragment arguments, so after recreation it comes
         * back only through onSaveInstanceState and ParcelableCache.
         */
        fun create(watchlist: WatchlistWrapperModel): WatchlistRenameInputFragment {
            val fragment = WatchlistRenameInputFragment()

            fragment.watchlist = watchlist

            return fragment
        }
    }

}
