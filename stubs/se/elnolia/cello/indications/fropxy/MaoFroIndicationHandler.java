// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.indications.fropxy;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.maofro.proxy.MaoFroGenericEventInd;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/** Hands each FRO indication to the listener registered for its FRO. */
public class MaoFroIndicationHandler implements MaoFroIndicationListener {
    private final Map<Integer, MaoFroIndicationListener> listeners = new HashMap<>();

    public synchronized void registerForNotifications(Coordinator c, MaoFroIndicationListener listener, int froId) {
        listeners.put(froId, listener);
    }

    public synchronized void deregisterForNotifications(Coordinator c, int froId) {
        listeners.remove(froId);
    }

    public void parameterChanged(MaoFroGenericParameterChdInd parameterChd) {
        MaoFroIndicationListener listener = listener(parameterChd.getFroId());
        if (listener != null) {
            listener.parameterChanged(parameterChd);
        }
    }

    public void eventRaised(MaoFroGenericEventInd eventInd) {
        MaoFroIndicationListener listener = listener(eventInd.getFroId());
        if (listener != null) {
            listener.eventRaised(eventInd);
        }
    }

    private synchronized MaoFroIndicationListener listener(int froId) {
        MaoFroIndicationListener listener = listeners.get(froId);
        if (listener == null) {
            MessageLog.traceError(getClass(), "No listener for FRO " + froId + ", indication dropped");
        }
        return listener;
    }
}
