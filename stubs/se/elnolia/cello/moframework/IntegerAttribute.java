// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/** A persistent int attribute; the flag is kept as given and used for nothing here. */
public class IntegerAttribute {
    final String name;
    private final boolean flag;
    private final int value;

    public IntegerAttribute(String name, boolean flag, int value) {
        this.name = name;
        this.flag = flag;
        this.value = value;
    }

    public int getValue(Coordinator c) {
        return value;
    }
}
