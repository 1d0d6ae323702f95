package node;

/**
 * One highlighted passage of the book as the highlight list holds it: its kind ("type1" for a key
 * sentence, "type2" for a key word) and its text, stored as kind + "$$$$$" + text.
 */
public class PlainNodeInfo {

    public static final String SEPARATOR = "$$$$$";

    private final String type;
    private final String content;

    public PlainNodeInfo(String type, String content) {
        this.type = type;
        this.content = content;
    }

    /** Reads a tagged entry; an entry without a tag has no type. */
    public static PlainNodeInfo parse(String tagged) {
        if (tagged == null) {
            return new PlainNodeInfo(null, null);
        }
        int index = tagged.indexOf(SEPARATOR);
        if (index < 0) {
            return new PlainNodeInfo(null, tagged);
        }
        return new PlainNodeInfo(tagged.substring(0, index), tagged.substring(index + SEPARATOR.length()));
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
