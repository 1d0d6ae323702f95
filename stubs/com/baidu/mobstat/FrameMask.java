// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: the mask key of a
// masked frame.
package com.baidu.mobstat;

public class FrameMask {
    public final byte[] key;

    public FrameMask(byte[] key) {
        this.key = key;
    }
}
