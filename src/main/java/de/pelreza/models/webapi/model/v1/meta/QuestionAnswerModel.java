package de.pelreza.models.webapi.model.v1.meta;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Element of a webapi response that the app reads no field of.
 */
public class QuestionAnswerModel extends WebapiModel {
}
