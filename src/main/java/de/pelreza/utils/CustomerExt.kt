/*
 * Extensions that mark an identifier or a news item as crypto-related only while a remote-config
 * partner switch is on; both return false whenever that flag is off.
 */
package de.pelreza.utils

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v2.identifier.news.NewsModel

fun Identifier.isCryptoProduct(): Boolean =
  hasProperty(Identifier.IdentifierProperty.CRYPTO_PRODUCT) && RemoteConfig.getBoolean(
    R.string.remote_config_bitPanda_partner_active)

fun NewsModel.isCryptoNews(): Boolean =
  this.sourceId == "8000012" && RemoteConfig.getBoolean(R.string.remote_config_bitPanda_partner_active)
