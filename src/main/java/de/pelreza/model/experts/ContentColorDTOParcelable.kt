/*
 * Carries a ContentColorDTO through an Android Parcel: writeToParcel and CREATOR each open a fresh
 * IdentityCollection and hand off to write and read, which tag each object with an int handle so a
 * repeated instance is sent as the handle alone and restored as the same object.
 */
package de.pelreza.model.experts

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ContentColorDTO$$Parcelable`(private val contentColorDTO: ContentColorDTO) : Parcelable, ParcelWrapper<ContentColorDTO> {

    override fun writeToParcel(dest: Parcel, flags: Int) =
            write(contentColorDTO, dest, flags, IdentityCollection())

    override fun getParcel() = contentColorDTO

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`ContentColorDTO$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ContentColorDTO$$Parcelable` {
                return `ContentColorDTO$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ContentColorDTO$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun write(`object`: ContentColorDTO, dest: Parcel, flags: Int, identity: IdentityCollection) {
            // -1 means the object is new to this collection; any other key means it was already
            // written, so only that handle is emitted.
            val existingHandle = identity.getKey(`object`)
            if (existingHandle != -1) {
                dest.writeInt(existingHandle); return
            }

            val handle = identity.put(`object`)

            // Layout for a new object is handle, light, dark; read must consume them in this
            // order.
            dest.writeInt(handle)
            dest.writeString(InjectionUtil.getField(String::class.java, ContentColorDTO::class.java, `object`, "light") as String?)
            dest.writeString(InjectionUtil.getField(String::class.java, ContentColorDTO::class.java, `object`, "dark") as String?)
        }

        @JvmStatic
        fun read(source: Parcel?, identity: IdentityCollection): ContentColorDTO {
            val handle = source!!.readInt()

            // A known handle yields the instance already built, unless its slot is only reserved,
            // meaning that object is still being read.
            if (identity.containsKey(handle)) {
                if (identity.isReserved(handle))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                else
                    return identity.get(handle) as ContentColorDTO
            }

            // Registered under a reservation before its fields are read, then under the parcel's
            // handle once complete.
            val entity = ContentColorDTO()
            val reservation = identity.reserve()
            identity.put(reservation, entity)

            InjectionUtil.setField(ContentColorDTO::class.java, entity, "light", source.readString())
            InjectionUtil.setField(ContentColorDTO::class.java, entity, "dark", source.readString())
            identity.put(handle, entity)
            return entity
        }
    }
}
