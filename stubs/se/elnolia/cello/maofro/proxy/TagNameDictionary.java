// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.maofro.proxy;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.moframework.MoAccessException;

/** The names of a FRO's parameter tags. */
public class TagNameDictionary {
    private final Map<Integer, String> names;

    TagNameDictionary(Map<Integer, String> names) {
        this.names = names;
    }

    /** Name to StringParameter (a String value) or SignedIntParameter (an Integer). */
    Map<String, Object> parameters(int[] tags, Object[] values) throws MoAccessException {
        Map<String, Object> parameters = new HashMap<>();
        for (int i = 0; i < tags.length; i++) {
            String name = names.get(tags[i]);
            if (name == null) {
                throw new MoAccessException("Unknown tag " + tags[i]);
            }
            parameters.put(name, values[i] instanceof Integer
                    ? new SignedIntParameter(name, (Integer) values[i])
                    : new StringParameter(name, (String) values[i], ((String) values[i]).length()));
        }
        return parameters;
    }
}
