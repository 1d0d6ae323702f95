/*
 * Entry point for the new-user limited-download feature: one shared instance, reached through
 * instance(), sends two kinds of request through NetworkClient. getNewUserLimitDownloadInfo asks
 * whether the offer applies and hands the reply to LimitInfoCallback. checkUserLimitDownload asks
 * whether the given id passes and hands the reply to DownloadCheckCallback. Both methods return at
 * once and report later through the supplied listener. The manager keeps no state between calls.
 */
package com.baidu.chengpian.bdreader.manager;

import com.baidu.chengpian.uniformcomponent.model.bean.NewUserLimitDownloadInfoEntity;
import com.baidu.magirain.method.MagiRain;

import network.NetworkClient;

import te.DownloadCheckRequest;
import te.LimitInfoRequest;

public class NewUserLimitDownloadManager {
    /**
     * success is true only when the offer is shown and usable and downloads are not forbidden; the
     * entity is null only after a failed request.
     */
    public interface OnLimitDownloadInfoListener {
        void onInfoResult(boolean success, NewUserLimitDownloadInfoEntity newUserLimitDownloadInfoEntity);
    }

    /**
     * Receives true only for an HTTP 200 reply whose status code is 0; any other outcome gives
     * false.
     */
    public interface OnDownloadCheckListener {
        void onCheckResult(boolean success);
    }

    /**
     * Holder class: INSTANCE is built while this class initializes, which happens the first time
     * getInstance is called, so the manager is created lazily and only once.
     */
    private static class SingletonLoader {
        public static final NewUserLimitDownloadManager INSTANCE;

        static {
            if (!MagiRain.interceptMethod(null, new Object[0],
                    "com/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager$SingletonLoader", "<clinit>", "V",
                    "")) {
                INSTANCE = new NewUserLimitDownloadManager();
            } else {
                MagiRain.doElseIfBody();
                // If interception claims the initializer, INSTANCE stays null and
                // SingletonLoader.getInstance() returns null from then on.
                INSTANCE = null;
            }
        }

        public static NewUserLimitDownloadManager getInstance() {
            return INSTANCE;
        }
    }

    public void checkUserLimitDownload(String novelId, final OnDownloadCheckListener listener) {
        if (!MagiRain.interceptMethod(this, new Object[]{novelId, listener},
                "com/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager", "checkUserLimitDownload", "V",
                "Ljava/lang/String;Lcom/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager$OnDownloadCheckListener;")) {
            // The id goes both to the request constructor and to getParams. The callback receives
            // this manager and the listener, which may be null.
            DownloadCheckRequest request = new DownloadCheckRequest(novelId);
            NetworkClient.getInstance().request(request.getUrl(), request.getParams(novelId), new DownloadCheckCallback(this, listener));
        } else {
            MagiRain.doElseIfBody();
        }

    }


    public void getNewUserLimitDownloadInfo(String novelId, final OnLimitDownloadInfoListener listener) {
        if (!MagiRain.interceptMethod(this, new Object[]{novelId, listener},
                "com/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager", "getNewUserLimitDownloadInfo", "V",
                "Ljava/lang/String;Lcom/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager$OnLimitDownloadInfoListener;")) {
            LimitInfoRequest request = new LimitInfoRequest();
            // Unlike the check request, LimitInfoRequest is built without the id, which is passed
            // only through getParams.
            NetworkClient.getInstance().request(request.getUrl(), request.getParams(novelId), new LimitInfoCallback(this, listener));
        } else {
            MagiRain.doElseIfBody();
        }

    }

    /**
     * Private, so the holder's INSTANCE is the only instance created here.
     */
    private NewUserLimitDownloadManager() {
    }

    public static NewUserLimitDownloadManager instance() {
        if (!MagiRain.interceptMethod(null, new Object[0],
                "com/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager", "instance",
                "Lcom/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager;", "")) {
            return SingletonLoader.getInstance();
        }
        // When intercepted, whatever MagiRain.doReturnElseIfBody returns is cast and handed back
        // instead of the singleton.
        return (NewUserLimitDownloadManager) MagiRain.doReturnElseIfBody();
    }
}
