// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

/** The attributes given to a create, in order. */
public class AttrList {
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public void add(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    public int indexOf(String name) {
        return names.indexOf(name);
    }

    public String getName(int i) {
        return names.get(i);
    }

    public Object getValue(int i) {
        return values.get(i);
    }

    public void removeElementAt(int i) {
        names.remove(i);
        values.remove(i);
    }

    public int size() {
        return names.size();
    }
}
