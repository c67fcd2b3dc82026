// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.transaction;

import java.util.ArrayList;
import java.util.List;

/** One transaction: it keeps the undo steps of the MO tree until commit or rollback. */
public class Coordinator {
    private final List<Runnable> undo = new ArrayList<>();

    public void addUndo(Runnable step) {
        undo.add(0, step);
    }

    public void rollback() {
        undo.forEach(Runnable::run);
        undo.clear();
    }

    public void commit() {
        undo.clear();
    }
}
