/*
 * JSON-mapped settings for the WebView renderer. The timeout is a long, but both switches arrive
 * as strings, so callers must read text rather than booleans.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CPWebViewConfigEntity {
    @JSONField(name="rendererResponsiveTimeout")
    public long rendererResponsiveTimeout;
    @JSONField(name="rendererTerminateIfTimeout")
    public String rendererTerminateIfTimeout;
    @JSONField(name="recreateWebViewIfRendererGone")
    public String recreateWebViewIfRendererGone;
}
