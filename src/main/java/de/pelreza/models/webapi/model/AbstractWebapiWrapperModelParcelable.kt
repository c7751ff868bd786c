/*
 * Lets an AbstractWebapiWrapperModel travel through an Android Parcel. writeToParcel and CREATOR
 * pass the model to write and read, each with a fresh IdentityCollection. write emits an identity
 * key, then a presence flag, the optional productionTime long and the modelType string, and read
 * must take them back in exactly that order. An instance seen again in the same pass is written as
 * its key alone and read back as the same object.
 */
package de.pelreza.models.webapi.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AbstractWebapiWrapperModel$$Parcelable` : Parcelable, ParcelWrapper<AbstractWebapiWrapperModel> {

constructor(abstractWebapiWrapperModel: AbstractWebapiWrapperModel?) : super() {
this.abstractWebapiWrapperModel = abstractWebapiWrapperModel
}

override fun writeToParcel(parcel: Parcel, i: Int) {
write(abstractWebapiWrapperModel, parcel, i, IdentityCollection())
}

override fun getParcel() = abstractWebapiWrapperModel

override fun describeContents() = 0

private val abstractWebapiWrapperModel: AbstractWebapiWrapperModel?

companion object {

@JvmField
val CREATOR: Parcelable.Creator<`AbstractWebapiWrapperModel$$Parcelable`?> = object : Parcelable.Creator<`AbstractWebapiWrapperModel$$Parcelable`?> {
override fun createFromParcel(parcel: Parcel) = `AbstractWebapiWrapperModel$$Parcelable`(read(parcel, IdentityCollection()))
override fun newArray(i: Int) = arrayOfNulls<`AbstractWebapiWrapperModel$$Parcelable`>(i)
}

@JvmStatic
fun write(abstractWebapiWrapperModel: AbstractWebapiWrapperModel?, parcel: Parcel, i: Int, identityCollection: IdentityCollection) {
// A key other than -1 means this instance was already written in this pass, so only that key goes
// out.
val intValue = identityCollection.getKey(abstractWebapiWrapperModel)
if (intValue != -1) {
parcel.writeInt(intValue)
} else {
parcel.writeInt(identityCollection.put(abstractWebapiWrapperModel))
// Flag -1 marks a null productionTime, while 1 is followed by the value as a long.
if (InjectionUtil.getField(Long::class.javaObjectType, AbstractWebapiWrapperModel::class.java, abstractWebapiWrapperModel, "productionTime") == null) {
parcel.writeInt(-1)
} else {
parcel.writeInt(1)
parcel.writeLong(InjectionUtil.getField(Long::class.javaObjectType, AbstractWebapiWrapperModel::class.java, abstractWebapiWrapperModel, "productionTime")!!.toLong())
}
parcel.writeString(InjectionUtil.getField<String>(String::class.java, WebapiModel::class.java, abstractWebapiWrapperModel, "modelType"))
}
}

@JvmStatic
fun read(parcel: Parcel, identityCollection: IdentityCollection): AbstractWebapiWrapperModel? {
val readInt = parcel.readInt()
// A known key is either reserved, meaning its object is still being built, or maps to an object
// already read.
return if (identityCollection.containsKey(readInt)) {
if (identityCollection.isReserved(readInt)) {
throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
} else
identityCollection[readInt] as AbstractWebapiWrapperModel?
} else {
// The slot is reserved before any field is read, so a nested reference back to it can be detected;
// afterwards the model is also stored under the parcel's key.
val reserve = identityCollection.reserve()
val abstractWebapiWrapperModel = AbstractWebapiWrapperModel()
identityCollection.put(reserve, abstractWebapiWrapperModel)
InjectionUtil.setField(AbstractWebapiWrapperModel::class.java, abstractWebapiWrapperModel, "productionTime", if (parcel.readInt() < 0) null else parcel.readLong())
InjectionUtil.setField(WebapiModel::class.java, abstractWebapiWrapperModel, "modelType", parcel.readString())
identityCollection.put(readInt, abstractWebapiWrapperModel)
abstractWebapiWrapperModel
}
}
}
}
