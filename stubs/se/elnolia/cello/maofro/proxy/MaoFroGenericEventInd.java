// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.maofro.proxy;

import java.util.Map;

import se.elnolia.cello.moframework.MoAccessException;

/** A FRO's event, with its parameters as tags and values. */
public class MaoFroGenericEventInd {
    private final int froId;
    private final int specificEvent;
    private final int[] tags;
    private final Object[] values;

    public MaoFroGenericEventInd(int froId, int specificEvent, int[] tags, Object[] values) {
        this.froId = froId;
        this.specificEvent = specificEvent;
        this.tags = tags;
        this.values = values;
    }

    public int getFroId() {
        return froId;
    }

    public int getSpecificEvent() {
        return specificEvent;
    }

    public Map getParameters(TagNameDictionary dictionary) throws MoAccessException {
        return dictionary.parameters(tags, values);
    }
}
