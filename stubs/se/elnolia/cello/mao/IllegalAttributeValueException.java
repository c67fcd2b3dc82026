// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class IllegalAttributeValueException extends MoAccessException {
    public IllegalAttributeValueException(String text, String moType) {
        super(moType + ": " + text);
    }
}
