/*
 * Shows the sector picker: a region field, a commune field once a region is chosen, a button to
 * use the device location, a result panel and a confirm button. Every value comes from the view
 * model's uiState, and every user choice goes back to it as a call. NavigateBack is the only event
 * handled, and it triggers navigateUp. The confirm button is enabled only when a sector is chosen
 * and no search is running.
 */
package cl.belbetor.ecommerce.ui.coveragemap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.coveragemap.composable.CoverageMapEmptySelected
import cl.belbetor.ecommerce.ui.coveragemap.event.CoverageMapEvent
import cl.belbetor.ecommerce.ui.coveragemap.state.CoverageMapUiState
import cl.belbetor.ecommerce.ui.coveragemap.viewmodel.CoverageMapViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

/**
 * Choosing the sector (region and commune, or the device's location) whose store serves the
 * products. The map is a stand-in: the chosen sector's store, or the empty-selection notice.
 */
@Composable
fun CoverageMapScreen(navigateUp: () -> Unit, model: CoverageMapViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsState()
    LaunchedEffect(Unit) {
        // Collected once for the life of the screen (key Unit); other events are ignored.
        model.event.collect { if (it is CoverageMapEvent.NavigateBack) navigateUp() }
    }
    Column(modifier = Modifier.fillMaxSize().padding(normal100)) {
        Text(text = stringResource(id = R.string.til_enter_address), style = MaterialTheme.typography.h6)
        // Options are the region names in list order, so the index the field returns picks the
        // same Region from state.regions.
        SectorField(stringResource(id = R.string.lbl_region), state.region?.name, state.regions.map { it.name }) {
            model.onSelectRegion(state.regions[it])
        }
        // The commune field exists only after a region is chosen; choosing a region resets the
        // commune in the view model, so these options always belong to state.region.
        state.region?.let { region ->
            SectorField(stringResource(id = R.string.lbl_commune), state.commune?.name, region.communes.map { it.name }) {
                model.onSelectCommune(region.communes[it])
            }
        }
        TextButton(onClick = model::onUseDeviceLocation) { Text(text = stringResource(id = R.string.lbl_use_my_location)) }
        // isSelected turns true once a zone or store is set, so a commune without a store still
        // shows the panel with the no-coverage text; weight(1f) makes the panel or the notice fill
        // the space above the button.
        if (state.isSelected || state.isLoading) CoverageMapSector(state) else CoverageMapEmptySelected(Modifier.weight(1f).fillMaxWidth())
        Button(
            onClick = model::onConfirm,
            enabled = state.isSelected && !state.isLoading,
            modifier = Modifier.fillMaxWidth()
        ) { Text(text = stringResource(id = R.string.lbl_confirm_sector)) }
    }
}

/** A field that shows its choice and, once tapped, its options. */
@Composable
private fun SectorField(label: String, selected: String?, options: List<String>, onSelect: (Int) -> Unit) {
    // The open flag belongs to this field alone and is kept across recompositions by remember.
    val expanded = remember { mutableStateOf(false) }
    // Tapping the label toggles the list of options open or closed.
    Text(
        text = "$label: ${selected ?: stringResource(id = R.string.lbl_choose)}",
        modifier = Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }.padding(vertical = small100)
    )
    if (expanded.value) {
        Column(modifier = Modifier.padding(start = normal100)) {
            // A tap closes the list first, then reports the option's index in options.
            options.forEachIndexed { index, option ->
                Text(
                    text = option,
                    color = otherColors().linkText,
                    modifier = Modifier.fillMaxWidth().clickable { expanded.value = false; onSelect(index) }.padding(vertical = small100)
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.CoverageMapSector(state: CoverageMapUiState) {
    // weight(1f) needs ColumnScope, hence the receiver; the column scrolls when the text is taller
    // than the space left.
    Column(
        modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = when {
                // Loading is checked first, so the searching text wins; a finished search with no
                // store gives the no-coverage text.
                state.isLoading -> stringResource(id = R.string.lbl_searching_coverage)
                // The store's name and city fill the two arguments of lbl_sector_store.
                state.store != null -> stringResource(id = R.string.lbl_sector_store, state.store.name, state.store.city)
                else -> stringResource(id = R.string.lbl_sector_without_coverage)
            },
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(normal100)
        )
    }
}
