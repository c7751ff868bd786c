package de.pelreza.tracking.ga

/**
 * Mögliche Ad Partner
 * @param value ad partner value
 *
 */
enum class AdPartner(private val value: String) {
    /** bernecker */
    BERNECKER("bernecker"),
    /** commerzbank */
    COMMERZBANK("commerzbank"),
    /** comstage */
    COMSTAGE("comstage"),
    /** hvb */
    HVB("hvb"),
    /** hsbc */
    HSBC("hsbc"),
    /** wikifolio */
    WIKIFOLIO("wikifolio"),
    /** xmarkets */
    XMARKETS("xmarkets"),
    /** trade_republic */
    TRADE_REPUBLIC("trade_republic"),
    /** pelreza */
    PELREZA("pelreza"),
    /** societe_generale */
    SOCIETE_GENERALE("societe_generale"),
    /** scalable */
    SCALABLE("scalable"),
    /** fonds_im_focus */
    FONDS_IM_FOCUS("fonds_im_focus"),
    /** Bitpanda*/
    BITPANDA("bitpanda");
    /**
     * Returns the lowercase value, so string templates yield "trade_republic" rather than
     * TRADE_REPUBLIC.
     */
    override fun toString(): String {
        return value
    }
}
