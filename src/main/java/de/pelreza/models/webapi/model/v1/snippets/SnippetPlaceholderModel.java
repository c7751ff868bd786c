/*
 * Adds no fields to WebapiModel; its empty constructor only runs the superclass one.
 */
package de.pelreza.models.webapi.model.v1.snippets;

import de.pelreza.models.webapi.model.WebapiModel;

public class SnippetPlaceholderModel extends WebapiModel {

	public SnippetPlaceholderModel() {
	}
}
