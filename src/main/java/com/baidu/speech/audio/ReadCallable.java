/*
 * Performs one blocking read for MicrophoneClientProxy on its reader executor, filling the buffer
 * chosen by mInfile and storing the byte count in the shared array.
 */
package com.baidu.speech.audio;

import java.util.concurrent.Callable;

public class ReadCallable implements Callable<Integer> {

    final MicrophoneClientProxy proxy;
    final int[] len;

    public ReadCallable(MicrophoneClientProxy proxy, int[] lenPointer) {
        this.proxy = proxy;
        this.len = lenPointer;
    }

    @Override
    public Integer call() throws Exception {
        Thread.currentThread().setName("sdk_rd_ms_read_" + proxy.getInfile());
        if ("micDouble".equals(proxy.getInfile())) {
            // readFully blocks until the whole buffer is filled, so the count equals the buffer
            // size: 2048 here and 1024 for "1" and "2". A short stream throws EOFException
            // instead.
            proxy.getIn().readFully(proxy.bufferDouble, 0, proxy.bufferDouble.length);
            len[0] = (proxy.bufferDouble.length);
        } else if ("2".equals(proxy.getInfile())) {
            byte[] b = proxy.mBuffer;
            proxy.getIn().readFully(b, 0, b.length);
            len[0] = b.length;
        } else if ("1".equals(proxy.getInfile())) {
            byte[] b = proxy.mBuffer;
            proxy.getIn().readFully(b, 0, b.length);
            len[0] = b.length;
        }

        return len[0];
    }

}
