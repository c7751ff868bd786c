/*
 * Lets a PortfolioTransactionFilterItem travel through an Android Parcel by using Parceler's
 * identity tracking. writeToParcel and CREATOR each start a fresh IdentityCollection and delegate
 * to write and read. write puts out an identity key, then the name and wkn strings. For an
 * instance already seen, write puts out only its key, and read mirrors that layout to rebuild or
 * reuse the item.
 */
package de.pelreza.fragment.portfolio.item

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The wrapped item may be null; getParcel returns it as is.
 */
class `PortfolioTransactionFilterItem$$Parcelable`(private var portfolioTransactionFilterItem: PortfolioTransactionFilterItem?) :
    Parcelable, ParcelWrapper<PortfolioTransactionFilterItem?> {
    override fun getParcel(): PortfolioTransactionFilterItem? {
        return portfolioTransactionFilterItem
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts a fresh IdentityCollection, so identity sharing spans only this
     * one item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(
            portfolioTransactionFilterItem,
            dest,
            flags,
            IdentityCollection()
        )
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`PortfolioTransactionFilterItem$$Parcelable`?> =
            object : Parcelable.Creator<`PortfolioTransactionFilterItem$$Parcelable`?> {
                // Reads with a fresh IdentityCollection, mirroring writeToParcel.
                override fun createFromParcel(parcel: Parcel): `PortfolioTransactionFilterItem$$Parcelable`? {
                    return `PortfolioTransactionFilterItem$$Parcelable`(
                        read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`PortfolioTransactionFilterItem$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            portfolioTransactionFilterItem: PortfolioTransactionFilterItem?,
            parcel: Parcel,
            flags: Int,
            identityMap: IdentityCollection
        ) {
            // A key other than -1 means this instance was already written in this pass, so only
            // its key goes out, as a back-reference.
            val id = identityMap.getKey(portfolioTransactionFilterItem)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // New key first, then name and wkn in that order, which read must consume in the same
            // order. Fields are fetched by name, so renaming the properties requires changing
            // these strings.
            parcel.writeInt(identityMap.put(portfolioTransactionFilterItem))
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    PortfolioTransactionFilterItem::class.java,
                    portfolioTransactionFilterItem,
                    "name"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    PortfolioTransactionFilterItem::class.java,
                    portfolioTransactionFilterItem,
                    "wkn"
                )
            )
        }

        @JvmStatic
        fun read(
            parcel: Parcel,
            identityMap: IdentityCollection
        ): PortfolioTransactionFilterItem? {
            // The leading int is the key that write put out.
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // A reserved but unfilled key means the object is still being built, so it refers
                // back to itself.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else return identityMap.get(id) as PortfolioTransactionFilterItem?
            }
            // Reserving before the fields are read marks this item as in progress for the loop
            // check above.
            val reservedId = identityMap.reserve()
            val name = parcel.readString()
            val wkn = parcel.readString()
            val portfolioTransactionFilterItem =
                PortfolioTransactionFilterItem(
                    name,
                    wkn
                )
            // Stored under both the reserved slot and the written key, so later back-references
            // with that key return this same instance.
            identityMap.put(reservedId, portfolioTransactionFilterItem)
            identityMap.put(id, portfolioTransactionFilterItem)
            return portfolioTransactionFilterItem
        }
    }
}
