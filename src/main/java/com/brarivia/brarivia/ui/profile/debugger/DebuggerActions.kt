/*
 * Carries a callback that receives a saved analytics identifier UUID.
 */
package com.brarivia.brarivia.ui.profile.debugger

import java.util.UUID

data class DebuggerActions(val onAnalyticsIdentifierSaved: (UUID) -> Unit)
