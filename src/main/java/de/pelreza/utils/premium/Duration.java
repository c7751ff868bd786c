package de.pelreza.utils.premium;

/**
 * Subscription periods, named by the token a product id (SKU) carries, e.g. "…aktiensensor.monthly".
 */
public enum Duration {
    ONE_MONTH("monthly"),
    THREE_MONTHS("quarterly"),
    SIX_MONTHS("halfyearly"),
    ONE_YEAR("yearly");

    private final String value;

    Duration(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
