/*
 * SuccessCallback that holds an upload file entity and its path. onSuccess passes both, plus the
 * reported flag, to the owner's recordBosKey, so that call runs whether the flag is true or false.
 */
package cynodex;

import com.baidu.chengpian.sso.multiupload.UploadFileEntity;

public final class UploadResultCallback implements CynoDexHelper.SuccessCallback {

    public final CynoDexHelper owner;
    public final UploadFileEntity file;
    public final String path;

    public UploadResultCallback(CynoDexHelper owner, UploadFileEntity file, String path) {
        this.owner = owner;
        this.file = file;
        this.path = path;
    }

    @Override
    public final void onSuccess(boolean flag) {
        owner.recordBosKey(file, path, flag);
    }
}
