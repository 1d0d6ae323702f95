/*
 * Converts bytes to 6-bit symbol bytes and back. Each static helper sizes a buffer, runs one coder
 * over the whole input in a single finishing call, and returns the filled array. The encoder and
 * decoder share Base64Coder's output array and outputLength, and every call writes output starting
 * at index 0, so a caller must read outputLength bytes before making another call. Both coders can
 * also take input in pieces with finish false: the encoder keeps up to two leftover bytes in
 * buffer, and the decoder keeps its bits and state, until a call with finish true flushes them.
 * The helpers pass flags 19, which turns off padding and line breaks.
 */
package codec2;

public class Base642 {

    /** Returns the number of bytes {@link #encode(byte[])} produces for {@code len} input bytes. */
    public static int encodedLength(int len) {
        // Flags 19 leave pad and lineBreaks false, so the size is 4 bytes per full 3-byte group
        // plus 2 or 3 for a remainder; for len 5 that is 4 + 3 = 7.
        Base642.Base64Encoder encoderState = new Base642.Base64Encoder(19, null);
        int output_len = len / 3 * 4;
        if (encoderState.pad) {
            // With padding, any remainder takes a whole 4-byte group.
            if (len % 3 > 0) {
                output_len += 4;
            }
        } else {
            switch (len % 3) {
                case 1:
                    output_len += 2;
                    break;
                case 2:
                    output_len += 3;
                    break;
            }
        }
        if (encoderState.lineBreaks && len > 0) {
            // One line end is added per started run of 57 input bytes, which is 19 groups; len 58
            // gives ((57 / 57) + 1) = 2 line ends.
            output_len += (((len - 1) / 57) + 1) * (encoderState.useCrLf ? 2 : 1);
        }
        return output_len;
    }

    public static byte[] decode(byte[] in) {
        return decodeRange(in, 0, in.length);
    }

    public static byte[] decodeRange(byte[] in, int start, int end) {
        // end * 3 / 4 bytes cover end characters, because 4 characters give 3 bytes and a tail of
        // 2 or 3 gives 1 or 2; 7 characters give 3 + 2 = 5. The third argument acts as a count
        // from start, since decodeBytes adds it to index.
        Base642.Base64Decoder decoderState = new Base642.Base64Decoder(19, new byte[end * 3 / 4]);
        if (!decoderState.decodeBytes(in, start, end, true)) {
            throw new IllegalArgumentException("bad base-64");
        } else if (decoderState.outputLength == decoderState.output.length) {
            return decoderState.output;
        } else {
            byte[] out = new byte[decoderState.outputLength];
            System.arraycopy(decoderState.output, 0, out, 0, decoderState.outputLength);
            return out;
        }
    }

    public static byte[] encode(byte[] in) {
        return encodeRange(in, 0, in.length);
    }

    public static byte[] encodeRange(byte[] in, int start, int end) {
        Base642.Base64Encoder encoderState = new Base642.Base64Encoder(19, null);
        // end is used as the number of input bytes, matching encodeBytes, which adds its third
        // argument to index; the size rule is the same one encodedLength uses.
        int output_len = end / 3 * 4;
        if (encoderState.pad) {
            if (end % 3 > 0) {
                output_len += 4;
            }
        } else {
            switch (end % 3) {
                case 1:
                    output_len += 2;
                    break;
                case 2:
                    output_len += 3;
                    break;
            }
        }
        if (encoderState.lineBreaks && end > 0) {
            output_len += (((end - 1) / 57) + 1) * (encoderState.useCrLf ? 2 : 1);
        }
        // The array must have exactly this size, because encodeBytes writes into it with no growth
        // and the assert compares the final count.
        encoderState.output = new byte[output_len];
        encoderState.encodeBytes(in, start, end, true);
        assert encoderState.outputLength == output_len;
        return encoderState.output;
    }

    public abstract static class Base64Coder {
        /**
         * Filled from index 0 by each encode or decode call; its size is set by the caller.
         */
        public byte[] output;
        /**
         * Number of bytes the last call wrote into output.
         */
        public int outputLength;

        public Base64Coder() {
        }
    }

    public static class Base64Encoder extends Base642.Base64Coder {
        public static final byte[] ENCODE_TABLE;

        static {
            // Each 6-bit value is written as the byte of the same value.
            ENCODE_TABLE = new byte[64];
            for (int i = 0; i < 64; i++) {
                ENCODE_TABLE[i] = (byte) i;
            }
        }

        public byte[] encodeTable;
        public boolean lineBreaks;
        public boolean pad;
        public boolean useCrLf;
        /**
         * Keeps input bytes that did not complete a 3-byte group when finish was false.
         */
        public byte[] buffer;
        /**
         * Groups left before the next line end; 19 groups make 76 characters per line.
         */
        public int linePosition;
        /**
         * How many bytes of buffer are in use, from 0 to 2.
         */
        public int pendingCount;

        public Base64Encoder(int flags, byte[] output) {
            this.output = output;
            // Bit 1 clear enables padding, bit 2 clear enables line breaks, and bit 4 set selects
            // CR LF; 19 (16 + 2 + 1) gives no padding, no line breaks and no CR.
            this.pad = (flags & 1) == 0;
            this.lineBreaks = (flags & 2) == 0;
            this.useCrLf = (flags & 4) != 0;
            this.encodeTable = ENCODE_TABLE;
            this.buffer = new byte[2];
            this.pendingCount = 0;
            // Without line breaks, counting down from -1 does not reach zero for any array-sized
            // input, so no line end is written.
            this.linePosition = this.lineBreaks ? 19 : -1;
        }

        /**
         * Encodes in from index for end bytes (end is a length) into output starting at 0, and
         * always returns true; output must already be large enough.
         */
        public boolean encodeBytes(byte[] in, int index, int end, boolean finish) {
            int embedcount;
            int f;
            int i;
            byte[] enc = this.encodeTable;
            byte[] output = this.output;
            int len = this.linePosition;
            int limit = index + end;
            // Complete a group with the bytes left over from the previous call.
            switch (this.pendingCount) {
                case 0:
                    f = -1;
                    i = index;
                    break;
                case 1:
                    // One pending byte needs two more from in; if in is shorter, nothing is
                    // combined, and the bytes are handled at the tail below.
                    i = index + 2;
                    if (i > limit) {
                        f = -1;
                        i = index;
                        break;
                    } else {
                        // A 24-bit group from the buffered byte and two new bytes; pendingCount
                        // drops to 0 because buffer is used up.
                        f = (((this.buffer[0] & 255) << 16) | ((in[index] & 255) << 8)) | (in[index + 1] & 255);
                        this.pendingCount = 0;
                        break;
                    }
                case 2:
                    i = index + 1;
                    if (i > limit) {
                        f = -1;
                        i = index;
                        break;
                    } else {
                        f = (((this.buffer[0] & 255) << 16) | ((this.buffer[1] & 255) << 8)) | (in[index] & 255);
                        this.pendingCount = 0;
                        break;
                    }
                default:
                    f = -1;
                    i = index;
                    break;
            }
            if (f != -1) {
                output[0] = enc[(f >> 18) & 63];
                output[1] = enc[(f >> 12) & 63];
                output[2] = enc[(f >> 6) & 63];
                output[3] = enc[f & 63];
                embedcount = 4;
                // The line counter falls by one per group; at zero it writes CR (13) if useCrLf,
                // then LF (10), and resets to 19.
                if (--len == 0) {
                    if (this.useCrLf) {
                        embedcount = 5;
                        output[4] = 13;
                    }
                    embedcount++;
                    output[embedcount - 1] = 10;
                    len = 19;
                }
            } else {
                embedcount = 0;
            }
            while (true) {
                int next = i + 3;
                if (next <= limit) {
                    // Three bytes form 24 bits that are split into four 6-bit values; bytes 1, 2,
                    // 3 give 0x010203, which becomes 0, 16, 8, 3.
                    int group = (((in[i] & 255) << 16) | ((in[i + 1] & 255) << 8)) | (in[i + 2] & 255);
                    output[embedcount] = enc[(group >> 18) & 63];
                    output[embedcount + 1] = enc[(group >> 12) & 63];
                    output[embedcount + 2] = enc[(group >> 6) & 63];
                    output[embedcount + 3] = enc[group & 63];
                    embedcount += 4;
                    len--;
                    if (len == 0) {
                        if (this.useCrLf) {
                            output[embedcount] = 13;
                            embedcount++;
                        }
                        embedcount++;
                        output[embedcount - 1] = 10;
                        len = 19;
                    }
                    i = next;
                    continue;
                } else if (finish) {
                    // Exactly one byte is left, whether it sits in buffer (pendingCount 1 with i
                    // at limit) or in in.
                    if (i - this.pendingCount == limit - 1) {
                        int t = 0;
                        int consumed = 0;
                        if (this.pendingCount > 0) {
                            t = this.buffer[0];
                            consumed = 0 + 1;
                        } else {
                            t = in[i];
                            i++;
                        }
                        // 8 bits shifted left by 4 make 12 bits, or two characters; padding adds
                        // two '=' (61).
                        int bits = (t & 255) << 4;
                        this.pendingCount -= consumed;
                        output[embedcount] = enc[(bits >> 6) & 63];
                        output[embedcount + 1] = enc[bits & 63];
                        embedcount += 2;
                        if (this.pad) {
                            output[embedcount] = 61;
                            output[embedcount + 1] = 61;
                            embedcount += 2;
                        }
                        // With line breaks on, a final partial group always ends its line.
                        if (this.lineBreaks) {
                            if (this.useCrLf) {
                                output[embedcount] = 13;
                                embedcount++;
                            }
                            embedcount++;
                            output[embedcount - 1] = 10;
                        }
                    } else if (i - this.pendingCount == limit - 2) {
                        int t = 0;
                        int consumed = 0;
                        if (this.pendingCount > 0) {
                            t = this.buffer[0];
                            consumed = 0 + 1;
                        } else {
                            t = in[i];
                            i++;
                        }
                        int high = (t & 255) << 10;
                        int low;
                        if (this.pendingCount > 1) {
                            low = this.buffer[consumed];
                            consumed++;
                        } else {
                            low = in[i];
                            i++;
                        }
                        // 16 bits shifted left by 2 make 18 bits, or three characters, plus one
                        // '=' when padding.
                        int bits = high | ((low & 255) << 2);
                        this.pendingCount -= consumed;
                        output[embedcount] = enc[(bits >> 12) & 63];
                        output[embedcount + 1] = enc[(bits >> 6) & 63];
                        output[embedcount + 2] = enc[bits & 63];
                        embedcount += 3;
                        if (this.pad) {
                            output[embedcount] = 61;
                            embedcount++;
                        }
                        if (this.lineBreaks) {
                            if (this.useCrLf) {
                                output[embedcount] = 13;
                                embedcount++;
                            }
                            embedcount++;
                            output[embedcount - 1] = 10;
                        }
                    } else if (this.lineBreaks && embedcount > 0 && len != 19) {
                        if (this.useCrLf) {
                            output[embedcount] = 13;
                            embedcount++;
                        }
                        embedcount++;
                        output[embedcount - 1] = 10;
                    }
                    assert this.pendingCount == 0;
                    assert i == limit;
                } else if (i == limit - 1) {
                    this.buffer[this.pendingCount] = in[i];
                    this.pendingCount++;
                } else if (i == limit - 2) {
                    byte[] firstBuffer = this.buffer;
                    int firstSlot = this.pendingCount;
                    this.pendingCount = firstSlot + 1;
                    firstBuffer[firstSlot] = in[i];
                    byte[] secondBuffer = this.buffer;
                    int secondSlot = this.pendingCount;
                    this.pendingCount = secondSlot + 1;
                    secondBuffer[secondSlot] = in[i + 1];
                }
                this.outputLength = embedcount;
                // Saving linePosition lets the next call continue the current line.
                this.linePosition = len;
                return true;
            }
        }
    }

    public static class Base64Decoder extends Base642.Base64Coder {
        public int[] decodeTable;
        /**
         * Bits of an unfinished group, kept between calls with finish false.
         */
        public int accumulator;
        /**
         * Number of characters seen in the current group (0 to 3), with 6 marking a failure that
         * makes later calls return false at once.
         */
        public int state;

        public Base64Decoder(int flags, byte[] output) {
            this.output = output;
            this.decodeTable = Base642.Base64Decoder.DECODE_TABLE;
            this.state = 0;
            this.accumulator = 0;
        }

        public static final int[] DECODE_TABLE = new int[256];

        static {
            // Bytes 0..63 stand for their own value; all others are skipped.
            for (int i = 0; i < 64; i++) {
                DECODE_TABLE[i] = i;
            }
            for (int i = 64; i < 256; i++) {
                DECODE_TABLE[i] = -1;
            }
        }

        /**
         * Decodes in from index for end bytes (end is a length) into output starting at 0; returns
         * false on input it rejects, and true otherwise.
         */
        public boolean decodeBytes(byte[] in, int index, int end, boolean finish) {
            if (this.state == 6) {
                return false;
            }
            int limit = index + end;
            int currentState = this.state;
            int value = this.accumulator;
            int op = 0;
            byte[] output = this.output;
            int[] table = this.decodeTable;
            while (true) {
                if (index >= limit) {
                    break;
                }
                if (currentState == 0) {
                    // Decode whole groups of four valid characters at once.
                    while (index + 4 <= limit) {
                        // Any byte outside 0..63 maps to -1, and a shifted or OR-ed -1 keeps the
                        // sign bit, so value < 0 sends this group to the byte-by-byte path.
                        value = (table[in[index] & 255] << 18) | (table[in[index + 1] & 255] << 12) | (table[in[index + 2] & 255] << 6) | table[in[index + 3] & 255];
                        if (value < 0) {
                            break;
                        }
                        // The 24 bits are written as three bytes, high byte first.
                        output[op + 2] = (byte) value;
                        output[op + 1] = (byte) (value >> 8);
                        output[op] = (byte) (value >> 16);
                        op += 3;
                        index += 4;
                    }
                    if (index >= limit) {
                        break;
                    }
                }
                int nextIndex = index + 1;
                // In the byte-by-byte path, d of -1 skips the byte; a negative d other than those
                // handled fails with state 6.
                int d = table[in[index] & 255];
                if (currentState != 0) {
                    if (currentState != 1) {
                        if (currentState != 2) {
                            if (currentState != 3) {
                                if (currentState != 4) {
                                    if (currentState != 5) {
                                        index = nextIndex;
                                        continue;
                                    } else if (d != -1) {
                                        this.state = 6;
                                        return false;
                                    } else {
                                        index = nextIndex;
                                        continue;
                                    }
                                } else if (d == -2) {
                                    currentState++;
                                    index = nextIndex;
                                    continue;
                                } else if (d == -1) {
                                    index = nextIndex;
                                    continue;
                                } else {
                                    this.state = 6;
                                    return false;
                                }
                            } else if (d >= 0) {
                                // The fourth character completes 24 bits; they are written out,
                                // and the group starts over in state 0.
                                int group = (value << 6) | d;
                                output[op + 2] = (byte) group;
                                output[op + 1] = (byte) (group >> 8);
                                output[op] = (byte) (group >> 16);
                                op += 3;
                                currentState = 0;
                                index = nextIndex;
                                value = group;
                                continue;
                            } else if (d == -2) {
                                output[op + 1] = (byte) (value >> 2);
                                output[op] = (byte) (value >> 10);
                                op += 2;
                                currentState = 5;
                                index = nextIndex;
                                continue;
                            } else if (d == -1) {
                                index = nextIndex;
                                continue;
                            } else {
                                this.state = 6;
                                return false;
                            }
                        } else if (d >= 0) {
                            // The second or third character shifts the earlier bits left by 6 and
                            // adds its own 6.
                            d |= value << 6;
                        } else if (d == -2) {
                            output[op] = (byte) (value >> 4);
                            op++;
                            currentState = 4;
                            index = nextIndex;
                            continue;
                        } else if (d == -1) {
                            index = nextIndex;
                            continue;
                        } else {
                            this.state = 6;
                            return false;
                        }
                    } else if (d >= 0) {
                        d |= value << 6;
                    } else if (d == -1) {
                        index = nextIndex;
                        continue;
                    } else {
                        this.state = 6;
                        return false;
                    }
                    currentState++;
                    value = d;
                    index = nextIndex;
                } else if (d >= 0) {
                    value = d;
                    currentState++;
                    index = nextIndex;
                } else if (d == -1) {
                    index = nextIndex;
                } else {
                    this.state = 6;
                    return false;
                }
            }
            // When not finishing, state and bits are saved so the next call resumes mid-group.
            if (!finish) {
                this.state = currentState;
                this.accumulator = value;
            } else if (currentState == 1) {
                this.state = 6;
                return false;
            } else {
                if (currentState != 2) {
                    if (currentState != 3) {
                        if (currentState == 4) {
                            this.state = 6;
                            return false;
                        }
                    } else {
                        // Three characters hold 18 bits; the top 16 make two bytes and the low 2
                        // are dropped.
                        output[op] = (byte) (value >> 10);
                        int nextOp = op + 1;
                        output[nextOp] = (byte) (value >> 2);
                        op = nextOp + 1;
                    }
                } else {
                    // Two characters hold 12 bits; the top 8 make one byte and the low 4 are
                    // dropped.
                    output[op] = (byte) (value >> 4);
                    op++;
                }
                this.state = currentState;
            }
            this.outputLength = op;
            return true;
        }
    }
}
