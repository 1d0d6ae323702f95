/*
 * Sends one failure log action that carries the receive type, the code and the message.
 */
package app.stats3;

import stats2.ProtocolManager;

public class ErrorLogger {

    public static void reportFailure(String receiveType, int errorCode, String errorMsg) {
        // A null message is sent as an empty string.
        ProtocolManager.getInstance().getLogger().addAct("10653", "act_id", "10653", "supportPdoLog", "1", "type", receiveType, "errorCode", String.valueOf(errorCode), "errorMsg", errorMsg == null? "": errorMsg);
    }
}
