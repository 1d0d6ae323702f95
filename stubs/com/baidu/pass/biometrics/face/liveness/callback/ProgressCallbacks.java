// Stands in for the progress callbacks of the maker's face-check SDK (pass biometrics), which no registry serves.
package com.baidu.pass.biometrics.face.liveness.callback;

public class ProgressCallbacks {
    public interface ProgressListener {
        void onProgress(float progress);
    }
}
