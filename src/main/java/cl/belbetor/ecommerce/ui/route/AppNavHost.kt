/*
 * Hosts every navigation graph inside one Scaffold and owns the single error path they share. Each
 * graph builder receives onRouteError, and navigateTo calls it when the graph lacks a route. That
 * sets showDialog, and the "available soon" dialog stays over the content until either action
 * clears it. The bottom bar is drawn only while the current entry's route pattern passes the
 * bottom-bar checks. Tab taps pop to the start destination with saveState and restoreState, so
 * each tab keeps and recovers its own stack.
 */
package cl.belbetor.ecommerce.ui.route

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.BottomBar
import cl.belbetor.ecommerce.ui.base.component.GreenCrossDialog
import cl.belbetor.ecommerce.ui.onboarding.onBoardingGraph

/**
 * The app's navigation graph, with the bottom bar on the routes that RouteExt names. A route the
 * graph does not hold opens the "functionality available soon" dialog.
 */
@Composable
fun AppNavHost(navController: NavHostController, startRoute: Route = BottomAppBarRoute.Main) {
    // remember keeps the flag across recompositions only, not across activity recreation.
    val showDialog = remember { mutableStateOf(false) }
    // The exception itself is dropped; every failure shows the same dialog.
    val onRouteError: (Exception) -> Unit = { showDialog.value = true }
    val backStackEntry by navController.currentBackStackEntryAsState()
    // destination.route is the registered pattern, such as "detail/{id}", not the filled path;
    // before the first entry exists it is empty.
    val currentRoute = backStackEntry?.destination?.route.orEmpty()

    Scaffold(
        bottomBar = {
            if (currentRoute.isBottomAppBarRoute() || currentRoute.isBottomAppRouteDynamic()) {
                BottomBar(currentRoute) { item ->
                    navController.navigateTo(item.route.path, onRouteError) {
                        // saveState stores the stack of the tab being left so that restoreState
                        // can bring it back.
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        // Tapping the tab already shown does not push a second copy of it.
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }
        }
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = startRoute.path,
            modifier = Modifier.padding(padding),
        ) {
            // All seven builders get the same controller and error handler, so a failed navigation
            // anywhere reaches this one dialog.
            onBoardingGraph(navController, onRouteError)
            homeGraph(navController, onRouteError)
            detailGraph(navController, onRouteError)
            cartGraph(navController, onRouteError)
            storeGraph(navController, onRouteError)
            accountGraph(navController, onRouteError)
            loginGraph(navController, onRouteError)
        }
    }

    // Both actions only clear the flag; the failed navigation is not retried.
    if (showDialog.value) {
        GreenCrossDialog(
            message = stringResource(id = R.string.functionality_available_soon),
            primaryAction = { showDialog.value = false },
            secondaryAction = { showDialog.value = false },
        )
    }
}
