/*
 * Supplies one fixed name string through the Named interface.
 */
package app.featureflags

import analytics2.Named

class ActiveSearchListAddDatesFlag : Named {
    override val name = "active_search_list_add_dates_android_v2"
}
