/*
 * Checks how AccountInformation validates an accountInfo struct of userID, remoteHost and
 * password. IPv4 and IPv6 literals and domain names are accepted and read back unchanged. Each bad
 * host, credential, type or missing member must raise one exact exception class.
 */
package se.elnolia.cello.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.IpFormatException;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

public class AccountInformationTest {

    private static StructImpl account(Object userID, Object remoteHost, Object password) {
        return new StructImpl(new String[]{"userID", "remoteHost", "password"},
                new Object[]{userID, remoteHost, password});
    }

    @Test
    public void acceptsIpv4Ipv6AndDomainNames() throws Exception {
        // The host must come back exactly as given, with no resolving or normalising of the text.
        for (String host : new String[]{"10.0.0.7", "2001:db8::5", "logs-1.example.org"}) {
            assertEquals(host, new AccountInformation(account("operator", host, "secret")).getRemoteHost());
        }
    }

    @Test
    public void refusesBadHostsCredentialsAndStructs() {
        // A 22-character password is refused as out of range.
        String long22 = "x".repeat(22);
        Object[][] refused = {
                {account("operator", "127.0.0.1", "secret"), IpFormatException.class},
                {account("operator", "::", "secret"), IpFormatException.class},
                {account("operator", "0.0.0.0", "secret"), IpFormatException.class},
                {account("operator", "1host", "secret"), IllegalAttributeValueException.class},
                {account("operator", "host-", "secret"), IllegalAttributeValueException.class},
                {account("operator", "", "secret"), IllegalAttributeValueException.class},
                {account("operator", "ho_st.org", "secret"), ValueOutOfRangeException.class},
                {account("0", "host", "secret"), ValueOutOfRangeException.class},
                {account("operator", "host", long22), ValueOutOfRangeException.class},
                {account("operator", "host", "sec\nret"), IllegalAttributeValueException.class},
                {account(7, "host", "secret"), WrongAttributeTypeException.class},
                {new StructImpl(new String[]{"userID", "remoteHost"}, new Object[]{"operator", "host"}),
                        ValueOutOfRangeException.class}};
        // The exact class is compared, so a subclass fails the test; the AssertionError from fail
        // is not an Exception, so it escapes the catch and fails the test when nothing is refused.
        for (Object[] account : refused) {
            try {
                new AccountInformation((StructImpl) account[0]);
                fail(account[0].toString());
            } catch (Exception e) {
                assertEquals(account[0].toString(), account[1], e.getClass());
            }
        }
    }
}
