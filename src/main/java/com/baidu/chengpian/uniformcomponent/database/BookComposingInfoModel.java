/*
 * A plain serializable holder for one book's composing-type strings, keyed by mWkId.
 */
package com.baidu.chengpian.uniformcomponent.database;

import java.io.Serializable;

public class BookComposingInfoModel implements Serializable {
    public String mWkId;
    public long mId;
    public String mServerComposingType;
    public String mUserComposingType;
    public String mHasXReaderData;

    /**
     * Sets each string field to empty so that none starts as null; mId starts at 0.
     */
    public BookComposingInfoModel() {
        mWkId = "";
        mServerComposingType = "";
        mUserComposingType = "";
        mHasXReaderData = "";
    }
}
