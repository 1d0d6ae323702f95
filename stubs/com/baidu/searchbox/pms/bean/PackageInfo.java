// Stands in for the package record of the maker's package-management service (pms), which no
// registry serves: the name of a package the server hands out and where its file was saved.
package com.baidu.searchbox.pms.bean;

public class PackageInfo {
    public String packageName;
    public String filePath;

    @Override
    public String toString() {
        return "PackageInfo{packageName=" + packageName + ", filePath=" + filePath + "}";
    }
}
