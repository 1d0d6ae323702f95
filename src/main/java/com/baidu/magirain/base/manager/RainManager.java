/*
 * Tracks the one patch that the app may download and load. init stores the context, patch URL and
 * optional channel id. checkPatchIllegal screens an incoming patch description by app version,
 * channel list, open switch and device lists, and rejecting it in the channel, switch or device
 * checks wipes the PATCH directory and the download record. The checked description is kept in
 * currentPatchEntity, which saveDownloadPatchRecoder later writes as "version__name" so the same
 * patch is not fetched again. refreshRainClassLoader builds a DexClassLoader over
 * filesDir/PATCH/patch.dex; it and every path method need init to have run first, because they
 * read mContext.
 */
package com.baidu.magirain.base.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.magirain.base.config.MagiRainConfig;
import com.baidu.magirain.base.protocol.IMagiRain;
import com.baidu.magirain.base.utils.DevUtils;
import com.baidu.magirain.base.utils.MRFileUtils;
import com.baidu.magirain.point.mode.PatchEntity;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;

/**
 * @ClassName: RainManager
 * @Description: 补丁包管理，单例模式
 */
public class RainManager {
    /**
     * tag
     */
    public static final String TAG = "RainManager";

    /**
     * 上下文对象
     */
    public Context mContext;

    /**
     * 补丁包dex的文件名
     */
    public static final String METHOD_RULE_JAR_NAME = "patch.dex";

    /**
     * method规则的文件名
     */
    public static final String METHOD_RULE_NAME = "patch.json";
    /**
     * 本地记录已下载补丁包信息的文件名
     */
    public static final String PATCH_RULE_NAME = "patch_des_info";

    /**
     * 类加载器
     */
    public DexClassLoader dexClassLoader;

    /**
     * patchUrl
     */
    public String patchUrl;

    /**
     * 两个字段连接符号
     */
    public static final String SPLITE_RULE = "__";

    /**
     * 渠道号
     */
    public String mChannelId;

    /**
     * 初始化函数
     */
    public void init(Context context, String patchUrl) {
        // Path methods, checkPatchIllegal and isInit all read mContext, so one of the init
        // overloads must run before them.
        this.mContext = context;
        this.patchUrl = patchUrl;
        MethodRuleManager.getInstance().initRuleModel();
    }

    /**
     * 增加渠道号
     */
    public void init(Context context, String patchUrl,String channelId) {
        this.mContext = context;
        this.patchUrl = patchUrl;
        // A null or empty channel id turns the channel check in checkPatchIllegal off, so any
        // channel list in a patch is ignored.
        mChannelId = channelId;
        MethodRuleManager.getInstance().initRuleModel();
    }

    public RainManager() {
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * makes that creation happen once across threads; the public constructor still allows separate
     * instances that share no state with it.
     */
    public static class SingletonLoader {
        public static final RainManager INSTANCE = new RainManager();

        private SingletonLoader() {
        }
    }

    public static RainManager getInstance() {
        return SingletonLoader.INSTANCE;
    }

    /**
     * 检查下发的补丁是否需要下载
     */
    public boolean checkPatchIllegal(PatchEntity.PatchData.FormData.AndroidPatchInfo apie) {
        // A null description is rejected without changing currentPatchEntity or touching local
        // files.
        if (apie == null) {
            return false;
        }
        // Stored before any check, so a later clear or save acts on this description even when it
        // is rejected below.
        currentPatchEntity = apie;
        String currentAppVer = DevUtils.getAppVersionName(mContext);
        if (MagiRainConfig.IS_DEBUG) {
            Log.d(TAG, "当前读取到的patch包版本号: " + apie.mAppVer);
        }
        //取到当前版本号且与补丁版本号一致时才继续判断
        if (!TextUtils.isEmpty(currentAppVer) && currentAppVer.equals(apie.mAppVer)) {
            //增加渠道号的判断
            if(!TextUtils.isEmpty(apie.mAppChannelId) && !TextUtils.isEmpty(mChannelId)){
                boolean containChannel = false;
                // Matching is case-insensitive but untrimmed, e.g. list "a01,B02" matches channel
                // "b02", while "a01, B02" yields " B02" and does not.
                String[] phoneArray = apie.mAppChannelId.split(",");
                for (String phoneCode : phoneArray) {
                    if (mChannelId.equalsIgnoreCase(phoneCode)) {
                        containChannel = true;
                        break;
                    }
                }
                if(!containChannel){
                    if (MagiRainConfig.IS_DEBUG) {
                        Log.d(TAG, "渠道比较不一致:" + mChannelId + "_" + apie.mAppChannelId);
                    }
                    clearAndRefreshData();
                    return false;
                }
            }

            // 版本号判断正确之后在判断是否关闭
            // 用户全部关闭的情况
            if (!apie.mIsOpen) {
                if (MagiRainConfig.IS_DEBUG) {
                    Log.d(TAG, "用户全部关闭");
                }
                clearAndRefreshData();
                return false;
            }
            // 判断关闭机型列表,如果在关闭机型列表，立即返回false
            if (!TextUtils.isEmpty(apie.mClosePhoneList)) {
                String phone = DevUtils.getDeviceType();
                String[] phoneArray = apie.mClosePhoneList.split(",");
                boolean containPhone = false;
                for (String phoneCode : phoneArray) {
                    if (phone.equalsIgnoreCase(phoneCode)) {
                        containPhone = true;
                        break;
                    }
                }
                if (containPhone) {
                    if (MagiRainConfig.IS_DEBUG) {
                        Log.d(TAG, ":当前机型需要关闭:" + phone);
                    }
                    clearAndRefreshData();
                    return false;
                }
            } else {
                // 关闭机型列表为空的情况，需要分析打开机型列表
                if (!TextUtils.isEmpty(apie.mOpenPhoneList)) {
                    boolean containPhone = false;
                    String phone = DevUtils.getDeviceType();
                    String[] phoneArray = apie.mOpenPhoneList.split(",");
                    for (String phoneCode : phoneArray) {
                        if (phone.equalsIgnoreCase(phoneCode)) {
                            if (MagiRainConfig.IS_DEBUG) {
                                Log.d(TAG, " :当前机型需要打开:" + phoneCode);
                            }
                            containPhone = true;
                            break;
                        }
                    }
                    if (!containPhone) {
                        if (MagiRainConfig.IS_DEBUG) {
                            Log.d(TAG, ":当前机型不在打开范围内，关闭:" + DevUtils.getDeviceType());
                        }
                        clearAndRefreshData();
                        return false;
                    }
                }
            }
            try {
                // The stored record is compared with "version__name" for this patch; equal means
                // this exact patch was already downloaded.
                String localPatchInfo = MRFileUtils.readFile(mContext, PATCH_RULE_NAME);
                if (MagiRainConfig.IS_DEBUG) {
                    Log.d(TAG, " :读取到历史保存的patch包记录信息:" + localPatchInfo);
                }
                if (localPatchInfo.equals(getPatchInfoRule(apie))) {
                    if (MagiRainConfig.IS_DEBUG) {
                        Log.d(TAG, getPatchInfoRule(apie) + "： 相同patch包已下载：本次跳过");
                    }
                    return false;
                } else {
                    if (MagiRainConfig.IS_DEBUG) {
                        Log.d(TAG, " :patchName包存在更新，需要重新下载patch包：" + apie.mPatchName);
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure reading or comparing the record is treated as "not downloaded", so
                // the patch is fetched.
                return true;
            }
        } else {
            // A version mismatch rejects the patch but, unlike the other rejections, leaves the
            // local patch files and record in place.
            if (MagiRainConfig.IS_DEBUG) {
                Log.d(TAG, "版本号比较不一致:" + currentAppVer + "_" + apie.mAppVer);
            }
            return false;
        }
    }

    /**
     * 删除补丁包目录、清空下载记录并刷新方法规则
     */
    private void clearAndRefreshData() {
        // Deletes the whole PATCH directory, so both patch.dex and patch.json go before the method
        // rules are refreshed.
        MRFileUtils.deletefile(RainManager.getInstance().getPatchPackagePath());
        clearDownloadPatchRecoder();
        MethodRuleManager.getInstance().refreshMethodRule();
    }

    /**
     * 本次patch信息清空
     */
    public void clearDownloadPatchRecoder() {
        // Does nothing until checkPatchIllegal has stored a description and init has set the
        // context.
        if (currentPatchEntity != null && mContext != null) {
            try {
                if (MagiRainConfig.IS_DEBUG) {
                    Log.d(TAG, " :清空本次下载成功的patch包信息:" + currentPatchEntity.mPatchName.trim());
                }
                // An empty record never equals a "version__name" string, so the next offer of the
                // same patch is downloaded again.
                MRFileUtils.writeFile(mContext, PATCH_RULE_NAME, "");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 生成patch包记录信息：版本号__包名
     */
    private String getPatchInfoRule(PatchEntity.PatchData.FormData.AndroidPatchInfo apie) {
        // Both parts are trimmed, e.g. mAppVer " 1.2.0 " and mPatchName "fix1" give "1.2.0__fix1";
        // save and compare both use this form.
        return new StringBuilder().append(
                apie.mAppVer.trim()).append(SPLITE_RULE).
                append(apie.mPatchName.trim()).
                toString();
    }

    private String getPatchJarPath() {
        // Locks on this, the same monitor that refreshRainClassLoader holds while it reads this
        // path.
        synchronized (this) {
            StringBuilder pathDir = new StringBuilder();
            pathDir.append(mContext.getFilesDir()).
                    append(File.separator).
                    append("PATCH").
                    append(File.separator).
                    append(METHOD_RULE_JAR_NAME);
            return pathDir.toString();
        }
    }

    /**
     * 获取根文件存放的路径
     */
    public String getFilePath() {
        synchronized (this) {
            return mContext.getFilesDir().getAbsolutePath();
        }
    }

    public String getPatchPackagePath() {
        synchronized (this) {
            StringBuilder pathDir = new StringBuilder();
            pathDir.append(mContext.getFilesDir()).
                    append(File.separator).
                    append("PATCH");
            return pathDir.toString();
        }
    }

    public String getPatchRulePath() {
        synchronized (this) {
            StringBuilder pathDir = new StringBuilder();
            pathDir.append(mContext.getFilesDir()).
                    append(File.separator).
                    append("PATCH").
                    append(File.separator).
                    append(METHOD_RULE_NAME);
            return pathDir.toString();
        }
    }

    public DexClassLoader refreshRainClassLoader(boolean forceRefresh) {
        synchronized (this) {
            // A cached loader is reused unless a refresh is forced; if patch.dex is missing, the
            // previous loader, possibly null, is returned unchanged.
            if (dexClassLoader == null || forceRefresh) {
                String path = getPatchJarPath();
                File file = new File(path);
                boolean exit = file.exists();
                if (MagiRainConfig.IS_DEBUG) {
                    Log.d(TAG, path + ":path包是否存在 :" + exit);
                }
                if (exit) {
                    // Optimised output goes to the app data directory, and the parent is the
                    // loader of RainManager so patch classes can resolve host classes.
                    dexClassLoader = new DexClassLoader(path, mContext.getApplicationInfo().dataDir,
                            null, RainManager.this.getClass().getClassLoader());
                }
            }
            return dexClassLoader;
        }
    }

    /**
     * 启动log输出
     */
    public void openDebug() {
        // Sets a global static flag, so logging turns on for every class that reads
        // MagiRainConfig.IS_DEBUG, and nothing here turns it off.
        MagiRainConfig.IS_DEBUG = true;
    }

    public PatchEntity.PatchData.FormData.AndroidPatchInfo currentPatchEntity;

    /**
     * Meant to follow a successful download of currentPatchEntity, so that checkPatchIllegal then
     * skips the same version and name.
     */
    public void saveDownloadPatchRecoder() {
        if (currentPatchEntity != null && mContext != null) {
            try {
                String tmpPatchRule = getPatchInfoRule(currentPatchEntity);
                if (MagiRainConfig.IS_DEBUG) {
                    Log.d(TAG, " :保存本次下载成功的patch包信息:" + tmpPatchRule);
                }
                MRFileUtils.writeFile(mContext, PATCH_RULE_NAME, tmpPatchRule);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public IMagiRain iMagiRain;

    public IMagiRain getiMagiRain() {
        return iMagiRain;
    }


        /*=====================添加对外使用的方法=============================*/

    public void setiMagiRain(IMagiRain iMagiRain) {
        this.iMagiRain = iMagiRain;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public Context getmContext() {
        return mContext;
    }

    public boolean isInit() {
        // Initialisation is judged only by a non-null context; patchUrl and the channel id may
        // still be null.
        return mContext != null ? true : false;
    }
}
