/*
 * Models a JSON response parsed with fastjson: a status block with a code and a message, and a
 * data block holding three lists of voucher entries. Each @JSONField name binds a JSON key to a
 * field, so parsing depends on those strings and not on the Java field names. The outer class and
 * its three nested classes are Serializable. Their $fh holders are transient, so Java
 * serialization leaves them out.
 */
package com.baidu.chengpian.paymentmodule.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class NewOldUserVoucher
  implements Serializable
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  @JSONField(name="status")
  public StatusEntity mStatus;
  /**
   * Stays null if the response has no data key, so callers must check it before reading the lists.
   */
  @JSONField(name="data")
  public Data mData;

  public NewOldUserVoucher()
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
  }
  
  /**
   * One voucher offer; every field is a string taken as given from the JSON.
   */
  public static class VoucherInfo
    implements Serializable
  {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name="voucherId")
    public String mVoucherId;
    @JSONField(name="voucherTitle")
    public String mVoucherTitle;
    @JSONField(name="voucherDesc")
    public String mVoucherDesc;
    /**
     * The key is matched exactly as written here, so editing the string changes which JSON key
     * fills mVoucherPrice. Prices are kept as strings and are not parsed.
     */
    @JSONField(name="voucherPirce")
    public String mVoucherPrice;
    @JSONField(name="applyGoodsId")
    public String mApplyGoodsId;
    @JSONField(name="userType")
    public String mUserType;

    public VoucherInfo()
    {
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
    }
  }
  
  public static class StatusEntity
    implements Serializable
  {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A missing code key leaves mCode at 0, the int default, so a code of 0 cannot be told apart
     * from an absent one.
     */
    @JSONField(name="code")
    public int mCode;
    @JSONField(name="msg")
    public String mMsg;

    public StatusEntity()
    {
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
    }
  }
  
  public static class Data
    implements Serializable
  {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Each list is null when its key is absent and may be empty when present, so all three need
     * checks before iteration.
     */
    @JSONField(name="newuserPackage")
    public List<NewOldUserVoucher.VoucherInfo> mNewUserPackage;
    @JSONField(name="vipEndBefore10Package")
    public List<NewOldUserVoucher.VoucherInfo> mVipEndBeforePackage;
    @JSONField(name="vipEndAfter10Package")
    public List<NewOldUserVoucher.VoucherInfo> mVipEndAfterPackage;

    public Data()
    {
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
    }
  }
}
