// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: a WebSocket frame:
// its opcode, final flag and payload.
package com.baidu.mobstat;

public class RequestFrame {
    public enum FrameOpcode {
        CONTINUOUS,
        TEXT,
        BINARY,
        PING,
        PONG,
        CLOSING
    }

    private FrameOpcode opcode;
    private boolean fin = true;
    private byte[] payload = new byte[0];

    public RequestFrame(FrameOpcode opcode) {
        this.opcode = opcode;
    }

    public FrameOpcode getOpcode() {
        return opcode;
    }

    public void setOpcode(FrameOpcode opcode) {
        this.opcode = opcode;
    }

    public boolean isFin() {
        return fin;
    }

    public void setFin(boolean fin) {
        this.fin = fin;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload == null ? new byte[0] : payload;
    }
}
