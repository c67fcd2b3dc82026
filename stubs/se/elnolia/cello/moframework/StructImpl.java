// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

import java.util.Arrays;

public class StructImpl implements Struct {
    private final String[] names;
    private final Object[] values;

    public StructImpl(String[] names, Object[] values) {
        this.names = names;
        this.values = values;
    }

    public String[] getNames() {
        return names;
    }

    public Object getValue(String name) {
        int i = Arrays.asList(names).indexOf(name);
        return i < 0 ? null : values[i];
    }

    public String toString() {
        StringBuilder s = new StringBuilder("{");
        for (int i = 0; i < names.length; i++) {
            s.append(i == 0 ? "" : ", ").append(names[i]).append('=').append(values[i]);
        }
        return s.append('}').toString();
    }
}
