/*
 * Serializable record of one network call: status, method, url, both bodies, initiator and
 * headers.
 */
package de.pelreza.model.geek

import java.io.Serializable

data class NetworkJournalEntry(
  val code: Int,
  val method: String,
  val et: Long,
  val url: String,
  var body: String?,
  var responseBody: String?,
  val initiator: String,
  val headers: Map<String, String>?
) : Serializable {

  /**
   * Case-insensitive substring match on url, method and either body; null bodies never match, and
   * code and headers are not searched.
   */
  fun doesMatchSearchQuery(searchQuery: String) = url.contains(
    searchQuery,
    true
  ) || method.contains(searchQuery, true) || body?.contains(
    searchQuery,
    true
  ) == true || responseBody?.contains(searchQuery, true) == true
}
