/*
 * Declares one request parameter, exposed as a single QueryParameter value.
 */
package de.pelreza.model.net;

import de.pelreza.net.QueryParameter;

public interface RequestParameter {

    QueryParameter getQueryParameter();

}
