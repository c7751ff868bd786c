package de.pelreza.models.webapi.model.v1.research;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Item of a research group; subclasses add their own fields.
 */
public class ResearchGroupItem extends WebapiModel {
}
