package de.pelreza.view.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * Shortens large values to engineering notation with a magnitude suffix. For example, 1234567
 * becomes "1.23 Mio." where the default locale uses a point as decimal separator.
 */
class F100LargeValueFormatter : ValueFormatter() {
    /** the format used for formatting the numbers  */
    private var mFormat = DecimalFormat("##0.##E00")

    /** the maximum length of a String can have  */
    private val mMaxLength = 10

    /** array of suffix that will be appended to value  */
    private val mSuffix = arrayOf("", "k", "Mio.", "Mrd.", "Bio.")

    override fun getFormattedValue(value: Float): String {
        return makePretty(value.toDouble())
    }

    /**
     * Formats / prettifies the the given number with large values.
     */
    private fun makePretty(number: Double): String {
        // set format to parse only integers
        mFormat.isParseIntegerOnly = true

        // format the number
        val r = mFormat.format(number)

        // array for suffix of real number length value
        val numericValue1 = Character.getNumericValue(r[r.length - 1])
        val numericValue2 = Character.getNumericValue(r[r.length - 2])
        val combined = numericValue2.toString() + numericValue1.toString()
        // The last two characters are the exponent, which the pattern keeps a multiple of three.
        // Dividing by 3 picks the suffix, so "E06" gives index 2, "Mio.".
        val combinedInt = Integer.valueOf(combined)
        val replace = "E[0-9][0-9]".toRegex()
        var clearedString = mSuffix.getOrNull(combinedInt / 3)?.let { r.replace(replace, " " + it) } ?: r

        // cut the decimal numbers from length of max value
        while (clearedString.length > mMaxLength || Regex.fromLiteral("[0-9]+\\.[a-z]").matches(clearedString)) {
            // Drops the second-to-last character until the text fits mMaxLength.
            clearedString = clearedString.substring(0, clearedString.length - 2) + clearedString.substring(clearedString.length - 1)
        }

        return clearedString
    }
}
