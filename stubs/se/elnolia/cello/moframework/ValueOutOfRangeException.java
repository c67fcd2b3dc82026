// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

public class ValueOutOfRangeException extends MoAccessException {
    public ValueOutOfRangeException(String text, String moType) {
        super(moType + ": " + text);
    }
}
