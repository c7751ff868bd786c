/*
 * Holds one report document with its uuid, date, instrument name and isin. The empty companion
 * lets extension functions be declared on DocumentDTO.
 */
package de.pelreza.service.aktienreport.data.model

data class DocumentDTO(
        val uuid: String,
        val date: String,
        val instrumentName: String,
        val isin: String) {

    companion object
}
