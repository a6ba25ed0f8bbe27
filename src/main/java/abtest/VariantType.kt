/*
 * The two variant kinds; their lowercase names are what LocalAbTestConfig stores.
 */
package abtest

enum class VariantType {
    BASE, NEW}
