package ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import b4.g_2
import r3.a_2

@Composable
fun createViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    // Returns null when the owner is not a g_2; otherwise builds the factory from the current
    // context.
    return (viewModelStoreOwner as? g_2)?.let { a_2.a(
        LocalContext.current,
        it
    ) }
}
