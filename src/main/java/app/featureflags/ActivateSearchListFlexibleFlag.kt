/*
 * Supplies one fixed name string through the Named interface.
 */
package app.featureflags

import analytics2.Named

class ActivateSearchListFlexibleFlag : Named {
    override val name = "activate_search_list_flexible_android_v2"
}
