// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class IpFormatException extends MoAccessException {
    public IpFormatException(String text) {
        super(text);
    }
}
