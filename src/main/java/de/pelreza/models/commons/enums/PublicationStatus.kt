package de.pelreza.models.commons.enums

/**
 * Publication status, online or offline.
 */
public enum class PublicationStatus {
  /**
   * OFFLINE is declared first, so it has ordinal 0 and compares less than ONLINE.
   */
  OFFLINE,
  ONLINE,
}
