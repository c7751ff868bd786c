// Stand-in for Appboy's (Braze) AppboyUser (com.appboy:android-sdk-ui, not served): the current user's
// attributes, kept in memory.
package com.appboy;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the attributes in memory only, and every setter returns true, whereas the real Braze user
 * sends them to Braze and can return false.
 */
public class AppboyUser {
    private final String userId;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() { return userId; }
    public Map<String, Object> getAttributes() { return attributes; }

    public boolean setEmail(String email) { return put("email", email); }
    public boolean setFirstName(String firstName) { return put("first_name", firstName); }
    public boolean setLastName(String lastName) { return put("last_name", lastName); }
    public boolean setCustomUserAttribute(String key, boolean value) { return put(key, value); }
    public boolean setCustomAttributeArray(String key, String[] values) { return put(key, values == null ? null : Arrays.asList(values)); }

    private boolean put(String key, Object value) {
        if (value == null) attributes.remove(key);
        else attributes.put(key, value);
        return true;
    }
}
