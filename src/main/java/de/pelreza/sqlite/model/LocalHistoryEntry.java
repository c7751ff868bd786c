/*
 * Maps one row of history_entry for requery. Static attributes describe the identifier link, the
 * key and the visit time, and $TYPE gathers them with a factory and a proxy provider. The getters
 * read through the per-instance proxy so requery can track loading and changes. Only one link to
 * LocalIdentifier exists, and it carries a unique constraint both in the attribute and in its raw
 * id expression.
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
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Date;

/**
 * Requery entity for table "history_entry": when an identifier was last visited, one row per identifier.
 */
public class LocalHistoryEntry implements ILocalHistoryEntry {

    /**
     * Raw foreign key column of IDENTIFIER, so queries can compare the id without loading the
     * identifier.
     */
    public static final QueryExpression<Long> IDENTIFIER_ID;

    static {
        // setUnique(true) matches IDENTIFIER, so the raw column expression and the attribute agree
        // that the column is unique; if only one changed, the two descriptions of the same column
        // would disagree.
        IDENTIFIER_ID = new AttributeBuilder<LocalHistoryEntry, Long>("identifier", Long.class).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).setForeignKey(true).setReferencedClass(LocalIdentifier.class).setReferencedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                // Handed over through a Supplier, so LocalIdentifier.ID is looked up only when
                // requery asks for it, not while this class's statics are still initialising.
                return LocalIdentifier.ID;
            }
        }).setDeleteAction(ReferentialAction.NO_ACTION).setUpdateAction(ReferentialAction.RESTRICT).setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                // Names the attribute on LocalIdentifier's side that this link belongs to; it must
                // be the same one IDENTIFIER maps to.
                return LocalIdentifier.HISTORY_ENTRIES;
            }
        }).build();
    }

    /**
     * The visited identifier; unique, so a new visit updates its row.
     */
    public static final QueryAttribute<LocalHistoryEntry, ILocalIdentifier> IDENTIFIER = new AttributeBuilder<LocalHistoryEntry, ILocalIdentifier>("identifier", ILocalIdentifier.class).setProperty(new Property<LocalHistoryEntry, ILocalIdentifier>() {
        // This Property pair gives requery direct access to the private field; the public getter
        // instead goes through the proxy.
        @Override
        public ILocalIdentifier get(LocalHistoryEntry object) {
            return object.identifier;
        }

        @Override
        public void set(LocalHistoryEntry object, ILocalIdentifier value) {
            object.identifier = value;
        }
    }).setPropertyName("getIdentifier").setPropertyState(new Property<LocalHistoryEntry, PropertyState>() {
        // Stores requery's per-field state, which the proxy checks to decide whether the value
        // must be fetched or written.
        @Override
        public PropertyState get(LocalHistoryEntry object) {
            return object.$identifier_state;
        }

        @Override
        public void set(LocalHistoryEntry object, PropertyState value) {
            object.$identifier_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).setForeignKey(true).setReferencedClass(LocalIdentifier.class).setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return LocalIdentifier.ID;
        }
    }).setDeleteAction(ReferentialAction.NO_ACTION).setUpdateAction(ReferentialAction.RESTRICT).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
        // Because the column is unique, this MANY_TO_ONE link holds at most one entry per
        // identifier in practice.
        @Override
        public Attribute get() {
            return LocalIdentifier.HISTORY_ENTRIES;
        }
    }).build();
    /**
     * Generated key; null until the row is inserted.
     */
    public static final NumericAttribute<LocalHistoryEntry, Long> ID = new AttributeBuilder<LocalHistoryEntry, Long>("id", Long.class).setProperty(new Property<LocalHistoryEntry, Long>() {
        // The key is generated and read-only, and the class has no setId, so only requery assigns
        // it, through this Property, after insert.
        @Override
        public Long get(LocalHistoryEntry object) {
            return object.id;
        }

        @Override
        public void set(LocalHistoryEntry object, Long value) {
            object.id = value;
        }
    }).setPropertyName("getId").setPropertyState(new Property<LocalHistoryEntry, PropertyState>() {
        @Override
        public PropertyState get(LocalHistoryEntry object) {
            return object.$id_state;
        }

        @Override
        public void set(LocalHistoryEntry object, PropertyState value) {
            object.$id_state = value;
        }
    }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
    /**
     * Time of the last visit, stored as epoch milliseconds through DateConverter.
     */
    public static final NumericAttribute<LocalHistoryEntry, Date> VISITED_AT = new AttributeBuilder<LocalHistoryEntry, Date>("visitedAt", Date.class).setProperty(new Property<LocalHistoryEntry, Date>() {
        // Declared as a NumericAttribute over Date because DateConverter stores it as a number,
        // which lets queries order and compare visits by time. The column is not null, so an entry
        // cannot be saved without a visit time.
        @Override
        public Date get(LocalHistoryEntry object) {
            return object.visitedAt;
        }

        @Override
        public void set(LocalHistoryEntry object, Date value) {
            object.visitedAt = value;
        }
    }).setPropertyName("getVisitedAt").setPropertyState(new Property<LocalHistoryEntry, PropertyState>() {
        @Override
        public PropertyState get(LocalHistoryEntry object) {
            return object.$visitedAt_state;
        }

        @Override
        public void set(LocalHistoryEntry object, PropertyState value) {
            object.$visitedAt_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setConverter(new DateConverter()).buildNumeric();
    /**
     * Must stay below every attribute it adds, because static fields initialise in textual order.
     */
    public static final Type<LocalHistoryEntry> $TYPE = new TypeBuilder<LocalHistoryEntry>(LocalHistoryEntry.class, "history_entry").setBaseType(ILocalHistoryEntry.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<LocalHistoryEntry>() {
        // requery creates entities through this no-arg factory when it maps query rows.
        @Override
        public LocalHistoryEntry get() {
            return new LocalHistoryEntry();
        }
    }).setProxyProvider(new Function<LocalHistoryEntry, EntityProxy<LocalHistoryEntry>>() {
        // Gives requery the instance's own proxy, where loaded values and field states are
        // tracked.
        @Override
        public EntityProxy<LocalHistoryEntry> apply(LocalHistoryEntry instance) {
            return instance.$proxy;
        }
    }).addAttribute(IDENTIFIER).addAttribute(ID).addAttribute(VISITED_AT).addExpression(IDENTIFIER_ID).build();

    /**
     * Backing storage that requery fills through the Property objects; the getters reach it only
     * via $proxy.
     */
    private ILocalIdentifier identifier;
    private Date visitedAt;
    private Long id;

    /**
     * Created per instance against $TYPE; it is transient, so Java serialisation leaves it out.
     */
    private final transient EntityProxy<LocalHistoryEntry> $proxy = new EntityProxy(LocalHistoryEntry.this, LocalHistoryEntry.$TYPE);
    /**
     * One state per attribute, read and written only by requery.
     */
    private PropertyState $identifier_state;
    private PropertyState $visitedAt_state;
    private PropertyState $id_state;

    public ILocalIdentifier getIdentifier() {
        return this.$proxy.get(IDENTIFIER);
    }

    public Date getVisitedAt() {
        // Reads via the proxy, which returns the Date after DateConverter has turned the stored
        // number back.
        return this.$proxy.get(VISITED_AT);
    }

    public boolean equals(Object obj) {
        // Equality and hashCode both defer to the proxy, so they stay consistent with each other
        // and with requery's view of the row.
        return obj instanceof LocalHistoryEntry && ((LocalHistoryEntry)obj).$proxy.equals(this.$proxy);
    }

    public int hashCode() {
        return this.$proxy.hashCode();
    }

    public String toString() {
        return this.$proxy.toString();
    }
}
