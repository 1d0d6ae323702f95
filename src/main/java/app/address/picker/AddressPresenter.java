/*
 * Presenter for the address picker. loadAddresses sends the request, and an AddressLoadCallback
 * routes the parsed page or the error back through the static helpers to the BasePresenter notify
 * methods, keyed by the same request code.
 */
package app.address.picker;

import android.text.TextUtils;

import app.address.request.AddressRequest;

import com.baidu.pass.ecommerce.common.mvp.BasePresenter;
import com.baidu.pass.ecommerce.view.addressdialog.AddressPager.PageData;
import com.baidu.pass.ecommerce.view.addressdialog.ListPagerView;
import com.baidu.sapi2.ecommerce.result.AddrSelectorRequestParam;
import com.baidu.sapi2.ecommerce.result.AddressBean;

import java.util.List;

public class AddressPresenter extends BasePresenter<ListPagerView> {

  public static void callbackSuccess(
      AddressPresenter presenter, int requestCode, Object data) {
    presenter.notifyResult(requestCode, data);
  }

  public static void callbackFailure(
      AddressPresenter presenter, int requestCode, int errCode, String errorMsg) {
    presenter.notifyFailureWithCode(requestCode, errCode, errorMsg);
  }

  public AddressPresenter() {}

  public void loadAddresses(int requestCode, AddrSelectorRequestParam param) {
    AddressRequest.create(param).execute(new AddressLoadCallback(this, requestCode));
  }

  /**
   * Returns the same fixed message whatever the code.
   */
  public String getErrorMessage(int erroCode) {
    return "网络不给力，请稍后重试";
  }

  /**
   * Marks the first entry whose id equals addressId as selected, storing its id, name, type and
   * index on the page. The list is returned whether or not a match is found. A null item gives
   * null. An empty list or empty id leaves the selection untouched.
   */
  public List<AddressBean> selectAddressById(
      PageData item, String addressId) {
    if (item == null) {
      return null;
    }
    List<AddressBean> datas = item.addressList;
    if (datas != null && !datas.isEmpty() && !TextUtils.isEmpty(addressId)) {
      for (int i = 0; i < datas.size(); i++) {
        AddressBean bean = (AddressBean) datas.get(i);
        if (bean != null && addressId.equals(bean.id)) {
          item.selectedId = bean.id;
          item.selectedName = bean.name;
          item.selectedType = bean.type;
          item.selectedIndex = i;
          break;
        }
      }
    }
    return datas;
  }
}
