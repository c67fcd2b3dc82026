// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.faultmanagement;

import se.elnolia.cello.moframework.ManagedObject;

/** Reports events of MOs: here, one line each on standard output. */
public class AlarmManager {
    private static final Reporter REPORTER = new Reporter();

    public static Reporter getReporter() {
        return REPORTER;
    }

    public static class Reporter {
        public static final long TIME_NOW = 0;

        public void reportEvent(int eventId, ManagedObject mo, long time, String additionalText, Object extra) {
            System.out.println("EVENT " + eventId + " " + mo.getLocalDistinguishedName() + " " + additionalText);
        }
    }
}
