// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: a WebSocket protocol
// error.
package com.baidu.mobstat;

public class ProtocolException2 extends Exception {
    public ProtocolException2(String message) {
        super(message);
    }
}
