/*
 * Turns an ISO code into a resource id from the app package. The code is lowercased with the
 * English locale, so "DE" looks up "de", and failures yield 0.
 */
package de.pelreza.compose.components

import android.content.Context
import de.pelreza.F100Application
import java.util.Locale

fun getDrawableIdForIsoCode(isoCodeInput: String): Int {
  val c: Context = F100Application.getInstance()
  try {
    // Only "all" is looked up as a drawable; every other code is looked up as a raw resource.
    return if (isoCodeInput.equals(other="all", ignoreCase = true)) {
      c.resources.getIdentifier(/* name = */ isoCodeInput.lowercase(locale = Locale.ENGLISH),
        /* defType = */ "drawable",
        /* defPackage = */ c.packageName
      )
    } else {
      c.resources.getIdentifier(/* name = */ isoCodeInput.lowercase(locale = Locale.ENGLISH),
        /* defType = */ "raw",
        /* defPackage = */ c.packageName
      )
    }

  }catch (e : Exception){
    e.printStackTrace()
   return 0
  }

}
