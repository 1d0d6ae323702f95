package service.passport.cropper.cropwindow.edge;

/**
 * The four edges of the crop window.
 */
public enum Edge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
