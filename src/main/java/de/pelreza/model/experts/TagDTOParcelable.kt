/*
 * Wraps a TagDTO for Android Parcel transport with Parceler's identity tracking, so each instance
 * is written once and later references become a single handle int. writeToParcel and CREATOR start
 * a fresh IdentityCollection. The static write and read pass it on, so the nested color goes
 * through ContentColorDTO's wrapper with the same map. After the handle come color, then name,
 * then type, and read must take them in that order.
 */
package de.pelreza.model.experts

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by the name "<Model>$$Parcelable".
class `TagDTO$$Parcelable`(private var tagDTO: TagDTO) :
    Parcelable, ParcelWrapper<TagDTO> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(tagDTO, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): TagDTO = tagDTO

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`TagDTO$$Parcelable`> =
            object : Parcelable.Creator<`TagDTO$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `TagDTO$$Parcelable` {
                    return `TagDTO$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`TagDTO$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(tagDTO: TagDTO, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // An instance already in the map is written as its handle only and is restored as the
            // same object.
            if (identityMap.getKey(tagDTO) != -1) {
                parcel.writeInt(identityMap.getKey(tagDTO))
            } else {
                // For a first-time instance, put returns a new handle, which comes before the
                // field data.
                parcel.writeInt(identityMap.put(tagDTO))
                val color: ContentColorDTO = InjectionUtil.getField(
                    ContentColorDTO::class.java,
                    TagDTO::class.java,
                    tagDTO,
                    "color"
                )
                `ContentColorDTO$$Parcelable`.write(color, parcel, flags, identityMap)
                // Enums are written by constant name, or as a null string when unset, so
                // NEW_UPDATE travels as "NEW_UPDATE".
                val name: TagEnum? = InjectionUtil.getField(
                    TagEnum::class.java,
                    TagDTO::class.java,
                    tagDTO,
                    "name"
                ) as TagEnum?
                parcel.writeString(
                    if (name == null) null else name.name
                )
                // type is stored the same way, after name.
                val type: TagTypeEnum? = InjectionUtil.getField(
                    TagTypeEnum::class.java,
                    TagDTO::class.java,
                    tagDTO,
                    "type"
                ) as TagTypeEnum?
                parcel.writeString(
                    if (type == null) null else type.name
                )
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): TagDTO {
            val tagDTO: TagDTO
            val handle: Int = parcel.readInt()
            // A handle seen earlier in this parcel resolves to the object already built. If that
            // handle is still reserved, the object is mid-construction and reading stops with an
            // exception.
            if (identityMap.containsKey(handle)) {
                if (identityMap.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                tagDTO = identityMap.get(handle) as TagDTO
            } else {
                // The empty TagDTO is registered before color is read, then bound to the parcel's
                // handle once all fields are set.
                val reservation: Int = identityMap.reserve()
                tagDTO = TagDTO()
                identityMap.put(reservation, tagDTO)
                InjectionUtil.setField(
                    TagDTO::class.java,
                    tagDTO,
                    "color",
                    `ContentColorDTO$$Parcelable`.read(parcel, identityMap)
                )
                // A null string restores a null name. A non-null string that names no TagEnum
                // constant makes valueOf throw IllegalArgumentException.
                val nameStr: String? = parcel.readString()
                InjectionUtil.setField(
                    TagDTO::class.java,
                    tagDTO,
                    "name",
                    if (nameStr == null) null else java.lang.Enum.valueOf<TagEnum>(
                        TagEnum::class.java, nameStr
                    )
                )
                // The same rule applies to type, checked against TagTypeEnum.
                val typeStr: String? = parcel.readString()
                InjectionUtil.setField(
                    TagDTO::class.java,
                    tagDTO,
                    "type",
                    if (typeStr == null) null else java.lang.Enum.valueOf<TagTypeEnum>(
                        TagTypeEnum::class.java, typeStr
                    )
                )
                identityMap.put(handle, tagDTO)
            }
            return tagDTO
        }
    }
}
