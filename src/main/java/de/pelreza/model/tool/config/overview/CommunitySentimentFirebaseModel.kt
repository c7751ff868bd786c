/*
 * Bundles an enabled flag with one required InfoDialog; being a data class, instances compare by
 * value.
 */
package de.pelreza.model.tool.config.overview

data class CommunitySentimentFirebaseModel(
    val enabled: Boolean,
    val infoDialog: InfoDialog,
)
