package de.pelreza.model.stockreport

/**
 * Plain class, so two instances with equal fields still compare unequal.
 */
class StockreportMetadata(val uuid: String?, val isin: String, val name: String, val date: String) {

    fun buildFilename(): String {
        // Only spaces are replaced: name "Acme Corp" with date D gives
        // Acme_Corp_AktienReport_Plus_D.pdf.
        return name.replace(" ", "_") + "_AktienReport_Plus_$date.pdf"
    }

}
