/*
 * Builds the settings navigation host as a nested graph under the root settings route, whose start
 * screen is the main settings route built from that root, with one destination per settings
 * screen. Each destination looks up the back stack entry of the nested graph and asks Hilt for a
 * SettingsViewModel scoped to it, so all screens in the graph work on one instance while the graph
 * stays on the stack. Leaving the flow, restarting the app, account deletion and the developer
 * console are callbacks from the caller, while moves between screens use the controller's navigate
 * and popBackStack.
 */
package com.brarivia.brarivia.ui.settings

import com.brarivia.brarivia.ui.settings.SettingsRoute2 as SettingsDestination
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.brarivia.brarivia.ui.settings.viewmodel.SettingsViewModel

@Composable
fun SettingsNavigation(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
    restartApp: () -> Unit,
    deletionSuccess: () -> Unit,
    openDeveloperConsole: () -> Unit,
) {
    // The host's start destination and the nested graph's route are the same string, so starting
    // the host enters the graph, which then opens its own start destination, the main settings
    // screen.
    NavHost(
        navController = navController,
        startDestination = SettingsRoute.SettingsRootRoute.route,
        modifier = modifier,
    ) {
        navigation(
            route = SettingsRoute.SettingsRootRoute.route,
            startDestination = SettingsDestination.SettingsMainRoute.fullRoute(SettingsRoute.SettingsRootRoute),
        ) {
            // Every destination gets the same root route; fullRoute is given it to build each
            // destination string, and the same route is looked up for the shared view model, so if
            // the two ever differ getBackStackEntry throws.
            addSettings(navController, navigateUp, openDeveloperConsole, SettingsRoute.SettingsRootRoute)
            addAppThemeSelection(navController, SettingsRoute.SettingsRootRoute)
            addWebsiteSelection(navController, restartApp, SettingsRoute.SettingsRootRoute)
            addLanguageSelection(navController, restartApp, SettingsRoute.SettingsRootRoute)
            addCurrencySelection(navController, restartApp, SettingsRoute.SettingsRootRoute)
            addAccountHandling(navController, deletionSuccess, SettingsRoute.SettingsRootRoute)
        }
    }
}

private fun NavGraphBuilder.addSettings(
    navigationController: NavController,
    navigateUp: () -> Unit,
    openDeveloperConsole: () -> Unit,
    settingsRoute: SettingsRoute,
) {
    // Each open callback pushes its destination on top of this screen, so a popBackStack from a
    // child returns here; navigateUp goes to the caller because this screen is the graph's start.
    composable(route = SettingsDestination.SettingsMainRoute.fullRoute(settingsRoute)) { backStackEntry ->
        // All settings screens share the view model scoped to the settings graph entry.
        val parentEntry = remember(backStackEntry.id) {
            // Keyed on backStackEntry.id, so the lookup runs once per entry instance rather than
            // on every recomposition.
            navigationController.getBackStackEntry(settingsRoute.route)
        }
        // Passing parentEntry instead of the default owner ties this instance to the graph entry,
        // not to this one screen.
        val viewModel = hiltViewModel<SettingsViewModel>(parentEntry)
        Settings(
            viewModel = viewModel,
            navigateUp = { navigateUp() },
            openWebsiteSelection = { navigationController.navigate(SettingsDestination.WebsiteRoute.fullRoute(settingsRoute)) },
            openLanguageSelection = { navigationController.navigate(SettingsDestination.LanguageRoute.fullRoute(settingsRoute)) },
            openCurrencySelection = { navigationController.navigate(SettingsDestination.CurrencyRoute.fullRoute(settingsRoute)) },
            openAppThemeSelection = { navigationController.navigate(SettingsDestination.ThemeRoute.fullRoute(settingsRoute)) },
            openAccountHandling = { navigationController.navigate(SettingsDestination.AccountRoute.fullRoute(settingsRoute)) },
            openDeveloperConsole = openDeveloperConsole,
        )
    }
}

private fun NavGraphBuilder.addAppThemeSelection(
    navigationController: NavController,
    settingsRoute: SettingsRoute,
) {
    composable(route = SettingsDestination.ThemeRoute.fullRoute(settingsRoute)) { backStackEntry ->
        val parentEntry = remember(backStackEntry.id) {
            navigationController.getBackStackEntry(settingsRoute.route)
        }
        val viewModel = hiltViewModel<SettingsViewModel>(parentEntry)
        // The theme screen gets only a back callback and no restart callback.
        AppThemeSelectionScreen(
            viewModel = viewModel,
            navigateUp = { navigationController.popBackStack() },
        )
    }
}

private fun NavGraphBuilder.addWebsiteSelection(
    navigationController: NavController,
    restartApp: () -> Unit,
    settingsRoute: SettingsRoute,
) {
    composable(route = SettingsDestination.WebsiteRoute.fullRoute(settingsRoute)) { backStackEntry ->
        val parentEntry = remember(backStackEntry.id) {
            navigationController.getBackStackEntry(settingsRoute.route)
        }
        val viewModel = hiltViewModel<SettingsViewModel>(parentEntry)
        WebsiteSelectionScreen(
            viewModel = viewModel,
            navigateUp = ResetActionLambda(navigationController),
            onChanged = remember(restartApp) { InvokeCallbackLambda(restartApp) },
        )
    }
}

private fun NavGraphBuilder.addLanguageSelection(
    navigationController: NavController,
    restartApp: () -> Unit,
    settingsRoute: SettingsRoute,
) {
    composable(route = SettingsDestination.LanguageRoute.fullRoute(settingsRoute)) { backStackEntry ->
        val parentEntry = remember(backStackEntry.id) {
            navigationController.getBackStackEntry(settingsRoute.route)
        }
        val viewModel = hiltViewModel<SettingsViewModel>(parentEntry)
        LanguageSelectionScreen(
            viewModel = viewModel,
            navigateUp = { navigationController.popBackStack() },
            onChanged = { restartApp() },
        )
    }
}

private fun NavGraphBuilder.addCurrencySelection(
    navigationController: NavController,
    restartApp: () -> Unit,
    settingsRoute: SettingsRoute,
) {
    composable(route = SettingsDestination.CurrencyRoute.fullRoute(settingsRoute)) { backStackEntry ->
        val parentEntry = remember(backStackEntry.id) {
            navigationController.getBackStackEntry(settingsRoute.route)
        }
        val viewModel = hiltViewModel<SettingsViewModel>(parentEntry)
        CurrencySelectionScreen(
            viewModel = viewModel,
            navigateUp = { navigationController.popBackStack() },
            onChanged = { restartApp() },
        )
    }
}

private fun NavGraphBuilder.addAccountHandling(
    navigationController: NavController,
    deletionSuccess: () -> Unit,
    settingsRoute: SettingsRoute,
) {
    // Unlike the selection screens, this one gets no restart callback; deletionSuccess is passed
    // on to the caller outside this host.
    composable(route = SettingsDestination.AccountRoute.fullRoute(settingsRoute)) { backStackEntry ->
        val parentEntry = remember(backStackEntry.id) {
            navigationController.getBackStackEntry(settingsRoute.route)
        }
        val viewModel = hiltViewModel<SettingsViewModel>(parentEntry)
        AccountHandlingScreen(
            viewModel = viewModel,
            onBackPress = { navigationController.popBackStack() },
            deletionSuccessNavigation = { deletionSuccess() },
        )
    }
}
