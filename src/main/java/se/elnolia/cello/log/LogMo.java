/*
 * Declares what a Log managed object offers: typed reads and writes of its attributes, the push
 * action and deletion. Through MaoFroIndicationListener it also takes the parameter changes and
 * events of its FRO, and every call carries the Coordinator of its transaction.
 */
package se.elnolia.cello.log;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationListener;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * A Log managed object, as the framework and its FRO indications reach it.
 */
public interface LogMo extends ManagedObject, MaoFroIndicationListener {

    void setUserLabel(String userLabel, Coordinator c) throws MoAccessException;

    String getUserLabel(Coordinator c) throws MoAccessException;

    Struct getTransferData(Coordinator c) throws MoAccessException;

    void setAccountInfo(Struct struct, Coordinator c) throws MoAccessException;

    Struct getAccountInfo(Coordinator c) throws MoAccessException;

    String getLogName(Coordinator c) throws MoAccessException;

    int getLogSize(Coordinator c) throws MoAccessException;

    String getLogFilePath(Coordinator c) throws MoAccessException;

    void setLogFilePath(String filePath, Coordinator c) throws MoAccessException;

    /**
     * Gives one value per name, in the order of the names; LogMoImplTest reads all eight
     * attributes this way.
     */
    Object[] getAttributes(String[] attributeNames, Coordinator co) throws MoAccessException;

    int getFroId(Coordinator c) throws MoAccessException;

    /**
     * Asks the Log's FRO for action 1; nothing is notified.
     */
    void actionPushLog(Coordinator c) throws MoAccessException;

    void delete(Coordinator c) throws MoAccessException;
}
