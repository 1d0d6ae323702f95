/*
 * Encodes PCM audio into Opus through static native functions that keep a single encoder state.
 * Call initEncode first, then encodebByte for each chunk, then releaseEncode.
 */
package com.baidu.speech.audio.codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * opus 编码工具类
 *
 */

public class OpusEncoder {
  public static final String TAG = "OpusEncoder";
  // 每次编码的最大音频大小，单位是byte
  public static final int ENCODE_IN_PACKAGE_SIZE = 640 * 8;
  // 编码完，opus包的大小
  public static final int ENCODE_OUT_PACKAGE_SIZE = 640 * 24;

  public static native void createEncode(int encodeFrameRate);

  public static native int opusEncode(short[] pcmDataIn, int encodeDataLen, byte[] opusDataOut, int opusDataOutOffset);

  public static native void destroyEncode();

  // byte 数组转 short 数组（本机字节序）
  public short[] byteToShortArray(byte[] bytes, int offset,int length){
    if(length == 0){
      return new short[]{};
    }
    // The buffer reads byte pairs in native order. clear rewinds it to position zero so the short
    // view starts at the first byte. For example, 640 bytes become 320 shorts, and an odd final
    // byte is dropped.
    ByteBuffer buffer = ByteBuffer.allocate(length);
    buffer.order(ByteOrder.nativeOrder());
    buffer.put(bytes, offset, length);
    buffer.clear();
    short[] vols = new short[length/ 2];
    buffer.asShortBuffer().get(vols);
    return vols;
  }
  public int encodebByte(byte[] dataIn, int encodeDataLen, byte[] opusDataOut, int opusDataOutOffset) {
    // All of dataIn is converted whatever encodeDataLen says. encodeDataLen goes only to the
    // native encoder, whose result is returned.
    int encodeLen = opusEncode(byteToShortArray(dataIn, 0 ,dataIn.length), encodeDataLen, opusDataOut, opusDataOutOffset);
    return encodeLen;
  }

  public void initEncode(int encodeFrameRate) {
    createEncode(encodeFrameRate); // 初始化编码器
  }

  public void releaseEncode() {
    destroyEncode();
  }
}
