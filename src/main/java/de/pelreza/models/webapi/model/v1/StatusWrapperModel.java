package de.pelreza.models.webapi.model.v1;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

/**
 * Status answer of a push request; the app reads no field of it.
 */
public class StatusWrapperModel extends AbstractWebapiWrapperModel {
}
