/*
 * Describes an identifier record as a requery entity. Each persisted column or relation is a
 * private field paired with a static attribute whose accessor objects read and write that field
 * and its matching PropertyState field directly. The static $TYPE gathers those attributes
 * together with a factory and a proxy lookup. Every instance owns an EntityProxy built from $TYPE,
 * and the public getters and setters go through that proxy instead of the fields, so per-attribute
 * state is tracked in one place. Five list attributes are one-to-many relations mapped back to
 * attributes on other entities, and type plus value form one unique index.
 */
package de.pelreza.sqlite.model;

import io.requery.CascadeAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.ListAttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

/**
 * Instances are meant to be read and written through $proxy. The static attribute objects are the
 * only code that touches the plain fields directly.
 */
public class LocalIdentifier implements ILocalIdentifier {

    /**
     * Backing storage for DEFAULT_GRID_ITEMS. It starts null and may stay null because the
     * attribute is nullable, and only the accessor objects below read or write it.
     */
    private List<ILocalGridItem> defaultGridItems;

    /**
     * One-to-many relation whose other side is LocalGridItem.DEFAULT_IDENTIFIER. It is read-only
     * here, so the link is held by the grid item's attribute rather than by a column on this
     * entity. CascadeAction.SAVE asks the store to save the listed items when this entity is
     * saved. setLazy(false) leaves the relation out of lazy loading.
     */
    public static final Attribute<LocalIdentifier, List<ILocalGridItem>> DEFAULT_GRID_ITEMS = new ListAttributeBuilder<LocalIdentifier, List<ILocalGridItem>, ILocalGridItem>("defaultGridItems", List.class, ILocalGridItem.class)
            .setProperty(new Property<LocalIdentifier, List<ILocalGridItem>>() {
                @Override
                public List<ILocalGridItem> get(LocalIdentifier entity) {
                    return entity.defaultGridItems;
                }

                @Override
                public void set(LocalIdentifier entity, List<ILocalGridItem> value) {
                    entity.defaultGridItems = value;
                }
            })
            .setPropertyName("getDefaultGridItems")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$defaultGridItems_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$defaultGridItems_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_MANY)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return LocalGridItem.DEFAULT_IDENTIFIER;
                }
            })
            .build();

    /**
     * Backing storage for FAVORITES, nullable and touched only by the accessors of that attribute.
     */
    private List<ILocalFavorite> favorites;

    /**
     * Same one-to-many, read-only, save-cascading shape as DEFAULT_GRID_ITEMS, mapped back through
     * LocalFavorite.IDENTIFIER.
     */
    public static final Attribute<LocalIdentifier, List<ILocalFavorite>> FAVORITES = new ListAttributeBuilder<LocalIdentifier, List<ILocalFavorite>, ILocalFavorite>("favorites", List.class, ILocalFavorite.class)
            .setProperty(new Property<LocalIdentifier, List<ILocalFavorite>>() {
                @Override
                public List<ILocalFavorite> get(LocalIdentifier entity) {
                    return entity.favorites;
                }

                @Override
                public void set(LocalIdentifier entity, List<ILocalFavorite> value) {
                    entity.favorites = value;
                }
            })
            .setPropertyName("getFavorites")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$favorites_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$favorites_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_MANY)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return LocalFavorite.IDENTIFIER;
                }
            })
            .build();

    /**
     * Backing storage for HISTORY_ENTRIES, nullable and reached only through that attribute's
     * accessors.
     */
    private List<ILocalHistoryEntry> historyEntries;

    /**
     * One-to-many relation to history entries, mapped back through LocalHistoryEntry.IDENTIFIER.
     * Saving this entity is set to cascade to the entries in the list.
     */
    public static final Attribute<LocalIdentifier, List<ILocalHistoryEntry>> HISTORY_ENTRIES = new ListAttributeBuilder<LocalIdentifier, List<ILocalHistoryEntry>, ILocalHistoryEntry>("historyEntries", List.class, ILocalHistoryEntry.class)
            .setProperty(new Property<LocalIdentifier, List<ILocalHistoryEntry>>() {
                @Override
                public List<ILocalHistoryEntry> get(LocalIdentifier entity) {
                    return entity.historyEntries;
                }

                @Override
                public void set(LocalIdentifier entity, List<ILocalHistoryEntry> value) {
                    entity.historyEntries = value;
                }
            })
            .setPropertyName("getHistoryEntries")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$historyEntries_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$historyEntries_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_MANY)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return LocalHistoryEntry.IDENTIFIER;
                }
            })
            .build();

    /**
     * Backing storage for PUSH_MESSAGES, nullable and reached only through that attribute's
     * accessors.
     */
    private List<ILocalPushMessage> pushMessages;

    /**
     * One-to-many relation to push messages, mapped back through LocalPushMessage.IDENTIFIER, with
     * the same read-only and save-cascade settings as the other lists.
     */
    public static final Attribute<LocalIdentifier, List<ILocalPushMessage>> PUSH_MESSAGES = new ListAttributeBuilder<LocalIdentifier, List<ILocalPushMessage>, ILocalPushMessage>("pushMessages", List.class, ILocalPushMessage.class)
            .setProperty(new Property<LocalIdentifier, List<ILocalPushMessage>>() {
                @Override
                public List<ILocalPushMessage> get(LocalIdentifier entity) {
                    return entity.pushMessages;
                }

                @Override
                public void set(LocalIdentifier entity, List<ILocalPushMessage> value) {
                    entity.pushMessages = value;
                }
            })
            .setPropertyName("getPushMessages")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$pushMessages_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$pushMessages_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_MANY)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return LocalPushMessage.IDENTIFIER;
                }
            })
            .build();

    /**
     * Holds the second grid-item list. It is kept apart from defaultGridItems even though both
     * hold ILocalGridItem values.
     */
    private List<ILocalGridItem> gridItems;

    /**
     * Distinct from DEFAULT_GRID_ITEMS although both hold grid items. This list maps to
     * LocalGridItem.IDENTIFIER and the other to LocalGridItem.DEFAULT_IDENTIFIER, so a single grid
     * item can point at two identifiers through two separate attributes.
     */
    public static final Attribute<LocalIdentifier, List<ILocalGridItem>> GRID_ITEMS = new ListAttributeBuilder<LocalIdentifier, List<ILocalGridItem>, ILocalGridItem>("gridItems", List.class, ILocalGridItem.class)
            .setProperty(new Property<LocalIdentifier, List<ILocalGridItem>>() {
                @Override
                public List<ILocalGridItem> get(LocalIdentifier entity) {
                    return entity.gridItems;
                }

                @Override
                public void set(LocalIdentifier entity, List<ILocalGridItem> value) {
                    entity.gridItems = value;
                }
            })
            .setPropertyName("getGridItems")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$gridItems_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$gridItems_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_MANY)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return LocalGridItem.IDENTIFIER;
                }
            })
            .build();

    private String type;

    /**
     * Non-nullable and indexed under UniqueIdentifier, but not unique by itself. Two rows may
     * share a type as long as VALUE differs: (A, 1) and (A, 2) both fit the table's unique index,
     * while a second (A, 1) does not.
     */
    public static final StringAttribute<LocalIdentifier, String> TYPE = new AttributeBuilder<LocalIdentifier, String>("type", String.class)
            .setProperty(new Property<LocalIdentifier, String>() {
                @Override
                public String get(LocalIdentifier entity) {
                    return entity.type;
                }

                @Override
                public void set(LocalIdentifier entity, String value) {
                    entity.type = value;
                }
            })
            .setPropertyName("getType")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$type_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$type_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .setIndexed(true)
            .setIndexNames("UniqueIdentifier")
            .buildString();

    private String value;

    /**
     * Stored under the column name _value while the property name stays getValue. It is the other
     * half of the UniqueIdentifier index with TYPE and, like TYPE, may not be null.
     */
    public static final StringAttribute<LocalIdentifier, String> VALUE = new AttributeBuilder<LocalIdentifier, String>("_value", String.class)
            .setProperty(new Property<LocalIdentifier, String>() {
                @Override
                public String get(LocalIdentifier entity) {
                    return entity.value;
                }

                @Override
                public void set(LocalIdentifier entity, String value) {
                    entity.value = value;
                }
            })
            .setPropertyName("getValue")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$value_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$value_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .setIndexed(true)
            .setIndexNames("UniqueIdentifier")
            .buildString();

    /**
     * Boxed rather than primitive, so a new instance can hold no key until the store assigns one.
     */
    private Long id;

    /**
     * Key attribute marked generated and read-only, so its value comes from the store instead of a
     * setter. No public setter exists in this class. On a fresh instance it stays null until the
     * row is inserted.
     */
    public static final NumericAttribute<LocalIdentifier, Long> ID = new AttributeBuilder<LocalIdentifier, Long>("id", Long.class)
            .setProperty(new Property<LocalIdentifier, Long>() {
                @Override
                public Long get(LocalIdentifier entity) {
                    return entity.id;
                }

                @Override
                public void set(LocalIdentifier entity, Long value) {
                    entity.id = value;
                }
            })
            .setPropertyName("getId")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$id_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$id_state = value;
                }
            })
            .setKey(true)
            .setGenerated(true)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildNumeric();

    /**
     * Primitive int, so its default is 0 rather than null; this matches the non-nullable
     * attribute.
     */
    private int properties;

    /**
     * Uses IntProperty so the proxy can go through getInt and setInt and skip boxing. The boxed
     * set path unboxes with intValue, which throws NullPointerException when passed null, in line
     * with setNullable(false).
     */
    public static final NumericAttribute<LocalIdentifier, Integer> PROPERTIES = new AttributeBuilder<LocalIdentifier, Integer>("properties", int.class)
            .setProperty(new IntProperty<LocalIdentifier>() {
                @Override
                public Integer get(LocalIdentifier entity) {
                    return entity.properties;
                }

                @Override
                public void set(LocalIdentifier entity, Integer value) {
                    entity.properties = value.intValue();
                }

                @Override
                public int getInt(LocalIdentifier entity) {
                    return entity.properties;
                }

                @Override
                public void setInt(LocalIdentifier entity, int properties) {
                    entity.properties = properties;
                }
            })
            .setPropertyName("getProperties")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$properties_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$properties_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .buildNumeric();

    /**
     * Nullable and without a public getter or setter in this class, so it is reached only through
     * PRODUCT_CODE.
     */
    private String productCode;

    /**
     * Plain nullable string column with no index, unlike TYPE and VALUE.
     */
    public static final StringAttribute<LocalIdentifier, String> PRODUCT_CODE = new AttributeBuilder<LocalIdentifier, String>("productCode", String.class)
            .setProperty(new Property<LocalIdentifier, String>() {
                @Override
                public String get(LocalIdentifier entity) {
                    return entity.productCode;
                }

                @Override
                public void set(LocalIdentifier entity, String value) {
                    entity.productCode = value;
                }
            })
            .setPropertyName("getProductCode")
            .setPropertyState(new Property<LocalIdentifier, PropertyState>() {
                @Override
                public PropertyState get(LocalIdentifier entity) {
                    return entity.$productCode_state;
                }

                @Override
                public void set(LocalIdentifier entity, PropertyState value) {
                    entity.$productCode_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Declared after every attribute because static fields initialize in textual order, and
     * placing it earlier would pass null attributes to addAttribute. The factory lets the store
     * create empty instances when it reads rows, and the proxy provider returns each instance's
     * own $proxy. The table is named identifier, and setTableUniqueIndexes makes UniqueIdentifier
     * unique across TYPE and VALUE even though each attribute alone is setUnique(false).
     */
    public static final Type<LocalIdentifier> $TYPE = new TypeBuilder<>(LocalIdentifier.class, "identifier")
            .setBaseType(ILocalIdentifier.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<LocalIdentifier>() {
                @Override
                public LocalIdentifier get() {
                    return new LocalIdentifier();
                }
            })
            .setProxyProvider(new Function<LocalIdentifier, EntityProxy<LocalIdentifier>>() {
                @Override
                public EntityProxy<LocalIdentifier> apply(LocalIdentifier entity) {
                    return entity.$proxy;
                }
            })
            .setTableUniqueIndexes(new String[]{"UniqueIdentifier",})
            .addAttribute(PROPERTIES)
            .addAttribute(DEFAULT_GRID_ITEMS)
            .addAttribute(FAVORITES)
            .addAttribute(GRID_ITEMS)
            .addAttribute(PUSH_MESSAGES)
            .addAttribute(VALUE)
            .addAttribute(ID)
            .addAttribute(TYPE)
            .addAttribute(HISTORY_ENTRIES)
            .addAttribute(PRODUCT_CODE)
            .build();

    /**
     * Transient, so Java serialization skips it. It is built per instance from $TYPE, which
     * already holds its value here because static initialization completes before any instance is
     * constructed.
     */
    private final transient EntityProxy<LocalIdentifier> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * One state slot per attribute, each written only by that attribute's state accessor. All
     * start null until the proxy records a state.
     */
    private PropertyState $defaultGridItems_state;
    private PropertyState $favorites_state;
    private PropertyState $gridItems_state;
    private PropertyState $historyEntries_state;
    private PropertyState $id_state;
    private PropertyState $productCode_state;
    private PropertyState $properties_state;
    private PropertyState $pushMessages_state;
    private PropertyState $type_state;
    private PropertyState $value_state;

    @Override
    public String getType() {
        return $proxy.get(TYPE);
    }

    /**
     * Writing through the proxy lets it record TYPE as changed; assigning the field directly would
     * leave that state untouched.
     */
    public void setType(String type) {
        $proxy.set(TYPE, type);
    }

    @Override
    public String getValue() {
        // Proxy read of the _value column, following the same path as getType.
        return $proxy.get(VALUE);
    }

    /**
     * Proxy write, so the change to VALUE is recorded in $value_state.
     */
    public void setValue(String value) {
        $proxy.set(VALUE, value);
    }

    public int getProperties() {
        // The proxy returns an Integer that is unboxed for the int return type. A null would throw
        // here, and the attribute is declared non-nullable.
        return $proxy.get(PROPERTIES);
    }

    public void setProperties(int properties) {
        // The int is boxed on its way into the proxy and then written back through PROPERTIES's
        // accessor.
        $proxy.set(PROPERTIES, properties);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocalIdentifier &&
                ((LocalIdentifier) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
