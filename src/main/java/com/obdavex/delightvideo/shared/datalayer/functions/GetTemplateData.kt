package com.obdavex.delightvideo.shared.datalayer.functions

import com.obdavex.delightvideo.shared.datalayer.Repository
import com.obdavex.delightvideo.shared.datalayer.objects.TemplateData
import com.obdavex.delightvideo.shared.datalayer.sources.webservices.apis.fetchTemplateFor

/**
 * The player template of this id and licence key, from the runtime cache or else fetched and cached.
 * Null without both ids or when the fetch fails.
 */
suspend fun getTemplateFor(repository: Repository, templateId: String?, licenseKey: String?): TemplateData? {
    if (templateId == null || licenseKey == null) return null
    val key = "$licenseKey/$templateId"
    repository.runtimeCache.templateData[key]?.let { return it }
    return repository.webservices.fetchTemplateFor(templateId, licenseKey)?.also {
        repository.runtimeCache.templateData[key] = it
    }
}
