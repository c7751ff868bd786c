/*
 * Maps one row of grid_item for requery. Static attribute objects describe each column and give
 * requery get and set access to the private fields, and $TYPE gathers them together with a factory
 * and the per-instance proxy. The getters read through $proxy rather than the fields, so requery
 * can load or track a value before it is returned. Two many-to-one links point at LocalIdentifier,
 * and each is also exposed as a raw id expression for queries. equals, hashCode and toString all
 * defer to the proxy.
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
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Requery entity for table "grid_item": a tile of the overview grid at a position, showing an identifier; the default identifier is the one the tile started with.
 */
public class LocalGridItem implements ILocalGridItem {

    /**
     * Raw foreign key column of IDENTIFIER, so queries can compare the id without loading the
     * identifier.
     */
    public static final QueryExpression<Long> IDENTIFIER_ID;

    static {
        // This carries no property accessor, so requery never reads or writes an entity field
        // through it. It repeats IDENTIFIER's settings (not null, RESTRICT on update, cascade
        // SAVE) so that both describe the one column alike. If one changed alone, the two
        // descriptions would disagree.
        IDENTIFIER_ID = new AttributeBuilder<LocalGridItem, Long>("identifier", Long.class).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setForeignKey(true).setReferencedClass(LocalIdentifier.class).setReferencedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                // Handed over through a Supplier, so LocalIdentifier.ID is looked up only when
                // requery asks for it, not while this class's statics are still initialising.
                return LocalIdentifier.ID;
            }
        }).setDeleteAction(ReferentialAction.NO_ACTION).setUpdateAction(ReferentialAction.RESTRICT).setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                // Names the attribute on LocalIdentifier's side that this link belongs to; it
                // differs from the one DEFAULT_IDENTIFIER maps to, which keeps the two links to
                // the same class apart.
                return LocalIdentifier.GRID_ITEMS;
            }
        }).build();
    }

    /**
     * Identifier the tile shows now.
     */
    public static final QueryAttribute<LocalGridItem, ILocalIdentifier> IDENTIFIER = new AttributeBuilder<LocalGridItem, ILocalIdentifier>("identifier", ILocalIdentifier.class).setProperty(new Property<LocalGridItem, ILocalIdentifier>() {
        // This Property pair gives requery direct access to the private field, bypassing the
        // proxy-backed getter; the proxy uses it to store loaded values and read values to save.
        @Override
        public ILocalIdentifier get(LocalGridItem object) {
            return object.identifier;
        }

        @Override
        public void set(LocalGridItem object, ILocalIdentifier value) {
            object.identifier = value;
        }
    }).setPropertyName("getIdentifier").setPropertyState(new Property<LocalGridItem, PropertyState>() {
        // Stores requery's per-field state in $identifier_state; the proxy checks it to decide
        // whether the value still has to be fetched or written.
        @Override
        public PropertyState get(LocalGridItem object) {
            return object.$identifier_state;
        }

        @Override
        public void set(LocalGridItem object, PropertyState value) {
            object.$identifier_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setForeignKey(true).setReferencedClass(LocalIdentifier.class).setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            // Deferred for the same reason as in IDENTIFIER_ID; both must point at the same key
            // attribute.
            return LocalIdentifier.ID;
        }
    }).setDeleteAction(ReferentialAction.NO_ACTION).setUpdateAction(ReferentialAction.RESTRICT).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            // Must match the mapped attribute of IDENTIFIER_ID, since both describe the identifier
            // column.
            return LocalIdentifier.GRID_ITEMS;
        }
    }).build();
    /**
     * Raw foreign key column of DEFAULT_IDENTIFIER, so queries can compare the id without loading the
     * identifier.
     */
    public static final QueryExpression<Long> DEFAULT_IDENTIFIER_ID;

    static {
        // Same column setup as IDENTIFIER_ID, but for the defaultIdentifier column. Both columns
        // are not null, so a tile cannot be saved unless both identifiers are set.
        DEFAULT_IDENTIFIER_ID = new AttributeBuilder<LocalGridItem, Long>("defaultIdentifier", Long.class).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setForeignKey(true).setReferencedClass(LocalIdentifier.class).setReferencedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                return LocalIdentifier.ID;
            }
        }).setDeleteAction(ReferentialAction.NO_ACTION).setUpdateAction(ReferentialAction.RESTRICT).setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                // DEFAULT_GRID_ITEMS rather than GRID_ITEMS: mapping both links to one inverse
                // attribute would mix tiles that show an identifier with tiles that started with
                // it.
                return LocalIdentifier.DEFAULT_GRID_ITEMS;
            }
        }).build();
    }

    /**
     * Identifier the tile showed first.
     */
    public static final QueryAttribute<LocalGridItem, ILocalIdentifier> DEFAULT_IDENTIFIER = new AttributeBuilder<LocalGridItem, ILocalIdentifier>("defaultIdentifier", ILocalIdentifier.class).setProperty(new Property<LocalGridItem, ILocalIdentifier>() {
        // Direct field access for requery, as with IDENTIFIER; the tile's current identifier and
        // its default identifier are held in separate fields and may differ.
        @Override
        public ILocalIdentifier get(LocalGridItem object) {
            return object.defaultIdentifier;
        }

        @Override
        public void set(LocalGridItem object, ILocalIdentifier value) {
            object.defaultIdentifier = value;
        }
    }).setPropertyName("getDefaultIdentifier").setPropertyState(new Property<LocalGridItem, PropertyState>() {
        @Override
        public PropertyState get(LocalGridItem object) {
            return object.$defaultIdentifier_state;
        }

        @Override
        public void set(LocalGridItem object, PropertyState value) {
            object.$defaultIdentifier_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setForeignKey(true).setReferencedClass(LocalIdentifier.class).setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return LocalIdentifier.ID;
        }
    }).setDeleteAction(ReferentialAction.NO_ACTION).setUpdateAction(ReferentialAction.RESTRICT).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return LocalIdentifier.DEFAULT_GRID_ITEMS;
        }
    }).build();
    /**
     * Generated key; null until the row is inserted.
     */
    public static final NumericAttribute<LocalGridItem, Long> ID = new AttributeBuilder<LocalGridItem, Long>("id", Long.class).setProperty(new Property<LocalGridItem, Long>() {
        // The key is generated and read-only, and the class has no setId, so only requery assigns
        // it, through this Property, once the database returns the new key on insert.
        @Override
        public Long get(LocalGridItem object) {
            return object.id;
        }

        @Override
        public void set(LocalGridItem object, Long value) {
            object.id = value;
        }
    }).setPropertyName("getId").setPropertyState(new Property<LocalGridItem, PropertyState>() {
        @Override
        public PropertyState get(LocalGridItem object) {
            return object.$id_state;
        }

        @Override
        public void set(LocalGridItem object, PropertyState value) {
            object.$id_state = value;
        }
    }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
    /**
     * Position of the tile in the grid.
     */
    public static final NumericAttribute<LocalGridItem, Integer> POSITION = new AttributeBuilder<LocalGridItem, Integer>("position", Integer.TYPE).setProperty(new IntProperty<LocalGridItem>() {
        // IntProperty adds getInt and setInt so requery can move the value without boxing, while
        // get and set box it for the generic path. The column default is "0", and the field is a
        // primitive int, so an unset position reads as 0.
        @Override
        public Integer get(LocalGridItem object) {
            return object.position;
        }

        @Override
        public void set(LocalGridItem object, Integer value) {
            object.position = value;
        }

        @Override
        public int getInt(LocalGridItem object) {
            return object.position;
        }

        @Override
        public void setInt(LocalGridItem object, int value) {
            object.position = value;
        }
    }).setPropertyName("getPosition").setPropertyState(new Property<LocalGridItem, PropertyState>() {
        @Override
        public PropertyState get(LocalGridItem object) {
            return object.$position_state;
        }

        @Override
        public void set(LocalGridItem object, PropertyState value) {
            object.$position_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setDefaultValue("0").buildNumeric();
    /**
     * Must stay below every attribute it adds, because static fields initialise in textual order.
     */
    public static final Type<LocalGridItem> $TYPE = new TypeBuilder<LocalGridItem>(LocalGridItem.class, "grid_item").setBaseType(ILocalGridItem.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<LocalGridItem>() {
        // requery creates entities through this no-arg factory when it maps query rows; each new
        // instance builds its own proxy in its field initialiser.
        @Override
        public LocalGridItem get() {
            return new LocalGridItem();
        }
    }).setProxyProvider(new Function<LocalGridItem, EntityProxy<LocalGridItem>>() {
        // Gives requery the instance's own proxy, which is where loaded values and field states
        // are tracked.
        @Override
        public EntityProxy<LocalGridItem> apply(LocalGridItem instance) {
            return instance.$proxy;
        }
    }).addAttribute(DEFAULT_IDENTIFIER).addAttribute(IDENTIFIER).addAttribute(ID).addAttribute(POSITION).addExpression(DEFAULT_IDENTIFIER_ID).addExpression(IDENTIFIER_ID).build();

    /**
     * Backing storage for the attributes. requery writes these fields through the Property objects
     * above, and the public getters reach them only via $proxy.
     */
    private ILocalIdentifier identifier;
    private ILocalIdentifier defaultIdentifier;
    private int position;
    private Long id;

    /**
     * Created per instance against $TYPE; it is transient, so Java serialisation leaves it out.
     */
    private final transient EntityProxy<LocalGridItem> $proxy = new EntityProxy(LocalGridItem.this, LocalGridItem.$TYPE);
    /**
     * One state per attribute, read and written only by requery through the setPropertyState
     * accessors above.
     */
    private PropertyState $identifier_state;
    private PropertyState $defaultIdentifier_state;
    private PropertyState $position_state;
    private PropertyState $id_state;

    public ILocalIdentifier getIdentifier() {
        // Reads via the proxy, which consults $identifier_state before returning the field.
        return this.$proxy.get(IDENTIFIER);
    }

    public ILocalIdentifier getDefaultIdentifier() {
        return this.$proxy.get(DEFAULT_IDENTIFIER);
    }

    public int getPosition() {
        // intValue unboxes the Integer the proxy returns.
        return this.$proxy.get(POSITION).intValue();
    }

    public boolean equals(Object obj) {
        // Two grid items are equal when their proxies are equal, so equality follows requery's
        // view of the entity, not object identity.
        return obj instanceof LocalGridItem && ((LocalGridItem)obj).$proxy.equals(this.$proxy);
    }

    public int hashCode() {
        // Uses the same proxy as equals, so equal items give equal hash codes.
        return this.$proxy.hashCode();
    }

    public String toString() {
        return this.$proxy.toString();
    }
}
