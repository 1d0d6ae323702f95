/*
 * Decodes a stream of length-prefixed Opus packets into PCM through a native decoder handle. init
 * creates the handle and works out the per-packet frame size. Both decode overloads then walk the
 * input one packet at a time, passing each packet to native code, and release destroys the handle.
 * Each packet has an 8-byte header, a big-endian payload length followed by a big-endian command
 * id, and then the payload.
 */
package com.baidu.speech.audio.codec;

/**
 * opus 解码器
 */
public class OpusDecoder extends Decoder {
  public static final String TAG = "OpusDecoder";
  /**
   * Zero means there is no native decoder. init sets this handle and release clears it.
   */
  public long mNativeDecoderHandle = 0L;
  public int mFrameRate = 0; // 采样率
  public int mChannels = 0; // 声道数

  // 每次解码 包类型+包大小
  public final static int DECODE_PACKAGE_TYPE_SIZE = 4 * 1; // 4字节
  // 每包音频的大小
  public static final int DECODE_PACKAGE_SIZE = 32 * 22 ;
  // 每包音频的时长（毫秒）
  public int mPacketTimeInMs = 0;
  /**
   * Set by init and passed as frameSize to every native decode call.
   */
  public int mPacketFrameSize = 0;
  // opus 包的大小
  public static final int OPUS_PACKAGE_SIZE = 640 * 24;
  public static final int OPUS_DATA_ERROR = -1001;

  public static native long create(int samplerate, int channelNumber);

  public static native int decodeShort(long decoder, byte[] dataIn, int dataInOffset, int dataInLen, short[] dataOut, int dataOutOffset, int frameSize);

  public static native int decodeByte(long decoder, byte[] dataIn, int dataInOffset, int dataInLen, byte[] dataOut, int dataOutOffset, int frameSize);

  public static native void decodeCtrl(long decoder, int cmd);

  public static native void destroy(long decoder);

  public static native int getErrorNo();

  /**
   * Reads four bytes at offset as a big-endian int, so 00 00 01 40 gives 320. It returns -1 when
   * offset+3 exceeds the array length, and a set top bit also yields a negative value.
   */
  private int toBigendInt(byte[] b, int offset) {
    if (offset + 3 > b.length) {
      return -1;
    }
    return (((b[offset + 0] & 0xFF) << 24) | ((b[offset + 1] & 0xFF) << 16) | ((b[offset + 2] & 0xFF) << 8) | (b[offset + 3] & 0xFF));
  }

  @Override
  public int decode(byte[] dataIn, int dataInOffset, int dataInLen, short[] dataOut, int dataOutOffset,
                       int dataOutLength) {

    int offset = dataInOffset;
    int size = 0;
    int packetSize = 0;
    // A full 8-byte header must fit before dataInLen, which is compared with absolute positions in
    // dataIn and so acts as an end index. A trailing partial packet is left undecoded.
    while (offset + DECODE_PACKAGE_TYPE_SIZE + 4 <= dataInLen) {
      final int bufSize = toBigendInt(dataIn, offset);
      // A negative length aborts the whole call with OPUS_DATA_ERROR, and the count of samples
      // already decoded is lost.
      if (bufSize < 0) {
        return OPUS_DATA_ERROR;
      }
      // A payload that runs past the end stops the loop, and the call returns what was decoded so
      // far.
      if (bufSize > dataInLen - offset - DECODE_PACKAGE_TYPE_SIZE - 4) {
        break;
      }
      final int cmdId = toBigendInt(dataIn, offset + 4);
      // 传入解码的命令
      decodeCtrl(mNativeDecoderHandle, cmdId);
      packetSize = decodeShort(mNativeDecoderHandle, dataIn, offset + DECODE_PACKAGE_TYPE_SIZE + 4, bufSize, dataOut, dataOutOffset + size, mPacketFrameSize);
      // When a callback is set, each packet's output goes to it and size does not advance. The
      // next packet then overwrites the same region, and the method returns 0.
      if(mPacketCallback != null){
        mPacketCallback.onDecoded(dataOut, dataOutOffset + size, packetSize);
      }else{
        size += packetSize;
      }
      // Skips past the payload and its 8-byte header.
      offset += bufSize + DECODE_PACKAGE_TYPE_SIZE + 4;
    }
    return size;
  }
  @Override
  public int decode(byte[] dataIn, int dataInOffset, int dataInLen, byte[] dataOut, int dataOutOffset,
                       int offset) {
    int size = 0;
    int packetSize = 0;
    int bufSize = 0;
    int cmdId = 0;
    while (dataInOffset + DECODE_PACKAGE_TYPE_SIZE + 4 <= dataInLen) {
      bufSize = toBigendInt(dataIn, dataInOffset);
      if (bufSize < 0) {
        return OPUS_DATA_ERROR;
      }
      if (bufSize > dataInLen - dataInOffset - DECODE_PACKAGE_TYPE_SIZE - 4) {
        break;
      }
      cmdId = toBigendInt(dataIn, dataInOffset + 4);
      // 传入解码的命令
      decodeCtrl(mNativeDecoderHandle, cmdId);
      // Same per-packet flow as the short overload, but writes bytes.
      packetSize = decodeByte(mNativeDecoderHandle, dataIn, dataInOffset + DECODE_PACKAGE_TYPE_SIZE + 4, bufSize, dataOut, dataOutOffset + size, mPacketFrameSize);
      if(mPacketCallback != null){
        mPacketCallback.onDecoded(dataOut, dataOutOffset + size, packetSize);
      }else{
        size += packetSize;
      }
      dataInOffset += bufSize + DECODE_PACKAGE_TYPE_SIZE + 4;
    }
    return size;
  }
  @Override
  public int init(int samplerate, int channelNumber, int packetTimeInMs) {
    mNativeDecoderHandle = create(samplerate, channelNumber);
    // On failure the native error number is returned and no fields change.
    if (mNativeDecoderHandle == 0l) {
      return getErrorNo();
    }
    mFrameRate = samplerate;
    mChannels = channelNumber;
    mPacketTimeInMs = packetTimeInMs;
    // For example, 16000 Hz and 20 ms give 16*20 = 320. Integer division drops any fraction, so
    // 44100 Hz counts as 44 per ms.
    mPacketFrameSize = (samplerate / 1000) * packetTimeInMs; // 每包音频的大小
    return 0;
  }
  @Override
  public int release() {
    if (mNativeDecoderHandle != 0l) {
      destroy(mNativeDecoderHandle);
    }
    // Zeroing the handle makes a second release skip destroy. mPacketTimeInMs and mPacketFrameSize
    // keep their values.
    mNativeDecoderHandle = 0;
    mPacketCallback = null;
    mFrameRate = 0;
    mChannels = 0;
    return 0;
  }

}
