/*
 * Holds one test's resolved variant, preferring the override string over the assigned variant, and
 * classifies the result as NEW or BASE.
 */
package abtest

class AbTestVariant(
    private val identifier: AbTest,
    private val variant: String,
    private val overrideVariant: String?,
    private val active: Boolean
) {
    val isActive
        get() = active

    fun getLabel(): String {
        // For example, the label is "app_search_list_cancel-new".
        return identifier.testName + "-" + getVariant()
    }

    fun getIdentifier(): AbTest {
        return identifier
    }

    fun getType(): VariantType {
        // The match ignores case, so "NEW" and "new" both give NEW, and every other string,
        // including custom override names, counts as BASE.
        return if (getVariant().equals("new", true)) {
            VariantType.NEW
        } else {
            VariantType.BASE
        }
    }

    fun getVariant() = overrideVariant ?: variant

    fun isNew(): Boolean {
        return getType() == VariantType.NEW
    }

}
