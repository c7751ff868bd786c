/*
 * Declares a holder that exposes a list of request parameters.
 */
package de.pelreza.model.net;

import java.util.List;

public interface RequestParameterList {

    List<RequestParameter> getRequestParameterList();

}
