/*
 * Stateless form pieces for the sign-up and recovery screens: a single-line text field, a radio
 * group over value and label pairs, and a document field built from both. Values come in as
 * parameters and every change goes out through callbacks. The document field's edits and focus
 * changes go to the identification delegate.
 */
package cl.belbetor.ecommerce.ui.signup.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegate
import cl.belbetor.ecommerce.ui.common.identification.state.IdentificationFieldState
import cl.belbetor.ecommerce.ui.signup.entities.DocumentType
import cl.belbetor.ecommerce.ui.theme.otherColors

/**
 * A single-line, full-width text field labelled by a string resource id. The Password keyboard
 * type also masks the text with dots; every other type shows it plainly. fillMaxWidth is appended
 * to the caller's modifier.
 */
@Composable
fun FormField(
    value: String,
    onValueChange: (String) -> Unit,
    label: Int,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    isError: Boolean = false,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = modifier.fillMaxWidth(),
    )
}

/** Radio options, labelled by string resources. */
@Composable
fun <T> Options(title: Int, options: List<Pair<T, Int>>, selected: T?, onSelect: (T) -> Unit) {
    // The caption is emitted into the caller's layout, outside the Column below, so it stacks
    // above the options only when the caller is itself a column.
    Text(stringResource(title), style = MaterialTheme.typography.caption)
    Column {
        // An option is marked by equality with selected; a null selection marks none.
        options.forEach { (option, label) ->
            Row(
                Modifier.selectable(selected = option == selected, onClick = { onSelect(option) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = option == selected, onClick = { onSelect(option) })
                Text(stringResource(label))
            }
        }
    }
}

/**
 * Document type and number through the identification delegate: format errors while typing; with
 * checkOnFocusLoss, the backend's check for a registered document when the field loses focus.
 */
@Composable
fun DocumentField(
    state: IdentificationFieldState,
    delegate: IdentificationFieldViewModelDelegate,
    onTypeChange: (DocumentType) -> Unit,
    checkOnFocusLoss: Boolean,
) {
    Column {
        // Radio order follows DocumentType's declaration order, each labelled by its enum's label
        // resource.
        Options(R.string.lbl_document_type, DocumentType.values().map { it to it.label }, state.selectedType, onTypeChange)
        OutlinedTextField(
            value = state.identification,
            onValueChange = delegate::onIdentificationChange,
            label = { Text(stringResource(R.string.lbl_document_number)) },
            isError = state.hasError,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().onFocusChanged { if (checkOnFocusLoss) delegate.onDocumentFocusChanged(it) },
        )
        // The helper text takes the error colour when hasError, otherwise the secondary text
        // colour.
        state.helperText?.let {
            Text(
                stringResource(it),
                color = if (state.hasError) MaterialTheme.colors.error else otherColors().secondaryText,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
