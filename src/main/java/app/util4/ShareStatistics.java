package app.util4;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

/**
 * Maps share sources to report names and sends events. Each call passes field names followed by
 * their values, and act_id repeats the event id.
 */
public class ShareStatistics {

    /** 将来源标识转换为上报用的名称 */
    public static String platformName(String plateForm) {
        // 小红书
        if ("xiaohongshu".equals(plateForm)) {
            return "小红书";
        }
        // 抖音
        if ("tiktok".equals(plateForm)) {
            return "抖音";
        }
        // 视频
        if ("video".equals(plateForm)) {
            return "保存视频";
        }

        // Unknown or null sources give "", so the event then carries an empty type.
        return "";
    }

    /**
     * 上报事件10044
     *
     * @param platform 来源：xiaohongshu、tiktok、video
     * @param type     上报的content
     */
    public static void reportContent(String platform, String type) {
        BdStatisticsService.getInstance().reportEvent("10044", "act_id", "10044", "type", platformName(platform), "content", type);
    }

    /**
     * 上报事件10043
     *
     * @param isSuccess 为true时status为0，否则为1
     * @param docId     文档ID
     * @param platform  来源：xiaohongshu、tiktok、video
     * @param type      上报的content
     */
    public static void reportDocStatus(boolean isSuccess, String docId, String platform, String type) {
        // status is 0 on success and 1 otherwise.
        BdStatisticsService.getInstance().reportEvent("10043", "act_id", "10043", "docId", docId, "type", platformName(platform), "status", isSuccess ? 0 : 1, "content", type);
    }


    /**
     * 上报事件8651
     *
     * @param isSucceed 为true时status为0，否则为1
     * @param des       文档ID
     * @param type      来源：xiaohongshu、tiktok、video
     * @param status    上报的des
     */
    public static void reportStatusDes(boolean isSucceed, String des, String type, int status) {
        // des is sent under docId, type is mapped into type, and the int status is sent under des.
        // The flag gives status 0 on success, else 1.
        BdStatisticsService.getInstance().reportEvent("8651", "act_id", "8651", "status", isSucceed ? 0 : 1, "type", platformName(type), "docId", des, "des", status);

    }


    /**
     * 上报事件10045
     *
     * @param status 为true时status为0，否则为1
     * @param type   来源：xiaohongshu、tiktok、video
     */
    public static void reportTypeStatus(boolean status, String type) {
        BdStatisticsService.getInstance().reportEvent("10045", "act_id", "10045", "type", platformName(type), "status", status ? 0 : 1);
    }

    /**
     * 上报事件10046
     *
     * @param type 来源：xiaohongshu、tiktok、video
     */
    public static void reportTypeOnly(String type) {
        BdStatisticsService.getInstance().reportEvent("10046", "act_id", "10046", "type", platformName(type));
    }

    /**
     * 上报事件8654
     *
     * @param type 来源：xiaohongshu、tiktok、video
     */
    public static void reportTypeOther(String type) {
        BdStatisticsService.getInstance().reportEvent("8654", "act_id", "8654", "type", platformName(type));
    }

    /**
     * 上报事件8650
     *
     * @param docId 文档ID
     * @param type  来源：xiaohongshu、tiktok、video
     */
    public static void reportDocType(String docId, String type) {
        BdStatisticsService.getInstance().reportEvent("8650", "act_id", "8650", "type", platformName(type), "docId", docId);
    }

}
