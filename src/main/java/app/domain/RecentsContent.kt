package app.domain

import androidx.compose.runtime.Composable
import app.recent2.recentsComponent

class RecentsContent(private val home: HomeFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderRecents()
    }

    @Composable
    fun renderRecents() {
        // The view model is fetched from the fragment on each composition, and actions are routed
        // back to it.
        recentsComponent(
            viewModel = home.getRecentViewModel(),
            onRecentAction = { home.onRecentAction(it) },
        )
    }
}
