// Stand-in for the maker's speech synthesis SDK, which no registry serves: splits a server
// packet into its parts. The layout mirrors TtsConnection.wrapPacket: a 4-byte little-endian length
// (body plus 4), a type byte, two reserved bytes, a version byte, then the body.
package com.baidu.tts.net;

public final class PacketDecoder {
    private PacketDecoder() {
    }

    public static class Packet {
        public byte type;
        public byte version;
        public byte[] body;
        public int length;
    }

    /** The packet, or null when data is too short or its length field does not fit. */
    public static Packet decode(byte[] data) {
        if (data == null || data.length < 8) {
            return null;
        }
        int length = readInt(data, 0) - 4;
        if (length < 0 || data.length < 8 + length) {
            return null;
        }
        Packet packet = new Packet();
        packet.type = data[4];
        packet.version = data[7];
        packet.length = length;
        packet.body = new byte[length];
        System.arraycopy(data, 8, packet.body, 0, length);
        return packet;
    }

    /** Little-endian int at offset, as TtsConnection.writeLength writes it. */
    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8
                | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }
}
