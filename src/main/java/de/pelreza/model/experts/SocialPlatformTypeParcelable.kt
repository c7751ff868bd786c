/*
 * Packs a SocialPlatform.Type into a Parcel and rebuilds it, either directly as a Parcelable or as
 * the nested step of SocialPlatform's helper. Fields go out as name, id, type, which is not their
 * declared order, and read takes them in exactly that order. A Type already written through the
 * same identity map is sent as its id alone, and reading that id returns the Type built earlier.
 */
package de.pelreza.model.experts

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SocialPlatform$Type$$Parcelable`(private var type: SocialPlatform.Type) : Parcelable, ParcelWrapper<SocialPlatform.Type> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Standalone use starts its own identity map.
        write(type, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): SocialPlatform.Type {
        return type
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`SocialPlatform$Type$$Parcelable`> =
            object : Parcelable.Creator<`SocialPlatform$Type$$Parcelable`> {

                override fun createFromParcel(parcel: Parcel): `SocialPlatform$Type$$Parcelable` {
                    return `SocialPlatform$Type$$Parcelable`(
                        read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`SocialPlatform$Type$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(type: SocialPlatform.Type, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // For example, when two platforms share one Type, the first write stores its fields
            // and the second writes only the id returned by getKey.
            val identity = identityMap.getKey(type)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            parcel.writeInt(identityMap.put(type))
            parcel.writeString(
                InjectionUtil.getField(String::class.java, SocialPlatform.Type::class.java, type, "name") as String?
            )
            parcel.writeInt(
                InjectionUtil.getField(
                    Int::class.javaPrimitiveType,
                    SocialPlatform.Type::class.java,
                    type,
                    "id"
                ) as Int
            )
            parcel.writeString(
                InjectionUtil.getField(String::class.java, SocialPlatform.Type::class.java, type, "type") as String?
            )
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): SocialPlatform.Type {
            val identity = parcel.readInt()
            // A known id returns the earlier instance, unless its slot is still reserved, in which
            // case read throws.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as SocialPlatform.Type
            } else {
                // Built with default values; each val is then overwritten by reflection in the
                // written order.
                val temp: SocialPlatform.Type = SocialPlatform.Type()
                identityMap.put(identityMap.reserve(), temp)
                InjectionUtil.setField(SocialPlatform.Type::class.java, temp, "name", parcel.readString())
                InjectionUtil.setField(SocialPlatform.Type::class.java, temp, "id", parcel.readInt())
                InjectionUtil.setField(SocialPlatform.Type::class.java, temp, "type", parcel.readString())
                // Registers temp under the parcel's id so that later back-references resolve to
                // this instance.
                identityMap.put(identity, temp)
                return temp
            }
        }
    }
}
