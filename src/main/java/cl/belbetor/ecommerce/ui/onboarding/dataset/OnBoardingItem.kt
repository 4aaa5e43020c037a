/*
 * Describes one onboarding page by its resource ids, and the image id may be null.
 */
package cl.belbetor.ecommerce.ui.onboarding.dataset

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnBoardingItem(
    @DrawableRes val image: Int? = null,
    @StringRes val description: Int,
)
