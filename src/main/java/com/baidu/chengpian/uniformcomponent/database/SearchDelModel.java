/*
 * A serializable pair of a document id and a keyword, with a row id.
 */
package com.baidu.chengpian.uniformcomponent.database;

import java.io.Serializable;

//需求描述：该Class是搜索删除历史的DB存取文件。
public class SearchDelModel implements Serializable {
    public String mDocId;
    public String mKeyword;
    public long mId;

    /**
     * Starts both strings as empty instead of null.
     */
    public SearchDelModel() {
        mDocId = "";
        mKeyword = "";
    }
}
