/*
 * Turns an address-lookup JSON response into a PageData and hands it to the AddressPresenter that
 * started the request. The request code given at construction travels with every result, so the
 * presenter can match the answer to its request. Failures are forwarded unchanged. On success, the
 * leaf entries become the ordered city list and the hot-list entries become a separate list; a
 * list whose array is absent stays null.
 */
package app.address.picker;

import com.baidu.pass.ecommerce.common.request.RequestCallback;
import com.baidu.pass.ecommerce.view.addressdialog.AddressPager.PageData;
import com.baidu.sapi2.ecommerce.result.AddrSelectorResponseParam;
import com.baidu.sapi2.ecommerce.result.AddressBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressLoadCallback extends RequestCallback {

  private final AddressPresenter presenter;
  private final int requestCode;

  public AddressLoadCallback(
      AddressPresenter presenter, int requestCode) {
    this.presenter = presenter;
    this.requestCode = requestCode;
  }

  @Override
  public void onFailure(int errorCode, String msg) {
    AddressPresenter.callbackFailure(presenter, requestCode, errorCode, msg);
  }

  @Override
  public void onSuccess(JSONObject response) {
    List<AddressBean> allCities = null;
    JSONArray leafs = response.optJSONArray(AddrSelectorResponseParam.KEY_LEAFS);
    if (leafs != null) {
      allCities = new ArrayList<AddressBean>();
      List<AddressBean> specialCities = new ArrayList<AddressBean>();
      String preLetter = "";
      // Initials A, A, B give isShowPy values true, false, true, because each entry is compared
      // with the one before it in response order. This runs before "#" entries are regrouped, so a
      // moved entry keeps the flag worked out from its original neighbour.
      for (int i = 0; i < leafs.length(); i++) {
        AddressBean addr = new AddressBean();
        JSONObject jobj = leafs.optJSONObject(i);
        addr.id = jobj.optString(AddrSelectorResponseParam.KEY_ID);
        addr.pid = jobj.optString(AddrSelectorResponseParam.KEY_PID);
        addr.type = jobj.optString(AddrSelectorResponseParam.KEY_TYPE);
        addr.name = jobj.optString(AddrSelectorResponseParam.KEY_NAME);
        addr.namePyInit = jobj.optString(AddrSelectorResponseParam.KEY_NAME_PY_INIT);
        addr.hasLeaf = jobj.optBoolean(AddrSelectorResponseParam.KEY_HAS_LEAF);
        addr.leafType = jobj.optString(AddrSelectorResponseParam.KEY_LEAFTYPE);
        addr.isHmt = jobj.optBoolean(AddrSelectorResponseParam.KEY_IS_HMT);
        addr.isShowPy =
            !jobj.optString(AddrSelectorResponseParam.KEY_NAME_PY_INIT).equals(preLetter);
        preLetter = jobj.optString(AddrSelectorResponseParam.KEY_NAME_PY_INIT);
        // Entries with the initial "#" are held back and appended after all lettered entries,
        // keeping their response order.
        if ("#".equals(addr.namePyInit)) {
          specialCities.add(addr);
        } else {
          allCities.add(addr);
        }
      }
      allCities.addAll(specialCities);
    }
    JSONArray hotList = response.optJSONArray(AddrSelectorResponseParam.KEY_HOTLIST);
    List<AddressBean> hotCityList = null;
    if (hotList != null) {
      hotCityList = new ArrayList<AddressBean>();
      for (int i = 0; i < hotList.length(); i++) {
        AddressBean bean = new AddressBean();
        JSONObject obj = hotList.optJSONObject(i);
        bean.pid = obj.optString(AddrSelectorResponseParam.KEY_PID);
        bean.pname = obj.optString(AddrSelectorResponseParam.KEY_PNAME);
        bean.ptype = obj.optString(AddrSelectorResponseParam.KEY_PTYPE);
        bean.id = obj.optString(AddrSelectorResponseParam.KEY_ID);
        bean.type = obj.optString(AddrSelectorResponseParam.KEY_TYPE);
        bean.name = obj.optString(AddrSelectorResponseParam.KEY_NAME);
        // Hot cities carry the parent fields and are always marked as having children, whatever
        // the response says.
        bean.isHotCity = true;
        bean.hasLeaf = true;
        hotCityList.add(bean);
      }
    }
    AddressPresenter.callbackSuccess(
        presenter, requestCode, new PageData(allCities, hotCityList));
  }
}
