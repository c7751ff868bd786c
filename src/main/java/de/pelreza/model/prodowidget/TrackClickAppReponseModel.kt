package de.pelreza.model.prodowidget

/**
 * Wird benutzt, um die Antwort vom Server zu speichern
 */
data class TrackClickAppReponseModel(
    val requestId: String?,
    val date: String?
)
