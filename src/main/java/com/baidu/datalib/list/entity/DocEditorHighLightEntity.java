/*
 * Pairs a DocItemEntity with a top margin value; each is reachable through its public field or
 * through the matching getter and setter.
 */
package com.baidu.datalib.list.entity;

import java.io.Serializable;

public class DocEditorHighLightEntity implements Serializable {

    public DocItemEntity entity;

    public int marginTop;

    public DocItemEntity getEntity() {
        return entity;
    }

    public void setEntity(DocItemEntity entity) {
        this.entity = entity;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }
}
