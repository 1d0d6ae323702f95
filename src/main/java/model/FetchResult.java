package model;

import com.baidu.searchbox.pms.bean.PackageInfo;

import java.util.List;

/**
 * The packages a package request returned: the requested ones and any extra ones.
 */
public class FetchResult {
    public List<PackageInfo> packages;
    public List<PackageInfo> extraPackages;

    @Override
    public String toString() {
        return "FetchResult{packages=" + packages + ", extraPackages=" + extraPackages + "}";
    }
}
