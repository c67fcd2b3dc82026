// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface ManagedObject {
    String getType();

    String getLocalDistinguishedName();

    MoIterator getChildren();

    Object getAttribute(String attributeName, Coordinator c) throws MoAccessException;
}
