// Stands in for the device-id results by flag bit of the maker's security component, which no registry serves.
package com.baidu.searchbox.common.security;

import java.util.HashMap;

public class DeviceIdBagMap extends HashMap<Integer, DeviceIdBag> {
}
