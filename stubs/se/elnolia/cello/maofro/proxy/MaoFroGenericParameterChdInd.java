// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.maofro.proxy;

import java.util.Map;

import se.elnolia.cello.moframework.MoAccessException;

/** A FRO's indication that some of its parameters changed, as tags and values. */
public class MaoFroGenericParameterChdInd {
    private final int froId;
    private final int[] tags;
    private final Object[] values;

    public MaoFroGenericParameterChdInd(int froId, int[] tags, Object[] values) {
        this.froId = froId;
        this.tags = tags;
        this.values = values;
    }

    public int getFroId() {
        return froId;
    }

    public Map getParameters(TagNameDictionary dictionary) throws MoAccessException {
        return dictionary.parameters(tags, values);
    }
}
