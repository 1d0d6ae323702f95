// Stands in for part of the maker's speech SDK, which no registry serves. Base of the audio decoders:
// decoded packets go to the packet callback when one is set.
package com.baidu.speech.audio.codec;

public abstract class Decoder {
    public PacketCallback mPacketCallback;

    public interface PacketCallback {
        void onDecoded(short[] data, int offset, int length);

        void onDecoded(byte[] data, int offset, int length);
    }

    public void setPacketCallback(PacketCallback callback) {
        this.mPacketCallback = callback;
    }

    public abstract int init(int sampleRate, int channelNumber, int packetTimeInMs);

    public abstract int decode(byte[] dataIn, int dataInOffset, int dataInLen, short[] dataOut, int dataOutOffset, int dataOutLength);

    public abstract int decode(byte[] dataIn, int dataInOffset, int dataInLen, byte[] dataOut, int dataOutOffset, int dataOutLength);

    public abstract int release();
}
