// Stands in for com.baidu.clientupdate.appinfo.ClientUpdateInfo of the maker's client update SDK,
// which no registry serves: the description of an available app version.
package com.baidu.clientupdate.appinfo;

import java.io.Serializable;

public class ClientUpdateInfo implements Serializable {
    public String mStatus;
    public String mVername;
    public String mChangelog;
    public String mApkMd5;
    public String mSize;
}
