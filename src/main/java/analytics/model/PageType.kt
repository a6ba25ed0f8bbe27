/*
 * Lists page kinds as enum constants; reordering them changes each constant's ordinal.
 */
package analytics.model

enum class PageType {
    HOME_PAGE,
    SEARCH_PAGE,
    DETAIL_PAGE,
    FILTER_PAGE,
    REVIEW_PAGE,
    FAVORITES_PAGE,
    HELP_PAGE,
    CHECKOUT_PAGE,
    GOTO_PAGE,
    RESERVATION_PAGE,
    REVIEW_LIST_PAGE,
    INBOX_MESSAGES_PAGE
}
