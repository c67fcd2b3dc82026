// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.maofro.proxy;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class TagNameDictionaries {
    /** The generic tags that every FRO's events may carry. */
    private static final TagNameDictionary DEFAULT = new TagNameDictionary(Map.of(1, "additionalText"));

    /** A dictionary from a bundle of tag=name lines. */
    public static TagNameDictionary get(ResourceBundle bundle) {
        Map<Integer, String> names = new HashMap<>();
        for (String tag : bundle.keySet()) {
            names.put(Integer.valueOf(tag), bundle.getString(tag));
        }
        return new TagNameDictionary(names);
    }

    public static TagNameDictionary getDefault() {
        return DEFAULT;
    }
}
