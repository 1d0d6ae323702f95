/*
 * Serializable bundle of document fields kept as strings; every field starts null and is set
 * directly.
 */
package com.baidu.datalib.docedit.entity;

import java.io.Serializable;

public class DocEditSendCarryEntity implements Serializable {
    public String coverUrl;
    public String docType;
    public String title;
    public String time;
    public String docId;
    public String downloadLink;
    public String extName;
}
