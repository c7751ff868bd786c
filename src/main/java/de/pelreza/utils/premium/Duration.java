package de.pelreza.utils.premium;

/**
 * Subscription periods, named by the token a product id (SKU) carries, e.g. "…aktiensensor.1month".
 */
public enum Duration {
    ONE_MONTH("1month"),
    THREE_MONTHS("3months"),
    SIX_MONTHS("6months"),
    ONE_YEAR("1year");

    private final String value;

    Duration(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
