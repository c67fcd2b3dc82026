/*
 * Implements the "Log" managed object, which sits under a LogService parent and fronts a FRO that
 * holds the log itself. create validates the user attributes, and the private constructor then
 * creates the FRO through the proxy, persisting only userLabel and the returned FRO id in MoData.
 * logName, logFilePath, accountInfo, transferData and logSize live in the FRO and are fetched from
 * it on each read. Writes to those attributes are batched into one proxy.setAttributes call.
 * Changes and events reported by the FRO arrive in parameterChanged and eventRaised once the
 * object is registered with the indication handler.
 */
package se.elnolia.cello.log;

import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericEventInd;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class LogMoImpl extends CelloMao implements LogMo {

    /**
     * Persistent store for this object. It holds only userLabel and logFroId, and each public call
     * joins the coordinator's transaction through it.
     */
    private MoData data;
    /**
     * Id of the FRO backing this object; every proxy call and every notification registration is
     * keyed by it.
     */
    private IntegerAttribute logFroId;
    /**
     * Length limits for logName (0 to 60) and logFilePath (0 to 256), used in create and as FRO
     * parameter bounds.
     */
    protected static final int MAX_LOGNAME_LENGTH = 60;
    protected static final int MIN_LOGNAME_LENGTH = 0;
    protected static final int MAX_FILEPATH_LENGTH = 256;
    protected static final int MIN_FILEPATH_LENGTH = 0;
    /**
     * Accepted lengths for userID and password, enforced by AccountInformation.check and again in
     * setAttributes.
     */
    protected static final int MAX_USERID_LENGTH = 21;
    protected static final int MAX_PASSWORD_LENGTH = 21;
    /**
     * Bounds given to the userID and password StringParameters sent to the FRO; at 24 they are
     * wider than the 21 characters accepted.
     */
    protected static final int MAX_FRO_USERID_LENGTH = 24;
    protected static final int MAX_FRO_PASSWORD_LENGTH = 24;
    /**
     * Upper bound for remoteHost, checked in setAttributes and also used as the FRO parameter
     * bound.
     */
    protected static final int MAX_REMOTEHOST_LENGTH = 256;
    /**
     * Action code that actionPushLog sends to the FRO.
     */
    private static final int ACTION_PUSH_LOG = 1;
    /**
     * Specific event code that eventRaised turns into an event report; any other code is only
     * traced.
     */
    private static final int PUSH_LOG_FAILED = 2;
    /**
     * Name of the persisted attribute that holds the FRO id; getAttributes reports the same value
     * under "froId".
     */
    private static final String LOG_FRO_ID = "logFroId";

    /**
     * Set by the constructors. FRO creation, reads, writes, actions and deletion all go through
     * it.
     */
    private FroProxy proxy = null;
    private MaoFroIndicationHandler indicationHandler = null;

    private static final int MO_DATA_REVISION_6000 = 6000;

    /**
     * Revision stamped on newly created MoData; it equals the revision the recovery constructor
     * asserts.
     */
    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_6000;

    /**
     * Checks run in a fixed order: transaction, identity, parent type "LogService", then userLabel
     * (default "", up to 128 characters), logFilePath, logName and accountInfo. Being static
     * synchronized, creations are serialised, which the note on createLogFro relies on. No FRO
     * exists until the constructor runs, so a failure here has nothing to undo on the FRO side.
     */
    public static synchronized ManagedObject create(ManagedObject parent,
                                                    AttrList userAttributes,
                                                    String localDistinguishedName,
                                                    ManagedObject reference,
                                                    Coordinator c,
                                                    FroProxy proxy,
                                                    MaoFroIndicationHandler indicationHandler) throws MoAccessException {
        MoAttributeValidator.checkTransaction(c);
        MoAttributeValidator.checkIdentity("Log", localDistinguishedName);
        MoAttributeValidator.checkParent(parent, "LogService");

        // Check userLabel
        String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel",
                                                                                     userAttributes,
                                                                                     false, "",
                                                                                     "Log", 128, MIN_LOGNAME_LENGTH);

        //Check logFilePath
        String logFilePath = MoAttributeValidator.checkAndGetStringAttributeWithLength("logFilePath",
                                                                                       userAttributes,
                                                                                       true, "",
                                                                                       "Log", MAX_FILEPATH_LENGTH, MIN_FILEPATH_LENGTH);
        //Check logName
        String logName = MoAttributeValidator.checkAndGetStringAttributeWithLength("logName",
                                                                                   userAttributes,
                                                                                   true, "",
                                                                                   "Log", MAX_LOGNAME_LENGTH, MIN_LOGNAME_LENGTH);

        AccountInformation accountInfo = checkAndGetAccountInformation(userAttributes);

        MoAttributeValidator.checkOtherAttributes(userAttributes, "Log");

        return new LogMoImpl(parent,
                localDistinguishedName,
                userLabel,
                logFilePath,
                logName,
                accountInfo,
                c,
                proxy,
                indicationHandler);

    }

    private LogMoImpl(ManagedObject parent,
                      String localDistinguishedName,
                      String userLabel,
                      String logFilePath,
                      String logName,
                      AccountInformation accountInformation,
                      Coordinator c,
                      FroProxy proxy,
                      MaoFroIndicationHandler indicationHandler) throws MoAccessException {
        super(parent, "Log", localDistinguishedName, c);
        this.proxy = proxy;
        this.indicationHandler = indicationHandler;
        // Runs before createLogFro, so a duplicate logName among the parent's children throws
        // MoCanNotBeCreatedException before any FRO is made.
        checkLogName(logName, c, parent);
        this.data = new MoData(getLocalDistinguishedName(), getType(), true, c);
        this.data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
        int froId = createLogFro(c, logFilePath, logName, accountInformation);
        // The stored id is what the recovery constructor reads back to reconnect to the same FRO
        // without creating a new one.
        this.logFroId = new IntegerAttribute(LOG_FRO_ID, false, froId);
        this.data.registerPersistentAttr(this.logFroId);
        this.data.setRevision(MO_DATA_REVISION_LATEST);
        // Registration uses the new FRO id, so this object's parameterChanged and eventRaised
        // receive that FRO's indications.
        this.indicationHandler.registerForNotifications(c, this, logFroId.getValue(c));
        this.data.handleTransaction(c, MoData.WRITE_ACCESS);
    }

    /**
     * Goes through setAttributes, where the label is type- and length-checked (0 to 128
     * characters) and written to MoData rather than to the FRO.
     */
    public void setUserLabel(String userLabel, Coordinator c) throws MoAccessException {
        setAttribute("userLabel", userLabel, c);
    }

    /**
     * Reads the persisted value directly, without contacting the FRO.
     */
    public String getUserLabel(Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.READ_ACCESS);
        return ((StringAttribute) data.getAttribute("userLabel")).getValue(c);
    }

    /**
     * Built on each call from the FRO's lastSent and transferInformation values.
     */
    public Struct getTransferData(Coordinator c) throws MoAccessException {
        return (Struct) getAttribute("transferData", c);
    }

    public void setAccountInfo(Struct struct, Coordinator c) throws MoAccessException {
        setAttribute("accountInfo", struct, c);
    }

    /**
     * The returned Struct carries "******" as the password, because getAttributes masks it.
     */
    public Struct getAccountInfo(Coordinator c) throws MoAccessException {
        return (Struct) getAttribute("accountInfo", c);
    }

    public String getLogName(Coordinator c) throws MoAccessException {
        return (String) getAttribute("logName", c);
    }

    /**
     * Fetched from the FRO each time and unboxed from the Integer built in getAttributes.
     */
    public int getLogSize(Coordinator c) throws MoAccessException {
        return ((Integer) getAttribute("logSize", c)).intValue();
    }

    public String getLogFilePath(Coordinator c) throws MoAccessException {
        return (String) getAttribute("logFilePath", c);
    }

    public void setLogFilePath(String filePath, Coordinator c) throws MoAccessException {
        setAttribute("logFilePath", filePath, c);
    }

    /**
     * Will not need locking since it is only called by create, which is
     * synchronized
     */
    private int createLogFro(Coordinator c,
                             String logFilePath,
                             String logName,
                             AccountInformation accountInformation) throws MoAccessException {
        // These five named values form the FRO creation request. Each value is sent with its
        // bound, and the credentials use the wider MAX_FRO limits.
        ArrayList parameters = new ArrayList();
        parameters.add(new StringParameter("logFilePath", logFilePath, MAX_FILEPATH_LENGTH));
        parameters.add(new StringParameter("logName", logName, MAX_LOGNAME_LENGTH));
        parameters.add(new StringParameter("userID", accountInformation.getUserID(), MAX_FRO_USERID_LENGTH));
        parameters.add(new StringParameter("password", accountInformation.getPassword(), MAX_FRO_PASSWORD_LENGTH));
        parameters.add(new StringParameter("remoteHost", accountInformation.getRemoteHost(), MAX_REMOTEHOST_LENGTH));

        // A failed proxy.create is logged and rethrown.
        try {
            // The id returned here becomes the logFroId that the constructor persists.
            return proxy.create(c, parameters).getFroId();
        } catch (FroRequestFailedException e) {
            MessageLog.traceError(getClass(), "error code proxy.create(c  ", e);
            throw e;
        }
    }

    /**
     * Rebuilds an existing Log from persisted MoData, without a Coordinator and without creating a
     * FRO. The revision and both persisted attributes are asserted before logFroId is read from
     * the data. Registration then reconnects indications to the stored FRO id.
     */
    public LogMoImpl(MoData data,
                     FroProxy proxy,
                     MaoFroIndicationHandler indicationHandler) throws MoNameAlreadyTakenException {
        super(data.getLocalDistinguishedName());
        this.data = data;
        this.proxy = proxy;
        this.indicationHandler = indicationHandler;
        MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(this.data, this);
        recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_6000);
        recoveryHelper.assertAttribute("userLabel");
        recoveryHelper.assertAttribute(LOG_FRO_ID);
        logFroId = (IntegerAttribute) data.getAttribute(LOG_FRO_ID);
        indicationHandler.registerForNotifications(null, this, logFroId.getValue(null));
    }

    /**
     * Indications are deregistered and the FRO deleted while logFroId can still be read, before
     * the managed object and its MoData are removed.
     */
    public void delete(Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        indicationHandler.deregisterForNotifications(c, logFroId.getValue(c));
        proxy.delete(c, logFroId.getValue(c), null);
        super.delete(c);
        data.delete(c);
    }

    /**
     * Compares logName with every other child of the parent, skipping this object, and throws on
     * an equal name. Each sibling's logName is read through its getAttribute, which for a
     * LogMoImpl sibling is a FRO read.
     */
    private void checkLogName(String logName, Coordinator c, ManagedObject parent) throws MoAccessException {
        MoIterator iter = parent.getChildren();
        while (iter.hasMoreElements()) {
            ManagedObject currentLogMo = iter.nextMo();
            if (currentLogMo != this) {
                Object currentLogName = currentLogMo.getAttribute("logName", c);
                if (currentLogName.equals(logName)) {
                    throw new MoCanNotBeCreatedException(
                            "A LogMo with the same logName " + logName + " already exists");
                }
            }
        }
    }

    /**
     * Reads the id from MoData, not from the FRO.
     */
    public int getFroId(Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.READ_ACCESS);
        return ((IntegerAttribute) data.getAttribute(LOG_FRO_ID)).getValue(c);
    }

    public String getType() {
        return "Log";
    }

    /**
     * Delegates with a single name, so a FRO-held attribute costs one proxy read.
     */
    public Object getAttribute(String attributeName, Coordinator co) throws
            MoAccessException, NoSuchAttributeException {
        data.handleTransaction(co, MoData.READ_ACCESS);
        return getAttributes(new String[]{attributeName}, co)[0];
    }

    /**
     * Names are matched ignoring case. userLabel, froId and the naming attribute ("LogId", built
     * from getType()) come from local data, and the rest come from one FRO read shared by the
     * whole call. For example, asking for logName, logFilePath and logSize together makes a single
     * proxy.getAttributes call. An unknown name throws NoSuchAttributeException, and no partial
     * result is returned.
     */
    public Object[] getAttributes(String[] attributeNames, Coordinator co) throws MoAccessException {
        data.handleTransaction(co, MoData.READ_ACCESS);
        Object[] result = new Object[attributeNames.length];
        // Stays null until the first FRO-held name is met, then caches the proxy result for the
        // rest of the loop.
        Map attributesFromFro = null;
        for (int i = 0; i < attributeNames.length; ++i) {
            if (attributeNames[i].equalsIgnoreCase("userLabel")) {
                result[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(co);
            } else if (attributeNames[i].equalsIgnoreCase("froId")) {
                result[i] = new Integer(((IntegerAttribute) data.getAttribute(LOG_FRO_ID)).getValue(co));
            } else if (attributeNames[i].equalsIgnoreCase(getType() + "Id")) {
                result[i] = super.getNamingAttributeValue();
            } else if (attributeNames[i].equalsIgnoreCase("logName")) {
                attributesFromFro = getAttributesFromFro(attributesFromFro, co);
                result[i] = ((StringParameter) attributesFromFro.get("logName")).getValue();
            } else if (attributeNames[i].equalsIgnoreCase("logFilePath")) {

                attributesFromFro = getAttributesFromFro(attributesFromFro, co);
                result[i] = ((StringParameter) attributesFromFro.get("logFilePath")).getValue();
            } else if (attributeNames[i].equalsIgnoreCase("accountInfo")) {
                attributesFromFro = getAttributesFromFro(attributesFromFro, co);
                StringParameter userId = (StringParameter) attributesFromFro.get("userID");
                StringParameter remoteHost = (StringParameter) attributesFromFro.get("remoteHost");
                String[] names = {"password", "remoteHost", "userID"};
                // The password is masked; only remoteHost and userID come from the FRO.
                Object[] values = {"******", remoteHost.getValue(), userId.getValue()};
                result[i] = new StructImpl(names, values);
            } else if (attributeNames[i].equalsIgnoreCase("transferData")) {
                attributesFromFro = getAttributesFromFro(attributesFromFro, co);
                StringParameter lastSent = (StringParameter) attributesFromFro.get("lastSent");
                StringParameter transferInformation = (StringParameter) attributesFromFro.get("transferInformation");
                // Same member names and order as the transferData notification built in
                // parameterChanged.
                String[] names = {"lastSent", "transferInformation"};
                Object[] values = {lastSent.getValue(), transferInformation.getValue()};
                result[i] = new StructImpl(names, values);
            } else if (attributeNames[i].equalsIgnoreCase("logSize")) {
                attributesFromFro = getAttributesFromFro(attributesFromFro, co);
                SignedIntParameter logSize = (SignedIntParameter) attributesFromFro.get("logSize");
                result[i] = new Integer(logSize.getValue());
            } else {
                throw new NoSuchAttributeException(attributeNames[i], "Log");
            }
        }
        return result;
    }

    /**
     * Returns the given map if it was already fetched, otherwise reads all attributes of this FRO.
     * Callers must store the result back for the caching to take effect.
     */
    private Map getAttributesFromFro(Map attributesFromFro, Coordinator co) throws MoAccessException {
        if (attributesFromFro == null) {
            return proxy.getAttributes(co, logFroId.getValue(co));
        }
        return attributesFromFro;
    }

    /**
     * Wraps one name and value for setAttributes.
     */
    public void setAttribute(String attributeName, Object attributeValue, Coordinator co) throws MoAccessException {
        data.handleTransaction(co, MoData.WRITE_ACCESS);
        setAttributes(new String[]{attributeName}, new Object[]{attributeValue}, co);
    }

    /**
     * userLabel is written straight into MoData. accountInfo and logFilePath become FRO parameters
     * that are sent together in one proxy.setAttributes call after the loop. Each FRO-bound change
     * also pushes an attribute value change notification inside the loop.
     */
    public void setAttributes(String[] attributeNames,
                              Object[] attributeValues,
                              Coordinator co) throws MoAccessException {
        data.handleTransaction(co, MoData.WRITE_ACCESS);
        ArrayList parameters = new ArrayList();
        for (int i = 0; i < attributeNames.length; ++i) {
            if (attributeNames[i].equalsIgnoreCase("userLabel")) {
                // The runtime class must be String; the value is then checked for a length of 0 to
                // 128.
                if (!attributeValues[i].getClass().equals(String.class)) {
                    throw new WrongAttributeTypeException("userLabel", "Log");
                } else {
                    MoAttributeValidator.checkStringWithLength((String) attributeValues[i], "userLabel", "Log", 128, 0);
                    ((StringAttribute) data.getAttribute("userLabel")).setValue((String) attributeValues[i]);
                }
            } else if (attributeNames[i].equalsIgnoreCase("accountInfo")) {
                if (!(attributeValues[i] instanceof Struct)) {
                    throw new WrongAttributeTypeException("accountInfo", "Log");
                }
                // The constructor validates the Struct. The test that follows adds the
                // 256-character remoteHost limit, which AccountInformation itself does not check.
                AccountInformation accountInfo = new AccountInformation((Struct) attributeValues[i]);
                if (accountInfo.getPassword().length() > MAX_PASSWORD_LENGTH ||
                    accountInfo.getRemoteHost().length() > MAX_REMOTEHOST_LENGTH ||
                    accountInfo.getUserID().length() > MAX_USERID_LENGTH) {
                    throw new ValueOutOfRangeException("accountInfo", "Log");
                }
                parameters.add(new StringParameter("password", accountInfo.getPassword(), MAX_FRO_PASSWORD_LENGTH));
                parameters.add(new StringParameter("remoteHost", accountInfo.getRemoteHost(), MAX_REMOTEHOST_LENGTH));
                parameters.add(new StringParameter("userID", accountInfo.getUserID(), MAX_FRO_USERID_LENGTH));
                String[] pushNames = {"password", "remoteHost", "userID"};
                // The notification hides the password the same way getAttributes does.
                Object[] pushValues = {"******", accountInfo.getRemoteHost(), accountInfo.getUserID()};
                sendNotification("accountInfo", new StructImpl(pushNames, pushValues), co);
            } else if (attributeNames[i].equalsIgnoreCase("logFilePath")) {
                if (!attributeValues[i].getClass().equals(String.class)) {
                    throw new WrongAttributeTypeException("logFilePath", "Log");
                }
                String checkedLogFilePath = (String) attributeValues[i];
                // Sent with MAX_FILEPATH_LENGTH as its parameter bound and announced by
                // notification below.
                parameters.add(new StringParameter("logFilePath", checkedLogFilePath, MAX_FILEPATH_LENGTH));
                sendNotification("logFilePath", checkedLogFilePath, co);
            } else {
                throw new NoSuchAttributeException(attributeNames[i], "Log");
            }
        }
        // Skips the FRO call when only userLabel was set.
        if (parameters.size() > 0) {
            proxy.setAttributes(co, logFroId.getValue(co), parameters);
        }
    }

    /**
     * An absent accountInfo yields an empty AccountInformation, whose check refuses the absent
     * host. A present null value, or one that is not a Struct, is rejected.
     */
    private static AccountInformation checkAndGetAccountInformation(
            AttrList userAttributes) throws MoAccessException {
        int pos = userAttributes.indexOf("accountInfo");
        if (pos == -1) {
            return new AccountInformation();
        }
        if (userAttributes.getValue(pos) == null) {
            throw new ValueOutOfRangeException("accountInfo", "Log");
        }
        if ((userAttributes.getValue(pos) instanceof Struct)) {
            AccountInformation accountInfo = new AccountInformation(
                    ((Struct) userAttributes.getValue(pos)));
            // Removed from the list once parsed, so checkOtherAttributes in create no longer finds
            // it.
            userAttributes.removeElementAt(pos);
            return accountInfo;
        } else {
            throw new WrongAttributeTypeException("accountInfo", "Log");
        }
    }

    /**
     * Needs only read access. It asks the FRO to push its log with ACTION_PUSH_LOG and no
     * parameters, through the confirmed action call.
     */
    public void actionPushLog(Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.READ_ACCESS);
        proxy.actionWithCfm(c, logFroId.getValue(c), ACTION_PUSH_LOG, null);
    }

    /**
     * With a null coordinator, the pushAVC form without a coordinator is used; otherwise the
     * coordinator is passed along.
     */
    private void sendNotification(String attributeName, Object attributeValue, Coordinator co) {
        if (co == null) {
            NotificationSender.instance().pushAVC(this,
                    new String[]{attributeName},
                    new Object[]{attributeValue});
        } else {
            NotificationSender.instance().pushAVC(this,
                    new String[]{attributeName},
                    new Object[]{attributeValue},
                    co);
        }
    }

    /**
     * Pushes a transferData notification only when the indication carries both lastSent and
     * transferInformation; any other combination is only traced. A MoAccessException while
     * decoding is traced rather than thrown.
     */
    public void parameterChanged(MaoFroGenericParameterChdInd parameterChd) {
        try {
            // Tags are decoded with this class's own tagNameDictionary, not the default one used in
            // eventRaised.
            Map parameters = parameterChd.getParameters(tagNameDictionary);
            StringParameter transferInformation = (StringParameter) parameters.get("transferInformation");
            StringParameter lastSent = (StringParameter) parameters.get("lastSent");
            if ((transferInformation != null) && (lastSent != null)) {
                String[] names = new String[2];
                Object[] values = new Object[2];
                names[0] = "lastSent";
                values[0] = lastSent.getValue();
                names[1] = "transferInformation";
                values[1] = transferInformation.getValue();
                // No coordinator is passed, so the notification uses the pushAVC form without a
                // transaction.
                NotificationSender.instance().pushAVC(this, new String[]{"transferData"}, new Object[]{new StructImpl(names, values)});
            } else {
                MessageLog.traceError(getClass(), "Unknown attribute in parameterChanged()");
            }
        } catch (MoAccessException e) {
            MessageLog.traceError(getClass(), "Attribute tag not in property file");
        }
    }

    /**
     * additionalText falls back to "" when it is missing. Only PUSH_LOG_FAILED produces an event
     * report, stamped with the current time, and any other code is traced. A decoding failure is
     * traced, not thrown.
     */
    public void eventRaised(MaoFroGenericEventInd eventInd) {
        try {
            Map map = eventInd.getParameters(TagNameDictionaries.getDefault());
            String additionalText = "";
            StringParameter addTextPar = (StringParameter) map.get("additionalText");
            if (addTextPar != null) {
                additionalText = addTextPar.getValue();
            }
            if (eventInd.getSpecificEvent() == PUSH_LOG_FAILED) {
                AlarmManager.getReporter().reportEvent(80,
                                                       this,
                                                       AlarmManager.Reporter.TIME_NOW,
                                                       additionalText,
                                                       null);
            } else {
                MessageLog.traceError(getClass(), "Unknown event type sent to Log");
            }
        } catch (MoAccessException e) {
            MessageLog.traceError(getClass(), "Attribute tag  not in property file");
        }
    }

    /**
     * Because this is an instance field, the bundle lookup runs for every LogMoImpl, recovered
     * ones included, before the constructor body. parameterChanged decodes its tags with it.
     */
    TagNameDictionary tagNameDictionary = TagNameDictionaries.get(ResourceBundle.getBundle(log_mi.class.getName()));
}
