package docaction;

import android.content.Context;

import app.download.StatusCallback;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;

import stats2.ResultCallback;

/**
 * @Description: [DocAction API]
 */
public interface DocActionApi {
    /**
     * 查询文档信息
     * @param docId 文档ID
     * @param callback 查询结果的回调
     */
    void queryDoc(String docId, ResultCallback callback);

    /**
     * 下载、转换文档并打开
     *
     * @param mContext Activity mContext
     * @param docId 文档ID
     * @param sourceDocInfoEntity 源文档相关属性
     * @param fromType1 文档格式
     * @param format2 文档转换格式
     * @param uniqKey 文档标记（一般是传文档ID）
     * @param callback 转换的结果回调，以及转换进度
     *
     */
    void convertDoc(Context mContext, String docId, SourceDocInfoEntity sourceDocInfoEntity, String fromType1, String format2,String uniqKey, StatusCallback callback);

    /**
     * 下载文档
     *
     * @param mContext Activity mContext
     * @param docId 文档ID
     * @param sourceDocInfoEntity 源文档相关属性
     * @param targetDir 下载目标的文件路径
     * @param callback 下载的结果回调，以及下载进度
     *
     */
    void downloadDoc(Context mContext, String docId, SourceDocInfoEntity sourceDocInfoEntity, String targetDir, StatusCallback callback);

    /**
     * 打开文档
     *
     * @param mContext Activity mContext
     * @param filePath 文档文件路径
     * @param callback 结果回调
     *
     */
    void openDoc(Context mContext, String filePath, StatusCallback callback);


}
