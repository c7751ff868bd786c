package de.pelreza.tracking.ga

/**
 * Value of the variation from A/B tests
 * @param value variation values
 *
 */
enum class Variation (private val value: String) {
    /** Android Tracking Improvement 1 */
    ATi1("ATi1"),
    /** Android Tracking Improvement 2 */
    ATi2("ATi2"),
    /** Android Tracking Improvement 3 */
    ATi3("ATi3"),
    /** Android Tracking Improvement 4 */
    ATi4("ATi4"),
    /** Android Tracking Improvement 5 */
    ATi5("ATi5"),
    /** Android Tracking Improvement 6 */
    ATi6("ATi6"),
    /** Android Tracking Improvement 7 */
    ATi7("ATi7"),
    /** Android Tracking Improvement 8 */
    ATi8("ATi8"),
    /** Android Tracking Error 1 */
    ATe1("ATe1"),

    /** common */
    COMMON("common"),
    /** personalized */
    PERSONALIZED("personalized"),
    /** unknown */
    UNKNOWN("unknown");

    /**
     * Returns the raw value, so ATi1 gives "ATi1" but COMMON gives "common", not the constant
     * name.
     */
    override fun toString(): String {
        return value
    }
}
