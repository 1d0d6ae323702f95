/*
 * InitCallback adapter whose onResult passes the reported code to the owner's onTaskResult,
 * together with the tag fixed at construction.
 */
package cynodex;

public final class IntResultCallback implements CynoDexHelper.InitCallback {

    public final CynoDexHelper owner;
    public final String tag;

    public IntResultCallback(CynoDexHelper owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onResult(int code) {
        owner.onTaskResult(tag, code);
    }
}
