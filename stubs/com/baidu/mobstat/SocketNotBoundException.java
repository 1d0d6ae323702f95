// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: the socket has no
// local address yet.
package com.baidu.mobstat;

public class SocketNotBoundException extends ProtocolException2 {
    public SocketNotBoundException(String message) {
        super(message);
    }
}
