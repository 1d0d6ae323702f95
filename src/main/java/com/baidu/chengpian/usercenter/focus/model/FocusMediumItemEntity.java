/*
 * Data holder for one item record, filled from JSON by fastjson, where the annotations map
 * snake_case keys such as last_id and author_name onto camelCase fields. The fields are public and
 * also exposed through getters and setters, so both paths read and write the same state. The class
 * is Serializable, so instances can go through Java serialization.
 */
package com.baidu.chengpian.usercenter.focus.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FocusMediumItemEntity implements Serializable {

    /**
     * Without an annotation, this field maps to the JSON key of the same name, id.
     */
    public String id;

    @JSONField(name = "last_id")
    public String lastId;

    @JSONField(name = "author_name")
    public String authorName;

    @JSONField(name = "author_id")
    public String authorId;

    @JSONField(name = "author_icon")
    public String authorIcon;

    @JSONField(name = "subscribe_status")
    public String subscribeStatus;

    @JSONField(name = "article_title")
    public String articleTitle;

    /**
     * The no-argument constructor gives fastjson an instance to fill field by field from JSON.
     */
    public FocusMediumItemEntity() {
    }

    /**
     * The parameter order differs from the field order (authorId and subscribeStatus come before
     * authorName, and lastId is last), so callers must follow this signature rather than the field
     * list.
     */
    public FocusMediumItemEntity(String id, String authorId, String subscribeStatus,
            String authorName, String authorIcon, String articleTitle, String lastId) {
        this.id = id;
        this.authorId = authorId;
        this.subscribeStatus = subscribeStatus;
        this.authorName = authorName;
        this.authorIcon = authorIcon;
        this.articleTitle = articleTitle;
        this.lastId = lastId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public void setAuthorIcon(String authorIcon) {
        this.authorIcon = authorIcon;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
