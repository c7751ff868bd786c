package de.pelreza.view.text

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * E-mail input that suggests addresses (from the adapter set on it).
 */
class EmailAddressEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle) :
    AppCompatAutoCompleteTextView(context, attrs, defStyleAttr)
