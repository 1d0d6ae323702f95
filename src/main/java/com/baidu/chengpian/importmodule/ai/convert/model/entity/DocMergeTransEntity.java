/*
 * A plain serializable record of a document's id, title, type, source type, page and time, all
 * held as strings.
 */
package com.baidu.chengpian.importmodule.ai.convert.model.entity;

import java.io.Serializable;

public class DocMergeTransEntity implements Serializable {
    public String id;
    public String title;
    public String type;
    public String sourceType;
    public String page;
    public String time;
}
