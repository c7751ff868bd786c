/*
 * Holds the list found under the JSON key SITEMAP_NEWS_LIST as SitemapNewsModel entries, inside
 * the envelope inherited from AbstractWebapiWrapperModel. Gson fills the field by reflection, and
 * the field stays null when the key is absent.
 */
package de.pelreza.models.webapi.model.v1.sitemap;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class SitemapNewsListWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName(value = "SITEMAP_NEWS_LIST")
	private List<SitemapNewsModel> sitemapNewsList;

	public List<SitemapNewsModel> getSitemapNewsList() {
		return sitemapNewsList;
	}

	public void setSitemapNewsList(List<SitemapNewsModel> sitemapNewsList) {
		this.sitemapNewsList = sitemapNewsList;
	}

}
