package de.pelreza.models.webapi.model.v1.external;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

/**
 * The Class ExternalByteWorxPerfomanceModel.
 *
 */
public class ExternalByteWorxPerfomanceModel extends AbstractWebapiWrapperModel {

}
