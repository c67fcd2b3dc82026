// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MoIterator {
    private final Iterator<ManagedObject> mos;

    public MoIterator(Collection<ManagedObject> mos) {
        this.mos = new ArrayList<>(mos).iterator();
    }

    public boolean hasMoreElements() {
        return mos.hasNext();
    }

    public ManagedObject nextMo() {
        return mos.next();
    }
}
