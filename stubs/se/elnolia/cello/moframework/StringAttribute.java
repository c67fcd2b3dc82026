// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/** A persistent String attribute; the flag is kept as given and used for nothing here. */
public class StringAttribute {
    final String name;
    private final boolean flag;
    private String value;

    public StringAttribute(String name, boolean flag, String value) {
        this.name = name;
        this.flag = flag;
        this.value = value;
    }

    public String getValue(Coordinator c) {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
