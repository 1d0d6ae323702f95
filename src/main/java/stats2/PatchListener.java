/*
 * Callbacks for installing a patch by path and logging its steps.
 */
package stats2;

public interface PatchListener {
    void installPatch(String base);
    void logPatchStep(String text, String message);

}
