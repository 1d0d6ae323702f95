/*
 * Supplies a fixed content string as the recall content that the base class encodes into the body.
 */
package app.api2;

public class SyncRecallRequest extends SyncRecallRequestBase {

    public String content;

    public SyncRecallRequest(String content) {
        this.content = content;
    }

    @Override
    public String getRecallContent() {
        return content;
    }
}
