/*
 * Purchase request arguments, made Parcelable by hand so they can be passed between Android
 * components.
 */
package de.pelreza.model.stockreport

import android.os.Parcel
import android.os.Parcelable

data class StockreportPurchaseParams(
    val isin: String,
    val date: String? = null,
    val name: String,
    val source: StockreportPurchaseSource
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel. The source is stored by its enum
     * constant name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(isin)
        writeString(date)
        writeString(name)
        writeString(source.name)
    }

    companion object CREATOR : Parcelable.Creator<StockreportPurchaseParams> {
        override fun createFromParcel(parcel: Parcel): StockreportPurchaseParams {
            // Reads fields in write order. A null isin, name or source throws at !!, and an
            // unknown source name makes valueOf throw.
            return StockreportPurchaseParams(
                isin = parcel.readString()!!,
                date = parcel.readString(),
                name = parcel.readString()!!,
                source = StockreportPurchaseSource.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<StockreportPurchaseParams?> {
            return arrayOfNulls(size)
        }
    }

}
