// Stands in for part of the maker's speech SDK, which no registry serves. Only its result holder is
// used: a copy of binary data delivered with a recognition result.
package com.baidu.speech.asr;

public class ASRMutiplyProcManager {

    public static class ByteResult {
        public String mParam;
        public byte[] mData;
        public int mOffset;
        public int mLength;
    }
}
