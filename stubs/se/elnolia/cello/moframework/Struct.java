// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

public interface Struct {
    String[] getNames();

    /** null when the struct has no member of that name. */
    Object getValue(String name);
}
