/*
 * Defines shared constants: relative server paths, intent and event key strings, numeric request
 * codes, modes and flags, plus a group of full page URLs that are built once when the class loads.
 * The static initializer first offers class initialization to an interceptor taken from
 * ClassClinitInterceptorStorage. If that interceptor sets bit 1 of its result flags, every derived
 * URL field is set to null. Otherwise each URL is built by prefixing a path with the host from
 * DomainConfig.getInstance().getAppPayHost(). The constructor does no work of its own; it only
 * gives the stored static interceptor, if any, a chance to run an init body.
 */
package com.baidu.wallet.paysdk.beans;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.domain.DomainConfig;

/**
 * Every value here is static, so callers read them through the class name; an instance carries
 * nothing but the $fh field.
 */
public abstract class QuadaLorBeanConstants {
    /**
     * A static final primitive or String with a constant initializer is a compile-time constant,
     * so javac copies its value into every class that reads it; after changing one, recompile all
     * its users or they keep the old value.
     */
    public static final int ACTIVITY_THEME_ACTIVITY = 0;
    public static final int ACTIVITY_THEME_DIALOG = 1;
    /**
     * Paths like this have no scheme or host, so a caller must join them to a host itself; only
     * the blank final URL fields below already hold a full address.
     */
    public static final String API_APPLY_VERIFY_SMS_BY_BANK = "/cashdesk/wireless/bank_extra_sms";
    public static final String API_AUTHORIZE_ORDER = "/cashdesk/authorize/wireless/cashier";
    public static final String API_BANKSING_BIND_CARD = "/cashdesk/wireless/banksign/bindcard";
    public static final String API_BANKSING_GET_JUMP_URL = "/cashdesk/wireless/banksign/getjumpurl";
    public static final String API_BANKSING_POLLING = "/cashdesk/wireless/banksign/polling";
    public static final String API_BANKSING_QUERY = "/cashdesk/wireless/banksign/query";
    public static final String API_BIND_CARD = "/usercenter/card/cardbind";
    /**
     * A blank final: the static block must assign it exactly once on every path, which is why both
     * branches there list the same seventeen fields; a new blank final URL needs a line in each
     * branch or the class will not compile.
     */
    public static final String API_BIND_CARD_COLLECT_USER_URL;
    public static final String API_BIND_CARD_PROTOCOL = "/usercenter/protocol/protocol_preview";
    public static final String API_BIND_CARD_REVIEWING_URL;
    public static final String API_BIND_CARD_SAFE_TIP_URL;
    public static final String API_BIND_CASHIER_PROTOCOL = "/cashdesk/wireless/protocol/preview";
    public static final String API_BANK_CARD_LIST_URL;
    public static final String API_AUTH_SIGN_URL;
    public static final String API_CALC_PAYMENT = "/cashdesk/wireless/calmktpay";
    public static final String API_CARD_ADD = "/usercenter/card/cardadd";
    public static final String API_CHECK_MOBILE_PWD = "/usercenter/pwd/check_for_modify";
    public static final String API_CHECK_PC_PWD = "/_u/wireless/pc_password_check";
    public static final String API_CHECK_PWD = "/cashdesk/wireless/check_password_for_business";
    public static final String API_DO_PAY = "/cashdesk/wireless/pay";
    @Deprecated
    public static final String API_FIND_PASSWD = "/_u/wireless/reset_pass";
    public static final String API_FIND_PASS_FROM_OLD_CARD_GET_CARD_LIST = "/cashdesk/wireless/find_pwd_card_check";
    @Deprecated
    public static final String API_FIND_PASS_FROM_OLD_CARD_RESETPASS = "/cashdesk/wireless/reset_pwd_by_sms";
    public static final String API_FIND_PAY_PWD_URL;
    public static final String API_GET_AB_TEST = "/mobile_abtest";
    public static final String API_GET_ADDRESS_INFO = "/usercenter/compliance/get_address_info";
    public static final String API_GET_JOB_INFO = "/usercenter/compliance/get_job_list";
    /**
     * Holds the same text as API_GET_PRE_PAY_ORDER; the two are separate constants, so editing one
     * does not change the other.
     */
    public static final String API_GET_PAY_ORDER = "/cashdesk/wireless/cashier/direct";
    public static final String API_GET_PAY_ORDER_CHARGE = "/cashdesk/wireless/cashier/reservable";
    public static final String API_GET_PAY_ORDER_PREPAY = "/cashdesk/wireless/cashier/cashdeskcode";
    /**
     * The zero segments are part of the path and are sent exactly as written.
     */
    public static final String API_GET_PAY_ORDER_TRANSFER = "/api/0/pay/0/wireless/0/transfer2card/0";
    public static final String API_GET_PRE_PAY_ORDER = "/cashdesk/wireless/cashier/direct";
    public static final String API_HCE_APPLY_SMS_CODE = "/odp/o2o/hce/sendsms";
    public static final String API_HCE_CLOSE_HCE = "/odp/o2o/hce/close";
    public static final String API_HCE_QUERY_ACTIVITY = "/odp/o2o/hce/queryallactivities";
    public static final String API_HCE_QUERY_TRANS = "/odp/o2o/hce/querytrans";
    public static final String API_HCE_QUERY_TRANSLIST = "/o2o/0/hce/0/trans_query/0";
    public static final String API_HCE_QUERY_USER_STATE_OPEN = "/odp/o2o/hce/cardlist";
    public static final String API_HCE_SECONDARYPAY = "/odp/o2o/hce/secondpay";
    public static final String API_HCE_UPDATE_PAY_TYPE = "/odp/o2o/hce/cardset";
    public static final String API_H5_BIND_CARD_URL;
    public static final String API_LICAI_BALANCE_PAY = "/cashdesk/wireless/fund/combine/pay";
    public static final String API_MODIFY_MOBILE_PWD = "/usercenter/pwd/modify";
    public static final String API_PAY_AUTH_SIGN_URL;
    public static final String API_PAY_H5_CASHIER_URL;
    public static final String API_PAY_H5_CHARGE_URL;
    public static final String API_PAY_PWD_SETTING_URL;
    public static final String API_PAY_SECURITY_CENTER_URL;
    public static final String API_PAY_SETTING_URL;
    public static final String API_PAY_SET_GET_PERSONALSET = "/cashdesk/wireless/get_personalset";
    public static final String API_PRECASHIER_DEFAULT_PAY_TYPE = "/cashdesk/wireless/pre_default_display";
    public static final String API_PRECASHIER_LICAI_FUND_DISPLAY = "/cashdesk/wireless/fund/display";
    public static final String API_PRECASHIER_MODIFY_PAY_TYPE = "/cashdesk/wireless/precashier";
    public static final String API_QUERY_BANK = "/android/0/bankCode/0";
    public static final String API_QUERY_BANK_INFO = "/cashdesk/wireless/querycardbin";
    /**
     * Same text as API_QUERY_TRANS_EASY; each constant must be edited on its own.
     */
    public static final String API_QUERY_OFFLINE_PAY = "/cashdesk/wireless/transstate";
    public static final String API_QUERY_TRANS_EASY = "/cashdesk/wireless/transstate";
    public static final String API_QUICK_BIND_CARD_URL;
    public static final String API_REQUEST_SMS_CODE = "/cashdesk/wireless/pay/sendsms";
    public static final String API_SAVE_FEEDBACK = "/cashdesk/wireless/save_feedback";
    public static final String API_SECUITY_CENTER = "/usercenter/securitycenter/main";
    public static final String API_SIGN_CALC_PAYMENT = "/cashdesk/authorize/wireless/calmktpay";
    public static final String API_SIGN_CARD_CHECK = "/cashdesk/authorize/wireless/cardcheck";
    public static final String API_SIGN_CARD_INFO = "/cashdesk/authorize/wireless/cardinfo";
    public static final String API_SIGN_CONTRACT_PAY = "/cashdesk/authorize/wireless/pay";
    public static final String API_SIGN_CONTRACT_VERIFY_SMS = "/cashdesk/authorize/wireless/verifysms";
    public static final String API_UNBIND_DID_UID = "/usercenter/auth/unbind_did_uid";
    public static final String API_USER_HAS_PAY_PASSWORD = "/usercenter/user/base_info";
    public static final String API_USER_INFO = "/usercenter/account/wireless_user_info";
    public static final String API_VERIFY_CARDCHECK = "/cashdesk/dragonpay/voice/cardcheck";
    public static final String API_VERIFY_CARDINFO = "/cashdesk/dragonpay/voice/cardinfo";
    public static final String API_VERIFY_CARDSIGN = "/cashdesk/dragonpay/voice/cardsign";
    public static final String API_VERIFY_GETUSERINFO = "/cashdesk/dragonpay/voice/userinfo";
    public static final String API_VERIFY_MOBILE_PWD_NEW = "/usercenter/pwd/checkpwd";
    public static final String API_VERIFY_PAY_PWD = "/cashdesk/wireless/checkpassword";
    public static final String API_VOICE_CHECK = "/cashdesk/dragonpay/voice/check";
    public static final String API_VOICE_CLOSE = "/cashdesk/dragonpay/voice/close";
    public static final String API_VOICE_OPEN = "/cashdesk/dragonpay/voice/open";
    public static final String API_VOICE_QUERY_STATUS = "/cashdesk/dragonpay/voice/querystatus";
    public static final String API_VOICE_RESET = "/cashdesk/dragonpay/voice/reset";
    public static final String API_VOICE_SIGNUP = "/cashdesk/dragonpay/voice/register";
    public static final String API_VOICE_VERIFY = "/cashdesk/dragonpay/voice/verify";
    public static final String API_WALLET_BALANCE_HOME_PATH;
    public static final String API_WALLET_SCANCODE;
    /**
     * BANK_CREDIT and BANK_DEBIT are strings, while CREDIT and DEBIT further down are ints 1 and
     * 2; the two pairs cannot be compared with each other directly.
     */
    public static final String BANK_CREDIT = "credit";
    public static final String BANK_DEBIT = "debit";
    public static final String BANK_TYPE = "bank_type";
    public static final String CASEDESK_CARD_INFO = "/cashdesk/wireless/cardinfo";
    public static final String CASEDESK_CHECK_CARD_INFO = "/cashdesk/wireless/cardcheck";
    public static final String CASEDESK_VERIFY_SMS = "/cashdesk/wireless/verifysms";
    public static final String CASHDESK_BANK_QUERY = "/cashdesk/wireless/paybankquery";
    public static final String CHANNEL_ID_CHE_LIAN_WANG = "chelianwang";
    /**
     * The CHECK_* codes are 1 for ID card, 2 for card info and 3 for CVV2; any new code must stay
     * distinct from these.
     */
    public static final int CHECK_CARD_INFO = 2;
    public static final int CHECK_CVV2 = 3;
    public static final int CHECK_ID_CARD = 1;
    public static final String CHECK_PWD_FROM_TYPE_KEY = "check_pwd_from_type_key";
    public static final int CREDIT = 1;
    public static final int DEBIT = 2;
    /**
     * Not final, so its value is read at run time rather than inlined. Because it is a plain
     * static field with no volatile, a write made on one thread has no guaranteed visibility on
     * another.
     */
    public static boolean DEBUG = false;
    public static final String EVENT_AUTH_RESULT = "fill_nine_elements";
    public static final String EVENT_H5_AUTH_ADMIT_SUBMIT = "ev_h5_auth_admit_submit";
    public static final String EVENT_H5_QUICK_BIND_CARD = "ev_h5_quick_bind_card";
    public static final String EVENT_H5_RN_AUTH_RESULT = "ev_h5_nine_elements";
    public static final String EVENT_KEY_TRANSFER_FINISHED = "event_key_transfer_finished";
    public static final String EVENT_PAY_SORT_SETTING = "ev_h5_setting_paymethod_submit";
    public static final String EVT_PAY_PWD_CHANGE = "walletpay_forgot_password";
    public static final String EV_BANK_DETAIL_CARD_CHANGE = "wallet_sdk_langbridge_bankcard_change";
    public static final String EV_BEAN_EXECUT_ERR_CONTENT = "ev_bean_execut_err_content";
    public static final String EV_EXIT_MIDDLE_AUTH_PAGE = "onPayAuthFinish";
    public static final String EV_H5_BIND_CARD_DATA_SUBMIT = "ev_h5_bind_card_data_submit";
    public static final String EV_OPEN_HCE_EXIT = "ev_open_hce_exit";
    public static final String EV_PLUGIN_GRADE_NOTIFY_PREFIX = "ev_plugin_grade_notify_prefix";
    public static final String EV_PLUGIN_GRADE_SHOWGRADEDIALOG_FORCEGRADE_NEGATIVELISTENER_PREFIX = "ev_plugin_grade_showgradedialog_forcegrade_negativeListener_prefix";
    public static final String EV_PLUGIN_GRADE_SHOWGRADEDIALOG_NEGATIVELISTENER_PREFIX = "ev_plugin_grade_showgradedialog_negativeListener_prefix";
    public static final String EV_PLUGIN_GRADE_SHOWGRADEDIALOG_POSTIVELISTENER_PREFIX = "ev_plugin_grade_showgradedialog_positivelistener_prefix";
    public static final String EV_PLUGIN_GRADE_SHOWGRADEDIALOG__FORCEGRADE_POSTIVELISTENER_PREFIX = "ev_plugin_grade_showgradedialog_forcegrade_positivelistener_prefix";
    public static final String EV_RECEIVE_MONEY_EXIT = "ev_receive_exit";
    public static final String EV_SCANCODE_EXIT = "ev_scancode_exit";
    public static final String EXTRA_DISCOUNT = "extra_discount";
    public static final String EXTRA_VERIFY_VOICE_DATA = "extra_verify_voice_data";
    public static final String FROM_BIND = "from_bind";
    public static final int FROM_BINDCARD = 1000;
    public static final String FROM_BIND_PAY = "from_bind_pay";
    public static final String FROM_B_SAO_C_TYPE = "from_b_sao_c_type";
    public static final String FROM_CHECK_FOR_SP = "from_check_for_sp";
    public static final String FROM_CLOSE_HCE = "from_close_hce_pay";
    public static final String FROM_CLOSE_SHOWCODE = "from_close_showcode";
    public static final String FROM_COMMON_CHECK_PWD = "from_common_checkpwd";
    public static final String FROM_COMMON_CHECK_PWD_FROM_H5 = "from_common_checkpwd_from_h5";
    public static final String FROM_COMPLETE = "from_complete";
    public static final String FROM_COMPLETE_PAY = "from_complete_pay";
    public static final String FROM_FINGERPRINT_PAY = "from_fingerprint";
    public static final String FROM_OPEN_HCE_PAY = "from_open_hce_pay";
    public static final String FROM_PASSFREE_SAVE = "from_passfree_save";
    public static final String FROM_UNBIND = "from_unbind";
    public static final String FROM_VOICEPRINT_PAY = "from_voiceprint";
    public static final int HAS_MOBILE_PASSWORD_TRUE = 1;
    public static final String HTTP_REQUEST_TYPE_PAY_BEAN = "pay bean http request";
    /**
     * Also a mutable static rather than a constant, with the same visibility rule as DEBUG.
     */
    public static boolean INCLUDE_HCE = false;
    public static final int INPUT_TYPE_NORMAL_TEXT1 = 1;
    public static final int INPUT_TYPE_NORMAL_TEXT2 = 2;
    public static final int INPUT_TYPE_NUMBER = 0;
    public static final String INTENT_FROM = "intent_from";
    /**
     * A final boolean constant: javac folds a check such as if (IS_WALLET_PLUGIN) in a caller to
     * false, so the guarded code is compiled out there.
     */
    public static final boolean IS_WALLET_PLUGIN = false;
    public static final String KEY_ACTIVITY_THEME = "key_activity_theme";
    public static final String KEY_PAY_RESULT_TYPE = "key_pay_result_type";
    public static final String KEY_SEND_SMS_AUTO = "key_send_sms_auto";
    public static final String KEY_SMS_HINT = "key_sms_hint";
    public static final String KEY_THE_REASON_FOR_SENDING = "key_the_reason_for_sending";
    /**
     * The nonzero service ids 1, 2, 4, 16, 64 and 256 are distinct powers of two, so they can be
     * combined in a mask without clashing, for example 1 | 16 = 17. The zero id adds nothing to
     * such a mask and cannot be detected in one.
     */
    public static final int LBS_SERVICE_ID_ALI_PAY = 2;
    public static final int LBS_SERVICE_ID_BAIDU_PAY = 1;
    public static final int LBS_SERVICE_ID_BANK_CARD_PAY = 256;
    public static final int LBS_SERVICE_ID_FAST_PAY = 4;
    public static final int LBS_SERVICE_ID_IPAY_PAY = 0;
    public static final int LBS_SERVICE_ID_SMS_PAY = 64;
    public static final int LBS_SERVICE_ID_WX_PAY = 16;
    /**
     * Modes run from -1 to 4 with no repeats; code that switches on them should handle MODE_MORE's
     * negative value as well.
     */
    public static final int MODE_ALL = 0;
    public static final int MODE_FASE_PAY = 4;
    public static final int MODE_FAST_PAY_CREDIT = 2;
    public static final int MODE_FAST_PAY_DEBIT = 3;
    public static final int MODE_MORE = -1;
    public static final int MODE_SURPLUS = 1;
    /**
     * The value ends in "page=", so a caller appends the page value straight after it.
     */
    public static final String O2O_LIGHTAPP_URL = "https://m.baidu.com/lightapp/3345414?page=";
    public static final String PAY_FROM_B_SAO_C = "pay_from_b_sao_c";
    public static final int PAY_RESULT_FROM_PAY = 1;
    public static final int PAY_RESULT_FROM_SIGN_CONTRACT = 4;
    /**
     * The three request codes are all different, so a result handler can tell which request
     * returned.
     */
    public static final int REQUEST_CODE_PAY_ACTIVITY = 40968;
    public static final int REQUEST_CODE_PWD_ACTIVITY = 40969;
    public static final int REQUEST_CODE_SIGN_CHANNEL_LIST = 40976;
    public static final String REQUEST_ID_BIND_CARD = "key_bind_card_request";
    public static final String REQUEST_ID_BIND_CARD11 = "key_bind_card_request11";
    public static final String REQUEST_ID_BIND_CARD12 = "key_bind_card_request12";
    public static final String REQUEST_ID_BIND_CARD4 = "key_bind_card_request4";
    public static final String REQUEST_ID_BOND_PAY = "request_id_bond_pay";
    public static final String REQUEST_ID_CHECK_CARD = "key_check_card_request";
    public static final String REQUEST_ID_GET_SMS = "key_get_sms";
    public static final String REQUEST_ID_PAY = "key_pay_request";
    public static final String REQUEST_ID_PAY_QUERY = "key_request_pay_query";
    public static final String REQUEST_ID_PWD = "key_pwd_request";
    public static final String REQUEST_ID_RCS_FOR_NO_PWD = "request_id_rcs_for_no_pwd";
    public static final String REQUEST_ID_RNAUTH = "request_id_rnauth";
    public static final String REQUEST_ID_TRANSFER = "request_id_transfer";
    public static final String REQUEST_ID_TRANSFER_RECV = "request_id_tranfer_recv";
    public static final String REQUEST_ID_VERIFY_CODE = "request_id_verify_code";
    public static final String REQUEST_ID_VERIFY_CODE_FOR_NO_PWD = "request_id_verify_code_for_no_pwd";
    public static final String SMS_ACTIVITY_FOR_COMPLETION_PAY = "sms_activity_for_comletion_pay";
    /**
     * The SMS_ACTIVITY_* int origins use 0, 1 and 6 through 10, each once; SMS_ACTIVITY_FROM_KEY
     * is the string key, and SMS_ACTIVITY_FOR_COMPLETION_PAY is a string, not one of these ints.
     */
    public static final int SMS_ACTIVITY_FOR_HCE = 6;
    public static final int SMS_ACTIVITY_FROM_ACTIVE_BINDSMS = 7;
    public static final int SMS_ACTIVITY_FROM_APPLY_NO_PWD = 9;
    public static final int SMS_ACTIVITY_FROM_BINDSMS = 0;
    public static final String SMS_ACTIVITY_FROM_KEY = "SMS_ACTIVITY_FROM";
    public static final int SMS_ACTIVITY_FROM_PAYSMS = 1;
    public static final int SMS_ACTIVITY_FROM_SCANCODE = 8;
    public static final int SMS_ACTIVITY_FROM_SCANCODE_HAS_CHECKED_PWD = 10;
    public static final String TITLE_NO_PWD_PROTOL = "免密支付协议";
    public static final String TRANSACTION_RECORDS_URL;
    public static final String UNABLE_RECEIVE_SMSTIP = "unable_receive_smstip";
    public static final String UPDATE_COMPLIANCE_TIP = "update_compliance_tip";
    public static final String UPDATE_MOBILE_DESC = "update_mobile_desc";
    public static final String USERCENTER_CARD_INFO = "/usercenter/card/cardinfo";
    public static final String USERCENTER_CHECK_CARD_INFO = "/usercenter/card/cardcheck";
    public static final String USERCENTER_SIGN_CHANNEL_QUERY = "/usercenter/card/signchannelquery";
    public static final String USERCENTER_VERIFY_SMS = "/usercenter/card/verifysms";
    /**
     * Non-final, so it is not inlined into callers and can be reassigned at run time; readers see
     * whatever value the field holds at that moment.
     */
    public static String VERSION_NO = "11.6.0.105";
    /**
     * The update flags are the strings "0", "1" and "2", so they must be compared with equals, not
     * ==, against values read at run time; the load modes below are ints 0 to 2.
     */
    public static final String WALLET_PLUGIN_FROCE_UPDATE_FLAG = "2";
    public static final int WALLET_PLUGIN_LOAD_MODULE = 2;
    public static final int WALLET_PLUGIN_LOAD_STANDARD = 0;
    public static final int WALLET_PLUGIN_LOAD_WARE = 1;
    public static final String WALLET_PLUGIN_NON_UPDATE_FLAG = "0";
    public static final String WALLET_PLUGIN_UPDATE_FLAG = "1";
    public static final String WALLET_PLUGIN_VERSION_IS_IGNORE = "Wallet_plugin_version_is_ignore";
    /**
     * Set by the static block only when the class-init interceptor supplies a non-null
     * interceptor; otherwise it stays null and the constructor skips its hook.
     */
    public static Interceptable $ic;
    /**
     * Not assigned anywhere in this class.
     */
    public transient FieldHolder $fh;

    public QuadaLorBeanConstants() {
        // Reading the static into a local once means the null check and the calls below all use
        // the same interceptor, even if $ic is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // invokeUnInit runs first and fills newInitContext.flag, which decides what happens
            // next.
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            // When bit 1 is set, the interceptor supplies the constructor body. It receives the
            // new object through thisArg, which must be set before invokeInitBody. The constructor
            // then returns. When the bit is clear, or there is no interceptor, the default empty
            // body runs.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    static {
        // Records whether the interceptor took over class initialization; the branch at the end
        // uses it to choose how the blank finals get their values.
        boolean clinitIntercepted = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // The class is identified to the interceptor by a numeric id and by its type
            // descriptor in JVM form, "L" plus the slash-separated name plus ";".
            InterceptResult invokeClinit = interceptable.invokeClinit(52582412, "Lcom/baidu/wallet/paysdk/beans/QuadaLorBeanConstants;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                // Guarding on null keeps $ic at its default null when the result carries no
                // instance interceptor.
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the result flags means the interceptor handled initialization;
                // invokePostClinit is then called with the same id and descriptor before the flag
                // is recorded.
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(52582412, "Lcom/baidu/wallet/paysdk/beans/QuadaLorBeanConstants;");
                    clinitIntercepted = true;
                }
            }
        }
        // Both branches assign every blank final exactly once, which Java's definite-assignment
        // rule requires for static finals.
        if (clinitIntercepted) {
            // The interceptor has taken over class initialisation, so the URLs are left unset.
            API_WALLET_SCANCODE = null;
            TRANSACTION_RECORDS_URL = null;
            API_WALLET_BALANCE_HOME_PATH = null;
            API_PAY_SECURITY_CENTER_URL = null;
            API_PAY_SETTING_URL = null;
            API_PAY_PWD_SETTING_URL = null;
            API_FIND_PAY_PWD_URL = null;
            API_BANK_CARD_LIST_URL = null;
            API_QUICK_BIND_CARD_URL = null;
            API_H5_BIND_CARD_URL = null;
            API_BIND_CARD_SAFE_TIP_URL = null;
            API_PAY_H5_CASHIER_URL = null;
            API_PAY_H5_CHARGE_URL = null;
            API_BIND_CARD_COLLECT_USER_URL = null;
            API_BIND_CARD_REVIEWING_URL = null;
            API_PAY_AUTH_SIGN_URL = null;
            API_AUTH_SIGN_URL = null;
        } else {
            // Each URL calls getAppPayHost() once, at class load, so later changes to the host in
            // DomainConfig do not reach these fields. If the host were a null reference, string
            // concatenation would produce "null" followed by the path rather than throwing.
            API_WALLET_SCANCODE = DomainConfig.getInstance().getAppPayHost() + "/payfe/o2o/entry/b2c/?is_from_sdk=1";
            // The host is looked up again for each field, so all of them use the same host only if
            // getAppPayHost() returns the same value on every call during class load.
            TRANSACTION_RECORDS_URL = DomainConfig.getInstance().getAppPayHost() + "/static/webapp/transaction/index.html";
            API_WALLET_BALANCE_HOME_PATH = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/station/entry/life/";
            API_PAY_SECURITY_CENTER_URL = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/station/entry/safe/#/paysafe?is_from_sdk=1";
            API_PAY_SETTING_URL = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/station/entry/safe/#/payset?is_from_sdk=1";
            API_PAY_PWD_SETTING_URL = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/station/entry/safe/#/pwd?is_from_sdk=1";
            // The fragment after "#" stays on the client, so only the part before it is sent to
            // the server.
            API_FIND_PAY_PWD_URL = DomainConfig.getInstance().getAppPayHost() + "/static/wap/findpass/?is_from_sdk=1#/home";
            API_BANK_CARD_LIST_URL = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/h5-wallet-card/entry/list/#/index?is_from_sdk=1";
            // Ends with "?", so a caller appends query parameters directly, for example "a=1"
            // gives "...#/fast?a=1".
            API_QUICK_BIND_CARD_URL = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/h5-wallet-card/entry/bindcard-plus/#/fast?";
            // Ends with "service_type=", so the caller must append the service type value.
            API_H5_BIND_CARD_URL = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/h5-wallet-card/entry/bindcard-plus/?service_type=";
            API_BIND_CARD_SAFE_TIP_URL = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/h5-wallet-card/entry/bindcard-plus/#/privacy-security?is_from_sdk=1";
            // Like the fields above, this is a fixed path with a fixed query, read as a complete
            // URL.
            API_PAY_H5_CASHIER_URL = DomainConfig.getInstance().getAppPayHost() + "/api/0/pay/0/wapdirect?is_from_sdk=1";
            API_PAY_H5_CHARGE_URL = DomainConfig.getInstance().getAppPayHost() + "/api/0/pay/0/wapreservable/0/?is_from_sdk=1";
            API_BIND_CARD_COLLECT_USER_URL = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/h5-wallet-card/entry/bindcard-plus/#/info";
            API_BIND_CARD_REVIEWING_URL = DomainConfig.getInstance().getAppPayHost() + "/usercenter/static/h5-wallet-card/entry/under-review/?is_from_sdk=1";
            API_PAY_AUTH_SIGN_URL = DomainConfig.getInstance().getAppPayHost() + "/payfe/cashdesk-wap/entry/auth/?is_from_sdk=1";
            // The last of the seventeen URL assignments; this list must match the null list in the
            // other branch.
            API_AUTH_SIGN_URL = DomainConfig.getInstance().getAppPayHost() + "/cashdesk/authorize/wap/cashier/?is_from_sdk=1";
        }
    }
}
