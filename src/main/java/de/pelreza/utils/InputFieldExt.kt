package de.pelreza.utils

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

/**
 * Shows the clear icon while the field holds text; a tap on it empties the field.
 */
fun setupClearFieldLogic(editText: EditText, clear: ImageView) {
    clear.visibility = if (editText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    editText.doAfterTextChanged { clear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
    clear.setOnClickListener { editText.setText("") }
}

@JvmName("setupClearFieldLogicOf")
fun EditText.setupClearFieldLogic(clear: ImageView) = setupClearFieldLogic(this, clear)

/**
 * Lets a tap anywhere on the field focus it and open the keyboard.
 */
fun makeFullyFocusable(editText: EditText, inputMethodManager: InputMethodManager) {
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    editText.setOnClickListener {
        editText.requestFocus()
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}

@JvmName("makeFullyFocusableOf")
fun EditText.makeFullyFocusable(inputMethodManager: InputMethodManager) = makeFullyFocusable(this, inputMethodManager)

/**
 * Sets the text of the child TextView with this id, or the fallback string when the text is
 * empty.
 *
 * @return true if the text was set, false if the fallback was
 */
fun View.setText(@IdRes id: Int, text: CharSequence?, @StringRes fallback: Int): Boolean {
    val view = findViewById<TextView>(id) ?: return false
    return if (text.isNullOrEmpty()) {
        view.setText(fallback)
        false
    } else {
        view.text = text
        true
    }
}

fun View.setTextColor(@IdRes id: Int, @ColorRes color: Int) {
    findViewById<TextView>(id)?.setTextColor(ContextCompat.getColor(context, color))
}
