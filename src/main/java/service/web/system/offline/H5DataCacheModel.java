/*
 * Holds one cached data string together with its expiry time and task start time, as a
 * Serializable value with an empty and an all-field constructor.
 */
package service.web.system.offline;

import java.io.Serializable;

public class H5DataCacheModel implements Serializable {
    //缓存数据
    public String cacheData;
    //过期时间
    public long expiredTime;
    //任务启动时间
    public long currentTime;

    public H5DataCacheModel() {
    }

    public H5DataCacheModel(String cacheData, long expiredTime, long currentTime) {
        this.cacheData = cacheData;
        this.expiredTime = expiredTime;
        this.currentTime = currentTime;
    }

}
