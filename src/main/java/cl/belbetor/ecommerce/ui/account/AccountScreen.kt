/*
 * Draws the account tab from three flows of AccountViewModel. Customer info picks the login button
 * or the profile header. uiState supplies the generic-menu lists, the profile and the last edit's
 * message or error, and transparencyMenuUiState feeds the transparency block. No navigation
 * happens here: every click goes to the lambdas the caller passes, and a logout reaches the caller
 * through onLoggedOut once the view model emits NavigateToLogin. ProfileSection keeps its forms in
 * local Compose state and sends their values to the view model only on save.
 */
package cl.belbetor.ecommerce.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.ui.account.component.CustomerOffersContent
import cl.belbetor.ecommerce.ui.account.component.ProfileHeader
import cl.belbetor.ecommerce.ui.account.component.ShoppingSteps
import cl.belbetor.ecommerce.ui.account.component.TransparencyScreenContent
import cl.belbetor.ecommerce.ui.account.event.AccountEvent
import cl.belbetor.ecommerce.ui.account.viewmodel.AccountViewModel
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.component.bannerClickHandler
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.DetailProductRoute
import cl.belbetor.ecommerce.ui.signup.component.FormField
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

/**
 * The account: greeting (or, for a guest, the login prompt), shopping steps, customer offers, the
 * transparency menu and, for a registered customer, the profile with its edit, change password and
 * logout. The customer offers are routed as the home's banners.
 */
@Composable
fun AccountScreen(
    navigateTo: (String, (Exception) -> Unit) -> Unit,
    navigateToLoginRegister: (String) -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    onRouteError: (Exception) -> Unit,
    onBannerClicked: (BannerTarget) -> Unit,
    onLoggedOut: () -> Unit,
    viewModel: AccountViewModel = hiltViewModel(),
) {
    // customerInfoUiState comes from CustomerInfoDelegate, which the view model implements by
    // delegation; its isGuest decides the top block.
    val customer by viewModel.customerInfoUiState.collectAsState()
    val state by viewModel.uiState.collectAsState()
    val transparency by viewModel.transparencyMenuUiState.collectAsState()
    // Keyed on the view model, so the collection starts once and is not restarted by
    // recomposition; it stops when the screen leaves composition. Only NavigateToLogin is handled.
    LaunchedEffect(viewModel) {
        viewModel.event.collect { if (it is AccountEvent.NavigateToLogin) onLoggedOut() }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        if (customer.isGuest) {
            Button(
                onClick = { navigateToLoginRegister(BottomAppBarRoute.Account.path) },
                modifier = Modifier.fillMaxWidth().padding(normal100),
            ) { Text(stringResource(R.string.btn_account_login)) }
        } else {
            ProfileHeader(customer)
        }
        ShoppingSteps(state.shoppingSteps)
        // Offers are routed like home banners. The turn-map case opens the TurnMap route and the
        // generic case opens the item's raw target, and both report failures to onRouteError.
        CustomerOffersContent(state.customerOffers) { item ->
            bannerClickHandler(
                rawTarget = item.target,
                name = item.name,
                onBannerClicked = onBannerClicked,
                navigateToTurnMap = { navigateTo(DetailProductRoute.TurnMap.path, onRouteError) },
                navigateToWebView = navigateToWebView,
                navigateTo = { navigateTo(item.target, onRouteError) },
            )
        }
        // No transparency key or key function is passed here; analytics go through the view
        // model's delegate.
        TransparencyScreenContent(
            isRegisteredUser = viewModel.isRegisteredUser(),
            transparencyMenuUiState = transparency,
            navigateTo = navigateTo,
            navigateToLoginRegister = navigateToLoginRegister,
            navigateToWebView = navigateToWebView,
            transparencyKey = null,
            transparencyKeyFunc = null,
            analyticsViewModelDelegate = viewModel.analyticsViewModelDelegate,
        )
        // Appears only after a profile has loaded, which the view model does only for a non-guest
        // customer; message is a string resource id, while error is raw exception text.
        state.profile?.let { ProfileSection(it, viewModel) }
        state.message?.let { Text(stringResource(it), Modifier.padding(horizontal = normal100)) }
        state.error?.let { Text(it, Modifier.padding(horizontal = normal100), color = MaterialTheme.colors.error) }
    }
}

@Composable
private fun ProfileSection(profile: Profile, viewModel: AccountViewModel) {
    // remember keeps these flags across recompositions, but they reset when the section leaves
    // composition, for example when the profile turns null.
    var editing by remember { mutableStateOf(false) }
    var changingPassword by remember { mutableStateOf(false) }
    Column(Modifier.padding(normal100), verticalArrangement = Arrangement.spacedBy(small100)) {
        Text(stringResource(R.string.til_my_data), style = MaterialTheme.typography.h6)
        // Null fields are skipped, so a profile without phone or birthday shows fewer lines.
        listOfNotNull(profile.email, profile.identification, profile.phoneMobile, profile.birthday).forEach { Text(it) }
        if (editing) {
            // Seeded from the profile each time editing turns on, because these remembered values
            // are dropped when the branch closes.
            var firstName by remember { mutableStateOf(profile.firstName.orEmpty()) }
            var lastName by remember { mutableStateOf(profile.lastName.orEmpty()) }
            var phone by remember { mutableStateOf(profile.phoneMobile.orEmpty()) }
            FormField(firstName, { firstName = it }, R.string.lbl_first_name)
            FormField(lastName, { lastName = it }, R.string.lbl_last_name)
            FormField(phone, { phone = it }, R.string.lbl_phone, keyboardType = KeyboardType.Phone)
            // Closes the form before the update finishes; the outcome arrives later as message or
            // error.
            Button(onClick = { viewModel.onUpdateProfile(firstName, lastName, phone); editing = false }) {
                Text(stringResource(R.string.btn_save))
            }
        } else {
            OutlinedButton(onClick = { editing = true }) { Text(stringResource(R.string.btn_edit_profile)) }
        }
        if (changingPassword) {
            // Both passwords start empty on each opening and are dropped when the form closes.
            var oldPassword by remember { mutableStateOf("") }
            var newPassword by remember { mutableStateOf("") }
            FormField(oldPassword, { oldPassword = it }, R.string.lbl_current_password, keyboardType = KeyboardType.Password)
            FormField(newPassword, { newPassword = it }, R.string.lbl_new_password, keyboardType = KeyboardType.Password)
            Button(onClick = { viewModel.onChangePassword(oldPassword, newPassword); changingPassword = false }) {
                Text(stringResource(R.string.btn_change_password))
            }
        } else {
            OutlinedButton(onClick = { changingPassword = true }) { Text(stringResource(R.string.btn_change_password)) }
        }
        // Navigation follows through the NavigateToLogin event collected above, not from this
        // click.
        TextButton(onClick = viewModel::onLogout) { Text(stringResource(R.string.btn_logout)) }
    }
}
