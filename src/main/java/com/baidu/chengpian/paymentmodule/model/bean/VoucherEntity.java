/*
 * Holds one voucher as parsed from JSON by fastjson. The isSelect field marks whether it is
 * chosen, using VOUCHER_UNSELECTED (0) or VOUCHER_SELECTED (1).
 */
package com.baidu.chengpian.paymentmodule.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class VoucherEntity
  implements Serializable
{
  public static Interceptable $ic;
  public static final int VOUCHER_UNSELECTED = 0;
  public static final int VOUCHER_SELECTED = 1;
  public transient FieldHolder $fh;
  @JSONField(name="userType")
  public String mUserType;
  @JSONField(name="title")
  public String mTitle;
  @JSONField(name="valid_time")
  public String validTime;
  @JSONField(name="voucher_id")
  public String voucherId;
  @JSONField(name="voucher_name")
  public String voucherName;
  @JSONField(name="voucher_price")
  public String voucherPrice;
  @JSONField(name="voucher_brief")
  public String voucherDesc;
  /**
   * The voucher_brief1 key fills a second description, kept apart from voucher_brief in
   * voucherDesc.
   */
  @JSONField(name="voucher_brief1")
  public String mVoucherDesc1;
  /**
   * Filled from is_selected as an int, so a value other than 0 or 1 is stored unchanged.
   */
  @JSONField(name="is_selected")
  public int isSelect;

  public VoucherEntity()
  {
    // Titan hotfix hook: an installed patch may take over construction
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    // Starts unselected. A patched constructor returns above and skips this line, and a parsed
    // is_selected value replaces it afterwards.
    isSelect = 0;
  }
}
