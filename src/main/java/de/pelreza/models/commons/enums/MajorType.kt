/*
 * News major types: All comes first, beside nine specific kinds.
 */
package de.pelreza.models.commons.enums

public enum class MajorType {
  All,
  DirectorDealings,
  Boards,
  Press,
  Blogs,
  CompanyAnnouncements,
  AdHoc,
  Agentur,
  CompanyNews,
  PressRelease,
}
