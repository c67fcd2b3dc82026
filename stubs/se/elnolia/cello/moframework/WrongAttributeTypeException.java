// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

public class WrongAttributeTypeException extends MoAccessException {
    public WrongAttributeTypeException(String text, String moType) {
        super(moType + ": " + text);
    }
}
