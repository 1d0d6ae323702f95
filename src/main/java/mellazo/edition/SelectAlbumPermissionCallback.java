package mellazo.edition;

import com.baidu.chengpian.importmodule.ai.pic.view.MellaZoSelectActivity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

/**
 * Answers the button of the storage permission tip on the picture chooser: the chooser closes.
 */
public class SelectAlbumPermissionCallback implements PermissionsChecker.OnPermissionTipBtnClickListener {
    private final MellaZoSelectActivity owner;

    public SelectAlbumPermissionCallback(MellaZoSelectActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTipButtonClick() {
        owner.finish();
    }
}
