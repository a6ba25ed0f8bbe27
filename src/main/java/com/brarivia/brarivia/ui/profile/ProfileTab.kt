/*
 * Closed set of two profile tabs, each a singleton object.
 */
package com.brarivia.brarivia.ui.profile

sealed class ProfileTab {
    object OverviewTab : ProfileTab()
    object DetailsTab : ProfileTab()
}
