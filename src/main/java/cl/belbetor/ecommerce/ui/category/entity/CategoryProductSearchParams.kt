/*
 * Carries a product-list search through navigation as a Parcelable.
 */
package cl.belbetor.ecommerce.ui.category.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * What the product list searches: the refinements (category ids) and the toolbar's title.
 */
data class CategoryProductSearchParams(
    val refine: List<String>,
    val toolbarTitle: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the list, then the title; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(refine)
        dest.writeString(toolbarTitle)
    }

    companion object CREATOR : Parcelable.Creator<CategoryProductSearchParams> {
        /**
         * A null list or title reads back as empty, so a round trip yields no nulls.
         */
        override fun createFromParcel(source: Parcel) =
            CategoryProductSearchParams(source.createStringArrayList().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int): Array<CategoryProductSearchParams?> = arrayOfNulls(size)
    }
}
