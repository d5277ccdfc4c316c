/*
 * A named field key with an optional map of properties keyed by class. Two descriptors are equal
 * only when both the name and the property map are equal.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    /**
     * Keyed by class, so each property type holds at most one value.
     */
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        // Uses an empty property map, so a plain descriptor equals another one with the same name.
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Combines the name and map hashes with 31, in line with equals.
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }
}
