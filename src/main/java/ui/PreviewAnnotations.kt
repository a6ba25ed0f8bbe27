package ui

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** Preview of a composable on a whole phone screen, system bars included. */
@Preview(name = "Full screen", showSystemUi = true, device = Devices.PIXEL_4)
annotation class PreviewFullScreen

/** Previews of a composable in the app's main languages, to check longer texts. */
@Preview(name = "English", locale = "en")
@Preview(name = "German", locale = "de")
annotation class PreviewLocale
