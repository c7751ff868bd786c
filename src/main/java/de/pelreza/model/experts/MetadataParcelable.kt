/*
 * Writes a Metadata into an Android Parcel and rebuilds it, wrapping the object so it can travel
 * as a Parcelable. write and read must walk the fields in the same order: identity, tag count and
 * tags, metadataId, description, price model name, then publishStatus. Both pass one
 * IdentityCollection down to the tag reader and writer, so a Metadata already seen in the pass is
 * sent as its id alone and read back as that same instance. read starts from a default Metadata
 * and sets its read-only properties by reflection through InjectionUtil.
 */
package de.pelreza.model.experts

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Metadata$$Parcelable`(private var metadata: Metadata) : Parcelable, ParcelWrapper<Metadata> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Starts a fresh identity map, so ids are shared only within this one parcel write.
        write(metadata, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): Metadata {
        return metadata
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Metadata$$Parcelable`> = object : Parcelable.Creator<`Metadata$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `Metadata$$Parcelable` {
                // Uses a new identity map for each top-level read, matching the fresh map used
                // when writing.
                return `Metadata$$Parcelable`(
                    read(
                        parcel,
                        IdentityCollection()
                    )
                )
            }

            override fun newArray(size: Int): Array<`Metadata$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(metadata: Metadata, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an object not yet written; for any other result only the id goes
            // out, and read resolves it to the instance it already built.
            val identity = identityMap.getKey(metadata)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // put registers the object and returns its new id, which comes before the field data.
            parcel.writeInt(identityMap.put(metadata))
            // A null list is marked by size -1 and an empty one by 0. With two tags, the count 2
            // is written, followed by both tags in list order.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<ExpertDetailTags>>(), Metadata::class.java, metadata, "categoryTags") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt((InjectionUtil.getField(
                    InjectionUtil.GenericType<List<ExpertDetailTags>>(),
                    Metadata::class.java,
                    metadata,
                    "categoryTags"
                ) as List<*>).size)
                for (expertDetailTags in (InjectionUtil.getField(
                    InjectionUtil.GenericType<List<ExpertDetailTags>>(),
                    Metadata::class.java,
                    metadata,
                    "categoryTags"
                ) as List<*>)) {
                    `ExpertDetailTags$$Parcelable`.write(
                        expertDetailTags as ExpertDetailTags,
                        parcel,
                        flags,
                        identityMap
                    )
                }
            }
            // metadataId is written before description, which is not the class's declared order,
            // and read has to keep this same order.
            parcel.writeInt(
                InjectionUtil.getField(
                    Int::class.javaPrimitiveType,
                    Metadata::class.java,
                    metadata,
                    "metadataId"
                ) as Int
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java, Metadata::class.java, metadata,
                    "description"
                ) as String?
            )
            // The enum goes out as its name, or as a null string when there is no price model.
            val priceModel = InjectionUtil.getField(
                PriceModel::class.java,
                Metadata::class.java,
                metadata,
                "priceModel"
            ) as PriceModel?
            parcel.writeString(priceModel?.name)
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java, Metadata::class.java, metadata,
                    "publishStatus"
                ) as String?
            )
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Metadata {
            // The first int is the identity that write put in front of the fields.
            val identity = parcel.readInt()
            // A known id is a back-reference and returns the stored instance. If that slot is
            // still reserved, read throws ParcelerRuntimeException instead.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as Metadata
            } else {
                // Relies on Metadata's no-argument constructor, which its default values provide.
                val temp: Metadata = Metadata()
                // Registers temp before the nested tags are read, since the tags take their own
                // ids from the same map.
                identityMap.put(identityMap.reserve(), temp)
                val size = parcel.readInt()
                // A size of -1 restores null, and 0 restores an empty list.
                val categoryTags =
                    (if (size < 0) null else ArrayList<ExpertDetailTags?>(size))
                if (categoryTags != null) {
                    var i = 0
                    while (i < size) {
                        categoryTags.add(
                            `ExpertDetailTags$$Parcelable`.read(
                                parcel,
                                identityMap
                            )
                        )
                        i++
                    }
                }
                InjectionUtil.setField(Metadata::class.java, temp, "categoryTags", categoryTags)
                InjectionUtil.setField(Metadata::class.java, temp, "metadataId", parcel.readInt())
                InjectionUtil.setField(Metadata::class.java, temp, "description", parcel.readString())
                val priceNameStr = parcel.readString()
                val priceModel: PriceModel?
                priceModel = if (priceNameStr != null) {
                    // valueOf throws IllegalArgumentException for a name that is not in
                    // PriceModel.
                    PriceModel.valueOf(priceNameStr)
                } else {
                    null
                }
                InjectionUtil.setField(Metadata::class.java, temp, "priceModel", priceModel)
                InjectionUtil.setField(Metadata::class.java, temp, "publishStatus", parcel.readString())
                // Stores temp under the id read from the parcel, so later back-references to it
                // resolve to this instance.
                identityMap.put(identity, temp)
                return temp
            }
        }
    }
}
