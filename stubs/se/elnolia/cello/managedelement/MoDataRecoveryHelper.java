// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoData;

/** Checks persisted data before an MO is rebuilt from it after a restart. */
public class MoDataRecoveryHelper {
    private final MoData data;
    private final ManagedObject mo;

    public MoDataRecoveryHelper(MoData data, ManagedObject mo) {
        this.data = data;
        this.mo = mo;
    }

    public void assertMoDataRevision(int revision) {
        if (data.getRevision() != revision) {
            throw new IllegalStateException(mo.getLocalDistinguishedName() + ": revision " + data.getRevision()
                    + " where " + revision + " is needed");
        }
    }

    public void assertAttribute(String name) {
        if (data.getAttribute(name) == null) {
            throw new IllegalStateException(mo.getLocalDistinguishedName() + ": no persisted " + name);
        }
    }
}
