/*
 * Empty base class that combines AbstractFragment with the Constants interface and is the parent
 * of the search fragments.
 */
package de.pelreza.fragment.search;

import de.pelreza.fragment.AbstractFragment;
import de.pelreza.resources.Constants;

public class AbstractAssetSearchFragment extends AbstractFragment implements Constants {

}
