/*
 * Lets a fragment supply the string resource used as its title.
 */
package de.pelreza.fragment;

import androidx.annotation.StringRes;

public interface TitledFragment {

    @StringRes
    int getTitleResId();
}
