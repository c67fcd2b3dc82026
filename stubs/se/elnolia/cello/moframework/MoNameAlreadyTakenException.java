// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

public class MoNameAlreadyTakenException extends MoAccessException {
    public MoNameAlreadyTakenException(String message) {
        super(message);
    }
}
