package de.pelreza.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the constant of an {@link EnumConverter} enum by its converted value.
 */
public class ReverseEnumMap<E extends Enum<E> & EnumConverter> {
  private final Map<Integer, E> map = new HashMap<>();

  public ReverseEnumMap(Class<E> type) {
    for (E constant : type.getEnumConstants()) {
      map.put(constant.convert(), constant);
    }
  }

  public E get(Integer value) {
    return map.get(value);
  }
}
