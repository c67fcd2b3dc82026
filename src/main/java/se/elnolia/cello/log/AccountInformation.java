/*
 * Holds the remote host, user ID and password used when a log is pushed, and checks them as a set.
 * Both constructors end in check(), so an instance is only returned when the host is a usable IP
 * address or domain name and the user ID and password fit LogMoImpl's length limits. The protected
 * getters feed LogMoImpl, which passes the values on to the FRO as parameters.
 */
package se.elnolia.cello.log;

import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.IpAddressValidation;
import se.elnolia.cello.mao.IpFormatException;
import se.elnolia.cello.mao.Ipv4AddressValidation;
import se.elnolia.cello.mao.Ipv6AddressValidation;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

public class AccountInformation {

    private String remoteHost = null;
    private String userID = null;
    private String password = null;

    /**
     * All fields are still null here, so check() takes the domain-name branch with a null host and
     * throws IllegalAttributeValueException.
     */
    public AccountInformation() throws MoAccessException {
        check();
    }

    public AccountInformation(Struct information) throws MoAccessException {

        // Exactly three members are required. Each of userID, remoteHost and password is then
        // looked up by name and must hold a String, else WrongAttributeTypeException is thrown.
        if (information.getNames().length != 3) {
            throw new ValueOutOfRangeException("Missing member in accountInfo",
                    "Log");
        }
        if (information.getValue("userID") instanceof String) {
            this.userID = (String) information.getValue("userID");
        } else {
            throw new WrongAttributeTypeException("userID", "Log");
        }
        if (information.getValue("remoteHost") instanceof String) {
            this.remoteHost = (String) information.getValue("remoteHost");
        } else {
            throw new WrongAttributeTypeException("remoteHost", "Log");
        }
        if (information.getValue("password") instanceof String) {
            // The password is also screened for illegal characters before it is stored, ahead of
            // the length rule in check().
            MoAttributeValidator.validateForIllegalCharacters("password",
                                                              (String)information.getValue("password"), 
                                                              "Log");
            this.password = (String) information.getValue("password");
        } else {
            throw new WrongAttributeTypeException("password", "Log");
        }

        check();
    }

    protected String getRemoteHost() {
        return this.remoteHost;
    }

    protected String getUserID() {
        return this.userID;
    }

    protected String getPassword() {
        return this.password;
    }

    private void check() throws MoAccessException {
        // Domain names must start with a letter and end with a letter or digit
        boolean validBounds = false;
        // Anything that is not an IP literal is treated as a domain name. The first character must
        // be a letter and the last a letter or digit, e.g. "a-1.b" passes and "1host" or "host-"
        // fail, as does an empty or absent host.
        if (remoteHost == null || !Ipv6AddressValidation.isIpv6(remoteHost) && !Ipv4AddressValidation.isIpv4(remoteHost)) {
            if (remoteHost != null && !remoteHost.isEmpty() && Character.isLetter(remoteHost.charAt(0))) {
                validBounds = true;
                if (!Character.isLetterOrDigit(remoteHost.charAt(remoteHost.length() - 1))) {
                    validBounds = false;
                }
            }
            if (validBounds) {
                char dot = '.';
                char hyphen = '-';
                // Only interior characters are scanned, since both ends were tested above. A
                // one-character host such as "a" skips the loop and passes, while "a_b" fails at
                // index 1.
                for (int i = 1; i < remoteHost.length() - 1; i++) {
                    if (!Character.isLetterOrDigit(remoteHost.charAt(i))
                            && remoteHost.charAt(i) != dot && remoteHost.charAt(i) != hyphen) {
                        throw new ValueOutOfRangeException("Domain name " + remoteHost
                                + "is not valid", "Log");
                    }
                }

            } else {
                throw new IllegalAttributeValueException("The value " + remoteHost
                        + " is not a valid Ipv4/Ipv6 address or domain name", "Log");
            }
        } else if (!isValidIp()) {
            // IP literals skip the domain-name rules and go through isValidIp instead.
            throw new IpFormatException("ipAddress " + remoteHost
                    + "  cannot be set, choose other ipAddress ");
        }
        // An empty user ID passes, while null, the exact string "0" or more than 21 characters
        // fails. The password test below applies the same rule with MAX_PASSWORD_LENGTH.
        if (userID == null || userID.equals("0") || userID.length() > LogMoImpl.MAX_USERID_LENGTH) {
            throw new ValueOutOfRangeException("userIDString Value Incorrect",
                    "Log");
        }
        if (password == null || password.equals("0") || password.length() > LogMoImpl.MAX_PASSWORD_LENGTH) {
            throw new ValueOutOfRangeException("passwordString Value Incorrect",
                    "Log");
        }
    }

    /**
     * Returns false for a loopback address, for any address that getIpAddress parses to the same
     * value as "::", or when isDefault matches, and true otherwise.
     */
    private boolean isValidIp() throws MoAccessException {
        if ((IpAddressValidation.isLoopBackIpAddress(remoteHost))
                || IpAddressValidation.getIpAddress(remoteHost).equals(IpAddressValidation.getIpAddress("::"))
                || IpAddressValidation.isDefault(remoteHost)) {
            return false;
        } else {
            return true;
        }
    }
}
