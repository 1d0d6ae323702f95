// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: receiver of the
// frames of its debug WebSocket connection.
package com.baidu.mobstat;

public interface FrameListener {
    void onControlFrame(SocketSession socket, RequestFrame frame);

    String getPolicyResponse(SocketSession socket) throws ProtocolException2;

    void onDataFrame(SocketSession socket, DataFrame frame) throws ProtocolException2;

    void onMaskedDataFrame(SocketSession socket, DataFrame frame, FrameMask frameMask) throws ProtocolException2;

    void onPing(SocketSession socket, RequestFrame frame);

    void onPong(SocketSession socket, RequestFrame frame);
}
