/*
 * Carries a document id and app version string, both filled through the constructor; it has no
 * JSON annotations.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import java.io.Serializable;

public class VIpTaskParamEntity implements Serializable {

    public String docId;
    public String appVer;

    public VIpTaskParamEntity(String docId, String appVer) {
        this.docId = docId;
        this.appVer = appVer;
    }

}
