/*
 * Fills positional placeholders in a SpannableStringBuilder, one argument at a time in argument
 * order.
 */
package extensions

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes

/**
 * Like getString(resId, args) but keeps the styling of the arguments: each "%n$s" placeholder of
 * the string resource is replaced by the n-th argument as it is, spans included.
 */
fun Context.formatString(@StringRes resId: Int, vararg args: CharSequence): CharSequence {
    val result = SpannableStringBuilder(getString(resId))
    args.forEachIndexed { index, arg ->
        val placeholder = "%${index + 1}\$s"
        // Only the first occurrence is replaced, and a missing placeholder is skipped; in "%1$s or
        // %1$s" only the first gets the argument.
        val start = result.indexOf(placeholder)
        if (start >= 0) {
            result.replace(start, start + placeholder.length, arg)
        }
    }
    return result
}
