package message;

import java.util.Hashtable;

/** Builds the layout engine's event payloads: tables keyed by integer field codes. */
public class MessageBuilder {

    private final Hashtable<Integer, Object> values = new Hashtable<>();

    public static MessageBuilder obtain() {
        return new MessageBuilder();
    }

    /** Adds a field; a null value is left out, since a Hashtable holds no nulls. */
    public MessageBuilder put(int key, Object value) {
        if (value != null) {
            values.put(key, value);
        }
        return this;
    }

    public Hashtable<Integer, Object> build() {
        return values;
    }
}
