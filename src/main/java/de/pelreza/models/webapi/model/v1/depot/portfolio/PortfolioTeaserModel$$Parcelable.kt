/*
 * Turns a PortfolioTeaserModel into Android Parcel data and back, using the Parceler runtime to
 * reach its fields by reflection. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Those hand nested identifier and
 * instrument values to their own Parcelable helpers with the same collection. write and read walk
 * the fields in one fixed order, so the two must stay in step: adding, removing or reordering a
 * field in only one of them shifts every later value. Each record opens with an int id, so an
 * instance already seen in the same pass is written once and later only referenced.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import android.os.Parcel
import android.os.Parcelable
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.identifier.`IdentifierModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel
import de.pelreza.models.webapi.model.v1.instrument.`InstrumentModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps a possibly null model, and getParcel hands back that same reference.
 */
open class `PortfolioTeaserModel$$Parcelable`(private val portfolioTeaserModel: PortfolioTeaserModel?) : Parcelable, ParcelWrapper<PortfolioTeaserModel> {

  override fun getParcel(): PortfolioTeaserModel? {
    return portfolioTeaserModel
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A new IdentityCollection per call means repeated instances are recognised only inside this
    // one model's graph.
    `PortfolioTeaserModel$$Parcelable`.write(portfolioTeaserModel, parcel, flags, IdentityCollection())
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<`PortfolioTeaserModel$$Parcelable`> = object : Parcelable.Creator<`PortfolioTeaserModel$$Parcelable`> {
      override fun createFromParcel(parcel: Parcel): `PortfolioTeaserModel$$Parcelable` {
        val identityMap = IdentityCollection()
        return `PortfolioTeaserModel$$Parcelable`(`PortfolioTeaserModel$$Parcelable`.read(parcel, identityMap))
      }

      override fun newArray(size: Int): Array<`PortfolioTeaserModel$$Parcelable`?> {
        return arrayOfNulls(size)
      }
    }

    @JvmStatic
    fun write(portfolioTeaserModel: PortfolioTeaserModel?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
      // getKey gives -1 for an instance not yet written. Otherwise only its earlier id is written
      // and the fields are skipped, so an InstrumentModel that appears twice in instrumentList is
      // stored once.
      val uuidIndex = identityMap.getKey(portfolioTeaserModel)
      if (uuidIndex != -1) {
        parcel.writeInt(uuidIndex)
        return
      }

      // Registering the model before its fields are written lets nested values that point back at
      // it be written as a bare id.
      val id = identityMap.put(portfolioTeaserModel)
      parcel.writeInt(id)

      parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTeaserModel::class.java, portfolioTeaserModel, "totalValue"))
      `IdentifierModel$$Parcelable`.write(InjectionUtil.getField(IdentifierModel::class.java, PortfolioTeaserModel::class.java, portfolioTeaserModel, "identifier"), parcel, flags, identityMap)
      parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTeaserModel::class.java, portfolioTeaserModel, "amountCash"))
      // Each nullable number is preceded by a marker int: null writes only -1, while 2.5 writes 1
      // and then the double 2.5. read treats any negative marker as null.
      if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "amountCashValue") == null) {
        parcel.writeInt(-1)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "amountCashValue"))
      }
      if (InjectionUtil.getField(Long::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "datetimeCreation") == null) {
        parcel.writeInt(-1)
      } else {
        parcel.writeInt(1)
        parcel.writeLong(InjectionUtil.getField(Long::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "datetimeCreation"))
      }
      parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialPct"))
      if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialPctValue") == null) {
        parcel.writeInt(-1)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialPctValue"))
      }
      if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "totalValueValue") == null) {
        parcel.writeInt(-1)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "totalValueValue"))
      }
      parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTeaserModel::class.java, portfolioTeaserModel, "unit"))
      parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialAbs"))
      parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTeaserModel::class.java, portfolioTeaserModel, "name"))
      // The list is prefixed by its size, or -1 for null, so an empty list (0) and a null list
      // come back differently.
      if (InjectionUtil.getField(InjectionUtil.GenericType<List<InstrumentModel>>(), PortfolioTeaserModel::class.java, portfolioTeaserModel, "instrumentList") == null) {
        parcel.writeInt(-1)
      } else {
        parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<InstrumentModel>>(), PortfolioTeaserModel::class.java, portfolioTeaserModel, "instrumentList").size)
        for (instrumentModel in InjectionUtil.getField(InjectionUtil.GenericType<List<InstrumentModel>>(), PortfolioTeaserModel::class.java, portfolioTeaserModel, "instrumentList")) {
          `InstrumentModel$$Parcelable`.write(instrumentModel, parcel, flags, identityMap)
        }
      }
      // The flag is stored as 1 or 0, and read takes only 1 as true.
      parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, PortfolioTeaserModel::class.java, portfolioTeaserModel, "isFavorite")) 1 else 0)
      if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialAbsValue") == null) {
        parcel.writeInt(-1)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialAbsValue"))
      }
      // modelType is declared on WebapiModel, so that class is named for the reflective lookup
      // here and in read.
      parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, portfolioTeaserModel, "modelType"))
    }

    @JvmStatic
    fun read(parcel: Parcel, identityMap: IdentityCollection): PortfolioTeaserModel? {
      // The first int is the identity id that write emitted, either for a new record or as a
      // back-reference.
      val id = parcel.readInt()
      if (identityMap.containsKey(id)) {
        // A known id that is still reserved means its instance is still being built, so the
        // reference cannot be resolved and reading stops with an exception.
        if (identityMap.isReserved(id)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return identityMap.get(id) as PortfolioTeaserModel?
      }

      // The empty model is made with its no-arg constructor and stored under a fresh reservation
      // before any field is read, so nested reads can already find it. Its defaults are then
      // overwritten field by field.
      val reservation = identityMap.reserve()
      val portfolioTeaserModel = PortfolioTeaserModel()
      identityMap.put(reservation, portfolioTeaserModel)

      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "totalValue", parcel.readString())
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "identifier", `IdentifierModel$$Parcelable`.read(parcel, identityMap))
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "amountCash", parcel.readString())
      // Reads the marker int, then reads the double only when the marker is not negative,
      // mirroring the null encoding in write.
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "amountCashValue",  if (parcel.readInt() < 0) null else parcel.readDouble())
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "datetimeCreation",  if (parcel.readInt() < 0) null else parcel.readLong())
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialPct", parcel.readString())
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialPctValue",  if (parcel.readInt() < 0) null else parcel.readDouble())
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "totalValueValue",  if (parcel.readInt() < 0) null else parcel.readDouble())
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "unit", parcel.readString())
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialAbs", parcel.readString())
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "name", parcel.readString())
      // An n of -1 leaves instrumentList null, while an n of 2 reads two instrument records in
      // turn into a new ArrayList.
      val n = parcel.readInt()
      var instrumentList: java.util.ArrayList<InstrumentModel>? = null
      if (n >= 0) {
        instrumentList = java.util.ArrayList<InstrumentModel>(n)
        for (i in 0 until n) {
          (instrumentList as java.util.ArrayList<InstrumentModel>).add(`InstrumentModel$$Parcelable`.read(parcel, identityMap))
        }
      }
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "instrumentList", instrumentList)
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "isFavorite", parcel.readInt() == 1)
      InjectionUtil.setField(PortfolioTeaserModel::class.java, portfolioTeaserModel, "profitLossPotentialAbsValue",  if (parcel.readInt() < 0) null else parcel.readDouble())
      InjectionUtil.setField(WebapiModel::class.java, portfolioTeaserModel, "modelType", parcel.readString())

      // Storing the model under the stream id lets later back-references with that id return this
      // same instance.
      identityMap.put(id, portfolioTeaserModel)
      return portfolioTeaserModel
    }
  }

}
