/*
 * Compose content that shows the recents list from the home fragment's recent view model and hands
 * each selection to the fragment's recent action dispatcher.
 */
package app.domain

import androidx.compose.runtime.Composable
import app.recent2.RecentsComponent

class RecentsContent(private val home: HomeFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderRecents()
    }

    @Composable
    fun renderRecents() {
        RecentsComponent(
            viewModel = home.recentViewModel,
            onRecentSelected = { home.dispatchRecentAction(it) },
        )
    }
}
