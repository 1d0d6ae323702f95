// Stands in for the maker's video crop tool (com.baidu.common.tools.VideoCropUtil), which no registry
// serves. Without its media engine no crop is made: every request reports failure, so callers keep the
// uncropped file.
package com.baidu.common.tools;

public final class VideoCropUtil {
    public interface OnVideoCropListener {
        void onSuccess();

        void onFailed();
    }

    private VideoCropUtil() {
    }

    public static void crop(String sourcePath, String targetPath, float startPercent, float endPercent,
                            OnVideoCropListener listener) {
        if (listener != null) {
            listener.onFailed();
        }
    }
}
