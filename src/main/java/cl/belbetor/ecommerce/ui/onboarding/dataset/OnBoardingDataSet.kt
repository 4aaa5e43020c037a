/*
 * Holds the fixed, ordered list of onboarding pages, each pairing a drawable with a description
 * string resource, for the onboarding screens to read.
 */
package cl.belbetor.ecommerce.ui.onboarding.dataset

import cl.belbetor.ecommerce.chile.R

object OnBoardingDataSet {

    /**
     * Five entries, at indices 0 through 4, in the order listed.
     */
    val onBoardingItems = listOf(
        OnBoardingItem(
            image = R.drawable.welcome_page_one,
            description = R.string.description_page_one,
        ),
        OnBoardingItem(
            image = R.drawable.welcome_page_two,
            description = R.string.description_page_two,
        ),
        OnBoardingItem(
            image = R.drawable.welcome_page_three,
            description = R.string.description_page_three,
        ),
        OnBoardingItem(
            image = R.drawable.welcome_page_four,
            description = R.string.description_page_four,
        ),
        OnBoardingItem(
            image = R.drawable.welcome_page_five,
            description = R.string.description_page_five,
        ),
    )

    /**
     * This points at the same list instance and does not copy it, so both properties always hold
     * identical items.
     */
    val onBoardingItemsTurn = onBoardingItems

}
