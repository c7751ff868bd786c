/*
 * Fragment with no view or behaviour beyond the base Fragment.
 */
package de.pelreza.fragment

import androidx.fragment.app.Fragment

class EmptyFragment : Fragment()
