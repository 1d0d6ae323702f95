/*
 * Keeps the method rules of the current patch in memory and manages the patch files on disk.
 * initRuleModel first deletes a stored patch that was built for another app version. It then
 * reloads the rules and, when a patch URL is set, asks the server for patch info and downloads the
 * first entry that RainManager accepts. unzipFileAndRefreshRule replaces the patch package with
 * the downloaded zip, then reloads the class loader and the rules. isIllegalMethod searches the
 * shared mPointEntity for a rule. refreshMethodRule replaces mPointEntity, and leaves it null when
 * the rule file is empty or cannot be read.
 */
package com.baidu.magirain.base.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.magirain.base.config.MagiRainConfig;
import com.baidu.magirain.base.protocol.RainProtocol;
import com.baidu.magirain.base.utils.DevUtils;
import com.baidu.magirain.base.utils.MRFileUtils;
import com.baidu.magirain.base.utils.task.BaseTask;
import com.baidu.magirain.point.mode.PatchEntity;
import com.baidu.magirain.point.mode.PatchModel;
import com.baidu.magirain.point.mode.PointEntity;
import com.baidu.magirain.point.task.BuryPointTask;

import java.io.File;
import java.util.LinkedHashMap;

public class MethodRuleManager {

    public static final String TAG = "MethodRuleManager";
    public PointEntity mPointEntity;
    public static LinkedHashMap<String, BaseTask> mTaskMap = new LinkedHashMap<>();

    public MethodRuleManager() {
    }

    /**
     * Holder class: INSTANCE is built once, through JVM class initialisation, the first time
     * getInstance touches it.
     */
    public static class SingletonLoader {
        public static final MethodRuleManager INSTANCE = new MethodRuleManager();

        private SingletonLoader() {
        }
    }

    /**
     * Expects "patch_des_info" to hold "appVersion__rest". For example, "2.1.0__7" read while the
     * installed version is "2.2.0" deletes the patch package and its download record. Any
     * exception is printed and swallowed.
     */
    private void checkPatchlegal() {
        if (MagiRainConfig.IS_DEBUG) {
        }

        String patchVersionName = "";

        try {
            patchVersionName = MRFileUtils.readFile(RainManager.getInstance().getmContext(),
                    "patch_des_info");

            String sysVersionName = DevUtils.getAppVersionName(RainManager.getInstance().getmContext());

            // An empty record leaves the patch in place.
            if (TextUtils.isEmpty(patchVersionName))
                return;

            String[] splitInfo = patchVersionName.split("__");

            String readAppVer = "";

            // Text without "__", such as "2.1.0", splits into one element, so nothing is deleted.
            if (splitInfo.length > 1)
                readAppVer = splitInfo[0];
            else
                return;

            if (MagiRainConfig.IS_DEBUG) {
            }

            // When the installed version name cannot be read, the patch is kept rather than
            // deleted.
            if (TextUtils.isEmpty(sysVersionName))
                return;

            if (!sysVersionName.equals(readAppVer)) {
                if (MagiRainConfig.IS_DEBUG) {
                }
                MRFileUtils.deletefile(RainManager.getInstance().getPatchPackagePath());
                RainManager.getInstance().clearDownloadPatchRecoder();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static MethodRuleManager getInstance() {
        return SingletonLoader.INSTANCE;
    }

    /**
     * Despite its name, returns true when rules are loaded and have a method list; only then does
     * isIllegalMethod search.
     */
    private boolean pointEntityIsIllegal() {
        return (mPointEntity != null && mPointEntity.mPackageMethodlist != null);
    }


    /**
     * Builds a BuryPointTask while holding the instance lock and returns the BaseTask produced by
     * its isIntercept call.
     */
    public BaseTask addSyncPointTask(Object object, Object[] value, String className, String methodName, String methodReturnName, String paramlist) {
        BaseTask task = null;
        synchronized (this) {
            task = new BuryPointTask(object, value, className, methodName, methodReturnName, paramlist).isIntercept();
        }
        return task;
    }

    public void initRuleModel() {
        // The version check runs first, so a stale package is removed before the rules are reread
        // from disk.
        checkPatchlegal();

        refreshMethodRule();

        final String patchUrl = RainManager.getInstance().getPatchUrl();
        if (TextUtils.isEmpty(patchUrl)) {
            return;
        }
        final PatchModel model = new PatchModel();
        model.getMethodWhite(patchUrl, new RainProtocol<PatchEntity, String>() {
            @Override
            public void onError(int errorCode, String mErrorMsg) {
                if (MagiRainConfig.IS_DEBUG) {
                }
            }

            @Override
            public void onSuccess(int errorCode, PatchEntity errorMsg) {
                // Only a response with status code 0 and a non-null patch info list is examined.
                if (errorMsg != null && errorMsg.mStatus.mCode == 0 && errorMsg.mData != null && errorMsg.mData.mFormData != null && errorMsg.mData.mFormData.mAndroidPatchInfo != null) {

                    for (PatchEntity.PatchData.FormData.AndroidPatchInfo apie : errorMsg.mData.mFormData.mAndroidPatchInfo) {

                        if (RainManager.getInstance().checkPatchIllegal(apie)) {

                            if (MagiRainConfig.IS_DEBUG) {
                            }

                            model.downloadPatch(apie.mPatchUrl);

                            // Stops at the first accepted entry, so each response starts at most
                            // one download.
                            return;
                        }
                    }
                }

            }
        });
    }

    /**
     * Returns the first rule whose class, method, return type and parameter list all equal the
     * arguments exactly, or null. The arguments must be non-null because equals is called on them.
     */
    public PointEntity.PackageMethodlistEntity isIllegalMethod(String className, String methodName, String methodReturnName, String paramlist) {
        synchronized (this) {
            PointEntity.PackageMethodlistEntity packageMethodlistEntity = null;
            if (pointEntityIsIllegal()) {
                for (PointEntity.PackageMethodlistEntity point : mPointEntity.mPackageMethodlist) {
                    if (methodName.equals(point.mMethodName) &&
                            className.equals(point.mTotalName)
                            && methodReturnName.equals(point.mMethodReturnName)
                            && paramlist.equals(point.mParamlist)) {
                        return point;
                    }
                }
            } else {
                if (MagiRainConfig.IS_DEBUG) {
                }
                return null;
            }
            return null;
        }
    }


    /**
     * 方法规则
     */
    public void refreshMethodRule() {

        if (MagiRainConfig.IS_DEBUG) {
        }

        try {
            String pointStr = MRFileUtils.readFileWithAbsolutePath(RainManager.getInstance().getPatchRulePath());
            if (!TextUtils.isEmpty(pointStr)) {
                mPointEntity = JSON.parseObject(pointStr, PointEntity.class);
                mPointEntity.convertMethod();
            } else {
                mPointEntity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPointEntity = null;
        }
    }

    /**
     * 方法规则
     */
    public void unzipFileAndRefreshRule() {
        MRFileUtils.deletefile(RainManager.getInstance().getPatchPackagePath());
        RainManager.getInstance().clearDownloadPatchRecoder();

        if (MagiRainConfig.IS_DEBUG) {
        }

        String sourceFilePath = RainManager.getInstance().getFilePath() + File.separator + "wenku_patch.zip";
        boolean unzipState = MRFileUtils.unzipFileToSpecDirectory(sourceFilePath, RainManager.getInstance().getPatchPackagePath());
        if (MagiRainConfig.IS_DEBUG) {
        }
        if (unzipState) {
            // The class loader is refreshed before the rules, so the reloaded rules match the
            // newly unpacked classes.
            RainManager.getInstance().refreshRainClassLoader(true);
            refreshMethodRule();
        }
    }
}
