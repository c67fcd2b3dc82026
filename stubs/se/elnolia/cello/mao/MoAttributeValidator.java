// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/** The checks an MO makes on a create or a change. */
public class MoAttributeValidator {

    public static void checkTransaction(Coordinator c) throws MoAccessException {
        if (c == null) {
            throw new MoAccessException("No transaction");
        }
    }

    /** The last RDN of the LDN must be type=id. */
    public static void checkIdentity(String type, String ldn) throws MoAccessException {
        String rdn = ldn == null ? "" : ldn.substring(ldn.lastIndexOf(',') + 1);
        if (!rdn.startsWith(type + "=") || rdn.length() == type.length() + 1) {
            throw new MoCanNotBeCreatedException(ldn + " does not name a " + type);
        }
    }

    public static void checkParent(ManagedObject parent, String type) throws MoAccessException {
        if (parent == null || !type.equals(parent.getType())) {
            throw new MoCanNotBeCreatedException("The parent must be a " + type);
        }
    }

    /**
     * An absent attribute gives the default, or is refused when mandatory. A present one must be a
     * String of min..max characters, and is removed from the list.
     */
    public static String checkAndGetStringAttributeWithLength(String name, AttrList list, boolean mandatory,
                                                              String defaultValue, String moType, int max, int min)
            throws MoAccessException {
        int pos = list.indexOf(name);
        if (pos == -1) {
            if (mandatory) {
                throw new MoCanNotBeCreatedException("Mandatory attribute " + name + " is missing");
            }
            return defaultValue;
        }
        if (!(list.getValue(pos) instanceof String)) {
            throw new WrongAttributeTypeException(name, moType);
        }
        String value = (String) list.getValue(pos);
        checkStringWithLength(value, name, moType, max, min);
        list.removeElementAt(pos);
        return value;
    }

    public static void checkOtherAttributes(AttrList list, String moType) throws MoAccessException {
        if (list.size() > 0) {
            throw new NoSuchAttributeException(list.getName(0), moType);
        }
    }

    public static void checkStringWithLength(String value, String name, String moType, int max, int min)
            throws MoAccessException {
        if (value.length() < min || value.length() > max) {
            throw new ValueOutOfRangeException(name + " must have " + min + " to " + max + " characters", moType);
        }
    }

    public static void validateForIllegalCharacters(String name, String value, String moType)
            throws MoAccessException {
        for (char ch : value.toCharArray()) {
            if (Character.isISOControl(ch)) {
                throw new IllegalAttributeValueException(name + " holds a control character", moType);
            }
        }
    }
}
