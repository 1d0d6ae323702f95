package eventdispatch;

/**
 * An event of the reader's page views: its type and the data it carries.
 */
public class ReaderEvent {
    private final int type;
    private final Object data;

    public ReaderEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
