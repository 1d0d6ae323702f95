// Stands in for the device-id result of the maker's security component, which no registry serves.
package com.baidu.searchbox.common.security;

public class DeviceIdBag {
    public String deviceId = "";
    public String extraInfo = "";
    /** The id read for one flag bit; empty when none was read. */
    public String value = "";
    /** The sync state of the id; 3 once it is synced. */
    public int state;
}
