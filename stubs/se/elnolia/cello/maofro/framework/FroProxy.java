// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.maofro.framework;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The node's Log FROs, kept in memory by id. A new FRO holds the parameters given plus its own
 * readings lastSent, transferInformation and logSize.
 */
public class FroProxy {
    private final Map<Integer, Map<String, Object>> fros = new HashMap<>();
    private int lastId;

    public static class Result {
        private final int froId;

        Result(int froId) {
            this.froId = froId;
        }

        public int getFroId() {
            return froId;
        }
    }

    public synchronized Result create(Coordinator c, List<StringParameter> parameters)
            throws FroRequestFailedException {
        Map<String, Object> fro = new HashMap<>();
        fro.put("lastSent", new StringParameter("lastSent", "", 0));
        fro.put("transferInformation", new StringParameter("transferInformation", "", 0));
        fro.put("logSize", new SignedIntParameter("logSize", 0));
        fros.put(++lastId, fro);
        put(fro, parameters);
        return new Result(lastId);
    }

    public synchronized Map<String, Object> getAttributes(Coordinator c, int froId) throws FroRequestFailedException {
        return new HashMap<>(fro(froId));
    }

    public synchronized void setAttributes(Coordinator c, int froId, List<StringParameter> parameters)
            throws FroRequestFailedException {
        put(fro(froId), parameters);
    }

    public synchronized void delete(Coordinator c, int froId, List<StringParameter> parameters)
            throws FroRequestFailedException {
        fro(froId);
        fros.remove(froId);
    }

    public synchronized void actionWithCfm(Coordinator c, int froId, int action, List<StringParameter> parameters)
            throws FroRequestFailedException {
        fro(froId);
        System.out.println("FRO " + froId + " action " + action);
    }

    private Map<String, Object> fro(int froId) throws FroRequestFailedException {
        Map<String, Object> fro = fros.get(froId);
        if (fro == null) {
            throw new FroRequestFailedException("No FRO " + froId);
        }
        return fro;
    }

    private static void put(Map<String, Object> fro, List<StringParameter> parameters) {
        for (StringParameter parameter : parameters) {
            fro.put(parameter.getName(), parameter);
        }
    }
}
