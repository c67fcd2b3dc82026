// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.maofro.framework;

/** A String parameter of a FRO; maxLength is the width of the FRO's field. */
public class StringParameter {
    private final String name;
    private final String value;
    private final int maxLength;

    public StringParameter(String name, String value, int maxLength) {
        this.name = name;
        this.value = value;
        this.maxLength = maxLength;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
