/*
 * Binds the JSON array under SNIPPET_LIST to a list of SnippetModel entries in an
 * AbstractWebapiWrapperModel envelope. An absent key leaves the list null rather than empty.
 */
package de.pelreza.models.webapi.model.v1.snippets;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class SnippetListWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName(value="SNIPPET_LIST")
	private List<SnippetModel> snippetList;

	public List<SnippetModel> getSnippetList() {
		return snippetList;
	}

	public void setSnippetList(List<SnippetModel> snippetList) {
		this.snippetList = snippetList;
	}
}
