// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.transaction.Coordinator;

/** The base of an MO in the node's MO tree: it knows its parent and its children. */
public class CelloMao implements ManagedObject {
    private final String type;
    private final String ldn;
    private final List<ManagedObject> children = new ArrayList<>();
    private CelloMao parent;

    /** Joins the parent's children; the Coordinator's rollback takes it out again. */
    public CelloMao(ManagedObject parent, String type, String ldn, Coordinator c) throws MoNameAlreadyTakenException {
        this.type = type;
        this.ldn = ldn;
        this.parent = (CelloMao) parent;
        if (this.parent != null) {
            for (ManagedObject sibling : this.parent.children) {
                if (sibling.getLocalDistinguishedName().equals(ldn)) {
                    throw new MoNameAlreadyTakenException(ldn + " already exists");
                }
            }
            this.parent.children.add(this);
            if (c != null) {
                c.addUndo(() -> leaveParent());
            }
        }
    }

    /** Recovery after a restart: no parent. */
    public CelloMao(String ldn) {
        this.type = null;
        this.ldn = ldn;
    }

    public String getNamingAttributeValue() {
        return ldn.substring(ldn.lastIndexOf('=') + 1);
    }

    public MoIterator getChildren() {
        return new MoIterator(children);
    }

    public String getType() {
        return type;
    }

    public String getLocalDistinguishedName() {
        return ldn;
    }

    public Object getAttribute(String attributeName, Coordinator c) throws MoAccessException {
        throw new NoSuchAttributeException(attributeName, getType());
    }

    public void delete(Coordinator c) throws MoAccessException {
        leaveParent();
    }

    private void leaveParent() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }
}
