package de.pelreza.tracking.firebase

/**
 * Enum für benutzerdefinierte Attribute, welche zusätzlich zu den bereits von Firebase automatisch
 * erfassten Attributen an Firebase weitergeleitet werden
 * [value] - Wert, welcher an Firebase weitergereicht wird
 */
enum class UserProperty(val value: String) {
    /** Übergibt, ob Nutzer dunklen App Style nutzt */
    USE_DARKMODE("use_darkmode"),

    /** Übergibt den Nachrichtenliste Style des Nutzers */
    NEWS_LIST_STYLE("news_list_style"),

    /** Übergibt, ob Nutzer user eingeloggt ist */
    AUTHORIZED_USER("authorized_user"),

    /** Übergibt, ob Nutzer benutzerdefiniertes Grid hat oder nicht */
    CUSTOM_GRID("custom_grid"),

    /**  Übergibt, wie die App auf dem Gerät installiert wurde */
    INSTALLATION_CHANNEL("installation_channel"),

    /** Übergibt, ob Nutzer Push für Top Trades aktiviert hat  */
    PUSH_TOP_TRADE("push_top_trade")


}
