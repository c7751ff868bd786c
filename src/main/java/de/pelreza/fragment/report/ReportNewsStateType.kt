package de.pelreza.fragment.report

/**
 * Phases of the report screen. A fresh ReportNewsState starts in LoadingReasons by default.
 */
sealed class ReportNewsStateType {
    /**
     * Show news categories
     */
    data object ShowNewsCategories : ReportNewsStateType()

    /**
     * Show error when news couldn't be reported
     */
    data object ShowNewsCategoriesError : ReportNewsStateType()

    /**
     * Show loading indicator while available reasons for the initially selected news item are loaded
     */
    data object LoadingReasons : ReportNewsStateType()

    /**
     * Show confirmation message once news have been reported
     */
    data object NewsReported : ReportNewsStateType()
}
