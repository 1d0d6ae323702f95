// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: one WebSocket
// connection.
package com.baidu.mobstat;

import java.net.InetSocketAddress;

public interface SocketSession {
    InetSocketAddress getLocalSocketAddress();

    void sendFrame(RequestFrame frame);
}
