package codec;

import java.io.ByteArrayOutputStream;

/**
 * Decodes Base32 text written with the given alphabet (32 symbols, optionally followed by the pad
 * symbol) back into bytes.
 */
public class Base32Decoder {
    public String alphabet;
    public boolean padding;
    public boolean lowerCase;

    public Base32Decoder(String alphabet, boolean padding, boolean lowerCase) {
        this.alphabet = alphabet;
        this.padding = padding;
        this.lowerCase = lowerCase;
    }

    /** The decoded bytes, or null when the text holds a symbol outside the alphabet. */
    public byte[] decode(String input) {
        if (input == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = Character.toUpperCase(input.charAt(i));
            if (alphabet.length() > 32 && c == alphabet.charAt(32)) {
                break;
            }
            int value = alphabet.indexOf(c);
            if (value < 0 || value >= 32) {
                return null;
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                output.write((buffer >> bits) & 255);
            }
        }
        return output.toByteArray();
    }
}
