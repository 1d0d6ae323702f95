package filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.util5.PrefsStore;

/**
 * Lets the user choose the folder whose files are backed up, and remembers it with a lasting read
 * grant.
 */
public final class FilePicker {
    public static final String KEY_BACKUP_DIR = "upload_backup_dir_uri";

    private static final FilePicker INSTANCE = new FilePicker();

    private FilePicker() {
    }

    public static FilePicker getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the system folder chooser; the answer comes to the fragment's onActivityResult with
     * requestCode.
     */
    public void pickFile(Fragment fragment, int requestCode) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception ignored) {
            // No document provider to pick from.
        }
    }

    /**
     * Keeps read access to the chosen folder across restarts and stores it as the backup folder.
     */
    public void handleSelected(Activity activity, Uri treeUri) {
        if (activity == null || treeUri == null) {
            return;
        }
        try {
            activity.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException ignored) {
            // The provider gave no lasting grant; the folder is still remembered for this run.
        }
        PrefsStore.getInstance(activity.getApplicationContext()).commitString(KEY_BACKUP_DIR, treeUri.toString());
    }
}
