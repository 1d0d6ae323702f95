/*
 * Carries the prompt, style, size, denoising setting and image addresses of an exported picture,
 * mapped to JSON names by fastjson. A helper checks whether an address is an inline base64 data
 * URI rather than a link.
 */
package com.baidu.datalib.paint.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.regex.Pattern;

public class CynoDexExportEntity implements Serializable {

    @JSONField(name = "prompt")
    public String prompt;

    /**
     * 风格id
     */
    @JSONField(name = "style")
    public String style;

    @JSONField(name = "width")
    public int width;

    @JSONField(name = "height")
    public int height;

    @JSONField(name = "denoising")
    public int denoising;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "originalUrl")
    public String originalUrl;

    @JSONField(name = "compareUrl")
    public String compareUrl;

    @JSONField(name = "styleName")
    public String styleName;

    @JSONField(name = "isRefined")
    public boolean isRefined;

    @JSONField(name = "uid")
    public String uid;

    /**
     * Tests its argument, not the url field. For example, "data:image/png;base64,..." matches
     * because the pattern is anchored at the start and \w+ accepts png, while an https link or an
     * empty string returns false.
     */
    public boolean isBase64Pic(String url) {
        try {
            return !TextUtils.isEmpty(url) && Pattern.compile("^data:image/\\w+;base64,").matcher(url).find();
        } catch (Exception e) {
            return false;
        }
    }

}
