/*
 * Pairs a version string with its creation time, both kept as plain strings.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import java.io.Serializable;

public class DocEditHistoryEntity implements Serializable {
    public String version;
    public String createTime;

}
