/*
 * A report category's id and name, both nullable and null by default, built on the shared web API
 * wrapper base.
 */
package de.pelreza.models.webapi.model.v1.news.report

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

data class ReportNewsCategoryModel(
    val categoryId: Long? = null,
    val categoryName: String? = null
) : AbstractWebapiWrapperModel()
