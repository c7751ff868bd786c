/*
 * Gson factory that acts only on the exact base class. Reading first parses the whole value into a
 * JsonElement tree and looks at the string in the type member. It then hands the tree to the
 * adapter of the registered subclass, or to the next adapter for the base type. Writing uses the
 * adapter of the value's runtime class.
 */
package de.pelreza.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.pelreza.models.webapi.model.ModelType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a value declared as the base type as the subtype registered for the ModelType named in its
 * type member. A missing or unregistered name gives the base type. The type member stays in the
 * object, so a field mapped to it (WebapiModel.modelType) is filled too.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<T> baseType;
    private final String typeFieldName;
    /**
     * Keys are ModelType constant names; registering a second class under the same label replaces
     * the first.
     */
    private final Map<String, Class<? extends T>> labelToSubtype = new HashMap<>();

    private RuntimeTypeAdapterFactory(Class<T> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, ModelType label) {
        labelToSubtype.put(label.name(), type);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        // The exact class match lets Gson's other factories handle subclasses. So
        // gson.getAdapter(subtype) below never comes back to this factory.
        if (type.getRawType() != baseType) {
            return null;
        }
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        // getDelegateAdapter skips this factory, so reading or writing a plain base value does not
        // loop back here.
        final TypeAdapter<R> baseAdapter = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null || value.getClass() == baseType) {
                    baseAdapter.write(out, value);
                } else {
                    ((TypeAdapter<R>) gson.getAdapter(value.getClass())).write(out, value);
                }
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement element = elementAdapter.read(in);
                JsonElement label = element.isJsonObject() ? element.getAsJsonObject().get(typeFieldName) : null;
                // A type member that is an object or array, or holds a name that was never
                // registered, leaves subtype null.
                Class<? extends T> subtype = label != null && label.isJsonPrimitive() ? labelToSubtype.get(label.getAsString()) : null;
                if (subtype == null) {
                    return baseAdapter.fromJsonTree(element);
                }
                return ((TypeAdapter<R>) gson.getAdapter(subtype)).fromJsonTree(element);
            }
        }.nullSafe();
    }
}
