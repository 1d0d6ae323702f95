/*
 * Unregisters itself after the creation fragment's first qualifying resume, so
 * moveVoiceLayoutToDecor runs at most once per registration.
 */
package app.aigc.host;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class FragmentResumeCallback extends FragmentManager.FragmentLifecycleCallbacks {

    private final AigcHostController host;

    FragmentResumeCallback(AigcHostController host) {
        this.host = host;
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);

        // Only the controller's current creation fragment counts, compared by identity, and only
        // while its layout is not yet moved.
        if (f == this.host.getCreationFragment() && !this.host.isVoiceLayoutMoved()) {
            this.host.moveVoiceLayoutToDecor();
            fm.unregisterFragmentLifecycleCallbacks(this);
        }
    }
}
