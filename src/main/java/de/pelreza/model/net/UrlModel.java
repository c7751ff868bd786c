/*
 * Declares a Model that builds an Intent for its URL from a Context.
 */
package de.pelreza.model.net;

import android.content.Context;
import android.content.Intent;

import de.pelreza.model.Model;

public interface UrlModel extends Model {

    Intent getUrlIntent(Context context);

}
