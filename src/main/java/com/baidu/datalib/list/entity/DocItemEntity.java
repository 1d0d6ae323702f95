/*
 * Describes one document or shared folder entry that fastjson fills through the annotated keys,
 * alongside unannotated fields. Identity rests on docId alone, so entries compare and deduplicate
 * by document id.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DocItemEntity implements Serializable {

    /**
     * The two contentType values listed on that field.
     */
    public static final String CONTENT_TYPE_DOC = "doc";
    public static final String CONTENT_TYPE_FOLDER = "shareFolder";
    /**
     * Named values for mSrcType; a missing srcType key leaves it 0, which matches neither.
     */
    public static final int SRC_TYPE_NEW = 2;
    public static final int SRC_TYPE_OLD = 1;

    public boolean isNewUserBrowse = false;
    public boolean isSupportPptConv;

    /**
     * Runs before fastjson fills any keys, so these values survive only when the JSON lacks the
     * matching key; mIsNeedUploadToBos starts true and the Boolean flags start non-null.
     */
    public DocItemEntity() {
        mIsLocal = false;
        mIsNeedUploadToBos = true;
        mIsMarked = false;
        isChecked = false;
        mIsLocalCollectionData = false;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a
        // DocItemEntity.
        if (o == null || getClass() != o.getClass()) return false;
        DocItemEntity that = (DocItemEntity) o;
        // Only docId counts: two entries with the same id but different titles are equal, and two
        // with null docId are equal too.
        return Objects.equals(docId, that.docId);
    }
    @Override
    public int hashCode() {
        // Kept consistent with equals; hash-based sets and maps rely on docId staying unchanged
        // while the entry is stored.
        return Objects.hash(docId);
    }

    @JSONField(name = "tags")
    public List<String>mTags;

    @JSONField(name = "doc_id")
    public String docId;

    @JSONField(name = "doc_type")
    public String docType;

    /** The file's extension type (doc, pdf, ppt...), from which docType is derived. */
    public String type;

    @JSONField(name = "main_status")
    public String mMainStatus;

    @JSONField(name = "doc_status")
    public String mDocStatus;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "delDocId")
    public String delDocId;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "sourceStr")
    public String sourceStr;

    @JSONField(name = "time")
    public String time;

    @JSONField(name = "mydoc")
    public String mydoc;//我的文档是否

    @JSONField(name = "myfolder")
    public String myFolder;//我的文件夹是否

    @JSONField(name = "statusStr")
    public String statusStr;

    @JSONField(name = "local_file_path")
    public String mLocalFilePath;

    @JSONField(name = "size")
    public String mSize;

    @JSONField(name = "is_local")
    public boolean mIsLocal;

    @JSONField(name = "isNeedUploadToBos")
    public Boolean mIsNeedUploadToBos;

    @JSONField(name = "isNotView")
    public int isNotView;

    @JSONField(name = "marked")
    public Boolean mIsMarked;

    @JSONField(name = "page_urls")
    public List<String> pageUrls;

    @JSONField(name = "pageNum")
    public int pageNum;

    @JSONField(name = "source")
    public String source;

    @JSONField(name = "srcType")
    public int mSrcType;

    /**
     * isChecked, mIsLocalCollectionData and mPackId carry no annotation, so fastjson uses these
     * Java names as keys.
     */
    public boolean isChecked;

    public boolean mIsLocalCollectionData;

    public String mPackId;
    /**
     * 文档类型
     *
     * doc
     * shareFolder
     */
    @JSONField(name = "content_type")
    public String contentType;

    /**
     * 文件的跳转地址
     */
    @JSONField(name = "jump_url")
    public String jumpUrl;

    /**
     * 文档缩略图uri
     */
    @JSONField(name = "thumbUrl")
    public String thumbUrl;

    /**
     * AI深度研究报告
     */
    @JSONField(name = "aiResearchReport")
    public boolean aiResearchReport;

}
