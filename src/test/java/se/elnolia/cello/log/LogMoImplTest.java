/*
 * Exercises LogMoImpl against an in-memory FroProxy, MaoFroIndicationHandler and Coordinator:
 * create, reads, changes, the push action, deletion, create refusals, FRO indications and
 * recovery. Standard output is captured for each test, because notifications (AVC lines), alarms
 * (EVENT lines) and FRO actions are checked as printed text. setUp builds a fresh LogService
 * parent, and several tests commit or roll back c to control what a later create sees.
 */
package se.elnolia.cello.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericEventInd;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class LogMoImplTest {
    private static final String SERVICE = "ManagedElement=1,LogService=1";
    /**
     * Saved when the instance is built, so tearDown can restore the real output after setUp has
     * replaced it.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private CelloMao logService;
    private FroProxy proxy = new FroProxy();
    private MaoFroIndicationHandler handler = new MaoFroIndicationHandler();
    /**
     * JUnit builds a new instance for each test, so every test starts with its own proxy, handler
     * and coordinator.
     */
    private Coordinator c = new Coordinator();

    @Before
    public void setUp() throws Exception {
        logService = new CelloMao(null, "LogService", SERVICE, null);
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    static AttrList attributes(String logName) {
        AttrList list = new AttrList();
        list.add("userLabel", "label");
        list.add("logFilePath", "/c/logs/" + logName);
        list.add("logName", logName);
        list.add("accountInfo", account("logs.example.org", "secret"));
        return list;
    }

    static StructImpl account(String remoteHost, Object password) {
        return new StructImpl(new String[]{"userID", "remoteHost", "password"},
                new Object[]{"operator", remoteHost, password});
    }

    /**
     * Creates Log=id under logService and registers it through the shared proxy and handler.
     */
    private LogMoImpl create(String id, AttrList list) throws Exception {
        return (LogMoImpl) LogMoImpl.create(logService, list, SERVICE + ",Log=" + id, null, c, proxy, handler);
    }

    private String value(Map fro, String name) {
        return ((StringParameter) fro.get(name)).getValue();
    }

    @Test
    public void createMakesTheFroAndPersistsUserLabelAndFroId() throws Exception {
        LogMoImpl log = create("1", attributes("alarms"));
        // The account struct reaches the FRO split into separate userID, password and remoteHost
        // parameters, with the password in plain text, unlike the masked value that getAttributes
        // gives.
        Map fro = proxy.getAttributes(c, log.getFroId(c));
        assertEquals("/c/logs/alarms", value(fro, "logFilePath"));
        assertEquals("alarms", value(fro, "logName"));
        assertEquals("operator", value(fro, "userID"));
        assertEquals("secret", value(fro, "password"));
        assertEquals("logs.example.org", value(fro, "remoteHost"));
        MoData data = MoData.find(SERVICE + ",Log=1");
        assertEquals("label", ((StringAttribute) data.getAttribute("userLabel")).getValue(c));
        // Revision 6000 is the one recovery insists on; the recovery test shows 5000 is refused.
        assertEquals(6000, data.getRevision());
        // The new Log is the first child of its parent.
        assertTrue(logService.getChildren().nextMo() == log);
    }

    @Test
    public void readsEveryAttributeAndRefusesAnUnknownName() throws Exception {
        LogMoImpl log = create("7", attributes("alarms"));
        String[] names = {"LogId", "userLabel", "froId", "logName", "logFilePath", "accountInfo",
                "transferData", "logSize"};
        Object[] values = log.getAttributes(names, c);
        // LogId is the naming value taken from Log=7.
        assertEquals("7", values[0]);
        assertEquals("label", values[1]);
        assertEquals(log.getFroId(c), values[2]);
        assertEquals("alarms", values[3]);
        assertEquals("/c/logs/alarms", values[4]);
        // The password shows as ******, and the members appear as password, remoteHost, userID
        // rather than in the order the struct was built.
        assertEquals("{password=******, remoteHost=logs.example.org, userID=operator}", values[5].toString());
        // transferData is empty until the FRO reports a transfer, and logSize is 0 for a fresh
        // FRO.
        assertEquals("{lastSent=, transferInformation=}", values[6].toString());
        assertEquals(0, values[7]);
        try {
            log.getAttribute("size", c);
            fail();
        } catch (NoSuchAttributeException e) {
        }
    }

    @Test
    public void changesGoToTheFroWithMaskedNotifications() throws Exception {
        LogMoImpl log = create("1", attributes("alarms"));
        // The userLabel change prints no AVC line; only the two FRO-backed changes below do, in
        // the order given, with the password masked in the notification but sent in plain text to
        // the FRO.
        log.setUserLabel("new label", c);
        log.setAttributes(new String[]{"logFilePath", "accountInfo"},
                new Object[]{"/c/logs/other", account("2001:db8::5", "pass2")}, c);
        assertEquals("new label", log.getUserLabel(c));
        Map fro = proxy.getAttributes(c, log.getFroId(c));
        assertEquals("/c/logs/other", value(fro, "logFilePath"));
        assertEquals("pass2", value(fro, "password"));
        assertEquals("AVC " + SERVICE + ",Log=1 logFilePath=/c/logs/other\nAVC " + SERVICE
                + ",Log=1 accountInfo={password=******, remoteHost=2001:db8::5, userID=operator}\n", printed.toString());
    }

    @Test
    public void changesOfWrongTypeBadValueOrUnknownNameAreRefused() throws Exception {
        LogMoImpl log = create("1", attributes("alarms"));
        // Each row is an attribute, a value and the exception expected. An Integer or a
        // StringBuilder is not a String, a String is not a struct, 129 characters exceeds the
        // userLabel limit, and logName cannot be written after create.
        Object[][] refused = {{"userLabel", 5, WrongAttributeTypeException.class},
                {"logFilePath", new StringBuilder("/x"), WrongAttributeTypeException.class},
                {"accountInfo", "host", WrongAttributeTypeException.class},
                {"userLabel", "x".repeat(129), ValueOutOfRangeException.class},
                {"logName", "other", NoSuchAttributeException.class}};
        for (Object[] change : refused) {
            try {
                log.setAttribute((String) change[0], change[1], c);
                fail(change[0] + "=" + change[1]);
            } catch (Exception e) {
                assertEquals(change[2], e.getClass());
            }
        }
        // Refused changes must leave the earlier values in place.
        assertEquals("label", log.getUserLabel(c));
        assertEquals("/c/logs/alarms", log.getLogFilePath(c));
    }

    @Test
    public void pushLogAsksTheFroForActionOne() throws Exception {
        LogMoImpl log = create("1", attributes("alarms"));
        log.actionPushLog(c);
        // Only the action line is printed, with no AVC line.
        assertEquals("FRO " + log.getFroId(c) + " action 1\n", printed.toString());
    }

    @Test
    public void deleteDropsTheFroTheChildTheDataAndTheIndications() throws Exception {
        LogMoImpl log = create("1", attributes("alarms"));
        int froId = log.getFroId(c);
        // Without any commit, delete already removes the child, the persisted data and the FRO.
        log.delete(c);
        assertFalse(logService.getChildren().hasMoreElements());
        assertNull(MoData.find(SERVICE + ",Log=1"));
        try {
            proxy.getAttributes(c, froId);
            fail();
        } catch (FroRequestFailedException e) {
        }
        // An event for the deleted FRO prints nothing, so the Log no longer receives indications.
        handler.eventRaised(new MaoFroGenericEventInd(froId, 2, new int[]{1}, new Object[]{"late"}));
        assertEquals("", printed.toString());
    }

    @Test
    public void createRefusalsLeaveNothingAfterRollback() throws Exception {
        create("1", attributes("alarms"));
        // Log=1 is committed first so that its logName "alarms" is already taken when the third
        // refused create tries it.
        c.commit();
        AttrList noPath = attributes("audit");
        // Without the mandatory logFilePath, the create is refused with
        // MoCanNotBeCreatedException.
        noPath.removeElementAt(noPath.indexOf("logFilePath"));
        AttrList unknown = attributes("audit");
        unknown.add("color", "red");
        // The third list reuses logName "alarms" under a different LDN, which is refused, so a
        // logName cannot be shared by two Logs.
        AttrList[] refused = {noPath, unknown, attributes("alarms")};
        Class[] expected = {MoCanNotBeCreatedException.class, NoSuchAttributeException.class,
                MoCanNotBeCreatedException.class};
        for (int i = 0; i < refused.length; i++) {
            try {
                create("2", refused[i]);
                fail();
            } catch (Exception e) {
                assertEquals(expected[i], e.getClass());
                // Rolling back after each refusal lets the next attempt reuse Log=2; the final
                // create proves none of the refused ones left anything behind.
                c.rollback();
            }
        }
        assertEquals("audit", create("2", attributes("audit")).getLogName(c));
    }

    @Test
    public void transferReportBecomesTransferDataNotification() throws Exception {
        LogMoImpl log = create("1", attributes("alarms"));
        // Tags arrive in the order 7, 6, yet 6 still becomes lastSent and 7 transferInformation,
        // so the mapping goes by tag, not by position.
        handler.parameterChanged(new MaoFroGenericParameterChdInd(log.getFroId(c), new int[]{7, 6},
                new Object[]{"1 file sent", "10:00"}));
        assertEquals("AVC " + SERVICE + ",Log=1 transferData={lastSent=10:00, transferInformation=1 file sent}\n",
                printed.toString());
    }

    @Test
    public void pushFailedEventBecomesAlarm80() throws Exception {
        LogMoImpl log = create("1", attributes("alarms"));
        // Event 2 becomes alarm event 80, with the indication's text as additional text.
        handler.eventRaised(new MaoFroGenericEventInd(log.getFroId(c), 2, new int[]{1}, new Object[]{"no host"}));
        assertEquals("EVENT 80 " + SERVICE + ",Log=1 no host\n", printed.toString());
    }

    @Test
    public void otherIndicationsAreOnlyTraced() throws Exception {
        int froId = create("1", attributes("alarms")).getFroId(c);
        // A report with tag 6 alone, one with an unknown tag 99 beside 6, and event 3 all print
        // nothing.
        handler.parameterChanged(new MaoFroGenericParameterChdInd(froId, new int[]{6}, new Object[]{"10:00"}));
        handler.parameterChanged(new MaoFroGenericParameterChdInd(froId, new int[]{6, 99},
                new Object[]{"10:00", "x"}));
        handler.eventRaised(new MaoFroGenericEventInd(froId, 3, new int[]{1}, new Object[]{"other"}));
        assertEquals("", printed.toString());
    }

    @Test
    public void recoveryRebuildsTheLogFromPersistedData() throws Exception {
        create("1", attributes("alarms"));
        c.commit();
        MoData data = MoData.find(SERVICE + ",Log=1");
        // A fresh handler plays the restarted node; the rebuilt Log must register with it for the
        // event below to reach it.
        MaoFroIndicationHandler restarted = new MaoFroIndicationHandler();
        LogMo log = new LogMoImpl(data, proxy, restarted);
        assertEquals("label", log.getUserLabel(c));
        assertEquals("alarms", log.getLogName(c));
        restarted.eventRaised(new MaoFroGenericEventInd(log.getFroId(c), 2, new int[]{1}, new Object[]{"no host"}));
        assertEquals("EVENT 80 " + SERVICE + ",Log=1 no host\n", printed.toString());
        // Any revision other than 6000 makes the recovery constructor throw IllegalStateException.
        data.setRevision(5000);
        try {
            new LogMoImpl(data, proxy, restarted);
            fail();
        } catch (IllegalStateException e) {
        }
    }
}
