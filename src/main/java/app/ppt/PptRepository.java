package app.ppt;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.httpclient.HttpClientManager2;
import app.ppt.request.RenleNixUrlBuilder;
import app.ppt.request.PptGenerateRequest;
import app.ppt.request.PptParamsBuilder;
import app.ppt.request.SavePptRequest;
import app.ppt.request.TopicListRequest;

import stats2.ResultCallback;

/**
 * 数据层
 */
public class PptRepository {
    //--------------------------------------数据层api------------------------------------------------
    /**
     * 上传ppt
     *
     * @param bdJson     json数据
     * @param pageCount  页数
     * @param pptName    文档名
     * @param resultCallback callback结果回调
     * @return void
     */
    public void uploadPpt(String bdJson, int pageCount, String pptName, ResultCallback resultCallback){
        // The upload step is recorded before the request is sent. UploadCallback records the
        // matching end step or a step error for it.
        WKPPTGCSM.getInstance().recordStep(WKPPTGCSM.StepType.STEP_PPT_UPLOAD);
        RenleNixUrlBuilder renleNixUrlBuilder = new RenleNixUrlBuilder();
        // The start time is taken just before posting and handed to the callback, which reports
        // the request duration from it.
        long reqStTime = System.currentTimeMillis();
        // bdJson and pageCount travel with the callback because a successful upload goes straight
        // on to saveBdJson with the same values.
        HttpClientManager2.getInstance().postForm(renleNixUrlBuilder.getUrl(), renleNixUrlBuilder.getParams(bdJson, pptName), new UploadCallback(this,reqStTime,bdJson,pageCount,resultCallback));
    }

    /**
     * 加载GC流程接口
     *
     * @param gcContent     GC解析数据
     * @param title     TOPIC标题
     * @param themeId   主题
     * @param tplId     模板id
     * @param styleId     风格
     * @param resultCallback callback结果回调
     */
    public void loadGcPpt(String gcContent,String title, String themeId, String tplId, String styleId, ResultCallback resultCallback){
        LogUtils2.log("----------\u6d41\u7a0b\u5206\u6790----loadGcPpt: tplId:" + tplId + " styleId: " + styleId + " \u662f\u5426\u662f\u65b0\u6837\u5f0f: " + WKConfig.getInstance().hintVisible + " themeId: " + themeId);
        // This starts a chain. GcCallback uploads the generated bdjson, and UploadCallback then
        // saves it. resultCallback gets success only from SaveBdJsonCallback, which passes it the
        // upload response's data object.
        PptGenerateRequest request = new PptGenerateRequest().setPptJson(gcContent).setTitle(title).setThemeId(themeId).setTplId(tplId).setStyleId(styleId);
        long reqStTime = System.currentTimeMillis();
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.buildParams(), new GcCallback(this,reqStTime,resultCallback));
    }

    /**
     * 获取生成ppt的主题数据
     *
     * @param listener   callback数据回调
     * @param topic      topic
     * @param topicId    topicId
     * @param topicType  来源类型
     */
    public void loadThemeData(ResultCallback listener, String topic, String topicId, String topicType) {
        long startTotalTime = System.currentTimeMillis();
        // topic is sent as the content, and topicId is sent as the title.
        TopicListRequest request = new TopicListRequest().setContent(topic).setTitle(topicId).setSource(topicType);
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.buildParams(), new ThemeDataCallback(this,listener,startTotalTime));
    }

    /**
     * 请求渲染ppt数据
     *
     * @param questionId  问题id
     * @param identifier  标识id
     * @param assTitle    标题Ast
     * @param title       ppt标题
     * @param tplId       模板id
     * @param styleId     风格
     * @param prueLabelContent  是否纯标题大纲
     * @param transExtJson  transExtJson
     * @param resultCallback  请求结果回调
     */
    public void loadPptJson(String questionId, String identifier,
                           String assTitle, String title, String tplId, String styleId, boolean prueLabelContent, String transExtJson, ResultCallback resultCallback) {
        PptParamsBuilder builder = new PptParamsBuilder()
                .setQueryId(questionId)
                .setChatId(identifier)
                .setMdOutline(assTitle)
                .setTitle(title)
                .setTransExtJson(transExtJson)
                .setTplId(tplId)
                .setStyleId(styleId)
                .setPrueTitleOutline(prueLabelContent);
        long startTotalTime = System.currentTimeMillis();
        // The "loadpptjson" tag lets loadPptJsonV2 cancel this request, so it must stay equal to
        // the tag used there.
        HttpClientManager2.getInstance().postFormWithTag("loadpptjson", builder.getUrl(), builder.getParams(),
                new PptJsonCallback(this, startTotalTime, resultCallback), true);
    }

    /**
     * 请求渲染ppt Json2
     *
     * @param questionId  问题id
     * @param identifier  标识id
     * @param assTitle    标题Ast
     * @param title       ppt标题
     * @param tplId       模板id
     * @param styleId     风格
     * @param prueLabelContent  是否纯标题大纲
     * @param rebuildNum 请求次数
     * @param transExtJson  transExtJson
     * @param reserved1  预留参数1
     * @param reserved2  预留参数2
     * @param listener   请求渲染ppt Json回调
     */
    public void loadPptJsonV2(String questionId, String identifier, String assTitle,
                           String title, String tplId, String styleId, boolean prueLabelContent, String rebuildNum, String transExtJson,
                              String reserved1, String reserved2, ResultCallback listener) {
        // This cancels anything still in flight under the shared tag, whether from loadPptJson or
        // an earlier call of this method, before the new request goes out under the same tag.
        HttpClientManager2.getInstance().cancelByTag("loadpptjson");
        PptParamsBuilder builder = new PptParamsBuilder()
                .setQueryId(questionId)
                .setChatId(identifier)
                .setMdOutline(assTitle)
                .setTitle(title)
                .setRebuildNum(rebuildNum)
                .setTransExtJson(transExtJson)
                .setTplId(tplId)
                .setStyleId(styleId)
                .setPptJsonV2(true)
                .setPrueTitleOutline(prueLabelContent);
        long startTotalTime = System.currentTimeMillis();
        HttpClientManager2.getInstance().postFormWithTag("loadpptjson", builder.getUrl(), builder.getParams(),
                new PptJsonV2Callback(this, startTotalTime, listener), true);
    }

    /**
     * 保存bdjson数据
     *
     * @param fileId       文件id
     * @param md5sum       md5sum
     * @param bdJson       json数据
     * @param sign         sign
     * @param pageCount    页数
     * @param listener     callback数据回调
     * @param bdJsonValue  上传接口返回的data
     * @return void
     */
    public void saveBdJson(String fileId, String md5sum, String bdJson, String sign, String pageCount, ResultCallback listener, JSONObject bdJsonValue){
        // The save step is recorded before the request. SaveBdJsonCallback records the end step
        // only when the server code is 0.
        WKPPTGCSM.getInstance().recordStep(WKPPTGCSM.StepType.STEP_PPT_SAVE_BD_JSON);
        SavePptRequest savePptRequest = new SavePptRequest();
        long reqStTime = System.currentTimeMillis();
        // bdJsonValue is not sent. The callback keeps it and returns it to the listener when the
        // save succeeds.
        HttpClientManager2.getInstance().postForm(savePptRequest.getUrl(), savePptRequest.buildParams(fileId, md5sum, bdJson, sign, pageCount), new SaveBdJsonCallback(this,reqStTime,listener,bdJsonValue));
    }
}
