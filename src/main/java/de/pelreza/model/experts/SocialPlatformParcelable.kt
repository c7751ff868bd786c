/*
 * Packs a SocialPlatform into an Android Parcel and unpacks it, wrapping it as a Parcelable. The
 * stream holds the identity, then id, then the nested Type through its own helper, then url, and
 * read consumes them in that same order. The identity map is passed down to the Type helper. A
 * Type shared by several platforms in one parcel is therefore written in full once and afterwards
 * sent as its id.
 */
package de.pelreza.model.experts

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SocialPlatform$$Parcelable`(private var socialPlatform: SocialPlatform) : Parcelable, ParcelWrapper<SocialPlatform> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Starts a fresh identity map for each top-level write.
        write(socialPlatform, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): SocialPlatform {
        return socialPlatform
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`SocialPlatform$$Parcelable`> = object : Parcelable.Creator<`SocialPlatform$$Parcelable`>
        {

            override fun createFromParcel(parcel: Parcel): `SocialPlatform$$Parcelable` {
                return `SocialPlatform$$Parcelable`(
                    read(
                        parcel,
                        IdentityCollection()
                    )
                )
            }

            override fun newArray(size: Int): Array<`SocialPlatform$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(socialPlatform: SocialPlatform, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means the object has not been written yet; for any other result only the id is
            // written.
            val identity = identityMap.getKey(socialPlatform)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            parcel.writeInt(identityMap.put(socialPlatform))
            parcel.writeInt(
                InjectionUtil.getField(
                    Int::class.javaPrimitiveType,
                    SocialPlatform::class.java,
                    socialPlatform,
                    "id"
                ) as Int
            )
            // Delegates to the Type helper with the same map, so the Type's identity follows
            // directly after id in the stream.
            `SocialPlatform$Type$$Parcelable`.write(
                InjectionUtil.getField(
                    SocialPlatform.Type::class.java,
                    SocialPlatform::class.java,
                    socialPlatform,
                    "type"
                ) as SocialPlatform.Type,
                parcel,
                flags,
                identityMap
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    SocialPlatform::class.java,
                    socialPlatform,
                    "url"
                ) as String?
            )
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): SocialPlatform {
            val identity = parcel.readInt()
            // A known id returns the instance already rebuilt, while a reserved one makes read
            // throw.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as SocialPlatform
            } else {
                // temp is registered before the Type is read, so ids handed out for nested objects
                // come after it.
                val temp: SocialPlatform = SocialPlatform()
                identityMap.put(identityMap.reserve(), temp)
                InjectionUtil.setField(SocialPlatform::class.java, temp, "id", parcel.readInt())
                InjectionUtil.setField(
                    SocialPlatform::class.java,
                    temp,
                    "type",
                    `SocialPlatform$Type$$Parcelable`.read(parcel, identityMap)
                )
                InjectionUtil.setField(SocialPlatform::class.java, temp, "url", parcel.readString())
                // Registers temp under the parcel's id, so later references return this instance.
                identityMap.put(identity, temp)
                return temp
            }
        }
    }
}
