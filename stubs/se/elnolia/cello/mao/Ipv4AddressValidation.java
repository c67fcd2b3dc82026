// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.mao;

public class Ipv4AddressValidation {
    /** Four decimal parts of 0..255, such as 10.0.0.1. */
    public static boolean isIpv4(String address) {
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
