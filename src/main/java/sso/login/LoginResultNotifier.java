/*
 * Turns a login result into a JSON string and hands it to listeners on a new thread.
 * notifyLoginResult writes the result fields under keys "0" to "3" and, when error is set, clears
 * the SsoConfig flag for the mode. It then starts a LoginFinishTask with the string.
 */
package sso.login;

import com.baidu.sso.SSOManager;

import java.util.ArrayList;

import org.json.JSONObject;

import com.baidu.sso.core.SsoActions;
import com.baidu.sso.core.SsoConfig;

public class LoginResultNotifier {

    // Maps a result type to its login error code; any other type gives 2009.
    public static int toErrorCode(int err) {
        if (err == 1) {
            return 2010;
        }
        if (err == 2) {
            return 2011;
        }
        if (err == 3) {
            return 2012;
        }
        if (err == 4) {
            return 2013;
        }
        if (err == 5) {
            return 2014;
        }
        if (err == 6) {
            return 2015;
        }
        return 2009;
    }

    /**
     * A null info returns at once, without notifying anyone or touching SsoConfig.
     */
    public static void notifyLoginResult(SSOManager.ISSOLoginListener listener, LoginResultInfo info, int mode, ArrayList<SSOManager.ISSOLoginListener> listenerList, boolean error) {
        if(info == null){
            return;  
        }
        try {
            JSONObject json = new JSONObject();
            json.put(String.valueOf(0), info.code);
            json.put(String.valueOf(1), info.message);
            // status is stored as its string form, unlike the other fields.
            json.put(String.valueOf(2), String.valueOf(info.status));
            json.put(String.valueOf(3), info.data);
            String result = json.toString();

            if (mode == 1) {
                if(error) {
                    SsoConfig.getInstance().setModeOneFlag(false);
                }
            } else if (mode == 2) {
                if(error) {
                    SsoConfig.getInstance().setModeTwoFlag(false);
                }
            } else if (mode == 3) {
                if(error) {
                    SsoConfig.getInstance().setModeThreeFlag(false);
                }
            } else {
                if(error) {
                    SsoConfig.getInstance().setDefaultModeFlag(false);
                }
            }
            new Thread(new LoginFinishTask(listener, result, mode, listenerList)).start();
        } catch (Throwable e) {
            SsoActions.logThrowable(e);
        }
    }

}
