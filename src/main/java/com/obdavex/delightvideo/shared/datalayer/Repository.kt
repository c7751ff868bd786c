package com.obdavex.delightvideo.shared.datalayer

import com.obdavex.delightvideo.shared.datalayer.sources.runtimecache.CacheObjects
import com.obdavex.delightvideo.shared.datalayer.sources.webservices.ApiClient

/**
 * The player's data sources: its web services and the process-wide runtime cache.
 */
class Repository {
    internal val webservices = ApiClient()
    internal val runtimeCache = CacheObjects
}
