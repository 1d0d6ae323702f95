/*
 * Holds string resource IDs as mutable public static ints, plus an Interceptable slot $ic and a
 * per-instance FieldHolder $fh used only by the private constructor. Each int is the ID of a
 * string, not its text, and must be resolved through the app's resources to get the words. The
 * entries fall into a block of names ending in long hex suffixes, split into agc_ and agc_plugin_
 * sets, followed by plainly worded names. Since none of the fields are final, callers read the
 * current value at run time.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    /**
     * Static interceptor slot; nothing here assigns it, so while it stays null the constructor
     * does nothing.
     */
    public static Interceptable $ic;
    /**
     * The agc_ entries run in steps of one from 2131755082 to 2131755140, and the agc_plugin_ set
     * continues from 2131755141 to 2131755197. Code here neither derives nor checks the hex
     * suffix, so each entry must be referenced by its full name.
     */
    public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131755082;
    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755083;
    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131755084;
    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131755085;
    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755086;
    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755087;
    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131755088;
    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755089;
    public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131755090;
    public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131755091;
    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755092;
    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755093;
    public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131755094;
    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755095;
    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755096;
    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755097;
    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755098;
    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755099;
    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755100;
    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131755101;
    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131755102;
    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131755103;
    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755104;
    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755105;
    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755106;
    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755107;
    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755108;
    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755109;
    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755110;
    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131755111;
    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131755112;
    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755113;
    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755114;
    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755115;
    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755116;
    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755117;
    public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131755118;
    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755119;
    public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131755120;
    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131755121;
    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755122;
    public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131755123;
    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755124;
    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755125;
    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131755126;
    public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131755127;
    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131755128;
    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755129;
    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131755130;
    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755131;
    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755132;
    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755133;
    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131755134;
    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131755135;
    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755136;
    public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131755137;
    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131755138;
    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131755139;
    public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131755140;
    /**
     * A shared suffix does not mean a shared ID: agc_02CAC... is 2131755082 while
     * agc_plugin_02CAC... is 2131755141. The sets do not pair one for one either, since
     * agc_B9EAB77... has no plugin twin and agc_plugin_20C39C4... has no agc_ twin, so one name
     * cannot be built from the other by adding or removing plugin_.
     */
    public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131755141;
    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755142;
    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131755143;
    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131755144;
    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755145;
    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755146;
    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131755147;
    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755148;
    public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131755149;
    public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131755150;
    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755151;
    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755152;
    public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131755153;
    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755154;
    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755155;
    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755156;
    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755157;
    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755158;
    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755159;
    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131755160;
    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131755161;
    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131755162;
    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755163;
    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755164;
    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755165;
    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755166;
    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755167;
    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755168;
    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755169;
    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131755170;
    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131755171;
    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755172;
    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755173;
    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755174;
    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755175;
    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755176;
    public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131755177;
    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755178;
    public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131755179;
    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131755180;
    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755181;
    public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131755182;
    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755183;
    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755184;
    public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131755185;
    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131755186;
    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755187;
    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131755188;
    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755189;
    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755190;
    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755191;
    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131755192;
    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131755193;
    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755194;
    public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131755195;
    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131755196;
    public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131755197;
    /**
     * From here the names are plain words; like the hex-suffixed entries, each value is an ID to
     * resolve, not the text shown.
     */
    public static int apk_downloading = 2131755247;
    public static int app_name = 2131755248;
    public static int document_reader_refresh_tips = 2131755556;
    public static int drop_freedown = 2131755562;
    public static int exit_question = 2131755904;
    public static int find_doc = 2131755942;
    public static int floating_doc_clear = 2131755953;
    public static int floating_doc_confirm_clear = 2131755954;
    public static int floating_doc_footer_item_guide = 2131755955;
    public static int floating_doc_footer_item_total_count = 2131755956;
    public static int floating_doc_item_page_num = 2131755957;
    public static int floating_doc_item_score = 2131755958;
    public static int floating_doc_item_view_count = 2131755959;
    /**
     * guide_privacy_policy and guide_user_policy reuse the names of view IDs in R$id (2131363446
     * and 2131363460), while these string IDs are 2131756009 and 2131756011; both are plain ints,
     * so nothing at compile time keeps a view ID from being passed where a string ID is expected.
     */
    public static int guide_agree = 2131756006;
    public static int guide_and = 2131756007;
    public static int guide_jump_2_main = 2131756008;
    public static int guide_privacy_policy = 2131756009;
    public static int guide_user_policy = 2131756011;
    public static int have_save_net_disk = 2131756016;
    public static int in_2g3g_network = 2131756051;
    public static int in_wifi_network = 2131756053;
    public static int jump = 2131756063;
    public static int login_dialog_audio_count = 2131756103;
    public static int login_dialog_get_day = 2131756104;
    public static int login_dialog_pop_num = 2131756105;
    public static int login_small_title = 2131756107;
    public static int no_newer_version = 2131756235;
    public static int notify_check_to_see = 2131756240;
    public static int notify_downloaded = 2131756241;
    public static int notify_downloading = 2131756242;
    public static int notify_suspend = 2131756243;
    public static int private_doc_pwd_str = 2131756331;
    public static int privilege_buy_tip = 2131756332;
    public static int privilege_know = 2131756333;
    public static int privilege_use_done = 2131756334;
    public static int reader_menu_source_doc = 2131756349;
    public static int select_doc_voucher_tip = 2131756544;
    public static int source_doc_buy_wkb = 2131756582;
    public static int source_doc_disable_enter_down = 2131756583;
    public static int source_doc_disable_enter_send = 2131756584;
    public static int source_doc_disable_enter_trans_save = 2131756585;
    public static int source_doc_download_fail = 2131756586;
    public static int source_doc_enter_down = 2131756587;
    public static int source_doc_enter_send = 2131756588;
    public static int source_doc_enter_trans_save = 2131756589;
    public static int source_doc_low_user_wealth = 2131756591;
    public static int source_doc_open_prepare = 2131756592;
    public static int source_doc_org_vip = 2131756593;
    /**
     * The source_doc_pd_ entries pair a _download and a _send form for each prefix, e.g.
     * source_doc_pd_no_vip_download 2131756596 and source_doc_pd_no_vip_send 2131756597, and the
     * caller must pick the form.
     */
    public static int source_doc_pd_avip_egt1_download = 2131756594;
    public static int source_doc_pd_avip_egt1_send = 2131756595;
    public static int source_doc_pd_no_vip_download = 2131756596;
    public static int source_doc_pd_no_vip_send = 2131756597;
    public static int source_doc_pd_nvip_eq0_download = 2131756598;
    public static int source_doc_pd_nvip_eq0_send = 2131756599;
    public static int source_doc_pd_ovip_eq0_download = 2131756600;
    public static int source_doc_pd_ovip_eq0_send = 2131756601;
    public static int source_doc_qq_send = 2131756602;
    public static int source_doc_renew_vip_r = 2131756603;
    public static int source_doc_send_guide_to_qq = 2131756604;
    public static int source_doc_send_prepare = 2131756605;
    public static int source_doc_share_tip1 = 2131756606;
    public static int source_doc_share_tip2 = 2131756607;
    public static int source_doc_sizes = 2131756608;
    public static int source_doc_to_buy_and_download = 2131756609;
    public static int source_doc_to_buy_and_download_vip = 2131756610;
    public static int source_doc_to_buy_and_send = 2131756611;
    public static int source_doc_to_buy_privilege = 2131756612;
    public static int source_doc_trans_save_and_wait = 2131756613;
    public static int source_doc_trans_save_fail = 2131756614;
    public static int source_doc_use_privilege = 2131756615;
    public static int source_doc_use_privilege_send = 2131756616;
    public static int source_doc_use_privilege_trans_save = 2131756617;
    /**
     * One wording often appears as plain, _send and _trans_save forms with their own IDs, e.g.
     * source_doc_use_ticket 2131756618, source_doc_use_ticket_send 2131756619 and
     * source_doc_use_ticket_trans_save 2131756620; the class offers no way to get one form from
     * another.
     */
    public static int source_doc_use_ticket = 2131756618;
    public static int source_doc_use_ticket_send = 2131756619;
    public static int source_doc_use_ticket_trans_save = 2131756620;
    public static int source_doc_vip_free = 2131756621;
    /**
     * A _short variant is a separate string, 2131756623 against 2131756622 for
     * source_doc_vip_free_down, not a trimmed copy produced by code.
     */
    public static int source_doc_vip_free_down = 2131756622;
    public static int source_doc_vip_free_down_short = 2131756623;
    public static int source_doc_vip_free_send = 2131756624;
    public static int source_doc_vip_free_send_short = 2131756625;
    public static int source_doc_vip_free_send_trans_save = 2131756626;
    public static int source_doc_vip_free_tk_down = 2131756627;
    public static int source_doc_vip_free_tk_send = 2131756628;
    public static int source_doc_vip_free_tk_trans_save = 2131756629;
    public static int source_doc_vip_free_trans_save = 2131756630;
    public static int source_doc_wechat_send = 2131756631;
    /**
     * The stat_ entries are string resources like the rest; reading one yields only its ID and has
     * no side effect.
     */
    public static int stat_ad_click = 2131756650;
    public static int stat_ad_display = 2131756651;
    public static int stat_guide_page_start = 2131756653;
    public static int stat_my_collect_list_click = 2131756668;
    public static int stat_na_start = 2131756669;
    public static int stat_open_app_from_wap_down = 2131756670;
    public static int stat_reader_source_qq_confirm = 2131756675;
    public static int stat_reader_source_wechat_confirm = 2131756676;
    public static int stat_reader_source_wps_confirm = 2131756677;
    public static int stat_setting_about = 2131756683;
    public static int stat_setting_androidmarket = 2131756684;
    public static int stat_setting_clearcache = 2131756685;
    public static int stat_setting_logout = 2131756686;
    public static int stat_setting_version = 2131756687;
    public static int stat_user_ticket = 2131756691;
    public static int status_wenku_downloading = 2131756706;
    /**
     * The tab_spec_ strings and the tab_ic_ drawables in R$drawable use different stems
     * (tab_spec_myself against tab_ic_my_checked), so a tab's text and icon cannot be found by
     * swapping one class name for the other.
     */
    public static int tab_spec_center_click = 2131756735;
    public static int tab_spec_chat = 2131756736;
    public static int tab_spec_data_lib = 2131756737;
    public static int tab_spec_inspiration = 2131756738;
    public static int tab_spec_millet_circle = 2131756739;
    public static int tab_spec_more = 2131756740;
    public static int tab_spec_myself = 2131756741;
    public static int tab_spec_offline_str = 2131756742;
    public static int tab_spec_square = 2131756743;
    public static int tab_spec_vip = 2131756744;
    /**
     * The three web tab strings sit at consecutive IDs 2131756745, 2131756746 and 2131756747.
     */
    public static int tab_spec_web1 = 2131756745;
    public static int tab_spec_web2 = 2131756746;
    public static int tab_spec_web3 = 2131756747;
    public static int tab_wk_circle = 2131756748;
    public static int to_see = 2131756775;
    public static int trans_doc_net_disk_tip = 2131756778;
    public static int verification_title = 2131756815;
    public static int wenku_sdcard_not_exist = 2131757138;
    /**
     * Transient per-instance holder, excluded from Java serialization; the constructor leaves it
     * null.
     */
    public transient FieldHolder $fh;

    /**
     * Same guarded hook as the other R classes. Construction has no effect while $ic is null. If
     * $ic is set and flag bit 1 is on, the interceptor runs the init body and returns.
     */
    private R$string() {
        // One read of $ic into a local, so both interceptor calls below use the same object even
        // if the static is reassigned during construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The instance is published to the context only on this branch, just before the
                // init body runs.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
