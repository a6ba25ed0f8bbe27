/*
 * Declares an empty Providers type whose companion resolve always returns null.
 */
package app.provider

interface Providers {
    companion object NullProvider {
        fun resolve(): Providers? = null
    }
}
