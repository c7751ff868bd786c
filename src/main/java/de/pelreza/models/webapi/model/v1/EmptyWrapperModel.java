/*
 * Concrete subclass of AbstractWebapiWrapperModel that adds no members of its own.
 */
package de.pelreza.models.webapi.model.v1;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class EmptyWrapperModel extends AbstractWebapiWrapperModel {
}
