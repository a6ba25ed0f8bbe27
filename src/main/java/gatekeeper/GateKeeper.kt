/*
 * A named on/off switch holding its Boolean value.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
