/*
 * Encodes a byte array as Base32 text, turning each five input bytes into eight characters taken
 * from the alphabet the caller supplies. encode walks the input in 5-byte blocks and zero-fills a
 * short final block. It asks getPadCount how many of the block's eight 5-bit groups carry no
 * input. It then writes only the meaningful symbols, lowercased if lowerCase is set, followed by
 * '=' fillers when padding is on.
 */
package com.baidu.mobads.action.codec;

import java.io.ByteArrayOutputStream;

public class Base32Encoder {
    public boolean lowerCase;
    public boolean padding;
    public String alphabet;

    // Number of trailing output characters that are padding for a block holding len input bytes
    public static int getPadCount(int len) {
        switch (len) {
            case 5:
                return 0;
            case 4:
                return 1;
            case 3:
                return 3;
            case 2:
                return 4;
            case 1:
                return 6;
            default:
                return -1;
        }
    }

    public String encode(byte[] input) {
        String filler = "=";
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int length = input.length;
        // This is ceiling division: 7 bytes give (7+4)/5 = 2 blocks, and empty input gives 0
        // blocks and an empty string.
        int blockCount = (length + 4) / 5;
        for (int j = 0; j < blockCount; j++) {
            short[] in = new short[5];
            // Counts the real bytes in this block, dropping by one for each zero-filled slot past
            // the end of input.
            int index = 5;
            for (int k = 0; k < 5; k++) {
                int realIndex = (j * 5) + k;
                if (realIndex < input.length) {
                    in[k] = (short) (input[realIndex] & 255);
                } else {
                    in[k] = 0;
                    index--;
                }
            }

            // In the 7-byte example the second block holds 2 bytes, so 4 groups are padding: 4
            // symbols are written, then 4 fillers if padding is on.
            int fbNum = getPadCount(index);

            // Split the 40 bits of the block into eight 5-bit groups
            int[] out = new int[8];
            out[0] = (byte) ((in[0] >> 3) & 31);
            out[1] = (byte) (((in[0] & 7) << 2) | ((in[1] >> 6) & 3));
            out[2] = (byte) ((in[1] >> 1) & 31);
            out[3] = (byte) (((in[1] & 1) << 4) | ((in[2] >> 4) & 15));
            out[4] = (byte) (((in[2] & 15) << 1) | ((in[3] >> 7) & 1));
            out[5] = (byte) ((in[3] >> 2) & 31);
            out[6] = (byte) (((in[3] & 3) << 3) | ((in[4] >> 5) & 7));
            out[7] = (byte) (in[4] & 31);

            for (int l = 0; l < 8 - fbNum; l++) {
                // Each group is masked to 0..31, so the alphabet needs at least 32 characters.
                char symbol = alphabet.charAt(out[l]);
                if (lowerCase) {
                    symbol = Character.toLowerCase(symbol);
                }
                output.write(symbol);
            }

            if (padding) {
                for (int l = 8 - fbNum; l < 8; l++) {
                    output.write(filler.charAt(0));
                }

            }
        }
        return new String(output.toByteArray());
    }

    public Base32Encoder(String alphabet, boolean padding, boolean lowerCase) {
        this.alphabet = alphabet;
        this.padding = padding;
        this.lowerCase = lowerCase;
    }
}
