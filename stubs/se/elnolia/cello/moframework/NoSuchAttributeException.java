// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

public class NoSuchAttributeException extends MoAccessException {
    public NoSuchAttributeException(String text, String moType) {
        super(moType + ": " + text);
    }
}
