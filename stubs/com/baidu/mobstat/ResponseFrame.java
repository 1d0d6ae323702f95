// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: a frame sent in answer
// to another, starting as a copy of it.
package com.baidu.mobstat;

public class ResponseFrame extends RequestFrame {
    public ResponseFrame(RequestFrame request) {
        super(request.getOpcode());
        setFin(request.isFin());
        setPayload(request.getPayload());
    }
}
