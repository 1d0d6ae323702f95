/*
 * Holds the app's server addresses as static string fields of the nested ApiEndpoints class,
 * grouped by feature. Most fields are relative paths without a host; callers join them to baseUrl,
 * appcpHost or another host, and the trailing '?' on many of them lets a query string follow
 * directly. A few full URLs are built inside the class by concatenating a host with a path. These
 * derived values are computed once, top to bottom, when ApiEndpoints is initialized. A later
 * change to a host field does not rebuild them.
 */
package app.config3;

/**
 * API配置类
 * 集中管理接口地址配置
 */
public interface ApiConfig {
    /**
     * Being a static interface method, it is called as ApiConfig.emptyString(x) and is not
     * inherited by implementing classes. It returns the same literal whatever str holds, including
     * null.
     */
    static String emptyString(String str){
        return "";
    }

    /**
     * API端点路径集合
     */
    public final class ApiEndpoints {
        /**
         * API版本号
         */
        public static int apiVersion = 1;
        
        /**
         * 主域名
         */
        public static String appcpHost = "https://api.example/";
        
        /**
         * API基础URL
         */
        public static String baseUrl = "https://api.example/";

        /** 下载基础URL */
        public static String downloadBaseUrl = "https://static.example/v1/na/android/download/";

        // ==================== 首页 ====================
        public static String homePath = "/home/";

        public static String homeUrl = baseUrl + homePath.substring(1);

        /**
         * Used two ways. Its leading slash is cut off to build sanHomeUrl. It is also used as-is
         * as a prefix for homeRecommendPath, findDocPath and voucherCenterPath, for example
         * "/san-home/" + "find_doc" = "/san-home/find_doc". The trailing slash means the names
         * appended to it need no separator of their own.
         */
        public static String sanHomePath = "/san-home/";

        public static String sanHomeUrl = baseUrl + sanHomePath.substring(1);

        /** VIP弹窗URL */
        public static final String vipDialogUrl = baseUrl + "h5-business/browse/vipaidialog";

        /** 获取表单（XPage） */
        public static String getFormPath = "xpage/form/getform?";

        /** 每日学习弹窗 */
        public static String dayLearningWindowPath = "naapi/activity/daylearningwindow";
        
        /** 每日学习接口 */
        public static String dayLearningPath = "naapi/activity/daylearning";
        
        /** 下载券 */
        public static String downloadVoucherPath = "download_voucher?";

        /** 卡券页URL */
        public static String cardVoucherUrl = baseUrl + "h5-business/browse/cardvoucher?";

        /** 我的收入 */
        public static String myIncomePath = "my_income?";
        /** 用户余额流水列表 */
        public static String coinTransactionListPath = "coinTransactionList?";
        /** 我的投稿 */

        public static String myUploadsPath = "my_uploads";
        /** 我的投稿URL */
        public static String myUploadsUrl = sanHomeUrl + myUploadsPath;

        /** 首页推荐路径 */
        public static String homeRecommendPath = sanHomePath + "home_recommend";
        /** 找文档路径 */
        public static String findDocPath = sanHomePath + "find_doc";
        /** 券中心路径 */
        public static String voucherCenterPath = sanHomePath + "voucher_center";
        public static String questionResultUrl = sanHomeUrl + "question_result";
        /** 试卷列表页路径 */
        public static String paperListViewPath = "/tikuwap/paperlist/1bfd700abb68a98271fefa04-0-0-0-0-1-view";
        /** 试卷列表页URL */
        public static String paperListViewUrl = baseUrl + paperListViewPath.substring(1);

        /** 验证码URL */
        public static String vcodeUrl = "http://docs.example/vcode?";
        /** 搜索建议URL */
        public static String sugRecUrl = "https://search.example/sugrec?";
        /** 查询参数分隔符 */
        public static String querySeparator = "?";
        /** 参数分隔符 */
        public static String paramSeparator = "&";
        /** 资量通用信息接口 */
        public static String multiInfoPath = "naapi/multi/info?";
        /** 资量通用信息接口（完整路径，含域名） */
        public static String multiInfoUrl = appcpHost + multiInfoPath;
        /** 获取多资量文档摘要信息 */
        public static String docBriefInfoPath = "naapi/doc/briefinfo?";
        /** 资料上报 */
        public static String multiReportPath = "naapi/multi/report?";
        /** 获取分发信息接口 */
        public static String distributionInfoPath = "naapi/api/getdistributioninfo?";
        /** 获取商城信息接口 */
        public static String mallInfoPath = "naapi/api/getmallinfo?";
        /** 小流量实验接口 */
        public static String smallFlowPath = "appcp/api/smallflow?";
        /** 文档浏览接口 */
        @Deprecated
        public static String docViewPath = "naapi/doc/view?";

        // ==================== 用户同步接口 ====================

        /** 用户同步信息接口 */
        public static String syncPath = "naapi/api/sync?";
        /** 用户同步心跳接口 */
        public static String syncBeatPath = "api/sync/beat";
        /** 用户同步Token接口 */
        public static String syncTokenPath = "api/sync/token";
        /** 用户同步订单接口 */
        public static String syncOrderPath = "api/sync/order";
        /** 文档下载同步接口 */
        public static String syncDownPath = "api/sync/down";
        /** 文档下载同步接口 */
        public static String syncDownloadPath = "api/sync/down";
        /** 文档下载接口 */
        public static String browseDownPath = "api/browse/down";
        /** 用户同步信息接口 */
        public static String syncAltPath = "naapi/api/sync?";
        /** XPage wknaad接口 */
        public static String wknaadPath = "xpage/interface/wknaad?";
        /** 提交下载文档 */
        public static String downloadNewPath = "user/submit/downloadnew?";
        /** 获取用户标签 */
        public static String userTagPath = "naapi/api/getusertag?";


        // ==================== 免费下载接口 ====================

        /** 免费下载接口 */
        public static String freeDownloadPath = "naapi/doc/freedownload?";

        // ==================== 文档签名接口 ====================

        /** 签名参数格式（带渠道） */
        public static String channelDocSignFormat = "channel=%1$s&doc_id=%2$s&sign=%3$s";
        /** 签名参数格式 */
        public static String docSignFormat = "doc_id=%1$s&sign=%2$s";
        /** 签名参数格式（带&） */
        public static String docSignAmpFormat = "doc_id=%1$s&sign=%2$s&";

        // ==================== 用户相关接口 ====================
        
        /** 我的收藏接口 */
        public static String myCollectionPath = "user/api/mycollection?";
        /** 我的下载接口 */
        public static String myDownloadPath = "user/api/mydownload?";
        /** 我的投稿接口 */
        public static String myContributionPath = "user/api/mycontribution?";
        /** 用户文档数量统计 */
        public static String docCountPath = "naapi/user/getdoccount?";
        /** 获取文档下载文案 */
        public static String docDownloadCopywriterPath = "naapi/doc/getdocdownloadcopywriter?";
        /** 机构VIP可用性查询 */
        public static String canIUsePath = "orgvip/interface/caniuse?";
        public static String orgVipDownloadPath = "orgvip/submit/download?";
        /** 搜索列表接口 */
        public static String searchListPath = "search_list?";

        /** 分类列表接口 */
        public static String classifyListPath = "classify_list?";
        /** 搜索VIP */
        public static String searchVipPath = "search_vip?";

        /** 通用分类列表 */
        public static String generalCategoryListPath = "general_category_list?";
        /** 试卷列表 */
        public static String paperListPath = "tikuwap/paperlist";
        /** 批量添加文档接口 */
        public static String batchAddDocsPath = "user/api/batchadddocs?";
        /** 批量删除文档接口 */
        public static String batchDeleteDocsPath = "user/api/batchdeletedocs?";

        /** 下载重排接口 */
        public static String naDownloadRetypePath = "browse/interface/nadownloadretype?";

        /** 获取签名 */
        public static String signaturePath = "/user/naapi/getsignature?";
        /** 弹窗活动 */
        public static String appPopWindowPath = "activity/interface/wkapppopwindow?";
        /** 提交app下载任务状态 */
        public static String appDownloadTaskPath = "task/submit/wkappdownload?";
        /** 新用户首日活动获取 */
        public static String newUserFirstDayPath = "activity/interface/wkappnewuserfirstday?";
        /** 新用户次日活动 */
        public static String newUserSecondDayPath = "activity/interface/wkappnewusersecondday?";
        /** 推送设备注册绑定 */
        public static String bindDevicePath = "naencourage/push/binddevice?";
        /** 推送绑定用户 */
        public static String bindUserPath = "naencourage/push/binduser?";

        // ==================== 文档转换接口 ====================

        /** 文档转换接口（文档转txt） */
        public static String toTxtPath = "naapi/api/totxt?";

        // ==================== 普通上传接口 ====================

        /** 上传文档 */
        public static String uploadPath = "doc/submit/naupload?";

        /** 我的导入接口 */
        public static String myImportPath = "user/api/myimport?";

        // ==================== 用户信息查询接口 ====================
        /** 获取用户渠道和类型 */
        public static String channelAndTypePath = "naapi/user/GetChannelAndType?";

        /** 使用免费文档 */
        public static String useFreeDocPath = "/naapi/user/useFreeDoc?";

        /** 兑换接口 */
        public static String exchangeTokenPath = "goods/browse/exchangetoken?";

        // ==================== VIP支付相关 ====================

        /** VIP支付页URL */
        public static String vipPayUrl = sanHomeUrl + "vip_pay";

        /** VIP弹框名称 */
        public static String vipDialogName = "vip_dialog";
        /** VIP文档支付页URL */
        public static String vipDocPayUrl = baseUrl + "h5-business/browse/vipdocpay2024";

        /** VIP支付页URL */
        public static String vipPayPageUrl = sanHomeUrl + "vip_pay";

        /** 我的订单页URL */
        public static String myOrderPath = "my_order";

        /**
         * Nothing in this class builds on beanPath. myBeanUrl on the next line uses its own
         * literal, so changing this value does not change that URL.
         */
        public static String beanPath = "bean";
        public static String myBeanUrl = sanHomeUrl + "my_bean";

        /** 签到中心页URL */
        public static String signInCenterUrl = sanHomeUrl + "sign_center";

        // ==================== 任务相关接口 ====================

        /** 任务验证码接口 */
        public static String taskVcodePath = "naapi/task/taskvcode?";
        /** 任务领取接口 */
        public static String localReceivePath = "naapi/task/localrece?";
        /** 任务完成状态接口 */
        public static String taskSuccessPath = "naapi/task/tasksucst?";
        /** 获取任务商品接口 */
        public static String taskGoodsPath = "naapi/task/gettaskgoods?";
        /** 支付校验接口 */
        public static String payCheckPath = "naapi/pay/paycheck?";
        /** 链接转文档接口 */
        public static String urlToDocPath = "naapi/api/urltodoc?";
        /** 通过名称获取词条详情 */
        public static String entityByWordPath = "naapi/doc/getentitybyword?";

        // ==================== 课程扩展配置 ====================

        /** 课程支付页URL */
        public static String kspayUrl = "https://course.example/kspay";
        /** 文档翻译接口 */
        public static String translatePath = "naapi/api/translate?";
        /** 课程信息接口 */
        public static String coursePath = "kspay/api/course?";
        /** 课程用户信息接口 */
        public static String kspayUserPath = "kspay/api/user?";
        /** 课程章节信息查询 */
        public static String chapterPath = "kspay/api/chapter?";

        /** 课程平台基础URL */
        public static String courseBaseUrl = "http://course.example/";
        /** 完成任务接口 */
        public static String finishTaskPath = "naapi/task/fintask?";

        /** XPage wknaad接口 */
        public static String wknaadAltPath = "xpage/interface/wknaad?";

        // ==================== 领取礼包相关接口 ====================
        /** 获取用户礼包内容 */
        public static String giftContentPath = "naapi/user/getgiftcontent?";
        /** 领取福利礼包 */
        public static String receiveWelfareGiftPath = "naapi/user/receivewelfareusergift?";
        /** 领取流量礼包 */
        public static String receiveFlowGiftPath = "naapi/user/receiveflowusergift?";
        /** 分享接口 */
        public static String newSharePath = "naapi/task/newshare?";

        /** 答题首页接口 */
        public static String answerIndexPath = "naapi/answer/answerindex?";


        /** 书籍详情接口 */
        public static String bookPath = "nabookpro/wknovel/wkbook?";

        /** 书籍详情接口URL（完整路径） */
        public static String bookUrl = appcpHost + bookPath;

        /** 章节详情接口 */
        public static String chapterViewPath = "nabook/chapterviewpro?";

        /** 章节详情接口URL（完整路径） */
        public static String chapterViewUrl = appcpHost + chapterViewPath;
        /** 获取用户订阅列表 */
        public static String subscribeListPath = "naapi/feed/usersubscribelist?";
        /** 订阅作者 */
        public static String subscribeAuthorPath = "naapi/feed/subscribeauthor?";

        /** 文档dump接口 */
        public static String dumpDocPath = "user/submit/dumpdocbynadownload";
        /**
         * The mixed-case segment is kept exactly as written, since URL paths are compared
         * case-sensitively unless a server chooses otherwise. Like most entries, it is relative
         * and ends in '?' so that query parameters can follow.
         */
        public static String payAuthCancelPath = "naapi/wkpay/NaPayAuthCancel?";

        // ==================== 用户基础数据接口 ====================
        /** 获取用户每日信息 */
        public static String dailyInfoPath = "/naapi/task/userdailyinfo?";
        /** 用户VIP存储信息接口 */
        public static String vipSaveInfoPath = "user/interface/getuservipsaveinfo";

        /** 会员权益 */
        public static String vipContentPath = "vip_content_v2";
        /** 会员福利 */
        public static String vipWelfarePath = "vip_welfare";

        // ==================== 其他接口 ====================
        public static String jingpinCategoryPath = "naapi/jingpin/getcategory?";
        /**
         * The field is public static and not final, as are all others here except vipDialogUrl, so
         * any class can reassign it at run time. Because it is not a compile-time constant, other
         * classes read the current value instead of a copy fixed at build time, so a reassignment
         * reaches every reader.
         */
        public static String classNewPath = "naapi/doc/classnew?";
        /** 会员浏览限制接口 */
        public static String viewVipLimitPath = "naapi/wkpay/viewviplimit?";
        /** 会员到期控制接口 */
        public static String vipExpireControlPath = "/naapi/wkpay/vipexpirecontrol?";

        // ==================== 音频相关接口 ====================
        public static String audioInfoPath = "naapi/audio/info?";
        public static String audioCatalogPath = "naapi/audio/catalog?";
        /**
         * Ends in '?' like its two siblings; any further parameters are joined with paramSeparator
         * "&".
         */
        public static String audioRecPath = "naapi/audio/rec?";

        // ==================== 收藏相关接口 ====================
        public static String favoriteUrlPath = "user/submit/favourl?";
        /**
         * Counterpart of favoriteUrlPath. Both sit under "user/submit/" and differ only by the
         * "delete" prefix on the last segment.
         */
        public static String deleteFavoriteUrlPath = "user/submit/deletefavourl?";

        // ==================== 音频领取接口 ====================
        public static String receiveAudioPath = "naapi/user/receiveaudio?";

        // ==================== 用户相关接口 ====================
        /** 用户已购文档接口 */
        public static String boughtDocPath = "user/naapi/boughtdoc";
        /** 用户已购课程接口 */
        public static String boughtCoursesPath = "user/naapi/boughtcourses";
        /** 用户已购文档包接口 */
        public static String boughtFenvoDorPath = "user/naapi/boughtdocpack";
        
        // ==================== 文档相关接口 ====================
        /** 转换文档信息接口 */
        public static String converterDocInfoPath = "naapi/api/converterdocinfo?";
        /** 获取用户文档数量 */
        public static String docCountAltPath = "naapi/user/getdoccount?";
        /** 已购数量 */
        public static String boughtNumPath = "user/naapi/getboughtnum?";
        /** 获取用户金币记录列表 */
        public static String coinListPath = "naapi/wkcoin/wkcoinlist?";
        /** 金币协议 */
        public static String coinProtocolName = "wkcoin_protocol_new";

        // ==================== 活动接口 ====================
        /** 活动礼物发放 */
        public static String sendGiftPath = "activity/interface/wkappsendgift?";

        // ==================== 分享口令接口 ====================
        /** 获取分享口令 */
        public static String openShareUrlPath = "user/interface/openshareurl?";
        /** 校验口令 */
        public static String checkSharePasswordPath = "user/interface/checksharepasswd?";

        /** 销售推荐接口 */
        public static String salerRecPath = "naapi/doc/getsalerrec?";
        
        // ==================== VIP体验接口 ====================
        /** VIP体验活动接口 */
        public static String vipExperiencePath = "activity/interface/wkappvipexperience?";
    }

}
