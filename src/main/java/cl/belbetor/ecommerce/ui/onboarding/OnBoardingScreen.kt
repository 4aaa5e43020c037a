/*
 * Registers the onboarding and maintenance destinations and renders the onboarding pager. The
 * screen pages through the onboarding items; on the last page it either finishes or, on Android 13
 * and later without notification permission, asks the view model for a rationale. The view model
 * answers through its event flow, which drives a bottom sheet, the permission request and finally
 * onFinish. The flag passed to onFinish picks the maintenance page or the login, each replacing
 * the start destination.
 */
package cl.belbetor.ecommerce.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.tryHide
import cl.belbetor.ecommerce.extensions.tryShow
import cl.belbetor.ecommerce.ui.base.component.GreenCrossBottomSheetFragment
import cl.belbetor.ecommerce.ui.onboarding.dataset.OnBoardingDataSet
import cl.belbetor.ecommerce.ui.onboarding.event.OnBoardingEvent
import cl.belbetor.ecommerce.ui.onboarding.viewmodel.OnBoardingViewModel
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.navigateTo
import cl.belbetor.ecommerce.ui.theme.normal100
import kotlinx.coroutines.launch

fun NavGraphBuilder.onBoardingGraph(navController: NavHostController, onRouteError: (Exception) -> Unit) {
    composable(LoginRoute.OnBoarding.path) {
        OnBoardingScreen { maintenance ->
            navController.replaceStart(if (maintenance) LoginRoute.Maintenance.path else LOGIN_PATH, onRouteError)
        }
    }
    // A static, centered message with no way forward.
    composable(LoginRoute.Maintenance.path) {
        Box(Modifier.fillMaxSize().padding(normal100), contentAlignment = Alignment.Center) {
            Text(text = stringResource(id = R.string.lbl_maintenance), textAlign = TextAlign.Center)
        }
    }
}

/** The login that goes on to the main screen. */
private val LOGIN_PATH = LoginRoute.Login.path.replace("{path}", "")

/** Navigates to route in place of the start destination, so that back does not return to it. */
private fun NavHostController.replaceStart(route: String, onError: (Exception) -> Unit) =
    navigateTo(route, onError) { popUpTo(graph.findStartDestination().id) { inclusive = true } }

/**
 * Cannot move past the last page on its own: the button there only calls the view model, and
 * navigation happens only when NavigateToLogin or NavigateToMaintenance arrives.
 */
@Composable
fun OnBoardingScreen(viewModel: OnBoardingViewModel = hiltViewModel(), onFinish: (maintenance: Boolean) -> Unit) {
    val context = LocalContext.current
    val items = OnBoardingDataSet.onBoardingItems
    // The page count comes from the item list, so the pager and lastIndex stay in step.
    val pagerState = rememberPagerState { items.size }
    val scope = rememberCoroutineScope()
    // Whatever the user answers in the system dialog, the onboarding is finished.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.onFinishOnBoarding()
    }
    // Remembered, so the same sheet instance is shown and hidden across recompositions.
    val sheet = remember {
        GreenCrossBottomSheetFragment {
            RationaleContent(viewModel::onRationalePositiveButtonClicked, viewModel::onRationaleNegativeButtonClicked)
        }
    }
    // Keyed on Unit, so the events are collected once for as long as the screen stays composed.
    LaunchedEffect(Unit) {
        viewModel.event.collect { event ->
            when (event) {
                OnBoardingEvent.ShowRationalePermissionMessage -> sheet.tryShow(context)
                OnBoardingEvent.OnPositiveRationaleClicked -> {
                    // The sheet is hidden before the system dialog is launched.
                    sheet.tryHide()
                    permission.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                // Declining the rationale skips the permission request and finishes right away.
                OnBoardingEvent.HideRationalePermissionMessage -> {
                    sheet.tryHide()
                    viewModel.onFinishOnBoarding()
                }
                OnBoardingEvent.NavigateToLogin -> onFinish(false)
                OnBoardingEvent.NavigateToMaintenance -> onFinish(true)
            }
        }
    }
    Column(Modifier.fillMaxSize().padding(normal100), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(normal100, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Items without an image show only their text.
                items[page].image?.let { Image(painterResource(id = it), contentDescription = null, Modifier.size(240.dp)) }
                Text(text = stringResource(id = items[page].description), textAlign = TextAlign.Center)
            }
        }
        // Recomputed as the pager moves, so the label and the button's action change on the last
        // page.
        val last = pagerState.currentPage == items.lastIndex
        Button(modifier = Modifier.fillMaxWidth().padding(top = normal100), onClick = {
            when {
                // Before the last page, the button only scrolls one page forward.
                !last -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                // Below Android 13 the check is skipped, since notifications need no runtime
                // permission there, and the onboarding finishes directly.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED -> viewModel.onRationalePermissionMessageRequired()
                else -> viewModel.onFinishOnBoarding()
            }
        }) {
            Text(text = stringResource(id = if (last) R.string.lbl_start else R.string.lbl_next))
        }
    }
}

/**
 * Body of the rationale sheet: a title, an explanation, and the decline and allow buttons wired to
 * the two callbacks.
 */
@Composable
private fun RationaleContent(onPositive: () -> Unit, onNegative: () -> Unit) {
    Surface {
        Column(Modifier.fillMaxWidth().padding(normal100)) {
            Text(text = stringResource(id = R.string.til_rationale_notifications), style = MaterialTheme.typography.h6)
            Text(text = stringResource(id = R.string.lbl_rationale_notifications), Modifier.padding(vertical = normal100))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onNegative) { Text(text = stringResource(id = R.string.lbl_not_now)) }
                Button(onClick = onPositive) { Text(text = stringResource(id = R.string.lbl_allow)) }
            }
        }
    }
}
