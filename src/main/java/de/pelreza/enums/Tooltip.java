/*
 * Holds the German texts for hint tooltips: a headline, a body, a button label, an optional button
 * target URL and a flag for whether pressing the button closes the hint. The strings are literals
 * rather than Android resources, so changing a text means editing this file. All values are read
 * through plain getters.
 */
package de.pelreza.enums;

public enum Tooltip {
    /**
     * Every constant passes null for the button target URL and true for dismissal, so callers of
     * getButtonTargetUrl must expect null.
     */
    DEPOT_COMMENT(
        "Wo sind meine Kommentare?",
        "Kommentare werden bei aktivierter Sortierung ausgeblendet. Deaktivieren Sie die Sortierung, um die Kommentare wieder anzuzeigen.",
        "Alles klar",
        null,
        true
    ),
    FAVORITES_SORT(
        "Einträge sortieren / löschen",
        "Um Ihre Favoriten zu sortieren, tippen Sie lange auf einen Eintrag und verschieben diesen dann in der Liste an die gewünschte Position. Um einen Eintrag zu löschen, wischen Sie die Position zur Seite weg.",
        "Alles klar",
        null,
        true
    ),
    RECOMMENDATIONS_BEGINNER(
            "Einsteigerwerte",
            "Mit dieser Rubrik wollen wir neuen Abonnenten den Einstieg erleichtern. Hier finden Sie fünf von der Redaktion ausgewählte Investments, die in keinem Depot fehlen sollten. " +
            "Es handelt sich ausschließlich um Empfehlungen mit einem langfristigen Anlagecharakter und einem ausgewogenen Chance/Risiko-Profil.",
            "Alles klar",
            null,
            true
    ),
    STOCKREPORT_LOGIN(
            "Aktienreports im Konto",
            "Melden Sie sich an, damit Ihre gekauften Aktienreports in Ihrem Konto gespeichert werden und auf allen Geräten bereitstehen.",
            "Anmelden",
            null,
            true
    );


    private final String headline;
    private final String text;
    private final String buttonText;
    private final String buttonTargetUrl;
    private final boolean dismissTooltipAfterButtonPress;

    /**
     * The fourth parameter is named buttonUrlTarget but is stored as buttonTargetUrl. Keep the
     * argument order as headline, text, button label, URL and dismiss flag, because all the
     * strings share one type and a swap would still compile.
     */
    private Tooltip(
            final String headline,
            final String text,
            final String buttonText,
            final String buttonUrlTarget,
            final boolean dismissTooltipAfterButtonPress) {
        this.headline = headline;
        this.text = text;
        this.buttonText = buttonText;
        this.buttonTargetUrl = buttonUrlTarget;
        this.dismissTooltipAfterButtonPress = dismissTooltipAfterButtonPress;
    }
    

    public String getHeadline() {
        return headline;
    }

    public String getText() {
        return text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonTargetUrl() {
        return buttonTargetUrl;
    }

    public boolean isDismissTooltipAfterButtonPress() {
        return dismissTooltipAfterButtonPress;
    }
}
