// Stand-in for Minecraft 1.20.1's EntityModelLayer.
package net.minecraft;

/**
 * Model layer key; equality and hashing use its id#name string.
 */
public class class_5601 {
    private final class_2960 id;
    private final String name;

    public class_5601(class_2960 id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override public boolean equals(Object o) { return o instanceof class_5601 l && l.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return id + "#" + name; }
}
