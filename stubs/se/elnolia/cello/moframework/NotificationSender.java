// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/** Sends attribute value change notifications: here, one line each on standard output. */
public class NotificationSender {
    private static final NotificationSender INSTANCE = new NotificationSender();

    public static NotificationSender instance() {
        return INSTANCE;
    }

    public void pushAVC(ManagedObject mo, String[] names, Object[] values) {
        StringBuilder line = new StringBuilder("AVC ").append(mo.getLocalDistinguishedName());
        for (int i = 0; i < names.length; i++) {
            line.append(' ').append(names[i]).append('=').append(values[i]);
        }
        System.out.println(line);
    }

    public void pushAVC(ManagedObject mo, String[] names, Object[] values, Coordinator c) {
        pushAVC(mo, names, values);
    }
}
