/*
 * Five news content formats: two CMS versions, ESCENIC_V1, HTML and LINK.
 */
package de.pelreza.models.commons.enums

public enum class NewsContentType {
  CMS_V1,
  CMS_V2,
  ESCENIC_V1,
  HTML,
  LINK,
}
