/*
 * Maps one row of the SQLite table "premium_link" to a requery entity that belongs to one
 * LocalPremiumConfiguration. Each static attribute describes a column's settings and carries
 * accessors that read and write a private field and its PropertyState. $TYPE gathers these
 * attributes into the entity type. Every instance owns an EntityProxy built from $TYPE, and the
 * public getters and setters go through that proxy rather than the fields, so it can track which
 * properties are loaded or changed. Java runs static initializers top to bottom, so the attributes
 * must stay declared above $TYPE or it would receive nulls.
 */
package de.pelreza.sqlite.model;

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
import io.requery.proxy.EntityProxy;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Implements ILocalPremiumLink. requery creates instances through the factory registered in $TYPE,
 * which calls the implicit no-argument constructor.
 */
public class LocalPremiumLink implements ILocalPremiumLink {

    /**
     * The foreign key column reference for the configuration attribute.
     */
    public static final QueryExpression<Long> CONFIGURATION_ID =
            new AttributeBuilder<LocalPremiumLink, Long>("configuration", Long.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(LocalPremiumConfiguration.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // The Supplier reads LocalPremiumConfiguration.ID only when requery asks
                        // for the referenced column, so initializing this class's statics does not
                        // depend on that class's statics already being set. This column-only
                        // expression has no property accessors; $TYPE registers it with
                        // addExpression rather than addAttribute, so queries can name the stored
                        // configuration key itself.
                        @Override
                        public Attribute get() {
                            return LocalPremiumConfiguration.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
                        // Names LocalPremiumConfiguration.LINKS as the inverse side of the same
                        // relationship. With CASCADE as the delete and update action, deleting a
                        // configuration row removes its links in the database, and changing its
                        // key rewrites theirs.
                        @Override
                        public Attribute get() {
                            return LocalPremiumConfiguration.LINKS;
                        }
                    })
                    .build();

    /**
     * Mapped configuration attribute for to-one relationship mapping to {@link ILocalPremiumConfiguration}.
     */
    public static final QueryAttribute<LocalPremiumLink, ILocalPremiumConfiguration> CONFIGURATION =
            new AttributeBuilder<LocalPremiumLink, ILocalPremiumConfiguration>("configuration", ILocalPremiumConfiguration.class)
                    .setProperty(new Property<LocalPremiumLink, ILocalPremiumConfiguration>() {
                        // The proxy uses these accessors to reach the field directly. Calling the
                        // public getter or setter here would loop back into the proxy.
                        @Override
                        public ILocalPremiumConfiguration get(LocalPremiumLink entity) {
                            return entity.configuration;
                        }

                        @Override
                        public void set(LocalPremiumLink entity, ILocalPremiumConfiguration value) {
                            entity.configuration = value;
                        }
                    })
                    .setPropertyName("getConfiguration")
                    .setPropertyState(new Property<LocalPremiumLink, PropertyState>() {
                        // Holds the proxy's loaded or modified marker for configuration, so it
                        // must stay paired with the configuration field it describes.
                        @Override
                        public PropertyState get(LocalPremiumLink entity) {
                            return entity.$configuration_state;
                        }

                        @Override
                        public void set(LocalPremiumLink entity, PropertyState value) {
                            entity.$configuration_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(LocalPremiumConfiguration.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // Repeats the foreign-key settings of CONFIGURATION_ID, but this attribute
                        // holds the entity object with MANY_TO_ONE cardinality. CascadeAction.SAVE
                        // means saving a link also saves its configuration. The column is not
                        // nullable, so a link cannot be stored without one.
                        @Override
                        public Attribute get() {
                            return LocalPremiumConfiguration.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_ONE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return LocalPremiumConfiguration.LINKS;
                        }
                    })
                    .build();

    /**
     * The attribute for the property {@link #getId() id}.
     */
    public static final NumericAttribute<LocalPremiumLink, Long> ID = new AttributeBuilder<LocalPremiumLink, Long>("id", long.class)
            .setProperty(new LongProperty<LocalPremiumLink>() {
                // LongProperty adds getLong and setLong, so the key can be read and written as a
                // primitive without boxing. The boxed set unboxes its argument, so passing null
                // throws NullPointerException.
                @Override
                public Long get(LocalPremiumLink entity) {
                    return entity.id;
                }

                @Override
                public void set(LocalPremiumLink entity, Long value) {
                    entity.id = value;
                }

                @Override
                public long getLong(LocalPremiumLink entity) {
                    return entity.id;
                }

                @Override
                public void setLong(LocalPremiumLink entity, long value) {
                    entity.id = value;
                }
            })
            .setPropertyName("getId")
            .setPropertyState(new Property<LocalPremiumLink, PropertyState>() {
                // ID is the key, generated and read-only, which is why the class offers getId but
                // no setter. Only requery assigns it, through the property accessors above.
                @Override
                public PropertyState get(LocalPremiumLink entity) {
                    return entity.$id_state;
                }

                @Override
                public void set(LocalPremiumLink entity, PropertyState value) {
                    entity.$id_state = value;
                }
            })
            .setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false)
            .buildNumeric();

    /**
     * The attribute for the property {@link #getTitle() title}.
     */
    public static final StringAttribute<LocalPremiumLink, String> TITLE = new AttributeBuilder<LocalPremiumLink, String>("title", String.class)
            .setProperty(new Property<LocalPremiumLink, String>() {
                // Title, photo URL and target URL are declared non-nullable. The deep link and
                // link type further down are nullable. StringAttribute gives these columns string
                // query operators in addition to equality.
                @Override
                public String get(LocalPremiumLink entity) {
                    return entity.title;
                }

                @Override
                public void set(LocalPremiumLink entity, String value) {
                    entity.title = value;
                }
            })
            .setPropertyName("getTitle")
            .setPropertyState(new Property<LocalPremiumLink, PropertyState>() {
                @Override
                public PropertyState get(LocalPremiumLink entity) {
                    return entity.$title_state;
                }

                @Override
                public void set(LocalPremiumLink entity, PropertyState value) {
                    entity.$title_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildString();

    /**
     * The attribute for the property {@link #getPhotoUrl() photoUrl}.
     */
    public static final StringAttribute<LocalPremiumLink, String> PHOTO_URL = new AttributeBuilder<LocalPremiumLink, String>("photoUrl", String.class)
            .setProperty(new Property<LocalPremiumLink, String>() {
                // Same accessor pattern as TITLE. The proxy reads and writes photoUrl and
                // $photoUrl_state through these methods.
                @Override
                public String get(LocalPremiumLink entity) {
                    return entity.photoUrl;
                }

                @Override
                public void set(LocalPremiumLink entity, String value) {
                    entity.photoUrl = value;
                }
            })
            .setPropertyName("getPhotoUrl")
            .setPropertyState(new Property<LocalPremiumLink, PropertyState>() {
                @Override
                public PropertyState get(LocalPremiumLink entity) {
                    return entity.$photoUrl_state;
                }

                @Override
                public void set(LocalPremiumLink entity, PropertyState value) {
                    entity.$photoUrl_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildString();

    /**
     * The attribute for the property {@link #getTargetUrl() targetUrl}.
     */
    public static final StringAttribute<LocalPremiumLink, String> TARGET_URL = new AttributeBuilder<LocalPremiumLink, String>("targetUrl", String.class)
            .setProperty(new Property<LocalPremiumLink, String>() {
                @Override
                public String get(LocalPremiumLink entity) {
                    return entity.targetUrl;
                }

                @Override
                public void set(LocalPremiumLink entity, String value) {
                    entity.targetUrl = value;
                }
            })
            .setPropertyName("getTargetUrl")
            .setPropertyState(new Property<LocalPremiumLink, PropertyState>() {
                @Override
                public PropertyState get(LocalPremiumLink entity) {
                    return entity.$targetUrl_state;
                }

                @Override
                public void set(LocalPremiumLink entity, PropertyState value) {
                    entity.$targetUrl_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildString();

    /**
     * The attribute for the property {@link #getTargetDeepLinkUrl() targetDeepLinkUrl}.
     */
    public static final StringAttribute<LocalPremiumLink, String> TARGET_DEEP_LINK_URL = new AttributeBuilder<LocalPremiumLink, String>("targetDeepLinkUrl", String.class)
            .setProperty(new Property<LocalPremiumLink, String>() {
                // Nullable, unlike the three string columns above, so a link can be saved with no
                // deep link.
                @Override
                public String get(LocalPremiumLink entity) {
                    return entity.targetDeepLinkUrl;
                }

                @Override
                public void set(LocalPremiumLink entity, String value) {
                    entity.targetDeepLinkUrl = value;
                }
            })
            .setPropertyName("getTargetDeepLinkUrl")
            .setPropertyState(new Property<LocalPremiumLink, PropertyState>() {
                @Override
                public PropertyState get(LocalPremiumLink entity) {
                    return entity.$targetDeepLinkUrl_state;
                }

                @Override
                public void set(LocalPremiumLink entity, PropertyState value) {
                    entity.$targetDeepLinkUrl_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * The attribute for the property {@link #getLinkType() linkType}.
     */
    public static final StringAttribute<LocalPremiumLink, String> LINK_TYPE = new AttributeBuilder<LocalPremiumLink, String>("linkType", String.class)
            .setProperty(new Property<LocalPremiumLink, String>() {
                // Also nullable. The column is a plain string, and nothing in this class limits
                // which values it may hold.
                @Override
                public String get(LocalPremiumLink entity) {
                    return entity.linkType;
                }

                @Override
                public void set(LocalPremiumLink entity, String value) {
                    entity.linkType = value;
                }
            })
            .setPropertyName("getLinkType")
            .setPropertyState(new Property<LocalPremiumLink, PropertyState>() {
                @Override
                public PropertyState get(LocalPremiumLink entity) {
                    return entity.$linkType_state;
                }

                @Override
                public void set(LocalPremiumLink entity, PropertyState value) {
                    entity.$linkType_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * The type instance for {@link LocalPremiumLink}.
     */
    public static final Type<LocalPremiumLink> $TYPE =
            new TypeBuilder<>(LocalPremiumLink.class, "premium_link")
                    .setBaseType(ILocalPremiumLink.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<LocalPremiumLink>() {
                        // Gives requery an empty instance whenever it needs one, for example to
                        // fill from a row. Its $proxy is built during that construction.
                        @Override
                        public LocalPremiumLink get() {
                            return new LocalPremiumLink();
                        }
                    })
                    .setProxyProvider(new Function<LocalPremiumLink, EntityProxy<LocalPremiumLink>>() {
                        // requery reaches an entity's proxy only through this function, because
                        // $proxy is private and has no getter.
                        @Override
                        public EntityProxy<LocalPremiumLink> apply(LocalPremiumLink entity) {
                            return entity.$proxy;
                        }
                    })
                    .addAttribute(PHOTO_URL).addAttribute(LINK_TYPE).addAttribute(CONFIGURATION)
                    .addAttribute(TITLE).addAttribute(TARGET_DEEP_LINK_URL).addAttribute(ID)
                    .addAttribute(TARGET_URL).addExpression(CONFIGURATION_ID).build();
    /**
     * Written only through the CONFIGURATION property. Reading or setting it directly would bypass
     * the proxy's state tracking.
     */
    private ILocalPremiumConfiguration configuration;
    /**
     * Built per instance from the static $TYPE and never replaced. Being transient, Java
     * serialization leaves it out.
     */
    private final transient EntityProxy<LocalPremiumLink> $proxy = new EntityProxy<>(this, $TYPE);
    private PropertyState $configuration_state;
    private PropertyState $id_state;
    /**
     * Primitive, so it holds 0 until requery assigns a generated key.
     */
    private long id;
    private PropertyState $title_state;
    private String title;
    private PropertyState $photoUrl_state;
    private String photoUrl;
    private PropertyState $targetUrl_state;
    private String targetUrl;
    private PropertyState $targetDeepLinkUrl_state;
    private String targetDeepLinkUrl;
    private PropertyState $linkType_state;
    private String linkType;

    public ILocalPremiumConfiguration getConfiguration() {
        // Routed through the proxy, which consults $configuration_state along with the
        // CONFIGURATION accessor rather than just returning the field.
        return $proxy.get(CONFIGURATION);
    }

    public void setConfiguration(ILocalPremiumConfiguration value) {
        // The proxy stores the value through the CONFIGURATION accessor and updates
        // $configuration_state, so requery can tell the property changed.
        $proxy.set(CONFIGURATION, value);
    }

    /**
     * Primary key attribute of type {@code long}.
     */
    public long getId() {
        // The proxy returns a Long, which is unboxed here to the primitive return type.
        return $proxy.get(ID);
    }

    public String getTitle() {
        return $proxy.get(TITLE);
    }

    public void setTitle(String value) {
        // Title is non-nullable in the column settings, so a null set here would be refused by the
        // database once saved.
        $proxy.set(TITLE, value);
    }

    /**
     * Property for the photo url.
     */
    public String getPhotoUrl() {
        return $proxy.get(PHOTO_URL);
    }

    public void setPhotoUrl(String value) {
        // Stores through the PHOTO_URL accessor and updates $photoUrl_state in the same step.
        $proxy.set(PHOTO_URL, value);
    }

    /**
     * Property for the target url.
     */
    public String getTargetUrl() {
        return $proxy.get(TARGET_URL);
    }

    public void setTargetUrl(String value) {
        // Target URL is non-nullable like title and photo URL. Each write goes through the proxy
        // so the change is recorded.
        $proxy.set(TARGET_URL, value);
    }

    /**
     * Optional property for the deep link.
     */
    public String getTargetDeepLinkUrl() {
        return $proxy.get(TARGET_DEEP_LINK_URL);
    }

    public void setTargetDeepLinkUrl(String value) {
        // Null is an accepted value here, since TARGET_DEEP_LINK_URL is declared nullable.
        $proxy.set(TARGET_DEEP_LINK_URL, value);
    }

    /**
     * Optional property defining the type of the link.
     */
    public String getLinkType() {
        return $proxy.get(LINK_TYPE);
    }

    public void setLinkType(String value) {
        // Null is accepted, matching LINK_TYPE's nullable setting. Any other string is stored as
        // given.
        $proxy.set(LINK_TYPE, value);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument, or one of another type, fails instanceof and yields false. For two
        // LocalPremiumLink objects, the answer comes from their proxies' equals, not from
        // comparing fields here.
        return obj instanceof LocalPremiumLink &&
                ((LocalPremiumLink) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Uses the same proxy as equals, so two links that compare equal share a hash code as long
        // as the proxy keeps its own equals and hashCode consistent.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text comes from the proxy's toString, not from the fields of this class.
        return $proxy.toString();
    }

}
