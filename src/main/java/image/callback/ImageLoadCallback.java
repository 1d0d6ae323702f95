/*
 * Base image-load callback; its single failure hook is inherited by the bitmap, URI and success
 * callbacks.
 */
package image.callback;

public interface ImageLoadCallback {
    
    void onError();
}
