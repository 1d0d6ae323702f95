/*
 * ReadyCallback that, when onDone fires, calls the owner's loadConfig with the tag captured at
 * construction.
 */
package cynodex;

public final class DismissCallback implements CynoDexHelper.ReadyCallback {

    public final CynoDexHelper owner;
    public final String tag;

    public DismissCallback(CynoDexHelper owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onDone() {
        owner.loadConfig(tag);
    }
}
