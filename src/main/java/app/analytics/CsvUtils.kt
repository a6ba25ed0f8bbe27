/*
 * Converts between comma-separated strings and lists, and adds splitCsv as an extension on a
 * nullable String for Kotlin callers.
 */
package app.analytics

/**
 * Comma-separated value lists as SearchQuery stores them, e.g. "POOL,PETS_ALLOWED".
 */
object CsvUtils {

    /** Splits on commas and drops blank entries; null gives an empty list. */
    @JvmStatic
    fun splitCsv(csv: String?): MutableList<String> =
        csv?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()

    /** Joins with commas; null or empty gives null. */
    @JvmStatic
    fun joinCsv(values: List<String>?): String? =
        values?.takeIf { it.isNotEmpty() }?.joinToString(",")
}

/**
 * Gives the same result as CsvUtils.splitCsv; for example, " POOL, ,PETS " gives [POOL, PETS].
 */
fun String?.splitCsv(): MutableList<String> = CsvUtils.splitCsv(this)
