package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType
import cl.belbetor.ecommerce.ui.theme.small100

/** The delivery options of the product and the prescription it needs. */
@Composable
fun SaleDetailGroup(
    isHomeDeliveryEnable: Boolean,
    isStorePickupEnable: Boolean,
    typePrescription: PrescriptionType?,
) {
    val state: (Boolean) -> String = { stringResource(id = if (it) R.string.lbl_available else R.string.lbl_not_available) }
    Column(Modifier.padding(vertical = small100)) {
        Text(text = stringResource(id = R.string.lbl_home_delivery, state(isHomeDeliveryEnable)), style = MaterialTheme.typography.body2)
        Text(text = stringResource(id = R.string.lbl_store_pickup, state(isStorePickupEnable)), style = MaterialTheme.typography.body2)
        typePrescription?.let {
            val type = when (it) {
                PrescriptionType.DIRECT_SALE -> R.string.lbl_prescription_direct_sale
                PrescriptionType.SIMPLE_PRESCRIPTION -> R.string.lbl_prescription_simple
                PrescriptionType.RETAINED_PRESCRIPTION -> R.string.lbl_prescription_retained
                PrescriptionType.CHECK_PRESCRIPTION -> R.string.lbl_prescription_check
            }
            Text(text = stringResource(id = R.string.lbl_prescription, stringResource(id = type)), style = MaterialTheme.typography.body2)
        }
    }
}
