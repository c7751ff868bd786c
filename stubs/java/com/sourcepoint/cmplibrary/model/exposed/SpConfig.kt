// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served; no consent server is called): the consent configuration of the app's property.
package com.sourcepoint.cmplibrary.model.exposed

import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage

data class SpConfig(
    val accountId: Int,
    val propertyName: String,
    val messageLanguage: MessageLanguage,
    val campaigns: List<CampaignType>,
    val campaignsEnv: CampaignsEnv
)
