// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.mao;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Ipv6AddressValidation {
    /** An IPv6 literal. Only hex digits, colons and dots get to InetAddress, so no name is resolved. */
    public static boolean isIpv6(String address) {
        if (!address.contains(":") || !address.matches("[0-9a-fA-F:.]+")) {
            return false;
        }
        try {
            InetAddress.getByName(address);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
