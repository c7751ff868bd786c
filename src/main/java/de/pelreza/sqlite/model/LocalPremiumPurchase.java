/*
 * A requery entity class maps one premium purchase row in the "premium_purchase" table, with its
 * sku, order id, expiration date, purchase source, canceled flag, optional JSON text and a
 * many-to-one link to a LocalPremiumConfiguration. Each static attribute pairs a raw field
 * accessor with a PropertyState accessor, and $TYPE collects them with a factory and a proxy
 * provider. Every public getter and setter goes through the instance's $proxy rather than touching
 * fields directly. Static fields initialize in textual order, so $TYPE must stay below the
 * attributes it adds, or addAttribute would receive null.
 */
package de.pelreza.sqlite.model;

import de.pelreza.models.webapi.model.v1.auth.PurchasedProductModelSource;

import io.requery.CascadeAction;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.QueryExpression;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Date;

public class LocalPremiumPurchase implements ILocalPremiumPurchase
{
	// Foreign key column expression backing the configuration relation
	public static final QueryExpression<Long> CONFIGURATION_ID = new AttributeBuilder<LocalPremiumPurchase, Long>("configuration", Long.class)
			.setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false)
			.setForeignKey(true).setReferencedClass(LocalPremiumConfiguration.class).setReferencedAttribute(new Supplier<Attribute>()
			{
				// The referenced attribute is supplied lazily, so the configuration class's ID
				// field is read only when requery asks for it, not while the two entity classes
				// may still be initializing each other.
				@Override
				public Attribute get()
				{
					return LocalPremiumConfiguration.ID;
				}
			}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE)
			.setMappedAttribute(new Supplier<Attribute>()
			{
				// Names the inverse collection on the configuration side, tying this foreign key
				// to that one-to-many relation.
				@Override
				public Attribute get()
				{
					return LocalPremiumConfiguration.PURCHASES;
				}
			}).build();
	/**
	 * This is the object-valued side of the same foreign key as CONFIGURATION_ID. CASCADE on
	 * delete and update means removing or rekeying a configuration row carries over to its
	 * purchases, and CascadeAction.SAVE saves the referenced configuration along with this
	 * purchase.
	 */
	public static final QueryAttribute<LocalPremiumPurchase, ILocalPremiumConfiguration> CONFIGURATION = new AttributeBuilder<LocalPremiumPurchase, ILocalPremiumConfiguration>("configuration", ILocalPremiumConfiguration.class)
			.setProperty(new Property<LocalPremiumPurchase, ILocalPremiumConfiguration>()
			{
				@Override
				public ILocalPremiumConfiguration get(final LocalPremiumPurchase purchase)
				{
					// Reads the raw field. Going through getConfiguration here would call back
					// into the proxy, which calls this accessor again without end.
					return purchase.configuration;
				}

				@Override
				public void set(final LocalPremiumPurchase purchase, final ILocalPremiumConfiguration value)
				{
					purchase.configuration = value;
				}
			}).setPropertyName("getConfiguration").setPropertyState(new Property<LocalPremiumPurchase, PropertyState>()
			{
				@Override
				public PropertyState get(final LocalPremiumPurchase entity)
				{
					// Tracks whether the relation is loaded or modified, so the proxy can decide
					// whether to fetch it or write it.
					return entity.$configuration_state;
				}

				@Override
				public void set(final LocalPremiumPurchase entity, final PropertyState state)
				{
					entity.$configuration_state = state;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false)
			.setForeignKey(true).setReferencedClass(LocalPremiumConfiguration.class).setReferencedAttribute(new Supplier<Attribute>()
			{
				@Override
				public Attribute get()
				{
					return LocalPremiumConfiguration.ID;
				}
			}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE)
			.setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>()
			{
				@Override
				public Attribute get()
				{
					return LocalPremiumConfiguration.PURCHASES;
				}
			}).build();
	/**
	 * Holds the related configuration once it is set or loaded; the column is non-nullable, so it
	 * must be set before an insert.
	 */
	private ILocalPremiumConfiguration configuration;

	/**
	 * Stays null until the database assigns a key on insert.
	 */
	private Long id;

	/**
	 * ID is the generated key and is read-only, so the class offers getId but no setId. It is
	 * nullable so that an unsaved entity can exist with no id yet.
	 */
	public static final NumericAttribute<LocalPremiumPurchase, Long> ID = new AttributeBuilder<LocalPremiumPurchase, Long>("id", Long.class).setProperty(new Property<LocalPremiumPurchase, Long>()
	{
		@Override
		public Long get(LocalPremiumPurchase entity)
		{
			return entity.id;
		}

		@Override
		public void set(LocalPremiumPurchase entity, Long value)
		{
			entity.id = value;
		}
	}).setPropertyName("getId").setPropertyState(new Property<LocalPremiumPurchase, PropertyState>()
	{
		@Override
		public PropertyState get(LocalPremiumPurchase entity)
		{
			return entity.$id_state;
		}

		@Override
		public void set(LocalPremiumPurchase entity, PropertyState value)
		{
			entity.$id_state = value;
		}
	}).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).buildNumeric();

	/**
	 * The sku column is non-nullable, so a purchase must have its sku set before it is stored.
	 */
	public static final StringAttribute<LocalPremiumPurchase, String> SKU = new AttributeBuilder<LocalPremiumPurchase, String>("sku", String.class).setProperty(new Property<LocalPremiumPurchase, String>()
	{
		@Override
		public String get(LocalPremiumPurchase entity)
		{
			return entity.sku;
		}

		@Override
		public void set(LocalPremiumPurchase entity, String value)
		{
			entity.sku = value;
		}
	}).setPropertyName("getSku").setPropertyState(new Property<LocalPremiumPurchase, PropertyState>()
	{
		@Override
		public PropertyState get(LocalPremiumPurchase entity)
		{
			return entity.$sku_state;
		}

		@Override
		public void set(LocalPremiumPurchase entity, PropertyState value)
		{
			entity.$sku_state = value;
		}
	}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildString();
	private String sku;

	/**
	 * The order id column is also non-nullable; setting it is another precondition for an insert.
	 */
	public static final StringAttribute<LocalPremiumPurchase, String> ORDER_ID = new AttributeBuilder<LocalPremiumPurchase, String>("orderId", String.class).setProperty(new Property<LocalPremiumPurchase, String>()
	{
		@Override
		public String get(LocalPremiumPurchase entity)
		{
			return entity.orderId;
		}

		@Override
		public void set(LocalPremiumPurchase entity, String value)
		{
			entity.orderId = value;
		}
	}).setPropertyName("getOrderId").setPropertyState(new Property<LocalPremiumPurchase, PropertyState>()
	{
		@Override
		public PropertyState get(LocalPremiumPurchase entity)
		{
			return entity.$orderId_state;
		}

		@Override
		public void set(LocalPremiumPurchase entity, PropertyState value)
		{
			entity.$orderId_state = value;
		}
	}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildString();
	private String orderId;

	/**
	 * Built as a numeric attribute so that queries can compare dates, for example asking for
	 * purchases expiring after a given Date.
	 */
	public static final NumericAttribute<LocalPremiumPurchase, Date> EXPIRATION_DATE = new AttributeBuilder<LocalPremiumPurchase, Date>("expirationDate", Date.class).setProperty(new Property<LocalPremiumPurchase, Date>()
	{
		@Override
		public Date get(LocalPremiumPurchase entity)
		{
			return entity.expirationDate;
		}

		@Override
		public void set(LocalPremiumPurchase entity, Date value)
		{
			entity.expirationDate = value;
		}
	}).setPropertyName("getExpirationDate").setPropertyState(new Property<LocalPremiumPurchase, PropertyState>()
	{
		@Override
		public PropertyState get(LocalPremiumPurchase entity)
		{
			return entity.$expirationDate_state;
		}

		@Override
		public void set(LocalPremiumPurchase entity, PropertyState value)
		{
			entity.$expirationDate_state = value;
		}
	}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();
	private Date expirationDate;

	/**
	 * A general query attribute, not a string or numeric one, because its value is a
	 * PurchasedProductModelSource object; it is non-nullable like the other data columns.
	 */
	public static final QueryAttribute<LocalPremiumPurchase, PurchasedProductModelSource> PURCHASE_SOURCE = new AttributeBuilder<LocalPremiumPurchase, PurchasedProductModelSource>("purchaseSource", PurchasedProductModelSource.class)
			.setProperty(new Property<LocalPremiumPurchase, PurchasedProductModelSource>()
			{
				@Override
				public PurchasedProductModelSource get(final LocalPremiumPurchase purchase)
				{
					return purchase.purchaseSource;
				}

				@Override
				public void set(final LocalPremiumPurchase purchase, final PurchasedProductModelSource source)
				{
					purchase.purchaseSource = source;
				}
			}).setPropertyName("getPurchaseSource").setPropertyState(new Property<LocalPremiumPurchase, PropertyState>()
			{
				@Override
				public PropertyState get(LocalPremiumPurchase entity)
				{
					return entity.$purchaseSource_state;
				}

				@Override
				public void set(LocalPremiumPurchase entity, PropertyState value)
				{
					entity.$purchaseSource_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
	private PurchasedProductModelSource purchaseSource;

	/**
	 * Declared with the primitive boolean.class and a BooleanProperty, so the proxy can use
	 * getBoolean and setBoolean without boxing. Non-nullable matches the field's default of false.
	 */
	public static final QueryAttribute<LocalPremiumPurchase, Boolean> CANCELED = new AttributeBuilder<LocalPremiumPurchase, Boolean>("canceled", boolean.class).setProperty(new BooleanProperty<LocalPremiumPurchase>()
	{
		@Override
		public Boolean get(LocalPremiumPurchase entity)
		{
			return entity.canceled;
		}

		@Override
		public void set(LocalPremiumPurchase entity, Boolean value)
		{
			entity.canceled = value;
		}

		@Override
		public boolean getBoolean(LocalPremiumPurchase entity)
		{
			return entity.canceled;
		}

		@Override
		public void setBoolean(LocalPremiumPurchase entity, boolean value)
		{
			entity.canceled = value;
		}
	}).setPropertyName("isCanceled").setPropertyState(new Property<LocalPremiumPurchase, PropertyState>()
	{
		@Override
		public PropertyState get(LocalPremiumPurchase entity)
		{
			return entity.$canceled_state;
		}

		@Override
		public void set(LocalPremiumPurchase entity, PropertyState value)
		{
			entity.$canceled_state = value;
		}
	}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
	private boolean canceled;

	/**
	 * Apart from the generated ID, this is the only nullable attribute, so a purchase may be
	 * stored with no JSON text.
	 */
	public static final StringAttribute<LocalPremiumPurchase, String> PURCHASE_JSON = new AttributeBuilder<LocalPremiumPurchase, String>("purchaseJson", String.class).setProperty(new Property<LocalPremiumPurchase, String>()
	{
		@Override
		public String get(LocalPremiumPurchase entity)
		{
			return entity.purchaseJson;
		}

		@Override
		public void set(LocalPremiumPurchase entity, String value)
		{
			entity.purchaseJson = value;
		}
	}).setPropertyName("getPurchaseJson").setPropertyState(new Property<LocalPremiumPurchase, PropertyState>()
	{
		@Override
		public PropertyState get(LocalPremiumPurchase entity)
		{
			return entity.$purchaseJson_state;
		}

		@Override
		public void set(LocalPremiumPurchase entity, PropertyState value)
		{
			entity.$purchaseJson_state = value;
		}
	}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
	private String purchaseJson;

	/**
	 * $TYPE binds the class to its table and marks it cacheable and mutable. The factory creates
	 * blank instances that requery fills from rows, and the proxy provider hands back each
	 * instance's own $proxy. CONFIGURATION_ID is registered as an expression, not an attribute,
	 * because it names the raw key column that CONFIGURATION also maps.
	 */
	public static final Type<LocalPremiumPurchase> $TYPE = new TypeBuilder<>(
			LocalPremiumPurchase.class, "premium_purchase"
	).setBaseType(ILocalPremiumPurchase.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<LocalPremiumPurchase>()
	{
		@Override
		public LocalPremiumPurchase get()
		{
			return new LocalPremiumPurchase();
		}
	}).setProxyProvider(new Function<LocalPremiumPurchase, EntityProxy<LocalPremiumPurchase>>()
	{
		@Override
		public EntityProxy<LocalPremiumPurchase> apply(LocalPremiumPurchase entity)
		{
			return entity.$proxy;
		}
	}).addAttribute(PURCHASE_JSON).addAttribute(EXPIRATION_DATE).addAttribute(ORDER_ID).addAttribute(CONFIGURATION).addAttribute(CANCELED).addAttribute(ID).addAttribute(SKU).addAttribute(PURCHASE_SOURCE).addExpression(CONFIGURATION_ID
	).build();
	/**
	 * Each instance owns one proxy built from $TYPE. It is transient, so Java serialization skips
	 * it; it relies on $TYPE having been set during static initialization, before any instance
	 * exists.
	 */
	private final transient EntityProxy<LocalPremiumPurchase> $proxy = new EntityProxy<LocalPremiumPurchase>(this, $TYPE);
	/**
	 * There is one state field per attribute, and each is read and written only through the
	 * matching setPropertyState accessor above.
	 */
	private PropertyState $configuration_state;
	private PropertyState $id_state;
	private PropertyState $sku_state;
	private PropertyState $orderId_state;
	private PropertyState $expirationDate_state;
	private PropertyState $purchaseSource_state;
	private PropertyState $canceled_state;
	private PropertyState $purchaseJson_state;

	@Override
	public ILocalPremiumConfiguration getConfiguration()
	{
		// Reading through the proxy lets requery load the relation on demand and keeps its state
		// tracking consistent.
		return $proxy.get(CONFIGURATION);
	}

	/**
	 * Setting through the proxy marks the attribute modified, so the next update writes it;
	 * assigning the field directly would bypass that.
	 */
	public void setConfiguration(ILocalPremiumConfiguration value)
	{
		$proxy.set(CONFIGURATION, value);
	}

	/**
	 * There is no matching setter, because ID is read-only and generated.
	 */
	public Long getId()
	{
		return $proxy.get(ID);
	}

	@Override
	public String getSku()
	{
		return $proxy.get(SKU);
	}

	public void setSku(String value)
	{
		// Like the other setters, this records the change in the sku state so the new value is
		// persisted.
		$proxy.set(SKU, value);
	}

	public String getOrderId()
	{
		return $proxy.get(ORDER_ID);
	}

	public void setOrderId(String value)
	{
		$proxy.set(ORDER_ID, value);
	}

	@Override
	public Date getExpirationDate()
	{
		return $proxy.get(EXPIRATION_DATE);
	}

	public void setExpirationDate(Date value)
	{
		$proxy.set(EXPIRATION_DATE, value);
	}

	@Override
	public PurchasedProductModelSource getPurchaseSource()
	{
		return $proxy.get(PURCHASE_SOURCE);
	}

	public void setPurchaseSource(PurchasedProductModelSource value)
	{
		$proxy.set(PURCHASE_SOURCE, value);
	}

	@Override
	public boolean isCanceled()
	{
		// The proxy returns the value boxed as a Boolean, and it is unboxed here to fit the
		// primitive return type.
		return $proxy.get(CANCELED);
	}

	public void setCanceled(boolean value)
	{
		// The primitive argument is boxed when it passes through the generic proxy set call.
		$proxy.set(CANCELED, value);
	}

	@Override
	public String getPurchaseJson()
	{
		return $proxy.get(PURCHASE_JSON);
	}

	public void setPurchaseJson(String value)
	{
		$proxy.set(PURCHASE_JSON, value);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Equality delegates to the proxies, so two instances compare by requery's notion of
		// identity, not by object reference. A null or foreign object fails the instanceof check
		// and returns false.
		return obj instanceof LocalPremiumPurchase && ((LocalPremiumPurchase) obj).$proxy.equals($proxy);
	}

	@Override
	public int hashCode()
	{
		// Delegates to the proxy so that hashCode stays consistent with equals.
		return $proxy.hashCode();
	}

	@Override
	public String toString()
	{
		// Delegates to the proxy, which describes the entity from its attribute values.
		return $proxy.toString();
	}
}
