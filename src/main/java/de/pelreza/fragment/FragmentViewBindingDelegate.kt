package de.pelreza.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates an [FragmentViewBindingDelegate] instance.
 * @receiver Fragment
 * @param viewBindingFactory (View) -> T function used to create [ViewBinding] instance.
 * @return FragmentViewBindingDelegate instance for later lazy property initialization
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)
