package mellazo.edition;

import com.baidu.chengpian.importmodule.ai.pic.view.MellaZoSelectActivity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

/**
 * Answers the button of the camera permission tip on the picture chooser: the chooser closes.
 */
public class SelectCameraPermissionCallback implements PermissionsChecker.OnPermissionTipBtnClickListener {
    private final MellaZoSelectActivity owner;

    public SelectCameraPermissionCallback(MellaZoSelectActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTipButtonClick() {
        owner.finish();
    }
}
