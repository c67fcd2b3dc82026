/*
 * Runs a Log service end to end on one Coordinator: it creates and commits two Logs, changes and
 * pushes one, and feeds FRO indications through the handler. It then sees a create with a loopback
 * host refused and rolled back, rebuilds Log=1 from its persisted MoData, and deletes Log=2. The
 * same proxy and handler go to every create and to the recovery constructor, so FRO ids and
 * indication routing match across all of them.
 */
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.log.LogMo;
import se.elnolia.cello.log.LogMoImpl;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.MaoFroGenericEventInd;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Does the host's part: creates, reads, changes, pushes, recovers and deletes Logs, and plays the
 * answers of their FROs. Notifications, alarms and FRO actions print as the stand-ins send them.
 */
public class LogExample {
    static final String SERVICE = "ManagedElement=1,LogService=1";
    /**
     * Attribute names that print reads; getAttributes gives their values back in this same order.
     */
    static final String[] NAMES = {"LogId", "userLabel", "froId", "logName", "logFilePath", "accountInfo",
            "transferData", "logSize"};

    public static void main(String[] args) throws MoAccessException {
        // Parent of every Log created below; created Logs become its children.
        CelloMao logService = new CelloMao(null, "LogService", SERVICE, null);
        FroProxy proxy = new FroProxy();
        MaoFroIndicationHandler handler = new MaoFroIndicationHandler();

        Coordinator c = new Coordinator();
        LogMo alarms = (LogMo) LogMoImpl.create(logService, attributes("alarms", "logs.example.org"),
                SERVICE + ",Log=1", null, c, proxy, handler);
        LogMo audit = (LogMo) LogMoImpl.create(logService, attributes("audit", "10.0.0.7"),
                SERVICE + ",Log=2", null, c, proxy, handler);
        // One commit makes both creates final together.
        c.commit();
        print(alarms, c);
        print(audit, c);

        // The label change prints nothing, while the path and account changes each print an AVC
        // line, the account with its password shown as ******.
        alarms.setUserLabel("alarm log", c);
        alarms.setLogFilePath("/c/logs/alarm2", c);
        alarms.setAccountInfo(account("2001:db8::5"), c);
        // Prints the FRO's action 1 line and no notification.
        alarms.actionPushLog(c);
        // The FRO's answers: tags 6 and 7 of log_mi.properties, then event 2 with the generic tag 1.
        int froId = alarms.getFroId(c);
        // Tag 6 becomes lastSent and tag 7 transferInformation, printed as a single transferData
        // AVC line; the tests show that a report carrying only tag 6 prints nothing.
        handler.parameterChanged(new MaoFroGenericParameterChdInd(froId, new int[]{6, 7},
                new Object[]{"2026-12-17 10:00", "1 file sent"}));
        // Event 2 prints as alarm 80, with the given text as additional text.
        handler.eventRaised(new MaoFroGenericEventInd(froId, 2, new int[]{1}, new Object[]{"host unreachable"}));

        try {
            LogMoImpl.create(logService, attributes("loop", "127.0.0.1"), SERVICE + ",Log=3", null, c, proxy,
                    handler);
        } catch (MoAccessException e) {
            System.out.println("refused: " + e.getMessage());
            // Rollback removes what the refused create left behind, so the same name could be
            // created again.
            c.rollback();
        }

        // After a restart the host rebuilds each Log from its persisted data.
        LogMo recovered = new LogMoImpl(MoData.find(SERVICE + ",Log=1"), proxy, handler);
        System.out.println("recovered " + recovered.getLocalDistinguishedName() + " logName="
                + recovered.getLogName(c));
        print(recovered, c);

        audit.delete(c);
        c.commit();
        // Prints null, because delete removes the persisted data.
        System.out.println("deleted Log=2; persisted data left: " + MoData.find(SERVICE + ",Log=2"));
    }

    static AttrList attributes(String logName, String remoteHost) {
        AttrList list = new AttrList();
        list.add("userLabel", logName + " log");
        list.add("logFilePath", "/c/logs/" + logName);
        list.add("logName", logName);
        list.add("accountInfo", account(remoteHost));
        return list;
    }

    static StructImpl account(String remoteHost) {
        return new StructImpl(new String[]{"userID", "remoteHost", "password"},
                new Object[]{"operator", remoteHost, "secret"});
    }

    /**
     * accountInfo appears with its password masked, and transferData stays empty until the FRO
     * reports.
     */
    static void print(LogMo log, Coordinator c) throws MoAccessException {
        Object[] values = log.getAttributes(NAMES, c);
        StringBuilder line = new StringBuilder(log.getLocalDistinguishedName());
        for (int i = 0; i < NAMES.length; i++) {
            line.append("\n  ").append(NAMES[i]).append('=').append(values[i]);
        }
        System.out.println(line);
    }
}
