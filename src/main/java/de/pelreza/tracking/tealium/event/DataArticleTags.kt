/*
 * Lists article-page key strings, each identical to a key in DataCommonTags.
 */
package de.pelreza.tracking.tealium.event

enum class DataArticleTags(val tag: String) {
    PAGE_JOB("pageJob"),
    PAGE_JOB_GROUP("pageJobGroup"),
    PAGE_JOB_ID("pageJobId"),
    PAGE_NAME("pageName")
}
