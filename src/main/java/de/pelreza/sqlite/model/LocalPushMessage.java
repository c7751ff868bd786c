/*
 * Describes and holds one row of the "push_message" table through the requery metadata API. Each
 * static attribute pairs a column with two accessors: one reads and writes the private field
 * directly, and one reads and writes that field's PropertyState slot. $TYPE is declared after
 * every attribute it registers, so all of them are already built when it collects them together
 * with a factory and a proxy provider. Each instance creates its own EntityProxy from $TYPE, and
 * equals, hashCode and toString all go through that proxy. IDENTIFIER_ID and IDENTIFIER both
 * describe the same "identifier" column: one is the raw Long key and the other is the linked
 * ILocalIdentifier object.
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

/** Entity class LocalPushMessage. */
public class LocalPushMessage implements ILocalPushMessage {

    /** The foreign key field referenced by identifier. */
    public static final
    QueryExpression<Long> IDENTIFIER_ID =
            new AttributeBuilder<LocalPushMessage, Long>("identifier", Long.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(LocalIdentifier.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // The Supplier looks up LocalIdentifier.ID only when get is called, not
                        // while this class's static fields are being built, so neither class's
                        // static setup needs the other to be finished first.
                        @Override
                        public Attribute get() {
                            // IDENTIFIER_ID is the raw Long foreign key and has no field accessor.
                            // Its column must not be null, and RESTRICT is set for both delete and
                            // update on the referenced LocalIdentifier key.
                            return LocalIdentifier.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.RESTRICT)
                    .setUpdateAction(ReferentialAction.RESTRICT)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        // Names the collection on LocalIdentifier that holds these messages, which
                        // links the two sides of the relation. It is also looked up lazily through
                        // a Supplier.
                        @Override
                        public Attribute get() {
                            // Must name the same reverse side that IDENTIFIER uses below, so that
                            // both descriptions of the "identifier" column agree.
                            return LocalIdentifier.PUSH_MESSAGES;
                        }
                    })
                    .build();

    /** The key field referenced by identifier. */
    public static final
    QueryAttribute<LocalPushMessage, ILocalIdentifier> IDENTIFIER =
            new AttributeBuilder<LocalPushMessage, ILocalIdentifier>("identifier", ILocalIdentifier.class)
                    .setProperty(new Property<LocalPushMessage, ILocalIdentifier>() {
                        // Reads the field directly instead of calling a getter, so this accessor
                        // is the last step of a proxy read and does not lead back into the proxy.
                        @Override
                        public ILocalIdentifier get(LocalPushMessage localPushMessage) {
                            // Returns whatever object is stored; nothing here checks it against
                            // the non-null setting on the attribute.
                            return localPushMessage.identifier;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, ILocalIdentifier value) {
                            // Stores the reference as given, with no null check, even though the
                            // attribute is marked non-nullable.
                            localPushMessage.identifier = value;
                        }
                    })
                    .setPropertyName("getIdentifier")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        // The proxy keeps this attribute's load and modify status in
                        // $identifier_state through this pair of accessors; the slot is null until
                        // the proxy first writes it.
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$identifier_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$identifier_state = value;
                        }

                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(LocalIdentifier.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // This repeats the reference settings of IDENTIFIER_ID, and adds
                        // MANY_TO_ONE cardinality: many messages can point at one LocalIdentifier.
                        @Override
                        public Attribute get() {
                            // Both foreign-key descriptions resolve to the same referenced key,
                            // LocalIdentifier.ID.
                            return LocalIdentifier.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.RESTRICT)
                    .setUpdateAction(ReferentialAction.RESTRICT)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.MANY_TO_ONE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        // With CascadeAction.SAVE set above, saving a message can also save the
                        // LocalIdentifier it references.
                        @Override
                        public Attribute get() {
                            return LocalIdentifier.PUSH_MESSAGES;
                        }
                    })
                    .build();

    /** The attribute for the field LocalPushMessage.getId. */
    public static final
    NumericAttribute<LocalPushMessage, Long> ID =
            new AttributeBuilder<LocalPushMessage, Long>("id", Long.class)
                    .setProperty(new Property<LocalPushMessage, Long>() {
                        // The key is generated and read-only, so code using this class does not
                        // assign it. It is nullable, which lets a message that has never been
                        // stored hold null here.
                        @Override
                        public Long get(LocalPushMessage localPushMessage) {
                            return localPushMessage.id;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, Long value) {
                            // Accepts null, because the field is a boxed Long rather than a
                            // primitive.
                            localPushMessage.id = value;
                        }
                    })
                    .setPropertyName("getId")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        // The id state lives apart from the value, so the proxy can tell an id
                        // that was never loaded from one that holds null.
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$id_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$id_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(true)
                    .setReadOnly(true)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .buildNumeric();

    /** The attribute for the field LocalPushMessage.getCreatedAt. */
    public static final
    NumericAttribute<LocalPushMessage, Date> CREATED_AT =
            new AttributeBuilder<LocalPushMessage, Date>("createdAt", Date.class)
                    .setProperty(new Property<LocalPushMessage, Date>() {
                        // The Date goes through DateConverter on its way to and from the column.
                        // The attribute is built as numeric, so the stored form is compared as a
                        // number in queries.
                        @Override
                        public Date get(LocalPushMessage localPushMessage) {
                            return localPushMessage.createdAt;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, Date value) {
                            // Stores the Date reference itself without copying it, so later
                            // changes made through the same Date object show up in this entity.
                            localPushMessage.createdAt = value;
                        }
                    })
                    .setPropertyName("getCreatedAt")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$createdAt_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$createdAt_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .setConverter(new DateConverter())
                    .buildNumeric();

    /** The attribute for the field LocalPushMessage.getUserId. */
    public static final
    NumericAttribute<LocalPushMessage, Integer> USER_ID =
            new AttributeBuilder<LocalPushMessage, Integer>("userId", Integer.class)
                    .setProperty(new Property<LocalPushMessage, Integer>() {
                        // userId is the only optional numeric column besides the generated id; the
                        // boxed Integer field can therefore hold null.
                        @Override
                        public Integer get(LocalPushMessage localPushMessage) {
                            return localPushMessage.userId;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, Integer value) {
                            localPushMessage.userId = value;
                        }
                    })
                    .setPropertyName("getUserId")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$userId_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$userId_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .buildNumeric();

    /** The attribute for the field LocalPushMessage.getKicker. */
    public static final
    StringAttribute<LocalPushMessage, String> KICKER =
            new AttributeBuilder<LocalPushMessage, String>("kicker", String.class)
                    .setProperty(new Property<LocalPushMessage, String>() {
                        // KICKER, HEADLINE, KEY and TYPE are all non-nullable string columns with
                        // the same direct field accessors.
                        @Override
                        public String get(LocalPushMessage localPushMessage) {
                            return localPushMessage.kicker;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, String value) {
                            localPushMessage.kicker = value;
                        }
                    })
                    .setPropertyName("getKicker")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$kicker_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$kicker_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .buildString();

    /** The attribute for the field LocalPushMessage.getHeadline. */
    public static final
    StringAttribute<LocalPushMessage, String> HEADLINE =
            new AttributeBuilder<LocalPushMessage, String>("headline", String.class)
                    .setProperty(new Property<LocalPushMessage, String>() {
                        // HEADLINE is built exactly like KICKER; only the column name and the
                        // backing field differ.
                        @Override
                        public String get(LocalPushMessage localPushMessage) {
                            return localPushMessage.headline;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, String value) {
                            localPushMessage.headline = value;
                        }
                    })
                    .setPropertyName("getHeadline")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$headline_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$headline_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .buildString();

    /** The attribute for the field LocalPushMessage.getKey. */
    public static final
    StringAttribute<LocalPushMessage, String> KEY =
            new AttributeBuilder<LocalPushMessage, String>("key", String.class)
                    .setProperty(new Property<LocalPushMessage, String>() {
                        // The column is named "key" and is declared neither unique nor a primary
                        // key; the primary key of this table is ID.
                        @Override
                        public String get(LocalPushMessage localPushMessage) {
                            return localPushMessage.key;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, String value) {
                            localPushMessage.key = value;
                        }
                    })
                    .setPropertyName("getKey")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$key_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$key_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .buildString();

    /** The attribute for the field LocalPushMessage.getType. */
    public static final
    StringAttribute<LocalPushMessage, String> TYPE =
            new AttributeBuilder<LocalPushMessage, String>("type", String.class)
                    .setProperty(new Property<LocalPushMessage, String>() {
                        // TYPE is a free-form string column; nothing in this class limits which
                        // values it may hold.
                        @Override
                        public String get(LocalPushMessage localPushMessage) {
                            return localPushMessage.type;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, String value) {
                            localPushMessage.type = value;
                        }
                    })
                    .setPropertyName("getType")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$type_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$type_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .buildString();

    /** The attribute for the field LocalPushMessage.getView. */
    public static final
    QueryAttribute<LocalPushMessage, Boolean> VIEW =
            new AttributeBuilder<LocalPushMessage, Boolean>("view", boolean.class)
                    .setProperty(new BooleanProperty<LocalPushMessage>() {
                        // BooleanProperty offers both a boxed path (get/set) and a primitive path
                        // (getBoolean/setBoolean) onto the primitive field.
                        @Override
                        public Boolean get(LocalPushMessage localPushMessage) {
                            return localPushMessage.view;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, Boolean value) {
                            // A null Boolean is ignored instead of being unboxed. Unboxing null
                            // would throw a NullPointerException, so the field keeps its earlier
                            // value, which is false on a new instance. This guard is what allows
                            // the attribute to be nullable.
                            if (value != null) {
                                localPushMessage.view = value;
                            }
                        }
                        ;
                        // The primitive getter returns the field without boxing it.
                        @Override
                        public boolean getBoolean(LocalPushMessage localPushMessage) {
                            return localPushMessage.view;
                        }
                        @Override
                        public void setBoolean(LocalPushMessage localPushMessage, boolean value) {
                            // The primitive setter cannot receive null, so it needs no guard.
                            localPushMessage.view = value;
                        }
                    })
                    .setPropertyName("getView")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        // The state slot for VIEW, read and written by the proxy in the same way
                        // as every other attribute's.
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$view_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$view_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setDefaultValue("false")
                    .build();

    /** The attribute for the field LocalPushMessage.getPhotoUrl. */
    public static final
    StringAttribute<LocalPushMessage, String> PHOTO_URL =
            new AttributeBuilder<LocalPushMessage, String>("photoUrl", String.class)
                    .setProperty(new Property<LocalPushMessage, String>() {
                        // PHOTO_URL is the only nullable string column in this entity.
                        @Override
                        public String get(LocalPushMessage localPushMessage) {
                            return localPushMessage.photoUrl;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, String value) {
                            // Stores null as given, because the field is a String reference.
                            localPushMessage.photoUrl = value;
                        }
                    })
                    .setPropertyName("getPhotoUrl")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            return localPushMessage.$photoUrl_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$photoUrl_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .buildString();

    /** The attribute for the field LocalPushMessage.getRead. */
    public static final
    QueryAttribute<LocalPushMessage, Boolean> READ =
            new AttributeBuilder<LocalPushMessage, Boolean>("read", boolean.class)
                    .setProperty(new BooleanProperty<LocalPushMessage>() {
                        // READ is not nullable. Unlike VIEW's setter, the boxed setter has no null
                        // check, so passing null throws a NullPointerException when the value is
                        // unboxed into the boolean field.
                        @Override
                        public Boolean get(LocalPushMessage localPushMessage) {
                            return localPushMessage.read;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, Boolean value) {
                            localPushMessage.read = value;
                        }
                        ;
                        @Override
                        public boolean getBoolean(LocalPushMessage localPushMessage) {
                            // Reads the primitive without boxing, which spares the proxy an
                            // allocation on this path.
                            return localPushMessage.read;
                        }
                        @Override
                        public void setBoolean(LocalPushMessage localPushMessage, boolean value) {
                            localPushMessage.read = value;
                        }
                    })
                    .setPropertyName("getRead")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            // $read_state is separate from read, because a primitive boolean
                            // cannot show "not yet loaded".
                            return localPushMessage.$read_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$read_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build();

    /** The attribute for the field LocalPushMessage.getHidden. */
    public static final
    QueryAttribute<LocalPushMessage, Boolean> HIDDEN =
            new AttributeBuilder<LocalPushMessage, Boolean>("hidden", boolean.class)
                    .setProperty(new BooleanProperty<LocalPushMessage>() {
                        // HIDDEN works the same way as READ: it is non-nullable and has no default
                        // value set.
                        @Override
                        public Boolean get(LocalPushMessage localPushMessage) {
                            return localPushMessage.hidden;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, Boolean value) {
                            // Unboxes directly; a null value throws a NullPointerException here.
                            localPushMessage.hidden = value;
                        }
                        ;
                        @Override
                        public boolean getBoolean(LocalPushMessage localPushMessage) {
                            return localPushMessage.hidden;
                        }
                        @Override
                        public void setBoolean(LocalPushMessage localPushMessage, boolean value) {
                            localPushMessage.hidden = value;
                        }
                    })
                    .setPropertyName("getHidden")
                    .setPropertyState(new Property<LocalPushMessage, PropertyState>() {
                        @Override
                        public PropertyState get(LocalPushMessage localPushMessage) {
                            // Gives the proxy access to the hidden flag's state slot.
                            return localPushMessage.$hidden_state;
                        }
                        @Override
                        public void set(LocalPushMessage localPushMessage, PropertyState value) {
                            localPushMessage.$hidden_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build();

    /** The {@link io.requery.meta.Type} for {@link LocalPushMessage}. */
    public static final Type<LocalPushMessage> $TYPE = new TypeBuilder<>(LocalPushMessage.class, "push_message")
            .setBaseType(ILocalPushMessage.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<LocalPushMessage>() {
                // Creates a blank instance whose fields the proxy then fills through the property
                // accessors. Its $proxy field is already set up by its field initializer.
                @Override
                public LocalPushMessage get() {
                    return new LocalPushMessage();
                }
            })
            .setProxyProvider(new Function<LocalPushMessage, EntityProxy<LocalPushMessage>>() {
                // Hands back the instance's own $proxy, so every lookup for a given entity reaches
                // the same proxy and the same state.
                @Override
                public EntityProxy<LocalPushMessage> apply(LocalPushMessage localPushMessage) {
                    // $proxy is final and set during construction, so this never returns null for
                    // a constructed instance.
                    return localPushMessage.$proxy;
                }
            })
            .addAttribute(READ)
            .addAttribute(PHOTO_URL)
            .addAttribute(CREATED_AT)
            .addAttribute(USER_ID)
            .addAttribute(IDENTIFIER)
            .addAttribute(ID)
            .addAttribute(HEADLINE)
            .addAttribute(HIDDEN)
            .addAttribute(KICKER)
            .addAttribute(TYPE)
            .addAttribute(VIEW)
            .addAttribute(KEY)
            .addExpression(IDENTIFIER_ID)
            .build();


    /**
     * $TYPE is a static field, so class initialization finishes it before any instance initializer
     * runs; the proxy therefore never sees a null type. The field is transient, so Java
     * serialization skips it.
     */
    private final transient EntityProxy<LocalPushMessage> $proxy =
            new EntityProxy<LocalPushMessage>(this, $TYPE);
    /**
     * read, hidden and view are primitives, so they start as false rather than null.
     */
    private boolean read;
    /** photoUrl - (optional) the push message photo URL. */
    private String photoUrl;
    /**
     * createdAt is non-nullable, but it starts as null on a new instance until it is set.
     */
    private java.util.Date createdAt;
    private Integer userId;
    /**
     * Every PropertyState field starts as null and is managed only by the proxy through the state
     * accessors.
     */
    private PropertyState $read_state;
    /** photoUrl - (optional) the push message photo URL. */
    private PropertyState $photoUrl_state;
    private PropertyState $createdAt_state;
    private PropertyState $userId_state;
    /**
     * Stays null until the store assigns a generated key.
     */
    private Long id;
    /** kicker - the push message kicker. */
    private String kicker;
    /** headline - the push message headline. */
    private String headline;
    /**
     * A primitive flag; the HIDDEN accessors are the only shown code that writes it.
     */
    private boolean hidden;
    /** type - the type of push message. */
    private String type;
    /**
     * VIEW's nullable metadata and its "false" default apply to the column, while this field
     * itself can never be null.
     */
    private boolean view;
    /**
     * Holds the value of the "key" column; its metadata is non-nullable, but the field starts as
     * null.
     */
    private String key;
    /** The local identifier. */
    private ILocalIdentifier identifier;
    /**
     * State for the generated key, written by the proxy when it assigns or loads the id.
     */
    private PropertyState $id_state;
    /** kicker - the push message kicker. */
    private PropertyState $kicker_state;
    /** headline - the push message headline. */
    private PropertyState $headline_state;
    /**
     * Holds the load and modify status of the hidden flag.
     */
    private PropertyState $hidden_state;
    /** type - the type of push message. */
    private PropertyState $type_state;
    /**
     * Holds the load and modify status of the view flag.
     */
    private PropertyState $view_state;
    /**
     * Holds the load and modify status of the key string.
     */
    private PropertyState $key_state;
    /** The local identifier. */
    private PropertyState $identifier_state;

    /**
     * Equality is decided by the two proxies, not by comparing fields here. Any object that is not
     * a LocalPushMessage, including null, is unequal, because instanceof rejects it.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocalPushMessage &&
                ((LocalPushMessage) obj).$proxy.equals(this.$proxy);
    }

    /**
     * Uses the proxy's hash, which keeps it consistent with equals, since both go through the
     * proxy.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * Text output also comes from the proxy, so its format is set by EntityProxy.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }

}
