/*
 * Flattens a WatchlistPositionModel, together with the fields it inherits from QuoteModel,
 * PriceModel, InstrumentModel and WebapiModel, into an Android Parcel, and rebuilds it, using
 * Parceler's IdentityCollection and InjectionUtil. The wrapper class is what Android handles:
 * writeToParcel calls the companion write, and CREATOR calls the companion read, each with a fresh
 * IdentityCollection. write emits an identity key, then every field by reflection in one fixed
 * order, and read consumes exactly the same sequence into a new instance. Nested models go to
 * their own $$Parcelable writers and readers with the same IdentityCollection, so any field change
 * must be made in write and read together.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.CountryModel
import de.pelreza.models.webapi.model.v1.`CountryModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.depot.DepotLimitModel
import de.pelreza.models.webapi.model.v1.depot.`DepotLimitModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.identifier.`IdentifierModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel
import de.pelreza.models.webapi.model.v1.instrument.`InstrumentModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.xrate.CurrencyModel
import de.pelreza.models.webapi.model.v1.xrate.`CurrencyModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps a single, possibly null, WatchlistPositionModel so it can travel in a Bundle or Intent as
 * a Parcelable. It also implements ParcelWrapper, through which the model is later taken out
 * again.
 */
open class `WatchlistPositionModel$$Parcelable`(private val watchlistPositionModel: WatchlistPositionModel?) : Parcelable, ParcelWrapper<WatchlistPositionModel> {

	/**
	 * Returns the wrapped instance as it is. After createFromParcel, this is the instance rebuilt
	 * by read.
	 */
	override fun getParcel(): WatchlistPositionModel? = watchlistPositionModel
	/**
	 * Each top-level write starts a new IdentityCollection, so identity keys and back-references
	 * only span this one call tree and never leak between separate parcels.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = write(watchlistPositionModel, dest, flags, IdentityCollection())
	/**
	 * Returns 0 because nothing written here is a file descriptor.
	 */
	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<`WatchlistPositionModel$$Parcelable`> {
			override fun createFromParcel(parcel: Parcel): `WatchlistPositionModel$$Parcelable` =
				`WatchlistPositionModel$$Parcelable`(read(parcel, IdentityCollection()))
			// Android uses this to allocate typed arrays when unparcelling lists; the slots start
			// as null.
			override fun newArray(size: Int) = arrayOfNulls<`WatchlistPositionModel$$Parcelable`>(size)
		}

		@JvmStatic
		fun write(watchlistPositionModel: WatchlistPositionModel?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
			// A key other than -1 means this instance was already written in this tree. Only its
			// key is emitted and the method returns, so read resolves it to the same object
			// instead of a copy.
			identityMap.getKey(watchlistPositionModel).takeIf { it != -1 }?.let {
				parcel.writeInt(it)
				return
			}
			// The newly assigned key goes before the fields, because read needs the id first to
			// decide between a back-reference and a full rebuild.
			parcel.writeInt(identityMap.put(watchlistPositionModel))
			// Nullable values are prefixed with -1 (null) or 1 (value follows)
			InjectionUtil.getField(Double::class.javaObjectType, WatchlistPositionModel::class.java, watchlistPositionModel, "performancePct3YearsValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			// Strings go through writeString with no marker of their own, so null and non-null
			// both take one slot; readString returns them unchanged.
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "differenceUpperLimitPct"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "depotIdentifierValue"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "lowerPriceAlerting"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialCurrencyPortfolioPct"))
			InjectionUtil.getField(Double::class.javaObjectType, WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialCurrencyPortfolioPctValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			// The nested limit model is written inline at this position by its own writer, with
			// the shared flags and identityMap, so the DepotLimitModel fields sit between this
			// string and the next one.
			`DepotLimitModel$$Parcelable`.write(InjectionUtil.getField(DepotLimitModel::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "limit"), parcel, flags, identityMap)
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "differenceLowerLimitPct"))
			// differenceLowerLimitPctValue is a primitive double, so it is written bare with no
			// -1/1 marker, and read takes it with a single readDouble.
			parcel.writeDouble(InjectionUtil.getField(Double::class.javaPrimitiveType, WatchlistPositionModel::class.java, watchlistPositionModel, "differenceLowerLimitPctValue"))
			InjectionUtil.getField(Double::class.javaObjectType, WatchlistPositionModel::class.java, watchlistPositionModel, "upperPriceAlertingValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "orderKey"))
			InjectionUtil.getField(Double::class.javaObjectType, WatchlistPositionModel::class.java, watchlistPositionModel, "lowerPriceAlertingValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			// idPosition is a nullable Int, and its marker and value are both ints. For example,
			// 42 becomes 1 followed by 42, while null becomes only -1 with nothing after it.
			InjectionUtil.getField(Int::class.javaObjectType, WatchlistPositionModel::class.java, watchlistPositionModel, "idPosition").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeInt(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialPct"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "volatility250Days"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "upperPriceAlerting"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "priceBuy"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "commentDateTime"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "performancePct3Years"))
			// The second non-null double pair member, again written bare without a presence
			// marker.
			parcel.writeDouble(InjectionUtil.getField(Double::class.javaPrimitiveType, WatchlistPositionModel::class.java, watchlistPositionModel, "differenceUpperLimitPctValue"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "depotIdentifierType"))
			InjectionUtil.getField(Double::class.javaObjectType, WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialPctValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "datetimeBidAsk"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialAbs"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "comment"))
			parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistPositionModel::class.java, watchlistPositionModel, "datetimeBuy"))
			// Nullable Long values use the same -1/1 marker, followed by an 8-byte writeLong
			// rather than writeDouble.
			InjectionUtil.getField(Long::class.javaObjectType, WatchlistPositionModel::class.java, watchlistPositionModel, "commentDateTimeValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeLong(it)
				}
			}
			InjectionUtil.getField(Double::class.javaObjectType, WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialAbsValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			// From here the fields are read from QuoteModel. InjectionUtil is given the declaring
			// class, because reflection looks up a field on the class that declares it, not on the
			// subclass instance's own class.
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "highPriceOneYear"))
			// Quote numeric values are nullable Doubles, each preceded by its -1/1 marker, the
			// same as the watchlist ones above.
			InjectionUtil.getField(Double::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "askValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "lowPriceOneYear"))
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "performanceAbsOneYear"))
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "performancePctOneYear"))
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "datetimeAsk"))
			InjectionUtil.getField(Double::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "volumeAskValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			InjectionUtil.getField(Double::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "volume4WeeksValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			InjectionUtil.getField(Double::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "bidValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "volumeAsk"))
			InjectionUtil.getField(Double::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "performanceAbsOneYearValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			InjectionUtil.getField(Double::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "highPriceOneYearValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "datetimeLowPriceOneYear"))
			// The datetime...Value fields are Longs, so after the marker they take writeLong, and
			// read must use readLong at the same position.
			InjectionUtil.getField(Long::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "datetimeBidValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeLong(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "datetimeHighPriceOneYear"))
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "volumeBid"))
			InjectionUtil.getField(Long::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "datetimeLowPriceOneYearValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeLong(it)
				}
			}
			InjectionUtil.getField(Long::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "datetimeAskValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeLong(it)
				}
			}
			// The String fields of the quote are written bare, each one slot.
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "datetimeBid"))
			InjectionUtil.getField(Double::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "lowPriceOneYearValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			InjectionUtil.getField(Double::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "performancePctOneYearValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "ask"))
			InjectionUtil.getField(Long::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "datetimeHighPriceOneYearValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeLong(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "bid"))
			parcel.writeString(InjectionUtil.getField(String::class.java, QuoteModel::class.java, watchlistPositionModel, "volume4Weeks"))
			InjectionUtil.getField(Double::class.javaObjectType, QuoteModel::class.java, watchlistPositionModel, "volumeBidValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			// From here the fields are read from PriceModel, still in a fixed order that read
			// repeats field for field.
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "totalVolume"))
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "totalVolumeValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "codeQualityPrice"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "codeMarket"))
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "firstPriceValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "volumeUnit"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "priceUnitShort"))
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "totalMoneyValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "previousLastPriceValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "performanceAbsValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			// marketClosingTime and marketOpeningTime are nullable Longs, so they take the marker
			// followed by writeLong.
			InjectionUtil.getField(Long::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "marketClosingTime").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeLong(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "lowPrice"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "price"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "highPrice"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "moneyUnitShort"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "performanceAbs"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "priceUnit"))
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "volumeValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "previousLastPrice"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "volumeUnitShort"))
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "highPriceValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "performancePct"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "totalMoney"))
			// The name extributor is used here exactly as the field is named; the lookup is by
			// that exact string, so a rename of the field must be matched here and in read.
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "extributor"))
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "priceValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "performancePctValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			InjectionUtil.getField(Double::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "lowPriceValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "firstPrice"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "volume"))
			// datetimePriceValue is a nullable Long and follows the usual marker-then-writeLong
			// layout.
			InjectionUtil.getField(Long::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "datetimePriceValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeLong(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "idNotation"))
			InjectionUtil.getField(Long::class.javaObjectType, PriceModel::class.java, watchlistPositionModel, "marketOpeningTime").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeLong(it)
				}
			}
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "moneyUnit"))
			parcel.writeString(InjectionUtil.getField(String::class.java, PriceModel::class.java, watchlistPositionModel, "datetimePrice"))
			// From here the fields are read from InstrumentModel, ending with one WebapiModel
			// field.
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "symbol"))
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "marketCap"))
			// The identifier and country models are written inline by their own writers at this
			// position, sharing flags and identityMap.
			`IdentifierModel$$Parcelable`.write(InjectionUtil.getField(IdentifierModel::class.java, InstrumentModel::class.java, watchlistPositionModel, "identifier"), parcel, flags, identityMap)
			`CountryModel$$Parcelable`.write(InjectionUtil.getField(CountryModel::class.java, InstrumentModel::class.java, watchlistPositionModel, "country"), parcel, flags, identityMap)
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "usSymbol"))
			// indicationMapping holds another InstrumentModel and is written through
			// InstrumentModel's own writer with the same identityMap. The nested writer therefore
			// sees every instance already recorded in this tree.
			`InstrumentModel$$Parcelable`.write(InjectionUtil.getField(InstrumentModel::class.java, InstrumentModel::class.java, watchlistPositionModel, "indicationMapping"), parcel, flags, identityMap)
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "indicationProvider"))
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "branch"))
			InjectionUtil.getField(Double::class.javaObjectType, InstrumentModel::class.java, watchlistPositionModel, "marketCapValue").let {
				if (it == null) parcel.writeInt(-1)
				else {
					parcel.writeInt(1)
					parcel.writeDouble(it)
				}
			}
			// The primitive Boolean isIndication is stored as an int: 1 for true, 0 for false.
			// Read turns it back with == 1.
			parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaPrimitiveType, InstrumentModel::class.java, watchlistPositionModel, "isIndication")) 1 else 0)
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "indicationProviderDisplayName"))
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "name"))
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "wkn"))
			// Currency models are written at two separate positions, currencyTo here and
			// currencyFrom after isin. Read must keep this interleaving.
			`CurrencyModel$$Parcelable`.write(InjectionUtil.getField(CurrencyModel::class.java, InstrumentModel::class.java, watchlistPositionModel, "currencyTo"), parcel, flags, identityMap)
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "isin"))
			`CurrencyModel$$Parcelable`.write(InjectionUtil.getField(CurrencyModel::class.java, InstrumentModel::class.java, watchlistPositionModel, "currencyFrom"), parcel, flags, identityMap)
			parcel.writeString(InjectionUtil.getField(String::class.java, InstrumentModel::class.java, watchlistPositionModel, "marketCapUnit"))
			// modelType from WebapiModel is the last value written for this model; the matching
			// readString is the last step of read before the id is bound.
			parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, watchlistPositionModel, "modelType"))
		}

		@JvmStatic
		fun read(parcel: Parcel, identityMap: IdentityCollection): WatchlistPositionModel? {
			// The id is the key that write emitted first, either for a full record or as a bare
			// back-reference.
			val id = parcel.readInt()
			if (identityMap.containsKey(id)) {
				// An id that is known only as a reservation has no finished instance to hand out,
				// so deserialization cannot continue and an exception is thrown.
				if (identityMap.isReserved(id)) {
					throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				} else {
					// A known id is a back-reference, so the instance built earlier is returned
					// and nothing more is read for it. Shared references therefore stay shared
					// after the round trip.
					return identityMap.get<Any>(id) as WatchlistPositionModel?
				}
			} else {
				// A reservation is taken and bound to a new, empty instance before any field is
				// read. Nested reads further down then meet an id already mapped to this object.
				val reservation = identityMap.reserve()
				// The no-arg constructor supplies defaults, but every field listed below is
				// overwritten from the parcel.
				val watchlistPositionModel = WatchlistPositionModel()
				identityMap.put(reservation, watchlistPositionModel)
				// Nullable values are decoded by reading the marker first. A negative marker
				// yields null and reads nothing more; otherwise the value follows. For example, -1
				// gives null, while 1 then 3.5 gives 3.5.
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "performancePct3YearsValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "differenceUpperLimitPct", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "depotIdentifierValue", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "lowerPriceAlerting", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialCurrencyPortfolioPct", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialCurrencyPortfolioPctValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				// The limit is rebuilt by DepotLimitModel's reader at the same position where
				// write placed it, using the shared identityMap.
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "limit", `DepotLimitModel$$Parcelable`.read(parcel, identityMap))
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "differenceLowerLimitPct", parcel.readString())
				// A bare readDouble matches the unmarked primitive written for
				// differenceLowerLimitPctValue.
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "differenceLowerLimitPctValue", parcel.readDouble())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "upperPriceAlertingValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "orderKey", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "lowerPriceAlertingValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				// For idPosition, two ints are read when present: first the marker, then the value
				// itself.
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "idPosition", if (parcel.readInt() < 0) null else parcel.readInt())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialPct", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "volatility250Days", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "upperPriceAlerting", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "priceBuy", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "commentDateTime", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "performancePct3Years", parcel.readString())
				// A bare readDouble for the second primitive double, with no marker in front.
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "differenceUpperLimitPctValue", parcel.readDouble())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "depotIdentifierType", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialPctValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "datetimeBidAsk", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialAbs", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "comment", parcel.readString())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "datetimeBuy", parcel.readString())
				// commentDateTimeValue takes readLong after the marker, matching writeLong on the
				// write side.
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "commentDateTimeValue", if (parcel.readInt() < 0) null else parcel.readLong())
				InjectionUtil.setField(WatchlistPositionModel::class.java, watchlistPositionModel, "profitLossPotentialAbsValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				// From here the fields are set on QuoteModel, in the same order the write side
				// used for them.
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "highPriceOneYear", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "askValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "lowPriceOneYear", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "performanceAbsOneYear", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "performancePctOneYear", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "datetimeAsk", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "volumeAskValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "volume4WeeksValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "bidValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "volumeAsk", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "performanceAbsOneYearValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "highPriceOneYearValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "datetimeLowPriceOneYear", parcel.readString())
				// Long-valued quote datetimes use readLong after the marker; readDouble here would
				// misalign every later value.
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "datetimeBidValue", if (parcel.readInt() < 0) null else parcel.readLong())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "datetimeHighPriceOneYear", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "volumeBid", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "datetimeLowPriceOneYearValue", if (parcel.readInt() < 0) null else parcel.readLong())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "datetimeAskValue", if (parcel.readInt() < 0) null else parcel.readLong())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "datetimeBid", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "lowPriceOneYearValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "performancePctOneYearValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "ask", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "datetimeHighPriceOneYearValue", if (parcel.readInt() < 0) null else parcel.readLong())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "bid", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "volume4Weeks", parcel.readString())
				InjectionUtil.setField(QuoteModel::class.java, watchlistPositionModel, "volumeBidValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				// From here the fields are set on PriceModel, mirroring the write order.
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "totalVolume", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "totalVolumeValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "codeQualityPrice", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "codeMarket", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "firstPriceValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "volumeUnit", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "priceUnitShort", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "totalMoneyValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "previousLastPriceValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "performanceAbsValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				// marketClosingTime is read as a Long after its marker.
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "marketClosingTime", if (parcel.readInt() < 0) null else parcel.readLong())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "lowPrice", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "price", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "highPrice", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "moneyUnitShort", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "performanceAbs", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "priceUnit", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "volumeValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "previousLastPrice", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "volumeUnitShort", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "highPriceValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "performancePct", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "totalMoney", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "extributor", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "priceValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "performancePctValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "lowPriceValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "firstPrice", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "volume", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "datetimePriceValue", if (parcel.readInt() < 0) null else parcel.readLong())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "idNotation", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "marketOpeningTime", if (parcel.readInt() < 0) null else parcel.readLong())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "moneyUnit", parcel.readString())
				InjectionUtil.setField(PriceModel::class.java, watchlistPositionModel, "datetimePrice", parcel.readString())
				// From here the fields are set on InstrumentModel, and then the WebapiModel field.
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "symbol", parcel.readString())
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "marketCap", parcel.readString())
				// The identifier and country are rebuilt by their own readers at the positions
				// write used, sharing identityMap.
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "identifier", `IdentifierModel$$Parcelable`.read(parcel, identityMap))
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "country", `CountryModel$$Parcelable`.read(parcel, identityMap))
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "usSymbol", parcel.readString())
				// indicationMapping is rebuilt by InstrumentModel's reader, which shares this
				// identityMap, so an id written earlier in the tree resolves to the same instance.
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "indicationMapping", `InstrumentModel$$Parcelable`.read(parcel, identityMap))
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "indicationProvider", parcel.readString())
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "branch", parcel.readString())
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "marketCapValue", if (parcel.readInt() < 0) null else parcel.readDouble())
				// The boolean comes back as true only for 1; 0, and any other value, gives false.
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "isIndication", parcel.readInt() == 1)
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "indicationProviderDisplayName", parcel.readString())
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "name", parcel.readString())
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "wkn", parcel.readString())
				// currencyTo is read here and currencyFrom after isin, matching the interleaved
				// order of write.
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "currencyTo", `CurrencyModel$$Parcelable`.read(parcel, identityMap))
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "isin", parcel.readString())
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "currencyFrom", `CurrencyModel$$Parcelable`.read(parcel, identityMap))
				InjectionUtil.setField(InstrumentModel::class.java, watchlistPositionModel, "marketCapUnit", parcel.readString())
				// modelType is the final value consumed for this model; any value after it belongs
				// to the caller or the enclosing model.
				InjectionUtil.setField(WebapiModel::class.java, watchlistPositionModel, "modelType", parcel.readString())
				// The instance is also recorded under the id read from the parcel. A later
				// back-reference with that id then returns this object through the branch above.
				identityMap.put(id, watchlistPositionModel)
				// The returned instance is fully populated; an earlier back-reference to it from a
				// nested model may have seen it while it was still being filled.
				return watchlistPositionModel
			}
		}
	}
}
