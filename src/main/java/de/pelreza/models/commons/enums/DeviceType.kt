/*
 * Six device types, from specific platforms to MOBILE and ANY.
 */
package de.pelreza.models.commons.enums

public enum class DeviceType {
  ANDROID,
  IPAD,
  IPHONE,
  WEB,
  MOBILE,
  ANY,
}
