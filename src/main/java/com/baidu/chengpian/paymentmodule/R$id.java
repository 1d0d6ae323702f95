/*
 * Declares the view identifiers used by the payment module, one static int per view name, so other
 * code can refer to views by field rather than by number. Values rise in declaration order here
 * but leave gaps, so no id may be derived from a neighbor by arithmetic. The private constructor
 * blocks instantiation and only runs the Titan interception check. When no patch is installed, it
 * does nothing.
 */
package com.baidu.chengpian.paymentmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id
{
  /**
   * Stays null until a Titan patch is installed for this class, which limits the constructor's
   * extra work to one null check.
   */
  public static Interceptable $ic;
  public static int btn_payment_confirm_pay = 2131362322;
  public static int iv_close = 2131363772;
  public static int iv_payment_voucher_open_icon = 2131363944;
  public static int iv_voucher_bg = 2131364084;
  public static int ll_payment_root_layout = 2131364297;
  public static int ll_payment_root_top_layout = 2131364298;
  public static int payment_common_recycler = 2131364604;
  public static int payment_doc_vip_type = 2131364605;
  public static int payment_give_voucher_btn_click = 2131364606;
  public static int payment_give_voucher_close = 2131364607;
  public static int payment_give_voucher_layout = 2131364608;
  public static int payment_loading_img = 2131364609;
  public static int payment_voucher_item_bg = 2131364610;
  public static int payment_voucher_item_bg_bottom_line = 2131364611;
  public static int payment_voucher_item_bg_top_line = 2131364612;
  public static int payment_voucher_item_desc = 2131364613;
  public static int payment_voucher_item_desc1 = 2131364614;
  public static int payment_voucher_item_name = 2131364615;
  public static int payment_voucher_selected = 2131364616;
  public static int payment_voucher_use_btn = 2131364617;
  public static int payment_voucher_value = 2131364618;
  public static int payment_voucher_value_left = 2131364619;
  public static int recycler_voucher = 2131364943;
  public static int rl_payment_common_recycler = 2131365035;
  public static int rl_payment_truly_pay_price = 2131365036;
  public static int rl_payment_voucher_bottom_layout = 2131365037;
  public static int rl_payment_voucher_open = 2131365038;
  public static int tv_back = 2131366059;
  public static int tv_countdown = 2131366130;
  public static int tv_describe = 2131366149;
  public static int tv_enjoy = 2131366189;
  public static int tv_give_up = 2131366230;
  public static int tv_last = 2131366270;
  public static int tv_limit = 2131366276;
  public static int tv_num = 2131366343;
  public static int tv_payment_goods_name = 2131366374;
  public static int tv_payment_goods_ori_price = 2131366375;
  public static int tv_payment_truly_pay_price = 2131366376;
  public static int tv_payment_truly_pay_price_unit = 2131366377;
  public static int tv_payment_voucher_price = 2131366378;
  public static int tv_price = 2131366393;
  public static int tv_select_no_voucher = 2131366455;
  public static int tv_select_no_voucher_rel = 2131366456;
  public static int tv_select_voucher_title = 2131366460;
  public static int v_payment_voucher_middle_line = 2131366742;
  public static int v_payment_voucher_middle_line2 = 2131366743;
  public static int voucher_list_view = 2131367058;
  public transient FieldHolder $fh;

  private R$id()
  {
    // Titan hotfix hook: an installed patch may take over construction
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      // Gives the patch the context first; the flag it leaves there decides whether the patched
      // body replaces this constructor.
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // With bit 1 set, the patch runs the body against this instance. That is why thisArg is
      // filled before invokeInitBody and the constructor then returns early.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
