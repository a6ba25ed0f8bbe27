package ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.hilt.navigation.HiltViewModelFactory

@Composable
fun createViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    // Returns null when the owner is not a NavBackStackEntry; otherwise builds the factory from the current
    // context.
    return (viewModelStoreOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(
        LocalContext.current,
        it
    ) }
}
