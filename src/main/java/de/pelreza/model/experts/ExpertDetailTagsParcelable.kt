/*
 * Carries an ExpertDetailTags through an Android Parcel with the same handle scheme: each
 * top-level write or read opens a new IdentityCollection, so duplicate detection spans only that
 * one call, and a repeated object is written as its handle alone.
 */
package de.pelreza.model.experts

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ExpertDetailTags$$Parcelable`(private val expertDetailTags: ExpertDetailTags) : Parcelable,
    ParcelWrapper<ExpertDetailTags> {

    override fun writeToParcel(dest: Parcel, flags: Int) =
        write(expertDetailTags, dest, flags, IdentityCollection())

    override fun getParcel() = expertDetailTags

    override fun describeContents() = 0

    companion object {

        /**
         * Parcelable entry point; newArray returns empty slots of the requested size.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ExpertDetailTags$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ExpertDetailTags$$Parcelable` {
                return `ExpertDetailTags$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ExpertDetailTags$$Parcelable`?> =
                arrayOfNulls(size)
        }

        @JvmStatic
        fun write(
            `object`: ExpertDetailTags,
            dest: Parcel,
            flags: Int,
            identity: IdentityCollection
        ) {
            // An object already in this collection is written as its existing handle and nothing
            // else.
            val existingHandle = identity.getKey(`object`)
            if (existingHandle != -1) {
                dest.writeInt(existingHandle); return
            }

            val handle = identity.put(`object`)

            // Layout for a new object is handle, name, description, categoryId; this differs from
            // the constructor's property order, which does not matter, but read must follow the
            // same sequence or the strings and int would land in the wrong fields.
            dest.writeInt(handle)
            dest.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    ExpertDetailTags::class.java,
                    `object`,
                    "name"
                ) as String?
            )
            dest.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    ExpertDetailTags::class.java,
                    `object`,
                    "description"
                ) as String?
            )
            dest.writeInt(
                InjectionUtil.getField(
                    Int::class.java,
                    ExpertDetailTags::class.java,
                    `object`,
                    "categoryId"
                )
            )
        }

        @JvmStatic
        fun read(source: Parcel?, identity: IdentityCollection): ExpertDetailTags {
            val handle = source!!.readInt()

            // A handle seen before returns the stored instance, but a handle that is still only
            // reserved means that object is mid-construction, which is reported as a loop.
            if (identity.containsKey(handle)) {
                if (identity.isReserved(handle))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                else
                    return identity.get(handle) as ExpertDetailTags
            }

            // Created with defaults and filed under a reservation first, so the entity exists in
            // the collection before its fields are injected.
            val entity = ExpertDetailTags()
            val reservation = identity.reserve()
            identity.put(reservation, entity)

            InjectionUtil.setField(ExpertDetailTags::class.java, entity, "name", source.readString())
            InjectionUtil.setField(
                ExpertDetailTags::class.java,
                entity,
                "description",
                source.readString()
            )
            InjectionUtil.setField(
                ExpertDetailTags::class.java,
                entity,
                "categoryId",
                source.readInt()
            )
            // Filed under the parcel's handle last, so later references to that handle in this
            // read resolve to this instance.
            identity.put(handle, entity)
            return entity
        }
    }
}
