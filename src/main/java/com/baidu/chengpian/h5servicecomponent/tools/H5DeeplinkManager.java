/*
 * Decides whether a URL's scheme is one of a configured list of deeplink schemes, and opens a URI
 * as a view intent. The list is built lazily on the first isNeedDeepLink call from the locally
 * stored commonConf file's comma-separated needDeepLinkSchema field, then reused by later calls on
 * the same instance. openCustomerDeepLink does not consult the list; callers check isNeedDeepLink
 * first if they need that.
 */
package com.baidu.chengpian.h5servicecomponent.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonConfEntity;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 *
 * 功能描述：H5 判断deeplink 操作类
 *
 */
public class H5DeeplinkManager {

    public H5DeeplinkManager() {

    }

    /**
     * Null until the first isNeedDeepLink call; after filling it is non-null even when the config
     * is missing or fails to parse, so a missing config is not retried.
     */
    public List<String> deeplinkSchema;

    /**
     * INSTANCE is created when this holder class is initialised, on first access to it, which the
     * JVM's class-initialisation rules make happen once.
     */
    public static class SingletonLoader {

        public static final H5DeeplinkManager INSTANCE = new H5DeeplinkManager();

        private SingletonLoader() {
        }

    }

    public static H5DeeplinkManager getInstance() {
        return SingletonLoader.INSTANCE;
    }

    private void fillDeepLinkSchema() {
        // Assigned before reading the config so that any failure below still leaves an empty,
        // non-null list.
        deeplinkSchema = new ArrayList<>();
        CommonConfEntity commonConfEntity = null;
        String deepLinkAppKeySchemaStr = "";
        //1.读取本地公参
        String localConf = ApkInstallHelper.readUpdateFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "commonConf", Boolean.FALSE);
        if(!TextUtils.isEmpty(localConf)){
            try {
                commonConfEntity = JSON.parseObject(localConf, CommonConfEntity.class);
                deepLinkAppKeySchemaStr = commonConfEntity.needDeepLinkSchema;
            }catch (Exception e){
                e.printStackTrace();
                // A parse error, or a null result from parseObject, lands here and yields an empty
                // list.
                deepLinkAppKeySchemaStr = "";
            }
        }
        //遍历赋值deeplink schema
        if(!TextUtils.isEmpty(deepLinkAppKeySchemaStr)){
            //添加
            String[] deepLinkAppKeyArray = deepLinkAppKeySchemaStr.split("[,]");
            if(deepLinkAppKeyArray != null){
                for(int i = 0;i<deepLinkAppKeyArray.length;i++){
                    // Pieces are not trimmed and empty ones are skipped: "a,,b, c" yields "a", "b"
                    // and " c", and " c" can never match a parsed scheme.
                    if(!TextUtils.isEmpty(deepLinkAppKeyArray[i])){
                        deeplinkSchema.add(deepLinkAppKeyArray[i]);
                    }
                }
            }
        }
    }

    public boolean isNeedDeepLink(String url) {
        if(deeplinkSchema == null){
            fillDeepLinkSchema();
        }
        try {
            if (!TextUtils.isEmpty(url)) {
                //解析解析url 的协议头
                String scheme = Uri.parse(url).getScheme();
                if (!TextUtils.isEmpty(scheme)) {
                    //判断appKey 是否包含此scheme
                    for (int i = 0; i < deeplinkSchema.size(); i++) {
                        if (scheme.equals(deeplinkSchema.get(i))) {
                            return true;
                        }
                    }
                }
            }
        }catch (Throwable t){}
        // Reached for an empty URL, a URL without a scheme, no match, or any swallowed throwable.
        return false;
    }

    /**
     * NEW_TASK lets a non-Activity context start the intent; if no app handles the URI, the
     * exception is caught and only printed.
     */
    public void openCustomerDeepLink(Context context, String schema) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
