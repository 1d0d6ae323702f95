/*
 * Fetches patch metadata and downloads the patch archive through the shared network manager.
 * getMethodWhite requests a path, parses a non-empty body into PatchEntity and reports it;
 * otherwise it reports an error. getDebugModelMethodWhite skips the network and parses a fixed
 * JSON string instead. downloadPatch saves the archive under a fixed name in the directory
 * RainManager supplies. On success it has MethodRuleManager unzip the archive and refresh the
 * rules, and then has RainManager record the download.
 */
package com.baidu.magirain.point.mode;

import com.alibaba.fastjson.JSON;
import com.baidu.magirain.base.config.MagiRainConfig;
import com.baidu.magirain.base.manager.MethodRuleManager;
import com.baidu.magirain.base.manager.RainManager;
import com.baidu.magirain.base.manager.RainNetWorkManager;
import com.baidu.magirain.base.protocol.DownloadCallBack;
import com.baidu.magirain.base.protocol.RainProtocol;

import android.text.TextUtils;

public class PatchModel {

    public static final String TAG = "PatchModel";
    /**
     * Every download is saved under this one name, and the success handler passes no path on to
     * the unzip step.
     */
    public static final String PATCH_NAME = "wenku_patch.zip";

    public void downloadPatch(String url) {
        RainManager manager = RainManager.getInstance();
        // The save directory is read from RainManager each time a download starts, not cached
        // here.
        String saveFilePath = manager.getFilePath();

        RainNetWorkManager.getInstance().download(url, saveFilePath,
                PATCH_NAME,
                new DownloadCallBack() {
                    @Override
                    public void onFailure(int statusCode, String content) {
                        // Calling super first keeps whatever handling the base callback does.
                        super.onFailure(statusCode, content);
                        // The message is assembled only when the debug flag is on, so other runs
                        // skip the string work.
                        if (MagiRainConfig.IS_DEBUG) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("onFailure :patc下载失败。。").append(statusCode).append(":")
                                    .append(content);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content, String saveFilePath) {
                        super.onFailure(statusCode, content, saveFilePath);
                        StringBuilder sb = new StringBuilder();
                        sb.append("onFailure :patch包下载失败..").append(statusCode).append(":")
                                .append(content)
                                .append(":").append(saveFilePath);
                    }

                    @Override
                    public void onSuccess(String dowloadFilePath) {
                        if (MagiRainConfig.IS_DEBUG) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("onSuccess :patch下载成功,").append(dowloadFilePath);
                        }

                        // 解压下载的patch包并刷新规则，然后记录下载
                        MethodRuleManager.getInstance().unzipFileAndRefreshRule();
                        // The record is saved only after the unzip and refresh call returns, so if
                        // that call throws, no download is recorded.
                        RainManager.getInstance().saveDownloadPatchRecoder();
                    }
                });
    }



    // 调试模式下直接返回本地固定的配置数据
    public void getDebugModelMethodWhite(RainProtocol<PatchEntity, String> protocol) {
        String debugString =
                "{\"status\": {\"code\": 0,\"msg\": \"\"},\"data\":{\"version_id\":\"1.0.0\",\"patch_name\":\"wenku_xxx_1.4\",\"patch_url\":\"http://www.host" +
                        ".example\",\"close_phone_list\":\"xx,xx\",\"open_phone_list\":\"xxxx\",\"close_channel_list\":\"xxx\",\"open_channel_list\":\"xxxx\",\"is_open\":true}}";
        // This runs synchronously with status 0, so the protocol's onSuccess fires before this
        // method returns.
        protocol.onSuccess(0, JSON.parseObject(debugString, PatchEntity.class));
    }

    /**
     * 从服务器获取可以替换的方法
     */
    public void getMethodWhite(String patchListPath, final RainProtocol<PatchEntity, String> protocol) {
        // The caller's protocol may be null, so every branch below checks it before forwarding.
        RainNetWorkManager.getInstance().get(patchListPath, new RainProtocol<String, String>() {
            @Override
            public void onError(int statusCode, String content) {
                if (protocol != null) {
                    protocol.onError(statusCode, content);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // A null or empty body and a null protocol both fall through to the else branch;
                // with a null protocol nothing is reported at all.
                if (!TextUtils.isEmpty(content) && protocol != null) {
                    try {
                        protocol.onSuccess(statusCode, JSON.parseObject(content,
                                PatchEntity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (protocol != null) {
                        try {
                            // The real status code is still passed, so for example a 200 with an
                            // empty body arrives as onError(200, ...).
                            protocol.onError(statusCode, "返回数据为空");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }
}
