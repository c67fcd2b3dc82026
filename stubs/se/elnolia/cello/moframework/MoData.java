// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;

/**
 * An MO's persistent data. It stays in a static store by LDN until deleted, as it would across a
 * restart of the node, and find hands it to the host for recovery.
 */
public class MoData {
    public static final int READ_ACCESS = 0;
    public static final int WRITE_ACCESS = 1;
    private static final Map<String, MoData> STORE = new HashMap<>();

    private final String ldn;
    private final Map<String, Object> attributes = new HashMap<>();
    private int revision;
    private boolean deleted;

    public MoData(String ldn, String type, boolean persistent, Coordinator c) {
        this.ldn = ldn;
        if (persistent) {
            synchronized (STORE) {
                STORE.put(ldn, this);
            }
        }
    }

    public static MoData find(String ldn) {
        synchronized (STORE) {
            return STORE.get(ldn);
        }
    }

    public void registerPersistentAttr(StringAttribute attribute) {
        attributes.put(attribute.name, attribute);
    }

    public void registerPersistentAttr(IntegerAttribute attribute) {
        attributes.put(attribute.name, attribute);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public int getRevision() {
        return revision;
    }

    public String getLocalDistinguishedName() {
        return ldn;
    }

    public void handleTransaction(Coordinator c, int access) throws MoAccessException {
        if (deleted) {
            throw new MoAccessException(ldn + " is deleted");
        }
    }

    public void delete(Coordinator c) {
        deleted = true;
        synchronized (STORE) {
            STORE.remove(ldn, this);
        }
    }
}
