// Stands in for the address edit screen of the maker's sign-in SDK (sapi2), which no registry serves: the
// state and views its listeners reach, and the actions they call. The screen itself builds no views.
package com.baidu.sapi2.ecommerce.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.baidu.pass.ecommerce.common.MapObject;
import com.baidu.sapi2.ecommerce.presenter.AddressEditPresenter;
import com.baidu.sapi2.ecommerce.result.AddressSelectedBean;

public class AddressEditActivity extends android.app.Activity {
    public interface LocationPermissionCallback {
        void onPermission(boolean granted);
    }

    /** An input row with a clear button. */
    public static class InputRow {
        public EditText editText;
        public View cleanBtn;

        public void updateCleanBtnStatus() {
            if (editText != null && cleanBtn != null) {
                cleanBtn.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public AddressEditPresenter presenter = new AddressEditPresenter();
    public MapObject newMapObject = new MapObject();
    public AddressSelectedBean selectedRegion;
    public boolean isCreateAddress;
    public boolean isClipBoardAddrDialogShowed;
    public boolean autoSetMobile;
    public boolean isAutoSetAddrDetailText;
    public boolean isFocusCopyAddrEt;
    public boolean isFocusCustomTagEt;
    public boolean isCheckedCustomTag;
    public boolean isClickConfirmCustomTag;
    public String inputMobile;
    public String inputDetailAddr;
    public InputRow mobileInput = new InputRow();
    public InputRow detailInput = new InputRow();
    public EditText detailAddrEt;
    public View textOcrEt;
    public View cleanLongTextBtn;
    public View useLongTextBtn;
    public View editTagConfirmBtn;
    public View mapAddrCheckValidTv;
    public Dialog usePastedAddrDialog;
    public BaseAdapter listAdapter;

    public void updateTopRightBtnStatus(boolean valid, int field) {
    }

    public void scrollToAddrDetail(boolean show) {
    }

    public void checkedCustomTag() {
        isCheckedCustomTag = true;
    }

    public void unCheckedCustomTag() {
        isCheckedCustomTag = false;
    }

    public void selectSuggestAddrDetail(Object suggestion) {
    }

    public void requestLocPermission() {
    }
}
