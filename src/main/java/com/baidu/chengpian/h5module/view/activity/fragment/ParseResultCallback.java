/*
 * Receives the outcome of one template parse for a named file. It stores the outcome in
 * PptTemplateParser as a result code with a Bundle, so a reloaded page can replay it, and passes
 * it to the fragment's page callbacks.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.os.Bundle;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.PptTemplateParseResponseBean;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.promo.PptTemplateParser;

import stats2.ProtocolManager;

class ParseResultCallback extends StatusCallback {

    private final PPTTemplateUploadFragment fragment;
    private final String fileName;

    ParseResultCallback(PPTTemplateUploadFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        // The response body is mapped straight onto the data bean, and bdjson and bosUrl are
        // forwarded as they are.
        PptTemplateParseResponseBean.DataBean responseBean = JSON.parseObject(response, PptTemplateParseResponseBean.DataBean.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("fileName", fileName);
        mBundle.putString("bdjson", responseBean.bdjson);
        mBundle.putString("bosUrl", responseBean.bosUrl);
        String templateWidth = "0";
        String templateHeight = "0";
        // Width and height stay "0" when tplInfo is absent.
        if (responseBean.tplInfo != null) {
            templateWidth = String.valueOf(responseBean.tplInfo.width);
            templateHeight = String.valueOf(responseBean.tplInfo.height);
        }
        mBundle.putString("templateWidth", templateWidth);
        mBundle.putString("templateHeight", templateHeight);
        // Code 5 is stored before the page is told, matching the replay in onLoadFinish.
        PptTemplateParser.getInstance().setResult(5, mBundle);
        fragment.doParseTemplateFileResultSuccess(fileName, responseBean.bdjson, responseBean.bosUrl, templateWidth, templateHeight);
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        // A status of 0 with no network becomes code 100001 with a network-failure message. With a
        // network, 0 and its message pass on unchanged.
        if (statusCode == 0) {
            if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
                statusCode = 100001;
                errorMsg = "网络连接失败";
            }
        }

        Bundle mBundle = new Bundle();
        mBundle.putString("fileName", fileName);
        mBundle.putInt("statusCode", statusCode);
        mBundle.putString("errorMsg", errorMsg);
        PptTemplateParser.getInstance().setResult(4, mBundle);
        // A request whose error reads as canceled resets the stored result to 0 and does not
        // notify the page, so no failure is left to replay.
        if ("java.io.IOException: Canceled".equals(errorMsg)) {
            PptTemplateParser.getInstance().setResult(0, mBundle);
            return;
        }
        PptTemplateParser.getInstance().setResult(4, mBundle);
        fragment.doParseTemplateFileResultFailure(fileName, String.valueOf(statusCode), errorMsg);
    }
}
