// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served; no consent server is called): builds the SpConfig.
package com.sourcepoint.cmplibrary.creation

import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

class SpConfigDataBuilder {
    private var accountId = 0
    private var propertyName = ""
    private var messageLanguage = MessageLanguage.ENGLISH
    private val campaigns = mutableListOf<CampaignType>()
    private var campaignsEnv = CampaignsEnv.PUBLIC

    fun addAccountId(accountId: Int) = apply { this.accountId = accountId }
    fun addPropertyName(propertyName: String) = apply { this.propertyName = propertyName }
    fun addMessageLanguage(language: MessageLanguage) = apply { messageLanguage = language }
    fun addCampaign(campaignType: CampaignType) = apply { campaigns.add(campaignType) }
    fun addCampaignsEnv(env: CampaignsEnv) = apply { campaignsEnv = env }
    fun build() = SpConfig(accountId, propertyName, messageLanguage, campaigns.toList(), campaignsEnv)
}
