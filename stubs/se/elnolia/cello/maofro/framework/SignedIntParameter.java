// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.maofro.framework;

public class SignedIntParameter {
    private final String name;
    private final int value;

    public SignedIntParameter(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
