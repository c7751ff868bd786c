/*
 * Lets Gson turn year-month-day strings into Date values, giving null for a null element or text
 * that does not parse.
 */
package de.pelreza.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShortDateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        return json?.asString?.let {
            try {
                // A new formatter is built on each call; parse needs only a leading match, so text
                // after the day is ignored.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)
            } catch (e: ParseException) {
                null
            }
        }
    }
}
