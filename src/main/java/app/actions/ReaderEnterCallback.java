/*
 * Parses the CPNaReaderAigcEnter scene into WkSulaReaderAigcEnterEntity and stores it in WKConfig.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaReaderAigcEnterEntity;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

public class ReaderEnterCallback extends StatusCallback {
    private final AigcConfigPreloader preloader;

    public ReaderEnterCallback(AigcConfigPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public void onSuccess(int status, String responses) {
        try {
            String readerEnterData = SceneDataParser.extractSceneData(responses, "CPNaReaderAigcEnter");
            // Assigned without a null check, so a null parse result replaces any earlier entity.
            // Only a thrown exception, which is printed and swallowed, keeps the old one.
            WKConfig.getInstance().readerAigcEnterEntity = JSON.parseObject(readerEnterData, WkSulaReaderAigcEnterEntity.class);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
