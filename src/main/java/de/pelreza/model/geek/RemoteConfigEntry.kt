/*
 * Holds one config key with its default and current string values.
 */
package de.pelreza.model.geek

data class RemoteConfigEntry(
  val key: String,
  val defaultValue: String,
  val currentValue: String,
)
