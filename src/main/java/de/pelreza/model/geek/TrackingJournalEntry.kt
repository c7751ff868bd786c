/*
 * Serializable record of one tracking event with its type, descriptor, parameters and
 * TrackingType.
 */
package de.pelreza.model.geek

import java.io.Serializable

class TrackingJournalEntry(
  val type: String,
  val isInteractive: Boolean?,
  val descriptor: String,
  val params: Map<String, Any>,
  val trackingType: TrackingType
) : Serializable {

  /**
   * Descriptor and type match substrings ignoring case; params match only when a key or value
   * exactly equals the query.
   */
  fun doesMatchSearchQuery(searchQuery: String) = descriptor.contains(
    searchQuery,
    true
  ) || type.contains(searchQuery, true) || params.keys.contains(searchQuery) || params.values.contains(searchQuery)
}
