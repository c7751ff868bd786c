// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served; no consent server is called): the kind of consent campaign.
package com.sourcepoint.cmplibrary.exception

enum class CampaignType { GDPR, CCPA }
