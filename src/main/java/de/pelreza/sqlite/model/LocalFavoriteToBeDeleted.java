/*
 * Defines the requery entity for the favorite_to_be_deleted table, which records an identifier as
 * a plain type and value string pair instead of a foreign key to an identifier row. Static
 * attributes describe the generated id and the two string columns, and $TYPE combines them into
 * the entity model. The class offers no public property accessors. The attributes' Property
 * objects read and write the private fields, and the per-instance EntityProxy uses them along with
 * the $..._state fields. Equality, hashing and text output come from that proxy.
 */
package de.pelreza.sqlite.model;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class LocalFavoriteToBeDeleted implements ILocalFavoriteToBeDeleted {
    /**
     * Store-generated primary key, read-only and nullable, so it remains null until the row has
     * been inserted.
     */
    public static final NumericAttribute<LocalFavoriteToBeDeleted, Long> ID = new AttributeBuilder<LocalFavoriteToBeDeleted, Long>("id", Long.class).setProperty(new Property<LocalFavoriteToBeDeleted, Long>() {
        @Override
        public Long get(LocalFavoriteToBeDeleted object) {
            return object.id;
        }

        @Override
        public void set(LocalFavoriteToBeDeleted object, Long value) {
            object.id = value;
        }
    }).setPropertyName("getId").setPropertyState(new Property<LocalFavoriteToBeDeleted, PropertyState>() {
        @Override
        public PropertyState get(LocalFavoriteToBeDeleted object) {
            return object.$id_state;
        }

        @Override
        public void set(LocalFavoriteToBeDeleted object, PropertyState value) {
            object.$id_state = value;
        }
    }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
    /**
     * Non-nullable string column with a column default of the text 0, holding the identifier's
     * type as plain text. There is no foreign key, so no reference constraint ties a row to an
     * identifier record.
     */
    public static final StringAttribute<LocalFavoriteToBeDeleted, String> IDENTIFIER_TYPE = new AttributeBuilder<LocalFavoriteToBeDeleted, String>("identifierType", String.class).setProperty(new Property<LocalFavoriteToBeDeleted, String>() {
        @Override
        public String get(LocalFavoriteToBeDeleted object) {
            return object.identifierType;
        }

        @Override
        public void set(LocalFavoriteToBeDeleted object, String value) {
            object.identifierType = value;
        }
    }).setPropertyName("getIdentifierType").setPropertyState(new Property<LocalFavoriteToBeDeleted, PropertyState>() {
        @Override
        public PropertyState get(LocalFavoriteToBeDeleted object) {
            return object.$identifierType_state;
        }

        @Override
        public void set(LocalFavoriteToBeDeleted object, PropertyState value) {
            object.$identifierType_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setDefaultValue("0").buildString();
    /**
     * Same settings as IDENTIFIER_TYPE: not nullable, not unique, column default 0. Without
     * uniqueness on either column, the same type and value pair may be stored in several rows.
     */
    public static final StringAttribute<LocalFavoriteToBeDeleted, String> IDENTIFIER_VALUE = new AttributeBuilder<LocalFavoriteToBeDeleted, String>("identifierValue", String.class).setProperty(new Property<LocalFavoriteToBeDeleted, String>() {
        @Override
        public String get(LocalFavoriteToBeDeleted object) {
            return object.identifierValue;
        }

        @Override
        public void set(LocalFavoriteToBeDeleted object, String value) {
            object.identifierValue = value;
        }
    }).setPropertyName("getIdentifierValue").setPropertyState(new Property<LocalFavoriteToBeDeleted, PropertyState>() {
        @Override
        public PropertyState get(LocalFavoriteToBeDeleted object) {
            return object.$identifierValue_state;
        }

        @Override
        public void set(LocalFavoriteToBeDeleted object, PropertyState value) {
            object.$identifierValue_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setDefaultValue("0").buildString();
    /**
     * Declared after the three attributes because static fields initialize in source order, and
     * addAttribute would otherwise receive null. The factory and proxy provider let requery build
     * instances when loading rows and reach each instance's proxy.
     */
    public static final Type<LocalFavoriteToBeDeleted> $TYPE = new TypeBuilder<LocalFavoriteToBeDeleted>(LocalFavoriteToBeDeleted.class, "favorite_to_be_deleted").setBaseType(ILocalFavoriteToBeDeleted.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<LocalFavoriteToBeDeleted>() {
        @Override
        public LocalFavoriteToBeDeleted get() {
            return new LocalFavoriteToBeDeleted();
        }
    }).setProxyProvider(new Function<LocalFavoriteToBeDeleted, EntityProxy<LocalFavoriteToBeDeleted>>() {
        @Override
        public EntityProxy<LocalFavoriteToBeDeleted> apply(LocalFavoriteToBeDeleted instance) {
            return instance.$proxy;
        }
    }).addAttribute(IDENTIFIER_TYPE).addAttribute(ID).addAttribute(IDENTIFIER_VALUE).build();
    /**
     * Touched only by the attribute Property accessors, since the class declares no getters or
     * setters for them.
     */
    private String identifierType;
    private String identifierValue;
    private Long id;

    /**
     * Transient per-instance proxy bound to this object and the shared $TYPE; the $..._state
     * fields below hold the PropertyState it records for each property.
     */
    private final transient EntityProxy<LocalFavoriteToBeDeleted> $proxy = new EntityProxy(LocalFavoriteToBeDeleted.this, LocalFavoriteToBeDeleted.$TYPE);
    private PropertyState $identifierType_state;
    private PropertyState $identifierValue_state;
    private PropertyState $id_state;

    /**
     * Equality and hashCode both delegate to the proxy, which keeps them consistent for instances
     * used in sets or as map keys.
     */
    public boolean equals(Object obj) {
        return obj instanceof LocalFavoriteToBeDeleted && ((LocalFavoriteToBeDeleted)obj).$proxy.equals(this.$proxy);
    }

    public int hashCode() {
        return this.$proxy.hashCode();
    }

    public String toString() {
        return this.$proxy.toString();
    }
}
