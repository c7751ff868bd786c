package de.pelreza.models.webapi.model.v1.news.hyscore;

/**
 * Weighted category of a hyscore; the app reads no field of it.
 */
public class NamedWeightModel {
}
