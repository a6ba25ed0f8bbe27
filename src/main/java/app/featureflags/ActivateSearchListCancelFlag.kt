/*
 * Supplies one fixed name string through the Named interface.
 */
package app.featureflags

import analytics2.Named

class ActivateSearchListCancelFlag : Named {
    override val name = "activate_search_list_cancel_android"
}
