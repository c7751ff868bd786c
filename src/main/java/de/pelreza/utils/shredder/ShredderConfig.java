/*
 * Mutable holder for a view name, a value, a layout variant and an identifier. The setters can be
 * chained because each returns the same object, and the getters read the fields back. Each field
 * stays null until its setter is called.
 */
package de.pelreza.utils.shredder;

import de.pelreza.model.Identifier;

public class ShredderConfig {
    private String view;
    private String value;
    private Layout layout;
    private Identifier identifier;

    public String getView() {
        return this.view;
    }

    public ShredderConfig view(String view) {
        this.view = view;
        return this;
    }

    public String getValue() {
        return this.value;
    }

    public ShredderConfig value(String value) {
        this.value = value;
        return this;
    }

    public Layout getLayout() {
        return this.layout;
    }

    public ShredderConfig layout(Layout layout) {
        this.layout = layout;
        return this;
    }

    public Identifier getIdentifier() {
        return this.identifier;
    }

    public ShredderConfig identifier(Identifier identifier) {
        this.identifier = identifier;
        return this;
    }
    
    /**
     * CLASSIC uses the no-argument constructor, so its trackingParameter stays null, while V1, V2
     * and V3 carry "v1", "v2" and "v3".
     */
    public enum Layout {
        CLASSIC, V1("v1"), V2("v2"), V3("v3");
        
        String trackingParameter;
        
        Layout() {
        }
        
        Layout(String trackingParameter) {
            this.trackingParameter = trackingParameter;
        }
    }
}
