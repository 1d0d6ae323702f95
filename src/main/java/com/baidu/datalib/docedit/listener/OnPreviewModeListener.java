/*
 * Callbacks for preview mode: start, loaded data, closing, sharing, next and previous page, a page
 * jump given as a string, and notes.
 */
package com.baidu.datalib.docedit.listener;

import com.baidu.datalib.docedit.preview.entity.DocEditPreviewEntity;

/**
 * 用于定义与处理预览模式相关事件。
 */
public interface OnPreviewModeListener {


    /**
     * 预览开始
     */
    void onPreviewStart();


    /**
     * 加载预览数据
     * @param data 新加载的预览数据
     */
    void onPreviewDataLoaded(DocEditPreviewEntity.DataBean data);


    /**
     * 关闭预览
     */
    void onPreviewClose();


    /**
     * 分享预览
     */
    void onPreviewShare(String docId, String title, String cover, String shareAddress);


    /**
     * 下一页预览
     */
    void onPreviewNextPage();


    /**
     * 上一页预览
     */
    void onPreviewPrevPage();


    /**
     * 页码跳转
     */
    void onPreviewPageJump(String jump);

    /**
     * Passes a note as a JSON string along with a source string.
     */
    void onPreviewNote(String noteJson, String source);
}
