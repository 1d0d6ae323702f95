/*
 * Carries basic document details bound by fastjson: cover URL, id, title, a numeric document type
 * and a list of slide image URLs.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DocInfo implements Serializable {
    /**
     * A fixed ID keeps Java serialization of this class matching across builds instead of relying
     * on a computed value.
     */
    public static final long serialVersionUID = 5703835963593442049L;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    @JSONField(name = "docId")
    public String docId;
    @JSONField(name = "docTitle")
    public String docTitle;
    @JSONField(name = "docType")
    public int docType;
    @JSONField(name = "pptUrls")
    public List<String> pptUrls;
}
