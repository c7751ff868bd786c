/*
 * Wraps a Stats so it can travel through an Android Parcel, using Parceler's IdentityCollection so
 * each instance is written once and later references become a single handle. writeToParcel and
 * CREATOR each start a fresh identity map and hand off to the static write and read, which other
 * wrappers can call with a shared map. After the handle come two ints, downloads then views, and
 * write and read must keep that order.
 */
package de.pelreza.model.experts

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by the name "<Model>$$Parcelable".
class `Stats$$Parcelable`(private var stats: Stats) :
    Parcelable, ParcelWrapper<Stats> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(stats, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): Stats = stats

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Stats$$Parcelable`> =
            object : Parcelable.Creator<`Stats$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `Stats$$Parcelable` {
                    return `Stats$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Stats$$Parcelable`?> {
                    return arrayOfNulls<`Stats$$Parcelable`>(size)
                }
            }

        @JvmStatic
        fun write(stats: Stats, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // Primitive int class, matching the JVM type of the Int field for the reflective
            // lookup.
            val intType: Class<Int> = Int::class.javaPrimitiveType as Class<Int>
            // An instance already in the map is written as its handle alone, so it is restored as
            // the same object.
            if (identityMap.getKey(stats) != -1) {
                parcel.writeInt(identityMap.getKey(stats))
            } else {
                // For a first-time instance, put assigns and returns a new handle, and the field
                // values follow it.
                parcel.writeInt(identityMap.put(stats))
                parcel.writeInt(
                    (InjectionUtil.getField(
                        intType,
                        Stats::class.java,
                        stats,
                        "downloads"
                    ) as Int)
                )
                parcel.writeInt(
                    (InjectionUtil.getField(
                        intType,
                        Stats::class.java,
                        stats,
                        "views"
                    ) as Int)
                )
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Stats {
            val stats: Stats
            val existingHandle: Int = parcel.readInt()
            // A known handle resolves to the object built earlier from this parcel. If that handle
            // is still reserved, the object is still being built and reading stops.
            if (identityMap.containsKey(existingHandle)) {
                if (identityMap.isReserved(existingHandle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                stats = identityMap.get(existingHandle) as Stats
            } else {
                // The new instance is registered under a reserved slot before its fields are read,
                // then also bound to the handle from the parcel. Fields are set by reflection in
                // the order write used, so downloads 3 then views 10 read back as Stats(views=10,
                // downloads=3).
                val stagedHandle: Int = identityMap.reserve()
                stats = Stats()
                identityMap.put(stagedHandle, stats)
                InjectionUtil.setField(
                    Stats::class.java,
                    stats,
                    "downloads",
                    parcel.readInt()
                )
                InjectionUtil.setField(
                    Stats::class.java,
                    stats,
                    "views",
                    parcel.readInt()
                )
                identityMap.put(existingHandle, stats)
            }
            return stats
        }
    }
}
