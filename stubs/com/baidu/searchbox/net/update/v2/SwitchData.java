// Stand-in for the update SDK's switch payload (com.baidu.searchbox.net.update.v2), not served by any
// registry: the "auth" field carries the switch flag ("0" off).
package com.baidu.searchbox.net.update.v2;

public class SwitchData {
    public String auth;
}
