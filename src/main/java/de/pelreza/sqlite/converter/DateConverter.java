/*
 * Maps java.util.Date values to Long epoch-millisecond values for requery storage and back, with
 * no fixed column size.
 */
package de.pelreza.sqlite.converter;

import io.requery.Converter;

import java.util.Date;

public class DateConverter implements Converter<Date, Long> {


    @Override
    public Class<Date> getMappedType() {
        return Date.class;
    }

    @Override
    public Class<Long> getPersistedType() {
        return Long.class;
    }

    @Override
    public Integer getPersistedSize() {
        return null;
    }

    @Override
    public Long convertToPersisted(Date value) {
        return value.getTime();
    }

    @Override
    public Date convertToMapped(Class<? extends Date> type, Long value) {
        // When the stored value is null, this returns a new Date holding the current time rather
        // than null.
        if (value != null) {

            return new java.util.Date((long) value);

        } else {
            return new java.util.Date();
        }
    }
}
