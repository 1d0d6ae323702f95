/*
 * Maps drawable resource names to integer IDs for backgrounds, about two hundred emoji images,
 * icons, selectors, shapes and toggle images. Views pass these IDs to the platform to load images.
 * The values rise strictly in the order listed, from 2131230878 to 2131233600. The only behaviour
 * is the constructor hook, which lets the Titan runtime replace instance construction when a patch
 * installs an interceptor.
 */
package com.baidu.cpcommunity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
  /**
   * This is the hook the constructor consults. When it is null, construction finishes without
   * calling into the Titan runtime.
   */
  public static Interceptable $ic;

  // Titan hotfix hook: a patch may replace the constructor body
  private R$drawable() {
    // The field is copied to a local before the check, so a reassignment during construction
    // cannot split the check from the calls that follow.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A new InitContext is created for each construction. It carries the flag and the instance
      // between the two runtime calls below.
      InitContext context = TitanRuntime.newInitContext();
      // invokeUnInit runs before any constructor work and reports through context.flag whether a
      // patched body should run instead.
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Only bit 0 decides the takeover. With flag 0 the constructor falls through and completes
      // normally; with flag 1 or 3, the patched body runs instead.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        // thisArg has to be set before invokeInitBody, so that the patched body receives the
        // object under construction.
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        // Returning here ends construction once the patched body has run.
        return;
      }
    }
  }
  /**
   * Background drawables come first and take the lowest values. Code should refer to them by field
   * name, because the numbers carry no meaning beyond uniqueness within this class.
   */
  public static int bg_00000000_r_r11_f48042 = 2131230878;

  public static int bg_comment_empty_btn = 2131230922;

  public static int bg_community_comment_input_cursor = 2131230927;

  public static int bg_community_detail_bottom_shadow_gradient = 2131230928;

  public static int bg_community_detail_comment_input_view = 2131230929;

  public static int bg_community_detail_page_avatar = 2131230930;

  public static int bg_community_detail_page_follow_btn = 2131230931;

  public static int bg_community_detail_page_follow_btn_grey = 2131230932;

  public static int bg_community_detail_page_video_follow_btn = 2131230933;

  public static int bg_community_detail_page_video_follow_btn_white = 2131230934;

  public static int bg_community_image_text_make_same = 2131230935;

  public static int bg_community_index_count = 2131230936;

  public static int bg_community_list_item_container = 2131230937;

  public static int bg_community_list_item_cover = 2131230938;

  public static int bg_community_list_item_title = 2131230939;

  public static int bg_community_list_item_topic = 2131230940;

  /**
   * The regular and bottom publish buttons each have an enable and a disable drawable with
   * separate IDs. Changing one of the four does not affect the others.
   */
  public static int bg_community_publish_button_bottom_disable = 2131230942;

  public static int bg_community_publish_button_bottom_enable = 2131230943;

  public static int bg_community_publish_button_disable = 2131230944;

  public static int bg_community_publish_button_enable = 2131230945;

  public static int bg_community_publish_status = 2131230946;

  public static int bg_community_rec_comment_item = 2131230947;

  public static int bg_community_recommend_users_follow_btn_grey = 2131230948;

  public static int bg_community_recommend_users_tags = 2131230949;

  public static int bg_community_reload_btn = 2131230950;

  public static int bg_community_same_badge = 2131230951;

  public static int bg_community_same_btn_new = 2131230952;

  public static int bg_community_seek_time = 2131230953;

  public static int bg_community_top_red_point = 2131230954;

  public static int bg_community_user_detail_center = 2131230955;

  public static int bg_community_user_detail_top = 2131230956;

  public static int bg_community_video_bottom_bar = 2131230957;

  public static int bg_community_video_horizontal_top_bar = 2131230958;

  public static int bg_community_video_make_sake = 2131230959;

  public static int bg_community_video_top_bar = 2131230960;

  public static int bg_ffa559_r_r9 = 2131231041;

  public static int bg_ffd2ac_r_r11 = 2131231042;

  public static int bg_image_circle_comment_selecting_btn_checked = 2131231052;

  public static int bg_image_circle_comment_selecting_btn_unchecked = 2131231053;

  public static int bg_open_notify_permission = 2131231102;

  public static int bg_profile_tags_right_fade = 2131231117;

  public static int bg_r30_66ffffff = 2131231133;

  public static int bg_r30_f7f8fa = 2131231134;

  public static int bg_search_input_container = 2131231162;

  /**
   * The emoji IDs are consecutive. Emoji number n has the ID 2131231478 + n; for example,
   * emoji_000001 is 2131231479 and emoji_000100 is 2131231578.
   */
  public static int emoji_000001_xin = 2131231479;

  public static int emoji_000002_daxiao = 2131231480;

  public static int emoji_000003_guzhang = 2131231481;

  public static int emoji_000004_xixi = 2131231482;

  public static int emoji_000005_se = 2131231483;

  public static int emoji_000006_deyi = 2131231484;

  public static int emoji_000007_jiyan = 2131231485;

  public static int emoji_000008_huaji = 2131231486;

  public static int emoji_000009_sahuan = 2131231487;

  public static int emoji_000010_han = 2131231488;

  public static int emoji_000011_zuowulian = 2131231489;

  public static int emoji_000012_caishen = 2131231490;

  public static int emoji_000013_hongbao = 2131231491;

  public static int emoji_000014_denglong = 2131231492;

  public static int emoji_000015_qiandai = 2131231493;

  public static int emoji_000016_hanlengjiabei = 2131231494;

  public static int emoji_000017_xiaoxueren = 2131231495;

  public static int emoji_000018_zhongguojiayou = 2131231496;

  public static int emoji_000019_kelian = 2131231497;

  public static int emoji_000020_tianping = 2131231498;

  public static int emoji_000021_dacall = 2131231499;

  public static int emoji_000022_qidai = 2131231500;

  public static int emoji_000023_qinwen = 2131231501;

  public static int emoji_000024_koubi = 2131231502;

  public static int emoji_000025_meiyankan = 2131231503;

  public static int emoji_000026_touxiao = 2131231504;

  public static int emoji_000027_nidongde = 2131231505;

  public static int emoji_000028_ouye = 2131231506;

  public static int emoji_000029_bugaoxing = 2131231507;

  public static int emoji_000030_gaxiao = 2131231508;

  public static int emoji_000031_leiben = 2131231509;

  public static int emoji_000032_daku = 2131231510;

  public static int emoji_000033_liulei = 2131231511;

  public static int emoji_000034_bishi = 2131231512;

  public static int emoji_000035_weiqu = 2131231513;

  public static int emoji_000036_feijie = 2131231514;

  public static int emoji_000037_yun = 2131231515;

  public static int emoji_000038_heiha = 2131231516;

  public static int emoji_000039_erha = 2131231517;

  public static int emoji_000040_daha = 2131231518;

  public static int emoji_000041_sanha = 2131231519;

  public static int emoji_000042_jingkong = 2131231520;

  public static int emoji_000043_jingku = 2131231521;

  public static int emoji_000044_a = 2131231522;

  public static int emoji_000045_shengbing = 2131231523;

  public static int emoji_000046_zaijian = 2131231524;

  public static int emoji_000047_bingbujiandan = 2131231525;

  public static int emoji_000048_baiyan = 2131231526;

  public static int emoji_000049_kaixin = 2131231527;

  public static int emoji_000050_huaixiao = 2131231528;

  public static int emoji_000051_qinqin = 2131231529;

  public static int emoji_000052_ding = 2131231530;

  public static int emoji_000053_ganmao = 2131231531;

  public static int emoji_000054_emmm = 2131231532;

  public static int emoji_000055_motou = 2131231533;

  public static int emoji_000056_zhuakuang = 2131231534;

  public static int emoji_000057_zhouma = 2131231535;

  public static int emoji_000058_fangxuebiezou = 2131231536;

  public static int emoji_000059_youjun = 2131231537;

  public static int emoji_000060_hufen = 2131231538;

  public static int emoji_000061_jiayoua = 2131231539;

  public static int emoji_000062_xu = 2131231540;

  public static int emoji_000063_jujue = 2131231541;

  public static int emoji_000064_guanwang = 2131231542;

  public static int emoji_000065_zouni = 2131231543;

  public static int emoji_000066_anzhongguancha = 2131231544;

  public static int emoji_000067_dalian = 2131231545;

  public static int emoji_000068_beishang = 2131231546;

  public static int emoji_000069_aini = 2131231547;

  public static int emoji_000070_yinjiuzui = 2131231548;

  public static int emoji_000071_e = 2131231549;

  public static int emoji_000072_ningshi = 2131231550;

  public static int emoji_000073_wennuan = 2131231551;

  public static int emoji_000074_salute = 2131231552;

  public static int emoji_000075_liekai = 2131231553;

  public static int emoji_000076_lihai = 2131231554;

  public static int emoji_000077_chijing = 2131231555;

  public static int emoji_000078_wulian = 2131231556;

  public static int emoji_000079_xiaoku = 2131231557;

  public static int emoji_000080_fanu = 2131231558;

  public static int emoji_000081_haixiu = 2131231559;

  public static int emoji_000082_heixian = 2131231560;

  public static int emoji_000083_shengdanshu = 2131231561;

  public static int emoji_000084_geili = 2131231562;

  public static int emoji_000085_bixin = 2131231563;

  public static int emoji_000086_qingzhu = 2131231564;

  public static int emoji_000087_dagongren = 2131231565;

  public static int emoji_000088_xiaohonghua = 2131231566;

  public static int emoji_000089_zhongguo = 2131231567;

  public static int emoji_000090_xianhua = 2131231568;

  public static int emoji_000091_shangxin = 2131231569;

  public static int emoji_000092_zantong = 2131231570;

  public static int emoji_000093_shuangshouguzhang = 2131231571;

  public static int emoji_000094_zuoyi = 2131231572;

  public static int emoji_000095_haha = 2131231573;

  public static int emoji_000096_ye = 2131231574;

  public static int emoji_000097_woshou = 2131231575;

  public static int emoji_000098_ok = 2131231576;

  public static int emoji_000099_lai = 2131231577;

  public static int emoji_000100_ruo = 2131231578;

  public static int emoji_000101_qiqiu = 2131231579;

  public static int emoji_000102_youxishoubing = 2131231580;

  public static int emoji_000103_kaodequanhui = 2131231581;

  public static int emoji_000104_kele = 2131231582;

  public static int emoji_000105_xigua = 2131231583;

  public static int emoji_000106_gaokaobisheng = 2131231584;

  /**
   * This shares its name stem with emoji_000106 but has its own number and ID: 2131231478 + 107 =
   * 2131231585.
   */
  public static int emoji_000107_gaokaobisheng_2 = 2131231585;

  public static int emoji_000108_baba = 2131231586;

  public static int emoji_000109_baituobaituo = 2131231587;

  public static int emoji_000110_bianpao = 2131231588;

  public static int emoji_000111_biaomianweixiao = 2131231589;

  public static int emoji_000112_biaomianxixi = 2131231590;

  public static int emoji_000113_dazhaohu = 2131231591;

  public static int emoji_000114_dangji = 2131231592;

  public static int emoji_000115_deleninlei = 2131231593;

  public static int emoji_000116_dongchenggoule = 2131231594;

  public static int emoji_000117_fengkuangdagongren = 2131231595;

  public static int emoji_000118_fudao = 2131231596;

  public static int emoji_000119_ganfan = 2131231597;

  public static int emoji_000120_jiangbagua = 2131231598;

  public static int emoji_000121_jupaijiayou = 2131231599;

  public static int emoji_000122_juan = 2131231600;

  public static int emoji_000123_kanshouji = 2131231601;

  public static int emoji_000124_lueluelue = 2131231602;

  public static int emoji_000125_majiang = 2131231603;

  public static int emoji_000126_moyu = 2131231604;

  public static int emoji_000127_nimeishiba = 2131231605;

  public static int emoji_000128_qiangyanhuanxiao = 2131231606;

  public static int emoji_000129_qiangzhuang = 2131231607;

  /**
   * Like the other _2 entries, it has a separate ID: 2131231478 + 130 = 2131231608.
   */
  public static int emoji_000130_qiangzhuang_2 = 2131231608;

  public static int emoji_000131_qiaomuyu = 2131231609;

  public static int emoji_000132_tietie = 2131231610;

  public static int emoji_000133_woquan = 2131231611;

  public static int emoji_000134_wunai = 2131231612;

  public static int emoji_000135_wushi = 2131231613;

  public static int emoji_000136_xiuxi = 2131231614;

  public static int emoji_000137_yuanqimanman = 2131231615;

  public static int emoji_000138_zundujiadu = 2131231616;

  public static int emoji_000139_awsl = 2131231617;

  public static int emoji_000140_shihua = 2131231618;

  public static int emoji_000141_shuai = 2131231619;

  public static int emoji_000142_zana = 2131231620;

  public static int emoji_000143_yiyue = 2131231621;

  public static int emoji_000144_yongbao = 2131231622;

  public static int emoji_000145_guile = 2131231623;

  public static int emoji_000146_tanshou = 2131231624;

  public static int emoji_000147_xi = 2131231625;

  public static int emoji_000148_liwu = 2131231626;

  public static int emoji_000149_jinlifuti = 2131231627;

  public static int emoji_000150_xingxing = 2131231628;

  public static int emoji_000151_taiyang = 2131231629;

  public static int emoji_000152_yueliang = 2131231630;

  public static int emoji_000153_nanhaier = 2131231631;

  public static int emoji_000154_nvhaier = 2131231632;

  public static int emoji_000155_liuliuliu = 2131231633;

  public static int emoji_000156_paopaoqiang = 2131231634;

  public static int emoji_000157_aoteman = 2131231635;

  public static int emoji_000158_zhaoxiangji = 2131231636;

  public static int emoji_000159_yaowan = 2131231637;

  public static int emoji_000160_zhajitui = 2131231638;

  public static int emoji_000161_miaomiao = 2131231639;

  public static int emoji_000162_tuzi = 2131231640;

  public static int emoji_000163_bangbangtang = 2131231641;

  public static int emoji_000164_weifeng = 2131231642;

  public static int emoji_000165_suan = 2131231643;

  public static int emoji_000166_chigua = 2131231644;

  public static int emoji_000167_weixiao = 2131231645;

  /**
   * The digits after the number are part of the name as written. The ID still follows the
   * sequence: 2131231478 + 168 = 2131231646.
   */
  public static int emoji_000168_2024 = 2131231646;

  public static int emoji_000169_zhounianqing = 2131231647;

  public static int emoji_000170_binggun = 2131231648;

  public static int emoji_000171_chunjiejinli = 2131231649;

  public static int emoji_000172_chunjieshenian = 2131231650;

  public static int emoji_000173_dianliangpingandeng = 2131231651;

  public static int emoji_000174_huahua = 2131231652;

  public static int emoji_000175_gaokao = 2131231653;

  public static int emoji_000176_gaokao2 = 2131231654;

  public static int emoji_000177_outu = 2131231655;

  public static int emoji_000178_pibei = 2131231656;

  public static int emoji_000179_shoudao = 2131231657;

  public static int emoji_000180_xiongmao = 2131231658;

  public static int emoji_000181_yinfu = 2131231659;

  public static int emoji_000182_zhongqiukuaile = 2131231660;

  public static int emoji_000183_gujiangzhuanzhu = 2131231661;

  public static int emoji_000184_gujiangdaxiao = 2131231662;

  public static int emoji_000185_gujiangchongbai = 2131231663;

  public static int emoji_000186_gujiangxindong = 2131231664;

  public static int emoji_000187_gujiangsikao = 2131231665;

  public static int emoji_000188_gujiangqieyi = 2131231666;

  public static int emoji_000189_gujiangdaqi = 2131231667;

  public static int emoji_000190_gujiangwunai = 2131231668;

  public static int emoji_000191_gujianghuanhu = 2131231669;

  public static int emoji_000192_gujiangjusang = 2131231670;

  public static int emoji_000193_gujiangjinzhang = 2131231671;

  /**
   * The last emoji, number 194, has the ID 2131231478 + 194 = 2131231672. The emoji range
   * therefore covers 194 values with no gaps.
   */
  public static int emoji_000194_gujiangzhenjing = 2131231672;

  /**
   * Paired state icons, such as praise and praised or like and unlike, each have their own ID. No
   * field in this class combines them, so the choice between the two is made wherever the icon is
   * set.
   */
  public static int ic_circle_comment_praise = 2131231853;

  public static int ic_circle_comment_praised = 2131231854;

  public static int ic_circle_comment_reply = 2131231855;

  public static int ic_close_open_notify_permission = 2131231862;

  public static int ic_comment_author_tag = 2131231871;

  public static int ic_comment_bottom_bar_comment = 2131231872;

  public static int ic_comment_bottom_bar_praise = 2131231873;

  public static int ic_comment_bottom_bar_praise_gray = 2131231874;

  public static int ic_comment_input_emoji = 2131231875;

  public static int ic_comment_input_keyboard = 2131231876;

  public static int ic_comment_pic = 2131231877;

  public static int ic_comment_pic_grey = 2131231878;

  public static int ic_comment_praise = 2131231879;

  public static int ic_comment_praise_gray = 2131231880;

  public static int ic_comment_title_clear = 2131231881;

  public static int ic_comment_user_role = 2131231882;

  public static int ic_community_add_picture = 2131231889;

  public static int ic_community_back = 2131231890;

  public static int ic_community_comment = 2131231891;

  public static int ic_community_delete_picture = 2131231892;

  public static int ic_community_delete_tag = 2131231893;

  public static int ic_community_download = 2131231894;

  public static int ic_community_error_icon = 2131231895;

  public static int ic_community_hot_comment = 2131231896;

  public static int ic_community_image_frame = 2131231897;

  public static int ic_community_image_placeholder = 2131231898;

  public static int ic_community_image_text_make_same_arrow = 2131231899;

  public static int ic_community_item_like = 2131231900;

  public static int ic_community_item_unlike = 2131231901;

  public static int ic_community_item_video = 2131231902;

  public static int ic_community_like = 2131231903;

  public static int ic_community_loading_icon = 2131231905;

  public static int ic_community_notification = 2131231906;

  public static int ic_community_notification_dialog_close = 2131231907;

  public static int ic_community_open_notification = 2131231908;

  public static int ic_community_painwall_icon = 2131231909;

  public static int ic_community_play = 2131231910;

  public static int ic_community_publish_btn = 2131231911;

  public static int ic_community_rankings_arrow = 2131231912;

  public static int ic_community_rankings_icon = 2131231913;

  public static int ic_community_return_picture = 2131231914;

  public static int ic_community_same_btn = 2131231915;

  public static int ic_community_same_btn_no_hot = 2131231916;

  public static int ic_community_same_hot = 2131231917;

  public static int ic_community_search = 2131231918;

  public static int ic_community_search_tag = 2131231920;

  public static int ic_community_share = 2131231921;

  public static int ic_community_share_config = 2131231922;

  public static int ic_community_share_config_tip = 2131231923;

  public static int ic_community_tag = 2131231924;

  public static int ic_community_tag_right_arrow = 2131231925;

  public static int ic_community_tag_symbol = 2131231926;

  public static int ic_community_text_item_quote = 2131231927;

  public static int ic_community_to_reference_works = 2131231928;

  public static int ic_community_unlike = 2131231929;

  public static int ic_community_video_make_same = 2131231930;

  public static int ic_community_video_pause = 2131231931;

  public static int ic_community_video_play = 2131231932;

  public static int ic_default_user_avatar = 2131232062;

  public static int ic_emoji_delete = 2131232147;

  public static int ic_empty_view_comment = 2131232151;

  public static int ic_empty_view_comment_new = 2131232152;

  public static int ic_follow_arrow_down = 2131232207;

  public static int ic_reply_list_loading = 2131232447;

  public static int ic_top_bar_more = 2131232545;

  public static int ic_top_bar_share = 2131232546;

  /**
   * Selectors and shapes are ordinary drawable IDs like the rest. Nothing in this class ties a
   * selector to the enable and disable backgrounds above.
   */
  public static int selector_community_publish_button = 2131233226;

  public static int selector_community_publish_button_bottom = 2131233227;

  public static int shape_circle_comment_panel_bg = 2131233281;

  public static int shape_drag_comment_indicator = 2131233295;

  public static int shape_drag_comment_preview_bg = 2131233296;

  public static int shape_liangdan_border = 2131233331;

  public static int shape_rect_4d000000_19 = 2131233380;

  public static int shape_rect_ff7733_20 = 2131233420;

  /**
   * Three IDs share the toggle_button_publish_page prefix. R$style has a field with the same name
   * but a different value, 2131821306, so the two classes' fields are not interchangeable.
   */
  public static int toggle_button_publish_page = 2131233598;

  public static int toggle_button_publish_page_off = 2131233599;

  public static int toggle_button_publish_page_on = 2131233600;

  /**
   * A transient per-instance slot for the Titan runtime, skipped by Java serialization.
   */
  public transient FieldHolder $fh;
}
