// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

public class MoCanNotBeCreatedException extends MoAccessException {
    public MoCanNotBeCreatedException(String message) {
        super(message);
    }
}
