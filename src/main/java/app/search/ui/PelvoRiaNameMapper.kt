/*
 * Turns a PelvoRia into its name, used as display text.
 */
package app.search.ui

import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

internal object PelvoRiaNameMapper : (PelvoRia) -> CharSequence {

    override fun invoke(resort: PelvoRia): CharSequence = resort.name
}
