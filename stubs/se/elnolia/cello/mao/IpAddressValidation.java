// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.mao;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpAddressValidation {
    /** The address of an IPv4 or IPv6 literal; a host name is never resolved. */
    public static InetAddress getIpAddress(String address) throws IpFormatException {
        if (Ipv4AddressValidation.isIpv4(address) || Ipv6AddressValidation.isIpv6(address)) {
            try {
                return InetAddress.getByName(address);
            } catch (UnknownHostException e) {
                // not reached for a literal
            }
        }
        throw new IpFormatException(address + " is not an IP address");
    }

    public static boolean isLoopBackIpAddress(String address) throws IpFormatException {
        return getIpAddress(address).isLoopbackAddress();
    }

    public static boolean isDefault(String address) throws IpFormatException {
        return getIpAddress(address).equals(getIpAddress("0.0.0.0"));
    }
}
