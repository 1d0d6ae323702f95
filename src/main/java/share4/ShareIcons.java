/*
 * Turns a share-panel channel code into a drawable id and a display title, so one code drives both
 * the icon and the label of a panel entry. iconOf and titleOf cover the same 25 codes. For any
 * other code iconOf returns 0 and titleOf an empty string. Only iconOf takes a status, and only
 * two codes look at it.
 */
package share4;

import com.baidu.chengpian.shareservicecomponent.R;

public class ShareIcons {

    /**
     * Returns a drawable resource id. Status matters only for codes 50 and 60, where 2 picks the
     * gray variant: iconOf(60, 2) gives share_icon_save_pic_gray, while iconOf(60, 0) or
     * iconOf(60, 1) gives share_icon_save_pic.
     */
    public static int iconOf(int channel,int status){
        // Stays 0 when no case matches, because the default branch assigns nothing; Android treats
        // resource id 0 as no resource.
        int shareIcon = 0;
        // Codes 50, 60 to 63, 81 and 85 to 87 are the same values
        // CommunityShare.isCommunityShareType checks, so a change to one of them affects both
        // classes.
        switch (channel) {
            case 12: // WeChat friends
                shareIcon = R.drawable.share_icon_wx_session;
                break;
            case 11: // WeChat moments
                shareIcon = R.drawable.share_icon_wx_timeline;
                break;
            case 13: // WeChat favorites
                shareIcon = R.drawable.share_icon_wx_session;
                break;
            case 21: // QQ friends
                shareIcon = R.drawable.share_icon_qq_friend;
                break;
            case 22: // QQ zone
                shareIcon = R.drawable.share_icon_qq_zone;
                break;
            case 31: // Weibo
                shareIcon = R.drawable.share_icon_weibo;
                break;
            case 50: // copy link
                // Only a status of exactly 2 selects the gray icon; 0, 1, negatives and any other
                // value get the normal copy-link icon.
                shareIcon =  (status== 2)?R.drawable.share_icon_copy_url_gray:R.drawable.share_icon_copy_url;
                break;
            case 80: // Douyin
                shareIcon = R.drawable.share_icon_tiktok;
                break;
            case 70: // Xiaohongshu
                shareIcon = R.drawable.share_icon_xhs;
                break;

            case 60: // save picture
                // Same rule as copy link: status 2 gives the gray save-picture icon, and every
                // other status gives the normal one.
                shareIcon = (status== 2)?R.drawable.share_icon_save_pic_gray:R.drawable.share_icon_save_pic;
                break;
            case 61: // save video
                // Status is not consulted here, so this code returns the same drawable whatever
                // status is passed.
                shareIcon = R.drawable.ic_story_media_share_video_gray;
                break;
            case 41: // Ruliu
                shareIcon = R.drawable.share_icon_ruliu;
                break;
            case 62:
                shareIcon = R.drawable.share_icon_save_millet;
                break;
            case 63: // save live photo
                shareIcon = R.drawable.share_icon_live_photo;
                break;
            case 64: // delete post
                shareIcon = R.drawable.share_icon_delete_post;
                break;
            case 65: // report post
                shareIcon = R.drawable.share_icon_report_post;
                break;
            case 66: // hide from recommendations
                shareIcon = R.drawable.share_icon_sink_post;
                break;

            case 81: // community
                shareIcon = R.drawable.share_icon_cp_shequ;
                break;
            case 88: // report
                shareIcon = R.drawable.share_icon_report_post;
                break;
            case 85: // make role public
                shareIcon = R.drawable.share_icon_cp_role_public;
                break;
            case 86: // hide role
                shareIcon = R.drawable.share_icon_cp_role_hide;
                break;
            case 87: // delete role
                shareIcon = R.drawable.share_icon_cp_role_delete;
                break;
            case 67: // enable similar
                shareIcon = R.drawable.share_icon_open_same;
                break;
            case 68: // disable similar
                shareIcon = R.drawable.share_icon_close_same;
                break;
            case 42: // more
                shareIcon = R.drawable.share_icon_cp_more;
                break;
            // Unlisted codes such as 0 or 99 fall through with shareIcon still 0.
            default:
        }
        return shareIcon;
    }

    /**
     * Returns the label shown under a panel entry. Because it has no status parameter, codes 50
     * and 60 get the same text whether or not their icon is gray.
     */
    public static String titleOf(int channel){
        // Starts as an empty string, not null, so a caller always gets a non-null result.
        String title = "";
        // The cases are in a different order from iconOf, but the set of codes is the same. A new
        // channel needs a case in both switches, or it shows an icon without a label or a label
        // with icon 0.
        switch (channel) {
            case 12:
                title = "微信好友";
                break;
            case 11:
                title = "朋友圈";
                break;
            case 13:
                title = "微信收藏";
                break;
            case 21:
                title = "QQ好友";
                break;
            case 22:
                title = "QQ空间";
                break;
            case 31:
                title = "新浪微博";
                break;
            case 80:
                title = "抖音";
                break;
            case 70:
                title = "小红书";
                break;
            case 60:
                title = "保存图片";
                break;
            case 61:
                title = "保存视频";
                break;
            case 41:
                title = "如流";
                break;
            case 62:
                title = "保存谷子";
                break;
            case 63:
                title = "保存LIVE";
                break;
            case 64:
                title = "删除作品";
                break;
            case 65:
                title = "举报作品";
                break;
            case 66:
                title = "屏蔽推荐";
                break;
            case 81:
                title = "捣谷社区";
                break;
            case 88:
                title = "举报";
                break;
            case 42:
                title = "更多";
                break;
            case 50:
                title = "复制链接";
                break;
            case 85:
                title = "公开角色";
                break;
            case 86:
                title = "隐藏角色";
                break;
            case 87:
                title = "删除角色";
                break;
            case 67:
                title = "开启同款";
                break;
            case 68:
                title = "关闭同款";
                break;
            // Any code not listed leaves title empty, e.g. titleOf(99) returns "".
            default:
        }
        return title;
    }
}
