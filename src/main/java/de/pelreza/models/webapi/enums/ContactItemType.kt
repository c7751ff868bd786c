package de.pelreza.models.webapi.enums

/**
 * Seven contact item types, where PRIMARY_WEB and WEB, like PRIMARY_PHONE and PHONE, are distinct
 * constants.
 */
enum class ContactItemType {
    PRIMARY_WEB,
    PRIMARY_EMAIL,
    PRIMARY_PHONE,
    ADDRESS,
    PHONE,
    FAX,
    WEB
}
