package de.pelreza.models.webapi.model.v1.news.hyscore;

/**
 * Keyword of a hyscore; the app reads no field of it.
 */
public class KeywordModel {
}
