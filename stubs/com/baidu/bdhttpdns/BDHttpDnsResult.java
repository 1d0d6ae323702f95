// Stand-in for a lookup result of the maker's HTTP DNS client (bdhttpdns), which no registry serves.
// It holds no addresses.
package com.baidu.bdhttpdns;

import java.util.ArrayList;

public class BDHttpDnsResult {

    public ArrayList<String> getIpv4List() {
        return new ArrayList<>();
    }

    public ArrayList<String> getIpv6List() {
        return new ArrayList<>();
    }
}
