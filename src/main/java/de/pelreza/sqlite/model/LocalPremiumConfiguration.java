/*
 * Maps premium configuration records to the "premium_configuration" table through requery's
 * metadata API. Each static attribute pairs a column or relation with a Property that reads and
 * writes the backing field directly. A second Property holds that field's load state. $TYPE
 * gathers all of them together with a factory and a proxy provider. Public getters and setters
 * never touch the fields themselves; they go through the per-instance EntityProxy, which is how
 * requery tracks loaded and changed values. The purchases and links relations are one-to-many
 * lists, keyed on the child side and cascaded on save.
 */
package de.pelreza.sqlite.model;

import io.requery.CascadeAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.ListAttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

/**
 * Instances come either from callers or from the $TYPE factory. In both cases the field
 * initializer creates the proxy, so each instance carries one proxy bound to itself for its whole
 * life.
 */
public class LocalPremiumConfiguration implements ILocalPremiumConfiguration {

	/**
	 * One-to-many relation to purchases. It is read-only and the class has no setter for it, so
	 * callers cannot replace the list. The join column lives on the purchase side, named by the
	 * mapped attribute below. CascadeAction.SAVE means that saving a configuration also saves the
	 * purchases in this list.
	 */
	public static final Attribute<LocalPremiumConfiguration, List<ILocalPremiumPurchase>> PURCHASES = new ListAttributeBuilder<LocalPremiumConfiguration, List<ILocalPremiumPurchase>, ILocalPremiumPurchase>("purchases", List.class, ILocalPremiumPurchase.class)
			.setProperty(new Property<LocalPremiumConfiguration, List<ILocalPremiumPurchase>>() {
				@Override
				public List<ILocalPremiumPurchase> get(LocalPremiumConfiguration entity) {
					// Reads the raw field, not the proxy, unlike getPurchases. These Property
					// accessors are the path requery itself uses to move values between rows and
					// the object.
					return entity.purchases;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, List<ILocalPremiumPurchase> value) {
					entity.purchases = value;
				}
			}).setPropertyName("getPurchases").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					// Each attribute has its own state slot. requery keeps values such as loaded
					// or modified here to decide what to fetch and what to write on update.
					return entity.$purchases_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$purchases_state = value;
				}
			}).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.ONE_TO_MANY)
			.setMappedAttribute(new Supplier<Attribute>() {
				// Returned through a Supplier, so LocalPremiumPurchase.CONFIGURATION is read only
				// when requery resolves the relation. It is not read while this class's static
				// fields are still being initialised.
				@Override
				public Attribute get() {
					return LocalPremiumPurchase.CONFIGURATION;
				}
			}).build();
	/**
	 * Same shape as PURCHASES, but for link children: read-only, nullable, saved by cascade, and
	 * joined through LocalPremiumLink.CONFIGURATION on the child side.
	 */
	public static final Attribute<LocalPremiumConfiguration, List<ILocalPremiumLink>> LINKS = new ListAttributeBuilder<LocalPremiumConfiguration, List<ILocalPremiumLink>, ILocalPremiumLink>("links", List.class, ILocalPremiumLink.class)
			.setProperty(new Property<LocalPremiumConfiguration, List<ILocalPremiumLink>>() {
				@Override
				public List<ILocalPremiumLink> get(LocalPremiumConfiguration entity) {
					return entity.links;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, List<ILocalPremiumLink> value) {
					entity.links = value;
				}
			}).setPropertyName("getLinks").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$links_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$links_state = value;
				}
			}).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.ONE_TO_MANY)
			.setMappedAttribute(new Supplier<Attribute>() {
				@Override
				public Attribute get() {
					return LocalPremiumLink.CONFIGURATION;
				}
			}).build();
	/**
	 * Primary key, marked generated and read-only, and the class exposes only getId. So the
	 * database assigns the value on insert. Before the first save the field is still null, which
	 * nullable(true) allows.
	 */
	public static final NumericAttribute<LocalPremiumConfiguration, Long> ID = new AttributeBuilder<LocalPremiumConfiguration, Long>("id", Long.class)
			.setProperty(new Property<LocalPremiumConfiguration, Long>() {
				@Override
				public Long get(LocalPremiumConfiguration entity) {
					return entity.id;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, Long value) {
					entity.id = value;
				}
			}).setPropertyName("getId").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$id_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$id_state = value;
				}
			}).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
	/**
	 * Non-null and unique, so two configurations with the same productId cannot both be stored.
	 * setProductId is the only public way to write it.
	 */
	public static final StringAttribute<LocalPremiumConfiguration, String> PRODUCT_ID = new AttributeBuilder<LocalPremiumConfiguration, String>("productId", String.class)
			.setProperty(new Property<LocalPremiumConfiguration, String>() {
				@Override
				public String get(LocalPremiumConfiguration entity) {
					return entity.productId;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, String value) {
					entity.productId = value;
				}
			}).setPropertyName("getProductId").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$productId_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$productId_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).buildString();
	/**
	 * Also non-null and unique, independently of productId. Each of the two values must be
	 * distinct across rows on its own.
	 */
	public static final StringAttribute<LocalPremiumConfiguration, String> PRODUCT_CODE = new AttributeBuilder<LocalPremiumConfiguration, String>("productCode", String.class)
			.setProperty(new Property<LocalPremiumConfiguration, String>() {
				@Override
				public String get(LocalPremiumConfiguration entity) {
					return entity.productCode;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, String value) {
					entity.productCode = value;
				}
			}).setPropertyName("getProductCode").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$productCode_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$productCode_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).buildString();
	/**
	 * Required like productId, but not unique, so several configurations may share one name.
	 */
	public static final StringAttribute<LocalPremiumConfiguration, String> PRODUCT_NAME = new AttributeBuilder<LocalPremiumConfiguration, String>("productName", String.class)
			.setProperty(new Property<LocalPremiumConfiguration, String>() {
				@Override
				public String get(LocalPremiumConfiguration entity) {
					return entity.productName;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, String value) {
					entity.productName = value;
				}
			}).setPropertyName("getProductName").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$productName_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$productName_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildString();
	/**
	 * Mapped to primitive boolean via Boolean.TYPE and a BooleanProperty. That property offers
	 * boxed get/set alongside getBoolean/setBoolean, which work on the primitive directly. The
	 * column default is "false", which matches the Java field default for a new instance.
	 */
	public static final QueryAttribute<LocalPremiumConfiguration, Boolean> PUSHABLE = new AttributeBuilder<LocalPremiumConfiguration, Boolean>("pushable", Boolean.TYPE)
			.setProperty(new BooleanProperty<LocalPremiumConfiguration>() {
				@Override
				public Boolean get(LocalPremiumConfiguration entity) {
					return entity.pushable;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, Boolean value) {
					// The boxed setter ignores null and keeps the current value. On a fresh
					// instance, set(entity, null) leaves pushable false, while set(entity,
					// Boolean.TRUE) makes it true.
					if (value != null) {
						entity.pushable = value.booleanValue();
					}
				}

				// Primitive accessors have no null case to handle; they copy the boolean straight
				// through.
				@Override
				public boolean getBoolean(LocalPremiumConfiguration entity) {
					return entity.pushable;
				}

				@Override
				public void setBoolean(LocalPremiumConfiguration entity, boolean value) {
					entity.pushable = value;
				}
			}).setPropertyName("isPushable").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$pushable_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$pushable_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setDefaultValue("false").build();
	/**
	 * Optional free text: nullable and not unique, like the remaining string columns below.
	 */
	public static final StringAttribute<LocalPremiumConfiguration, String> PRODUCT_DESCRIPTION = new AttributeBuilder<LocalPremiumConfiguration, String>("productDescription", String.class)
			.setProperty(new Property<LocalPremiumConfiguration, String>() {
				@Override
				public String get(LocalPremiumConfiguration entity) {
					return entity.productDescription;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, String value) {
					entity.productDescription = value;
				}
			}).setPropertyName("getProductDescription").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$productDescription_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$productDescription_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
	public static final StringAttribute<LocalPremiumConfiguration, String> UNIVERSAL_LINK = new AttributeBuilder<LocalPremiumConfiguration, String>("universalLink", String.class)
			.setProperty(new Property<LocalPremiumConfiguration, String>() {
				@Override
				public String get(LocalPremiumConfiguration entity) {
					return entity.universalLink;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, String value) {
					entity.universalLink = value;
				}
			}).setPropertyName("getUniversalLink").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$universalLink_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$universalLink_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * Optional string column. Like universalLink and logoUrl, it may be null and several rows may
     * share a value.
     */
    public static final StringAttribute<LocalPremiumConfiguration, String> URL_NAMESPACE = new AttributeBuilder<LocalPremiumConfiguration, String>("urlNamespace", String.class)
            .setProperty(new Property<LocalPremiumConfiguration, String>() {
                @Override
                public String get(LocalPremiumConfiguration entity) {
                    return entity.urlNamespace;
                }

                @Override
                public void set(LocalPremiumConfiguration entity, String value) {
                    entity.urlNamespace = value;
                }
            }).setPropertyName("getUrlNamespace").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
                @Override
                public PropertyState get(LocalPremiumConfiguration entity) {
                    return entity.$urlNamespace_state;
                }

                @Override
                public void set(LocalPremiumConfiguration entity, PropertyState value) {
                    entity.$urlNamespace_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
	/**
	 * Required boolean column. Unlike PUSHABLE, no default value is given in the metadata, so a
	 * new instance starts from the Java field default of false.
	 */
	public static final QueryAttribute<LocalPremiumConfiguration, Boolean> ACTIVE = new AttributeBuilder<LocalPremiumConfiguration, Boolean>("active", Boolean.TYPE)
			.setProperty(new BooleanProperty<LocalPremiumConfiguration>() {
				@Override
				public Boolean get(LocalPremiumConfiguration entity) {
					return entity.active;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, Boolean value) {
					entity.active = value.booleanValue();
				}

				@Override
				public boolean getBoolean(LocalPremiumConfiguration entity) {
					return entity.active;
				}

				@Override
				public void setBoolean(LocalPremiumConfiguration entity, boolean value) {
					entity.active = value;
				}
			}).setPropertyName("isActive").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$active_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$active_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
	/**
	 * The property name is "hasProductPage" rather than a get/is form. This matches the overloaded
	 * hasProductPage() getter and hasProductPage(boolean) setter further down.
	 */
	public static final QueryAttribute<LocalPremiumConfiguration, Boolean> HAS_PRODUCT_PAGE = new AttributeBuilder<LocalPremiumConfiguration, Boolean>("hasProductPage", Boolean.TYPE)
			.setProperty(new BooleanProperty<LocalPremiumConfiguration>() {
				@Override
				public Boolean get(LocalPremiumConfiguration entity) {
					return entity.hasProductPage;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, Boolean value) {
					entity.hasProductPage = value.booleanValue();
				}

				@Override
				public boolean getBoolean(LocalPremiumConfiguration entity) {
					return entity.hasProductPage;
				}

				@Override
				public void setBoolean(LocalPremiumConfiguration entity, boolean value) {
					entity.hasProductPage = value;
				}
			}).setPropertyName("hasProductPage").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$hasProductPage_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$hasProductPage_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
	public static final StringAttribute<LocalPremiumConfiguration, String> LOGO_URL = new AttributeBuilder<LocalPremiumConfiguration, String>("logoUrl", String.class)
			.setProperty(new Property<LocalPremiumConfiguration, String>() {
				@Override
				public String get(LocalPremiumConfiguration entity) {
					return entity.logoUrl;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, String value) {
					entity.logoUrl = value;
				}
			}).setPropertyName("getLogoUrl").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$logoUrl_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$logoUrl_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
	/**
	 * String column, read and written only through getAppboyTrackingCode and
	 * setAppboyTrackingCode. It is nullable, so an absent code is stored as null.
	 */
	public static final StringAttribute<LocalPremiumConfiguration, String> APPBOY_TRACKING_CODE = new AttributeBuilder<LocalPremiumConfiguration, String>("appboyTrackingCode", String.class)
			.setProperty(new Property<LocalPremiumConfiguration, String>() {
				@Override
				public String get(LocalPremiumConfiguration entity) {
					return entity.appboyTrackingCode;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, String value) {
					entity.appboyTrackingCode = value;
				}
			}).setPropertyName("getAppboyTrackingCode").setPropertyState(new Property<LocalPremiumConfiguration, PropertyState>() {
				@Override
				public PropertyState get(LocalPremiumConfiguration entity) {
					return entity.$appboyTrackingCode_state;
				}

				@Override
				public void set(LocalPremiumConfiguration entity, PropertyState value) {
					entity.$appboyTrackingCode_state = value;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
	/**
	 * Declared after every attribute because Java runs static initialisers in textual order.
	 * Moving it above them would pass null attributes to addAttribute. The type is registered
	 * under the ILocalPremiumConfiguration interface. cacheable(true) lets requery keep loaded
	 * instances in its entity cache.
	 */
	public static final Type<LocalPremiumConfiguration> $TYPE = new TypeBuilder<>(LocalPremiumConfiguration.class, "premium_configuration").setBaseType(ILocalPremiumConfiguration.class)
			.setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<LocalPremiumConfiguration>() {
				// Gives requery an empty instance to fill from a row. Its field initializer has
				// already created the proxy, so the Property setters can be applied straight away.
				@Override
				public LocalPremiumConfiguration get() {
					return new LocalPremiumConfiguration();
				}
			}).setProxyProvider(new Function<LocalPremiumConfiguration, EntityProxy<LocalPremiumConfiguration>>() {
				// Hands requery the instance's own proxy instead of a new one. That way, state
				// recorded by the public setters and by requery's loading lands in the same place.
				@Override
				public EntityProxy<LocalPremiumConfiguration> apply(LocalPremiumConfiguration entity) {
					return entity.$proxy;
				}
			}).addAttribute(URL_NAMESPACE).addAttribute(ACTIVE).addAttribute(UNIVERSAL_LINK).addAttribute(LINKS).addAttribute(LOGO_URL).addAttribute(APPBOY_TRACKING_CODE)
			.addAttribute(PRODUCT_ID).addAttribute(PRODUCT_NAME).addAttribute(PRODUCT_CODE).addAttribute(PRODUCT_DESCRIPTION).addAttribute(PUSHABLE).addAttribute(HAS_PRODUCT_PAGE)
			.addAttribute(ID).addAttribute(PURCHASES).build();
	/**
	 * Load-state slots, one per attribute. Each is read and written only through the PropertyState
	 * Property of its attribute.
	 */
	private PropertyState $active_state;

	private PropertyState $appboyTrackingCode_state;

	private PropertyState $hasProductPage_state;

	private PropertyState $id_state;

	private PropertyState $links_state;

	private PropertyState $logoUrl_state;

	private PropertyState $productCode_state;

	private PropertyState $productDescription_state;

	private PropertyState $productId_state;

	private PropertyState $productName_state;

	private PropertyState $purchases_state;

	private PropertyState $pushable_state;

	private PropertyState $universalLink_state;

	private PropertyState $urlNamespace_state;

	/**
	 * Raw backing values. Only the Property objects above touch them directly; every public
	 * accessor goes through $proxy so that changes are tracked.
	 */
	private boolean active;

	private String appboyTrackingCode;

	private boolean hasProductPage;

	private Long id;

	private List<ILocalPremiumLink> links;

	private String logoUrl;

	private String productCode;

	private String productDescription;

	private String productId;

	private String productName;

	private List<ILocalPremiumPurchase> purchases;

	private boolean pushable;

	private String universalLink;

	private String urlNamespace;

	/**
	 * Transient, so Java serialisation skips it. It is built from this and $TYPE; $TYPE is already
	 * set because static fields are initialised before any instance exists.
	 */
	private final transient EntityProxy<LocalPremiumConfiguration> $proxy = new EntityProxy<>(this, $TYPE);

	/**
	 * Read through the proxy like every getter. There is no setter, matching the read-only
	 * attribute, so the list can only be filled through the PURCHASES Property.
	 */
	public List<ILocalPremiumPurchase> getPurchases() {
		return this.$proxy.get(PURCHASES);
	}

	/**
	 * Same as getPurchases, but for link children. The LINKS attribute likewise has no setter in
	 * this class.
	 */
	public List<ILocalPremiumLink> getLinks() {
		return this.$proxy.get(LINKS);
	}

	/**
	 * Null until the database assigns the generated key on the first insert.
	 */
	public Long getId() {
		return this.$proxy.get(ID);
	}

	@Override
	public String getProductId() {
		return this.$proxy.get(PRODUCT_ID);
	}

	/**
	 * Writes go through the proxy so requery marks productId as modified. Assigning the field
	 * directly would skip that state change.
	 */
	public void setProductId(String productId) {
		this.$proxy.set(PRODUCT_ID, productId);
	}

	public String getProductCode() {
		return this.$proxy.get(PRODUCT_CODE);
	}

	/**
	 * A code already held by another row breaks the unique rule for this column when the entity is
	 * saved.
	 */
	public void setProductCode(String productCode) {
		this.$proxy.set(PRODUCT_CODE, productCode);
	}

	@Override
	public String getProductName() {
		return this.$proxy.get(PRODUCT_NAME);
	}

	/**
	 * A null name breaks the non-null rule for this column when the entity is saved.
	 */
	public void setProductName(String productName) {
		this.$proxy.set(PRODUCT_NAME, productName);
	}

	/**
	 * The proxy returns a Boolean for the primitive column, which is unboxed here. For a new
	 * instance the value is false, from the field default.
	 */
	public boolean isPushable() {
		return this.$proxy.get(PUSHABLE).booleanValue();
	}

	/**
	 * Boxes through Boolean.valueOf, so true reaches the proxy as Boolean.TRUE. It is then stored
	 * in the primitive field by the BooleanProperty.
	 */
	public void setPushable(boolean pushable) {
		this.$proxy.set(PUSHABLE, Boolean.valueOf(pushable));
	}

	public String getProductDescription() {
		return this.$proxy.get(PRODUCT_DESCRIPTION);
	}

	public void setProductDescription(String productDescription) {
		this.$proxy.set(PRODUCT_DESCRIPTION, productDescription);
	}

	public String getUniversalLink() {
		return this.$proxy.get(UNIVERSAL_LINK);
	}

	public void setUniversalLink(String universalLink) {
		this.$proxy.set(UNIVERSAL_LINK, universalLink);
	}

    public String getUrlNamespace() {
        return this.$proxy.get(URL_NAMESPACE);
    }

    /**
     * Stored as given, null included, since URL_NAMESPACE is nullable and not unique.
     */
    public void setUrlNamespace(String urlNamespace) {
        this.$proxy.set(URL_NAMESPACE, urlNamespace);
    }

	public boolean isActive() {
		return this.$proxy.get(ACTIVE).booleanValue();
	}

	public void setActive(boolean active) {
		this.$proxy.set(ACTIVE, Boolean.valueOf(active));
	}

	public boolean hasProductPage() {
		return this.$proxy.get(HAS_PRODUCT_PAGE).booleanValue();
	}

	/**
	 * Setter overload of hasProductPage(). Passing false stores Boolean.FALSE through the proxy,
	 * just as setActive does.
	 */
	public void hasProductPage(boolean hasProductPage) {
		this.$proxy.set(HAS_PRODUCT_PAGE, Boolean.valueOf(hasProductPage));
	}

	public String getLogoUrl() {
		return this.$proxy.get(LOGO_URL);
	}

	public void setLogoUrl(String logoUrl) {
		this.$proxy.set(LOGO_URL, logoUrl);
	}

	/**
	 * Equality is delegated to the proxies. An object of any other class, including another
	 * ILocalPremiumConfiguration implementation, is never equal to this one, and null fails the
	 * instanceof test.
	 */
	@Override
	public boolean equals(Object obj) {
		return ((obj instanceof LocalPremiumConfiguration)) && (((LocalPremiumConfiguration) obj).$proxy.equals(this.$proxy));
	}

	/**
	 * Uses the same proxy as equals, so instances that are equal produce equal hash codes.
	 */
	@Override
	public int hashCode() {
		return this.$proxy.hashCode();
	}

	/**
	 * The text comes from the proxy as well, so it reflects the values the proxy currently holds.
	 */
	@Override
	public String toString() {
		return this.$proxy.toString();
	}

	public String getAppboyTrackingCode() {
		return this.$proxy.get(APPBOY_TRACKING_CODE);
	}

	/**
	 * Like the other setters, this records the code through the proxy. Null is accepted because
	 * the column is nullable.
	 */
	public void setAppboyTrackingCode(String code) {
		this.$proxy.set(APPBOY_TRACKING_CODE, code);
	}

}
