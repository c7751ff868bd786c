/*
 * Form that collects a name for a new watchlist and hands it to the host activity, which must
 * implement WatchlistCreateController. The create button hides the soft keyboard, then accepts the
 * name only if it is non-empty and fully matches PatternUtils.DEPOT_NAME; otherwise it shows a
 * toast. The cancel button reports cancellation. A filled-in name survives recreation through the
 * saved Bundle, and the fragment slides in from the bottom and out at the top.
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
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.PatternUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.makeFullyFocusable
import de.pelreza.utils.setupClearFieldLogic

class WatchlistCreateInputFragment : AbstractFragment(), Constants, View.OnClickListener {
    private var listener: WatchlistCreateController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The listener is resolved at attach time, so clicks can reach it for the fragment's
            // whole attached life. A host that does not implement the interface fails here with a
            // message naming its class.
            listener = activity as WatchlistCreateController
        } catch (ex: ClassCastException) {
            throw ClassCastException(
                String.format(
                    "activity: %s must implement fragments interface %s",
                    if (activity != null) requireActivity().javaClass.canonicalName else "null",
                    WatchlistCreateController::class.java.simpleName
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_watchlist_create, container, false).apply {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            val watchlistNameInput = ViewUtils.findViewById(this, R.id.name) as EditText
            val clearImageView = findViewById<View>(R.id.clearNameImageView) as ImageView
            // The clear icon is wired to the name field before any restored text is written into
            // it.
            watchlistNameInput.setupClearFieldLogic(clearImageView)
            watchlistNameInput.makeFullyFocusable(imm)
            DisplayUtils.addPaddingInLandscapeForSingleColumn(this, R.id.container)

            if (savedInstanceState != null) {
                // setName skips blank values, so a restore with no saved name leaves the field as
                // the layout defines it.
                setName(this, savedInstanceState.getString("de.pelreza.watchlist.name", null))
            }
            ViewUtils.findViewById(this, R.id.button_create).setOnClickListener(this@WatchlistCreateInputFragment)
            ViewUtils.makeClickable(this, R.id.button_cancel, R.drawable.selector_click_default, this@WatchlistCreateInputFragment)
        }

        return v

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val name = getName(view)
        // Only a filled name is saved, so there is no Bundle entry when the field is blank.
        if (StringUtils.isFilled(name)) {
            outState.putString("de.pelreza.watchlist.name", name)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_cancel -> {
                if (listener != null) {
                    listener!!.onWatchlistCreateCanceled()
                }
            }
            R.id.button_create -> {
                // The keyboard is hidden before validation, so it closes even when the name is
                // rejected.
                ViewUtils.hideSoftInput(activity, v)
                if (checkInput() && listener != null) {
                    listener!!.onWatchlistCreateIO(getName(requireView()))
                }
            }
            else -> {
            }
        }
    }

    private fun checkInput(): Boolean {
        val name = getName(view)
        // A name must pass both tests: a non-empty name that does not fully match DEPOT_NAME still
        // gets the toast and returns false.
        return if (!StringUtils.isNullOrEmpty(name) && PatternUtils.DEPOT_NAME.matcher(name).matches()) {
            true
        } else {
            Toast.makeText(activity, R.string.depot_txt_invalid_watchlist_name, Toast.LENGTH_LONG)
                .show()
            false
        }
    }

    private fun getName(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.name)
    }

    private fun setName(root: View, name: String?) {
        if (StringUtils.isFilled(name)) {
            val editText = root.findViewById<View>(R.id.name) as EditText
            editText.setText(name)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // nextAnim and transit are ignored. Entering always uses bottom_in, and every other
        // transition uses top_out.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    companion object
}
