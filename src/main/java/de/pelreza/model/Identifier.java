/*
 * Identifies an item by a Type constant plus a string value, optionally with a description, market
 * code, product code and an int bit mask of IdentifierProperty flags. Instances come from the
 * static create factories, which return null for an unknown type name or a null value, or from a
 * Parcel through CREATOR. Type maps each kind to singular name, plural name, intent path and color
 * resource ids. IdentifierProperty turns JSON arrays of names into the bit mask and turns the mask
 * back into a sorted page-id string. Equality and hashing use type, value, market code and
 * properties, never description or product code.
 */
package de.pelreza.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import de.pelreza.R;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.models.IdentifierUtils;

import java.util.Locale;
import java.util.TreeSet;

import org.json.JSONArray;

/**
 * Identifier class composed of {@link Type type} and value.
 */
public class Identifier implements Constants, Parcelable {

	/**
	 * Instrument kinds with 22 entries; it leaves out content kinds such as ARTICLE, NEWS and
	 * VIDEO and the grouping entries CERTIFICATE_ALL and MOST_TRADED_STOCK.
	 */
	public static Identifier.Type[] instrumentTypes = {
			Identifier.Type.INDEX,
			Identifier.Type.STOCK,
			Identifier.Type.COMMODITY,
			Identifier.Type.EXCHANGE_RATE,
			Identifier.Type.COMMON_CERTIFICATE,
			Identifier.Type.KNOCKOUT_CERTIFICATE,
			Identifier.Type.DISCOUNT_CERTIFICATE,
			Identifier.Type.INDEX_CERTIFICATE,
			Identifier.Type.BONUS_CERTIFICATE,
			Identifier.Type.ETC_CERTIFICATE,
			Identifier.Type.EXPRESS_CERTIFICATE,
			Identifier.Type.GUARANTEE_CERTIFICATE,
			Identifier.Type.OUTPERFORMANCE_CERTIFICATE,
			Identifier.Type.SPRINT_CERTIFICATE,
			Identifier.Type.REVERSE_CONVERTIBLE_CERTIFICATE,
			Identifier.Type.FUND,
			Identifier.Type.ETF,
			Identifier.Type.FUTURE,
			Identifier.Type.PLAIN_VANILLA_WARRANT,
			Identifier.Type.DISCOUNT_WARRANT,
			Identifier.Type.BOND,
			Identifier.Type.PRECIOUS_METAL
	};
	

	/**
	 * Each constant carries four Android resource ids in order: singular name, plural name, intent
	 * URI path and color. Constant names also travel as strings in parcels, query parameters and
	 * IdentifierModel comparisons, so renaming one changes those strings.
	 */
	public static enum Type {

		ARTICLE(
				R.string.identifier_article_singular_name,
				R.string.identifier_article_plural_name,
				R.string.intent_uri_path_article,
				R.color.green_regular),

		BOND(
				R.string.identifier_bond_singular_name,
				R.string.identifier_bond_plural_name,
				R.string.intent_uri_path_bond,
				R.color.bond_color),

		BONUS_CERTIFICATE(R.string.asset_bonus_certificate,
				R.string.asset_bonus_certificates,
				R.string.intent_uri_path_certificate_bonus,
				R.color.bonus_certificate_color),

		COMMODITY(
				R.string.identifier_commodity_singular_name,
				R.string.identifier_commodity_plural_name,
				R.string.intent_uri_path_commodity,
				R.color.commodity_color),

		/**
		 * Shares names and intent path with COMMON_CERTIFICATE and differs only in color;
		 * isDerivative returns false for it.
		 */
		CERTIFICATE_ALL(
				R.string.identifier_certificate_singular_name,
				R.string.identifier_certificate_plural_name,
				R.string.intent_uri_path_certificate_common,
				R.color.grey_80),

		COMMON_CERTIFICATE(
				R.string.identifier_certificate_singular_name,
				R.string.identifier_certificate_plural_name,
				R.string.intent_uri_path_certificate_common,
				R.color.common_certificate_color),

		DISCOUNT_CERTIFICATE(
				R.string.asset_discount_certificate,
				R.string.asset_discount_certificates,
				R.string.intent_uri_path_certificate_discount,
				R.color.discount_certificate_color),

		DISCOUNT_WARRANT(
				R.string.identifier_discount_warrant_singular_name,
				R.string.identifier_discount_warrant_plural_name,
				R.string.intent_uri_path_warrant_discount,
				R.color.discount_warrant_color),

		EXCHANGE_RATE(
				R.string.identifier_exchangerate_singular_name,
				R.string.identifier_exchangerate_plural_name,
				R.string.intent_uri_path_exchangerate,
				R.color.exchange_rate_color),

		EXPRESS_CERTIFICATE(
				R.string.asset_express_certificate,
				R.string.asset_express_certificates,
				R.string.intent_uri_path_certificate_express,
				R.color.express_certificate_color),

		ETC_CERTIFICATE(
				R.string.asset_etc_certificate,
				R.string.asset_etc_certificates,
				R.string.intent_uri_path_certificate_etc,
				R.color.etc_certificate_color),

		ETF(
				R.string.identifier_etf_singular_name,
				R.string.identifier_etf_plural_name,
				R.string.intent_uri_path_etf,
				R.color.etf_color),

		/**
		 * F_NEWS, F_NEWS_CTF and NEWS resolve to the same article names and news path, so only the
		 * enum name tells them apart.
		 */
		F_NEWS(R.string.identifier_article_singular_name,
				R.string.identifier_article_plural_name,
				R.string.intent_uri_path_news,
				R.color.green_regular),

		F_NEWS_CTF(
				R.string.identifier_article_singular_name,
				R.string.identifier_article_plural_name,
				R.string.intent_uri_path_news,
				R.color.green_regular),

		F_VIDEONEWS(
				R.string.identifier_video_news_singular_name,
				R.string.identifier_video_news_plural_name,
				R.string.intent_uri_path_news,
				R.color.green_regular),

		/**
		 * Uses the stock names but a different intent path resource (intent_uri_path_stocks) and a
		 * grey color, unlike STOCK.
		 */
		MOST_TRADED_STOCK(
				R.string.identifier_stock_singular_name,
				R.string.identifier_stock_plural_name,
				R.string.intent_uri_path_stocks,
				R.color.grey_80),

		FUND(
				R.string.identifier_fund_singular_name,
				R.string.identifier_fund_plural_name,
				R.string.intent_uri_path_fund,
				R.color.fund_color),

		FUTURE(
				R.string.identifier_future_singular_name,
				R.string.identifier_future_plural_name,
				R.string.intent_uri_path_future,
				R.color.future_color),

		GUARANTEE_CERTIFICATE(
				R.string.asset_guarantee_certificate,
				R.string.asset_guarantee_certificates,
				R.string.intent_uri_path_certificate_guarantee,
				R.color.guarantee_certificate_color),

		INDEX(
				R.string.identifier_index_singular_name,
				R.string.identifier_index_plural_name,
				R.string.intent_uri_path_index,
				R.color.index_color),

		INDEX_CERTIFICATE(
				R.string.asset_index_certificate,
				R.string.asset_index_certificates,
				R.string.intent_uri_path_certificate_index,
				R.color.index_certificate_color),

		KNOCKOUT_CERTIFICATE(
				R.string.asset_knockout_certificate,
				R.string.asset_knockout_certificates,
				R.string.intent_uri_path_certificate_knockout,
				R.color.knockout_certificate_color),

		NEWS(
				R.string.identifier_article_singular_name,
				R.string.identifier_article_plural_name,
				R.string.intent_uri_path_news,
				R.color.green_regular),

		NEWS_SUMMARY(
				R.string.identifier_news_summary_singular_name,
				R.string.identifier_news_summary_singular_name,
				R.string.intent_uri_path_news_summary,
				R.color.green_regular),

		OUTPERFORMANCE_CERTIFICATE(
				R.string.asset_outperformance_certificate,
				R.string.asset_outperformance_certificates,
				R.string.intent_uri_path_certificate_outperformance,
				R.color.outperformance_certificate_color),

		PLAIN_VANILLA_WARRANT(
				R.string.identifier_warrant_singular_name,
				R.string.identifier_warrant_plural_name,
				R.string.intent_uri_path_warrant_plainvanilla,
				R.color.plain_vanilla_warrant_color),

		PORTFOLIO(
				R.string.identifier_portfolio_singular_name,
				R.string.identifier_portfolio_plural_name,
				R.string.intent_uri_path_portfolio,
				R.color.blue_regular),

		PRECIOUS_METAL(
				R.string.identifier_preciousmetal_singular_name,
				R.string.identifier_preciousmetal_plural_name,
				R.string.intent_uri_path_preciousmetal,
				R.color.precious_metal_color),

		REVERSE_CONVERTIBLE_CERTIFICATE(
				R.string.asset_reverse_convertible,
				R.string.asset_reverse_convertible_certificates,
				R.string.intent_uri_path_certificate_reverseconvertible,
				R.color.reverse_convertible_certificate_color),

		SPRINT_CERTIFICATE(R.string.asset_sprint_certificate,
				R.string.asset_sprint_certificates,
				R.string.intent_uri_path_certificate_sprint,
				R.color.sprint_certificate_color),

		SEARCH_VALUE(
				R.string.identifier_search_singular_name,
				R.string.identifier_search_plural_name,
				R.string.intent_uri_path_search,
				R.color.blue_regular),

		SPECIAL(
				R.string.identifier_special_singular_name,
				R.string.identifier_special_plural_name,
				R.string.intent_uri_path_specials,
				R.color.green_regular),

		STOCK(
				R.string.identifier_stock_singular_name,
				R.string.identifier_stock_plural_name,
				R.string.intent_uri_path_stock,
				R.color.stock_color),

		WATCHLIST(
				R.string.identifier_watchlist_singular_name,
				R.string.identifier_watchlist_plural_name,
				R.string.intent_uri_path_watchlist,
				R.color.blue_regular),

		RECOMMENDATION(
				R.string.identifier_recommendation_singular_name,
				R.string.identifier_recommendation_plural_name,
				R.string.intent_uri_path_recommendation,
				R.color.blue_regular),

		TRENDS(
				R.string.identifier_trends_singular_name,
				R.string.identifier_trends_plural_name,
				R.string.intent_uri_path_trends,
				R.color.blue_regular),

		VIDEO(
				R.string.identifier_video_singular_name,
				R.string.identifier_video_plural_name,
				R.string.intent_uri_path_video,
				R.color.green_regular);

		private final int singular;
		private final int plural;
		private final int intentUriPath;
		private final int color;

		private Type(final int singular, final int plural,
				final int intentUriPath, final int color) {
			this.singular = singular;
			this.plural = plural;
			this.intentUriPath = intentUriPath;
			this.color = color;
		}

		/**
		 * Only this accessor resolves a string through the Context's resources; the other getters
		 * return raw ids for the caller to resolve.
		 */
		public String getSingularName(final Context context) {
			return context.getResources().getString(singular);
		}

		public int getSingularNameResId() {
			return singular;
		}

		public int getPluralNameResId() {
			return plural;
		}

		public int getIntentUriPathResId() {
			return intentUriPath;
		}

		public int getColorResId() {
			return color;
		}

		/**
		 * Matches constant names exactly and case-sensitively through valueOf. A null input or an
		 * unknown name gives null instead of an exception, e.g. "STOCK" gives STOCK but "stock"
		 * gives null.
		 */
		public static Type getBy(final String type) {
			if (type != null) {
				try {
					return Type.valueOf(type);
				} catch (Exception e) {
					return null;
				}
			} else {
				return null;
			}
		}
	}

	/**
	 * Flags share one int, and each constant owns one bit written as a 32-digit binary literal.
	 * NONE is 0, so it never counts as set. Flags combine with OR, e.g. CRYPTO_PRODUCT (16) with
	 * INDICATION (4096) gives 4112.
	 */
	public static enum IdentifierProperty {
		NONE(Integer.parseInt("00000000000000000000000000000000", 2)),

		DBX_PRODUCT(Integer.parseInt("00000000000000000000000000000001", 2)),

		HSBC_PRODUCT(Integer.parseInt("00000000000000000000000000000010", 2)),

		WIKIFOLIO_PRODUCT(Integer.parseInt(
				"00000000000000000000000000000100", 2)),

		COMMERZBANK_PRODUCT(Integer.parseInt(
				"00000000000000000000000000001000", 2)),

		CRYPTO_PRODUCT(Integer.parseInt("00000000000000000000000000010000", 2)),
		
		HSBC_MAPPING(Integer.parseInt("00000000000000000000000100000000", 2)),

		INDICATION(Integer.parseInt("00000000000000000001000000000000", 2)),

		WIKIFOLIO_UNDERLYING(Integer.parseInt(
				"00000000000000000010000000000000", 2)),

		BERNECKER_BOERSENKOMPASS_PRODUCT(Integer.parseInt(
				"00000000000000000100000000000000", 2)),

		PELREZA_COTREPORT_PRODUCT(Integer.parseInt(
				"00000000000000001000000000000000", 2)),

		PELREZA_DEVISEN100_PRODUCT(Integer.parseInt(
				"00000000000000010000000000000000", 2)),

		PELREZA_AKTIENSENSOR_PRODUCT(Integer.parseInt(
				"00000000000000100000000000000000", 2));

		private final int prop;

		private IdentifierProperty(final int prop) {
			this.prop = prop;
		}

		public int getProp() {
			return prop;
		}

		/**
		 * Checks whether the bit of the property is set in the given properties.
		 */
		public static boolean isSet(final int properties, final IdentifierProperty property) {
			// A non-zero AND result means that bit is present; NONE has no bits, so isSet(x, NONE)
			// is false for every x.
			return (properties & property.prop) != 0;
		}

		/**
		 * Checks whether the bit of this property is set in the given properties.
		 */
		public boolean isSet(final int properties) {
			return isSet(properties, this);
		}

		/**
		 * Combines the property names of the array into a bit mask; unknown
		 * names are skipped.
		 */
		public static int getProperties(final JSONArray propertiesJson) {

			// Starts from 0, so a null or empty array yields no flags.
			int properties = NONE.prop;

			if (propertiesJson != null) {
				final int propertiesLength = propertiesJson.length();
				for (int i = 0; i < propertiesLength; i++) {
					try {
						// Any entry that is not exactly a constant name makes valueOf throw; the
						// exception is swallowed and that entry adds nothing. OR makes duplicates
						// harmless, e.g. ["CRYPTO_PRODUCT", "CRYPTO_PRODUCT", "FOO"] gives 16.
						properties = properties | IdentifierProperty
								.valueOf(propertiesJson.optString(i, "NONE")).prop;
					} catch (Exception e) {
						// do nothing
					}
				}
			}

			return properties;
		}

		/**
		 * Builds a sorted, comma separated list of the lower case properties
		 * and the product code, or null if there are none.
		 */
		public static String getPageIdProperties(final Identifier identifier) {
			// A null identifier gives null, the same result as an identifier with no reportable
			// flags and no product code.
			if (identifier == null) {
				return null;
			}
			final int properties = identifier.getProperties();
			// TreeSet keeps entries sorted and distinct, so the output is alphabetical whatever
			// the order of the checks below, and a product code equal to a flag name appears once.
			final TreeSet<String> pageIdProperties = new TreeSet<String>();
			if (DBX_PRODUCT.isSet(properties)) {
				pageIdProperties.add(DBX_PRODUCT.name().toLowerCase(Locale.GERMAN));
			}
			if (HSBC_PRODUCT.isSet(properties)) {
				pageIdProperties.add(HSBC_PRODUCT.name().toLowerCase(Locale.GERMAN));
			}
			if (WIKIFOLIO_PRODUCT.isSet(properties)) {
				pageIdProperties.add(WIKIFOLIO_PRODUCT.name().toLowerCase(Locale.GERMAN));
			}
			if (HSBC_MAPPING.isSet(properties)) {
				pageIdProperties.add(HSBC_MAPPING.name().toLowerCase(Locale.GERMAN));
			}
			if (INDICATION.isSet(properties)) {
				pageIdProperties.add(INDICATION.name().toLowerCase(Locale.GERMAN));
			}
			if (WIKIFOLIO_UNDERLYING.isSet(properties)) {
				pageIdProperties.add(WIKIFOLIO_UNDERLYING.name().toLowerCase(Locale.GERMAN));
			}
			if (BERNECKER_BOERSENKOMPASS_PRODUCT.isSet(properties)) {
				pageIdProperties.add(BERNECKER_BOERSENKOMPASS_PRODUCT.name().toLowerCase());
			}
			if (PELREZA_COTREPORT_PRODUCT.isSet(properties)) {
				pageIdProperties.add(PELREZA_COTREPORT_PRODUCT.name().toLowerCase());
			}
			if (PELREZA_DEVISEN100_PRODUCT.isSet(properties)) {
				pageIdProperties.add(PELREZA_DEVISEN100_PRODUCT.name().toLowerCase());
			}
			if (PELREZA_AKTIENSENSOR_PRODUCT.isSet(properties)) {
				pageIdProperties.add(PELREZA_AKTIENSENSOR_PRODUCT.name().toLowerCase());
			}
			if (CRYPTO_PRODUCT.isSet(properties)) {
				pageIdProperties.add(CRYPTO_PRODUCT.name().toLowerCase());
			}
			// The product code is added lower-cased, and only when it is non-empty.
			if (!TextUtils.isEmpty(identifier.getProductCode())) {
				pageIdProperties.add(identifier.getProductCode().toLowerCase());
			}

			// Joins the entries with commas and no spaces, e.g. CRYPTO_PRODUCT and INDICATION set
			// with product code "ABC" give "abc,crypto_product,indication". An empty set gives
			// null, not an empty string.
			final int size = pageIdProperties.size();
			if (size > 0) {
				String delimiter = "";
				final StringBuilder pageIdPropertiesString = new StringBuilder();
				for (final String property : pageIdProperties) {
					pageIdPropertiesString.append(delimiter);
					pageIdPropertiesString.append(property);
					delimiter = ",";
				}
				return pageIdPropertiesString.toString();
			} else {
				return null;
			}
		}
	}

	/**
	 * Parcelable needs this factory; it rebuilds instances through the private Parcel constructor,
	 * which must read fields in the order writeToParcel writes them.
	 */
	public static final Parcelable.Creator<Identifier> CREATOR = new Creator<Identifier>() {

		@Override
		public Identifier createFromParcel(final Parcel source) {
			return new Identifier(source);
		}

		@Override
		public Identifier[] newArray(final int size) {
			return new Identifier[size];
		}
	};

	/**
	 * Type and value are fixed at construction; the other fields are set only by create,
	 * setDescription, the private setCodeMarket or the Parcel constructor.
	 */
	private final Type type;
	private final String value;
	private String description;
	private String codemarket;
	/**
	 * Bit mask of IdentifierProperty values; it stays 0 until create or the Parcel constructor
	 * sets it.
	 */
	private int properties;
	private String productCode;

	/**
	 * Constructor of {@link Identifier identifier}.
	 * 
	 * @param type
	 * @param value
	 */
	public Identifier(final Type type, final String value) {
		// Leaves description, market code and product code null and properties 0. Unlike create,
		// it accepts a null type or value.
		this.type = type;
		this.value = value;
	}

	/**
	 * Get the {@link Type type} of the {@link Identifier identifier}.
	 * 
	 * @return
	 */
	public Type getType() {
		return type;
	}

	/**
	 * Get the value of the identifier.
	 * 
	 * @return
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Get the description of the identifier.
	 * 
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description of the identifier and return the identifier object
	 * itself.
	 * 
	 * @param description
	 * @return
	 */
	public Identifier setDescription(final String description) {
		// Returns this so the call can be chained; description plays no part in equals or
		// hashCode.
		this.description = description;
		return this;
	}

	/**
	 * Get the market code of the {@link Identifier identifier}.
	 * 
	 * @return
	 */
	public String getCodeMarket() {
		return codemarket;
	}

	/**
	 * Set the code of the market of the {@link Identifier identifier} and
	 * return the identifier object itself.
	 * 
	 * @param codemarket
	 * @return
	 */
	private Identifier setCodeMarket(final String codemarket) {
		// Private, so only this class can change the market code, which is one of the fields
		// equals and hashCode read.
		this.codemarket = codemarket;
		return this;
	}

	/**
	 * Get the properties of the {@link Identifier identifier}.
	 * 
	 * @return
	 */
	public int getProperties() {
		return properties;
	}

	/**
	 * Checks whether the property of this {@link Identifier identifier} is set.
	 * 
	 * @param property
	 * @return
	 */
	public boolean hasProperty(final IdentifierProperty property) {
		// Tests the flag's bit against this identifier's mask; passing NONE always yields false.
		return property.isSet(properties);
	}

	public String getProductCode() {
		return productCode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Combines exactly the fields equals compares (market code, type, value, properties) with
		// the 31-multiplier scheme, so equal identifiers get equal hashes; null fields contribute
		// 0.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((codemarket == null) ? 0 : codemarket.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		result = prime * result + properties;
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes, so an instance of a subclass never equals a plain Identifier.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Identifier other = (Identifier) obj;
		// A null market code matches only another null; description and product code are never
		// compared.
		if (codemarket == null) {
			if (other.codemarket != null) {
				return false;
			}
		} else if (!codemarket.equals(other.codemarket)) {
			return false;
		}
		if (other.properties != properties) {
			return false;
		}
		if (type != other.type) {
			return false;
		}
		if (value == null) {
			if (other.value != null) {
				return false;
			}
		} else if (!value.equals(other.value)) {
			return false;
		}
		return true;
	}

	/**
	 * @param identifierModel
	 * @param codemarket
	 * @return
	 */
	public boolean equals(final IdentifierModel identifierModel, final String codemarket) {
		// Compares against an IdentifierModel without building an Identifier. The model's entity
		// type and value and this identifier's type must be non-null, or a NullPointerException
		// follows.
		if (!identifierModel.getEntityType().equals(this.type.name())) {
			return false;
		}
		if (!identifierModel.getEntityValue().equals(this.value)) {
			return false;
		}
		// Derives the model's flags with IdentifierUtils.propertiesFor, the same call create uses,
		// so an identifier built from the same model passes this check.
		if (this.properties != IdentifierUtils.propertiesFor(identifierModel)) {
			return false;
		}
		// Null and empty market codes both count as absent, and one side absent with the other
		// present is a mismatch, e.g. null against "" matches but null against "ABC" does not.
		if (TextUtils.isEmpty(codemarket) && !TextUtils.isEmpty(this.codemarket)
				|| !TextUtils.isEmpty(codemarket) && TextUtils.isEmpty(this.codemarket)) {
			return false;
		}
		// Both market codes are present here, so they must be equal strings.
		if (!TextUtils.isEmpty(codemarket) && codemarket != null && !codemarket.equals(this.codemarket)) {
			return false;
		}
		return true;
	}

	/**
	 * Add {@link Identifier identifier} as query parameters to a {@link Url
	 * url} and return the url object itself.
	 * 
	 * @param url
	 * @return
	 * @see {@link Parameter#IDENTIFIER_TYPE}
	 * @see {@link Parameter#IDENTIFIER_VALUE}
	 * @see {@link Parameter#CODE_MARKET}
	 */
	public Url addQueryParameters(final Url url) {
		// A null url comes back unchanged. Otherwise the type name and value are always set, and
		// type must be non-null.
		if (url != null) {
			url.setQueryParameter(Parameter.IDENTIFIER_TYPE.map(type.name()));
			url.setQueryParameter(Parameter.IDENTIFIER_VALUE.map(value));
			// Adds the market code only when it is filled, so an empty one leaves no parameter.
			if (StringUtils.isFilled(codemarket)) {
				url.setQueryParameter(Parameter.CODE_MARKET.map(codemarket));
			}
		}
		return url;
	}

	/**
	 * Is the {@link Identifier identifier} a certificate or a warrant?
	 * 
	 * @return
	 * @see {@link Type}
	 */
	public boolean isDerivative() {
		// Thirteen certificate and warrant types return true; a null type, CERTIFICATE_ALL, FUND,
		// ETF and every other type return false.
		final Type type = this.getType();
		if (type == null) {
			return false;
		}
		switch (type) {
		case BONUS_CERTIFICATE:
		case KNOCKOUT_CERTIFICATE:
		case DISCOUNT_CERTIFICATE:
		case DISCOUNT_WARRANT:
		case INDEX_CERTIFICATE:
		case COMMON_CERTIFICATE:
		case ETC_CERTIFICATE:
		case EXPRESS_CERTIFICATE:
		case OUTPERFORMANCE_CERTIFICATE:
		case PLAIN_VANILLA_WARRANT:
		case SPRINT_CERTIFICATE:
		case GUARANTEE_CERTIFICATE:
		case REVERSE_CONVERTIBLE_CERTIFICATE:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Create a new instance of an {@link Identifier Identifier} object.
	 * 
	 * @param type
	 * @param value
	 * @return
	 */
	public static Identifier create(final String type, final String value) {
		// Shorthand for the full factory with no description, market code or product code and
		// properties set to 0.
		return create(type, value, null, null, 0, null);
	}

	/**
	 * @param type
	 * @param value
	 * @param description
	 * @param codemarket
	 * @return
	 */
	public static Identifier create(final String type, final String value,
			final String description, final String codemarket, final int properties,
			final String productCode) {
		// Returns null when the type string is not an exact constant name or value is null, so
		// callers must check the result.
		final Identifier.Type idType = Identifier.Type.getBy(type);
		if (idType != null && value != null) {
			final Identifier identifier = new Identifier(idType, value);
			// Keeps description and market code only when StringUtils.isFilled accepts them;
			// otherwise they stay null, and equals treats the market code as absent.
			if (StringUtils.isFilled(description)) {
				identifier.setDescription(description);
			}
			if (StringUtils.isFilled(codemarket)) {
				identifier.setCodeMarket(codemarket);
			}
			// Copies properties and product code as given, including a null product code.
			identifier.properties = properties;
			identifier.productCode = productCode;
			return identifier;
		} else {
			return null;
		}
	}

	/**
	 * @param identifierModel
	 * @param codemarket
	 * @return
	 */
	public static Identifier create(final IdentifierModel identifierModel, final String codemarket) {
		// The model must be non-null. Its entity type, value, description and product code pass
		// through the string factory, so an unknown entity type yields null.
		return create(identifierModel.getEntityType(), identifierModel.getEntityValue(),
				identifierModel.getDescription(), codemarket, IdentifierUtils.propertiesFor(identifierModel),
				identifierModel.getProductCode());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints TYPE:value and appends :market only when a market code exists, e.g. STOCK:123:ABC
		// or STOCK:123; a null type prints as null.
		return new StringBuilder()
				.append(type != null ? type.name() : "null")
				.append(":").append(value)
				.append(codemarket != null ? ":" + codemarket : "").toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		// Writes no file descriptors, so it reports no content flags.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// Writes five strings in a fixed order, then the properties int. The Parcel constructor
		// reads the same order and array length, so both must change together; type must be
		// non-null for type.name().
		dest.writeStringArray(new String[] { type.name(), value, description,
				codemarket, productCode });
		dest.writeInt(properties);
	}

	private Identifier(final Parcel source) {
		// The array length must equal the five strings written; an unknown type name read back
		// becomes null through getBy instead of failing.
		final String[] dataStrings = new String[5];
		source.readStringArray(dataStrings);
		this.type = Type.getBy(dataStrings[0]);
		this.value = dataStrings[1];
		this.description = dataStrings[2];
		this.codemarket = dataStrings[3];
		this.productCode = dataStrings[4];
		// Read last because writeToParcel writes the int after the string array.
		properties = source.readInt();
	}
}
