/*
 * Image-load callback that signals success without any payload, plus the inherited error hook.
 */
package image.callback;

public interface SuccessLoadCallback extends ImageLoadCallback {
    
    void onSuccess();
}
