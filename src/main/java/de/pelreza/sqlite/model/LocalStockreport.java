/*
 * Describes and holds one row of the "stock_report" table with the same requery pattern. Static
 * attributes give direct field accessors plus PropertyState slots, $TYPE registers them all, and
 * each instance owns an EntityProxy. The public getters and setters do not touch the fields
 * themselves: they call $proxy, which reaches the field through the matching attribute's Property
 * and manages its state. The key is a primitive int that is generated and read-only, so it is
 * never null and starts as 0 on a new instance.
 */
package de.pelreza.sqlite.model;

import io.requery.meta.AttributeBuilder;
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

/** Entity class LocalStockreport. */
public class LocalStockreport implements ILocalStockreport {

    /** The attribute for the field LocalStockreport.getId. */
    public static final
    NumericAttribute<LocalStockreport, Integer> ID =
            new AttributeBuilder<LocalStockreport, Integer>("id", int.class)
                    .setProperty(new IntProperty<LocalStockreport>() {
                        // IntProperty gives a boxed path and a primitive path onto the int field.
                        // The boxed set unboxes its argument, so passing null throws a
                        // NullPointerException.
                        @Override
                        public Integer get(LocalStockreport localStockreport) {
                            return localStockreport.id;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, Integer value) {
                            // Unboxing happens here, which is why a null Integer fails on this
                            // line.
                            localStockreport.id = value;
                        }
                        ;
                        // The primitive getter avoids boxing when the proxy reads the key as an
                        // int.
                        @Override
                        public int getInt(LocalStockreport localStockreport) {
                            return localStockreport.id;
                        }
                        @Override
                        public void setInt(LocalStockreport localStockreport, int value) {
                            localStockreport.id = value;
                        }
                    })
                    .setPropertyName("getId")
                    .setPropertyState(new Property<LocalStockreport, PropertyState>() {
                        // The key's state slot lets the proxy tell an unassigned 0 apart from a
                        // generated id.
                        @Override
                        public PropertyState get(LocalStockreport localStockreport) {
                            return localStockreport.$id_state;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, PropertyState value) {
                            localStockreport.$id_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(true)
                    .setReadOnly(true)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .buildNumeric();

    /** The attribute for the field LocalStockreport.getUuid. */
    public static final
    StringAttribute<LocalStockreport, String> UUID =
            new AttributeBuilder<LocalStockreport, String>("uuid", String.class)
                    .setProperty(new Property<LocalStockreport, String>() {
                        // uuid is nullable and not unique, so two rows may hold the same uuid or
                        // none at all.
                        @Override
                        public String get(LocalStockreport localStockreport) {
                            return localStockreport.uuid;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, String value) {
                            localStockreport.uuid = value;
                        }
                    })
                    .setPropertyName("getUuid")
                    .setPropertyState(new Property<LocalStockreport, PropertyState>() {
                        @Override
                        public PropertyState get(LocalStockreport localStockreport) {
                            return localStockreport.$uuid_state;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, PropertyState value) {
                            localStockreport.$uuid_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .buildString();

    /** The attribute for the field LocalStockreport.getIsin. */
    public static final
    StringAttribute<LocalStockreport, String> ISIN =
            new AttributeBuilder<LocalStockreport, String>("isin", String.class)
                    .setProperty(new Property<LocalStockreport, String>() {
                        // ISIN is required; the setter stores any string it is given, including
                        // null.
                        @Override
                        public String get(LocalStockreport localStockreport) {
                            return localStockreport.isin;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, String value) {
                            localStockreport.isin = value;
                        }
                    })
                    .setPropertyName("getIsin")
                    .setPropertyState(new Property<LocalStockreport, PropertyState>() {
                        @Override
                        public PropertyState get(LocalStockreport localStockreport) {
                            return localStockreport.$isin_state;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, PropertyState value) {
                            localStockreport.$isin_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .buildString();

    /** The attribute for the field LocalStockreport.getReportDate. */
    public static final
    StringAttribute<LocalStockreport, String> REPORT_DATE =
            new AttributeBuilder<LocalStockreport, String>("reportDate", String.class)
                    .setProperty(new Property<LocalStockreport, String>() {
                        // The report date is kept as a plain String with no converter, so it is
                        // stored and compared as text rather than as a date.
                        @Override
                        public String get(LocalStockreport localStockreport) {
                            return localStockreport.reportDate;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, String value) {
                            localStockreport.reportDate = value;
                        }
                    })
                    .setPropertyName("getReportDate")
                    .setPropertyState(new Property<LocalStockreport, PropertyState>() {
                        @Override
                        public PropertyState get(LocalStockreport localStockreport) {
                            return localStockreport.$reportDate_state;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, PropertyState value) {
                            localStockreport.$reportDate_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .buildString();

    /** The attribute for the field LocalStockreport.getInstrumentName. */
    public static final
    StringAttribute<LocalStockreport, String> INSTRUMENT_NAME =
            new AttributeBuilder<LocalStockreport, String>("instrumentName", String.class)
                    .setProperty(new Property<LocalStockreport, String>() {
                        // A required string column built exactly like ISIN.
                        @Override
                        public String get(LocalStockreport localStockreport) {
                            return localStockreport.instrumentName;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, String value) {
                            localStockreport.instrumentName = value;
                        }
                    })
                    .setPropertyName("getInstrumentName")
                    .setPropertyState(new Property<LocalStockreport, PropertyState>() {
                        @Override
                        public PropertyState get(LocalStockreport localStockreport) {
                            return localStockreport.$instrumentName_state;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, PropertyState value) {
                            localStockreport.$instrumentName_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .buildString();

    /** The attribute for the field LocalStockreport.getPurchaseJson. */
    public static final
    StringAttribute<LocalStockreport, String> PURCHASE_JSON =
            new AttributeBuilder<LocalStockreport, String>("purchaseJson", String.class)
                    .setProperty(new Property<LocalStockreport, String>() {
                        // PURCHASE_JSON is nullable and stored as raw text; nothing in this class
                        // parses its contents.
                        @Override
                        public String get(LocalStockreport localStockreport) {
                            return localStockreport.purchaseJson;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, String value) {
                            localStockreport.purchaseJson = value;
                        }
                    })
                    .setPropertyName("getPurchaseJson")
                    .setPropertyState(new Property<LocalStockreport, PropertyState>() {
                        @Override
                        public PropertyState get(LocalStockreport localStockreport) {
                            return localStockreport.$purchaseJson_state;
                        }
                        @Override
                        public void set(LocalStockreport localStockreport, PropertyState value) {
                            localStockreport.$purchaseJson_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .buildString();

    /** The {@link io.requery.meta.Type} for {@link LocalStockreport}. */
    public static final Type<LocalStockreport> $TYPE = new TypeBuilder<>(LocalStockreport.class, "stock_report")
            .setBaseType(ILocalStockreport.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<LocalStockreport>() {
                // Builds the blank instance that is filled in when a row is read. The id is 0
                // until a value is set.
                @Override
                public LocalStockreport get() {
                    return new LocalStockreport();
                }
            })
            .setProxyProvider(new Function<LocalStockreport, EntityProxy<LocalStockreport>>() {
                // Always returns the instance's own proxy, so the getters below and the store
                // share one set of state.
                @Override
                public EntityProxy<LocalStockreport> apply(LocalStockreport localStockreport) {
                    return localStockreport.$proxy;
                }
            })
            .addAttribute(PURCHASE_JSON)
            .addAttribute(INSTRUMENT_NAME)
            .addAttribute(REPORT_DATE)
            .addAttribute(ID)
            .addAttribute(UUID)
            .addAttribute(ISIN)
            .build();


    /**
     * Built from the static $TYPE, which is already initialized at this point. It is transient, so
     * Java serialization skips it.
     */
    private final transient EntityProxy<LocalStockreport> $proxy =
            new EntityProxy<LocalStockreport>(this, $TYPE);
    /** id - the local id. */
    private int id;
    /** uuid - Stockreport UUID. */
    private String uuid;
    /**
     * isin starts as null, even though its column is declared non-nullable.
     */
    private String isin;
    /** reportDate - Stockreport reportDate. */
    private String reportDate;
    /** instrumentName - Stockreport name. */
    private String instrumentName;
    /** purchaseJson - Stockreport purchaseJson. */
    private String purchaseJson;
    /** id - the local id. */
    private PropertyState $id_state;
    /** uuid - Stockreport UUID. */
    private PropertyState $uuid_state;
    /**
     * State slot for isin, written only through ISIN's state accessors.
     */
    private PropertyState $isin_state;
    /** reportDate - Stockreport reportDate. */
    private PropertyState $reportDate_state;
    /** instrumentName - Stockreport name. */
    private PropertyState $instrumentName_state;
    /** purchaseJson - Stockreport purchaseJson. */
    private PropertyState $purchaseJson_state;

    /**
     * Reads through $proxy, which gets the value from the field using UUID's Property, so any
     * state handling the proxy does applies to this read.
     */
    public String getUuid() {
        return $proxy.get(UUID);
    }

    /**
     * Writes through $proxy rather than the field, so the proxy can record that UUID has changed
     * before the entity is saved.
     */
    public void setUuid(String uuid) {
        $proxy.set(UUID, uuid);
    }

    /**
     * Same proxy path as getUuid, here for ISIN.
     */
    public String getIsin() {
        return $proxy.get(ISIN);
    }

    /**
     * Passes the value on unchecked; the non-null setting belongs to the column metadata and is
     * not enforced in this setter.
     */
    public void setIsin(String isin) {
        $proxy.set(ISIN, isin);
    }

    /**
     * Returns the date text exactly as it was stored.
     */
    public String getReportDate() {
        return $proxy.get(REPORT_DATE);
    }

    /**
     * Takes any string; no date format is checked here.
     */
    public void setReportDate(String reportDate) {
        $proxy.set(REPORT_DATE, reportDate);
    }

    /**
     * Reads the instrument name through the proxy.
     */
    public String getInstrumentName() {
        return $proxy.get(INSTRUMENT_NAME);
    }

    /**
     * Goes through the proxy so the change is tracked.
     */
    public void setInstrumentName(String instrumentName) {
        $proxy.set(INSTRUMENT_NAME, instrumentName);
    }

    /**
     * May return null, since the column is nullable.
     */
    public String getPurchaseJson() {
        return $proxy.get(PURCHASE_JSON);
    }

    /**
     * Stores the text as given; the proxy sets it through PURCHASE_JSON's accessor.
     */
    public void setPurchaseJson(String purchaseJson) {
        $proxy.set(PURCHASE_JSON, purchaseJson);
    }

    /**
     * Two stock reports are equal only when their proxies are equal. null and objects of other
     * classes fail the instanceof test.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocalStockreport &&
                ((LocalStockreport) obj).$proxy.equals(this.$proxy);
    }

    /**
     * Delegates to the proxy, so it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The string form is produced by EntityProxy.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }

}
