// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

public class FroRequestFailedException extends MoAccessException {
    public FroRequestFailedException(String message) {
        super(message);
    }
}
