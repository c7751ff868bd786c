/*
 * Defines the requery entity for the favorite table, where each row links one identifier to a
 * creation time and an integer sort position. Static attribute objects describe the columns and
 * hold Property accessors that read and write the private fields directly, and $TYPE gathers them
 * into the entity model. The public getters and setters never touch the fields themselves; they go
 * through the per-instance EntityProxy, which uses those accessors and the matching $..._state
 * fields to track each property. Equality, hashing and text output are all delegated to that
 * proxy.
 */
package de.pelreza.sqlite.model;

import de.pelreza.sqlite.converter.DateConverter;

import io.requery.CascadeAction;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.QueryExpression;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Date;

public class LocalFavorite implements ILocalFavorite {

    /**
     * Query-only view of the identifier foreign-key column as its raw Long value, registered
     * through addExpression rather than addAttribute so it can appear in queries without being a
     * mapped property.
     */
    public static final QueryExpression<Long> IDENTIFIER_ID;

    static {
        // The suppliers defer reading LocalIdentifier.ID and LocalIdentifier.FAVORITES until the
        // model asks for them, so neither class's static initializer needs the other to have run
        // first.
        IDENTIFIER_ID = new AttributeBuilder<LocalFavorite, Long>("identifier", Long.class).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).setForeignKey(true).setReferencedClass(LocalIdentifier.class).setReferencedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                return LocalIdentifier.ID;
            }
        }).setDeleteAction(ReferentialAction.NO_ACTION).setUpdateAction(ReferentialAction.RESTRICT).setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                return LocalIdentifier.FAVORITES;
            }
        }).build();
    }

    /**
     * Many-to-one link stored in the identifier column and pointing at LocalIdentifier.ID. Because
     * it is unique and not nullable, each identifier can be referenced by at most one favorite,
     * and every favorite must have one. CascadeAction.SAVE means saving a favorite also saves its
     * identifier; in the database, deleting the referenced row takes no action and updating its
     * key is restricted.
     */
    public static final QueryAttribute<LocalFavorite, ILocalIdentifier> IDENTIFIER = new AttributeBuilder<LocalFavorite, ILocalIdentifier>("identifier", ILocalIdentifier.class).setProperty(new Property<LocalFavorite, ILocalIdentifier>() {
        @Override
        public ILocalIdentifier get(LocalFavorite object) {
            return object.identifier;
        }

        @Override
        public void set(LocalFavorite object, ILocalIdentifier value) {
            object.identifier = value;
        }
    }).setPropertyName("getIdentifier").setPropertyState(new Property<LocalFavorite, PropertyState>() {
        @Override
        public PropertyState get(LocalFavorite object) {
            return object.$identifier_state;
        }

        @Override
        public void set(LocalFavorite object, PropertyState value) {
            object.$identifier_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).setForeignKey(true).setReferencedClass(LocalIdentifier.class).setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return LocalIdentifier.ID;
        }
    }).setDeleteAction(ReferentialAction.NO_ACTION).setUpdateAction(ReferentialAction.RESTRICT).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return LocalIdentifier.FAVORITES;
        }
    }).build();
    /**
     * Primary key assigned by the store on insert. It is read-only and nullable, so it stays null
     * on a new instance until the row is saved, and the class exposes no getter or setter for it.
     */
    public static final NumericAttribute<LocalFavorite, Long> ID = new AttributeBuilder<LocalFavorite, Long>("id", Long.class).setProperty(new Property<LocalFavorite, Long>() {
        @Override
        public Long get(LocalFavorite object) {
            return object.id;
        }

        @Override
        public void set(LocalFavorite object, Long value) {
            object.id = value;
        }
    }).setPropertyName("getId").setPropertyState(new Property<LocalFavorite, PropertyState>() {
        @Override
        public PropertyState get(LocalFavorite object) {
            return object.$id_state;
        }

        @Override
        public void set(LocalFavorite object, PropertyState value) {
            object.$id_state = value;
        }
    }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
    /**
     * Creation time kept as a Date in memory but persisted through DateConverter as a Long
     * millisecond count. For example, a Date 1500 ms after the epoch is stored as 1500. The
     * numeric attribute type allows range comparisons in queries.
     */
    public static final NumericAttribute<LocalFavorite, Date> CREATED_AT = new AttributeBuilder<LocalFavorite, Date>("createdAt", Date.class).setProperty(new Property<LocalFavorite, Date>() {
        @Override
        public Date get(LocalFavorite object) {
            return object.createdAt;
        }

        @Override
        public void set(LocalFavorite object, Date value) {
            object.createdAt = value;
        }
    }).setPropertyName("getCreatedAt").setPropertyState(new Property<LocalFavorite, PropertyState>() {
        @Override
        public PropertyState get(LocalFavorite object) {
            return object.$createdAt_state;
        }

        @Override
        public void set(LocalFavorite object, PropertyState value) {
            object.$createdAt_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setConverter(new DateConverter()).buildNumeric();
    /**
     * Primitive int column with a column default of 0. The IntProperty adds getInt and setInt so
     * the proxy can read and write the value without boxing it.
     */
    public static final NumericAttribute<LocalFavorite, Integer> SORT_POSITION = new AttributeBuilder<LocalFavorite, Integer>("sortPosition", Integer.TYPE).setProperty(new IntProperty<LocalFavorite>() {
        @Override
        public Integer get(LocalFavorite object) {
            return object.sortPosition;
        }

        @Override
        public void set(LocalFavorite object, Integer value) {
            object.sortPosition = value;
        }

        @Override
        public int getInt(LocalFavorite object) {
            return object.sortPosition;
        }

        @Override
        public void setInt(LocalFavorite object, int value) {
            object.sortPosition = value;
        }
    }).setPropertyName("getSortPosition").setPropertyState(new Property<LocalFavorite, PropertyState>() {
        @Override
        public PropertyState get(LocalFavorite object) {
            return object.$sortPosition_state;
        }

        @Override
        public void set(LocalFavorite object, PropertyState value) {
            object.$sortPosition_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setDefaultValue("0").buildNumeric();
    /**
     * Entity model for the favorite table. It is declared after the attributes because static
     * fields initialize in source order, and addAttribute would otherwise receive null. The
     * factory lets requery create empty instances when it loads rows, and the proxy provider hands
     * back each instance's own proxy.
     */
    public static final Type<LocalFavorite> $TYPE = new TypeBuilder<LocalFavorite>(LocalFavorite.class, "favorite").setBaseType(ILocalFavorite.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<LocalFavorite>() {
        @Override
        public LocalFavorite get() {
            return new LocalFavorite();
        }
    }).setProxyProvider(new Function<LocalFavorite, EntityProxy<LocalFavorite>>() {
        @Override
        public EntityProxy<LocalFavorite> apply(LocalFavorite instance) {
            return instance.$proxy;
        }
    }).addAttribute(CREATED_AT).addAttribute(IDENTIFIER).addAttribute(ID).addAttribute(SORT_POSITION).addExpression(IDENTIFIER_ID).build();

    /**
     * These backing fields are read and written only by the attribute Property accessors above.
     * Other code uses the proxy-based accessors, so the proxy's bookkeeping sees every change.
     */
    private ILocalIdentifier identifier;
    private Date createdAt;
    private int sortPosition;

    private Long id;

    /**
     * Created per instance with this object and the shared $TYPE; marked transient, so Java
     * serialization skips it.
     */
    private final transient EntityProxy<LocalFavorite> $proxy = new EntityProxy(LocalFavorite.this, LocalFavorite.$TYPE);
    /**
     * Each $..._state field holds the PropertyState the proxy records for the matching property,
     * reached through the setPropertyState accessors.
     */
    private PropertyState $createdAt_state;
    private PropertyState $identifier_state;
    private PropertyState $sortPosition_state;
    private PropertyState $id_state;

    /**
     * Going through the proxy lets it apply the attribute's accessor and state bookkeeping instead
     * of a raw field read; the setters follow the same path.
     */
    public ILocalIdentifier getIdentifier() {
        return this.$proxy.get(IDENTIFIER);
    }

    public void setIdentifier(ILocalIdentifier value) {
        this.$proxy.set(IDENTIFIER, value);
    }

    public Date getCreatedAt() {
        return this.$proxy.get(CREATED_AT);
    }

    public void setCreatedAt(Date value) {
        this.$proxy.set(CREATED_AT, value);
    }

    /**
     * The proxy returns a boxed Integer, which is unboxed here to match the int property.
     */
    public int getSortPosition() {
        return this.$proxy.get(SORT_POSITION).intValue();
    }

    public void setSortPosition(int value) {
        this.$proxy.set(SORT_POSITION, value);
    }

    /**
     * Two favorites are equal when their proxies are equal, and hashCode uses the same proxy, so
     * equal objects hash alike.
     */
    public boolean equals(Object obj) {
        return obj instanceof LocalFavorite && ((LocalFavorite)obj).$proxy.equals(this.$proxy);
    }

    public int hashCode() {
        return this.$proxy.hashCode();
    }

    public String toString() {
        return this.$proxy.toString();
    }
}
