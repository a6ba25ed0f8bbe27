package app

import androidx.annotation.StringRes
import com.brarivia.brarivia.R

/**
 * Texts the photo gallery shows outside Compose.
 */
object Strings {
    /** Snackbar shown when a like fails because there is no connection. */
    @StringRes
    val snackbarMessage: Int = R.string.connection_failed_message
}
