/*
 * Supplies the base for share providers: it stores the ShareCallback that subclasses call to start
 * a share and declares the two share entry points they must implement. getShareItems builds the
 * share-menu entries for an integer action id. It first loads every icon in its day or night
 * variant, then adds labelled ShareDocItems in a fixed order per case, each with a numeric third
 * argument that varies between cases. Some action ids also log statistics actions while the list
 * is being built.
 */
package share3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import app.docinfo.api.ShareCallback;
import com.baidu.chengpian.R;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.util.ArrayList;

public abstract class ShareProvider {

    /**
     * Public and mutable. FileShareProvider and SocialShareProvider check it for null before each
     * call, so a provider built with a null callback can still be used but sends nothing.
     */
    public ShareCallback launcher;

    public ShareProvider(ShareCallback callback) {
        launcher = callback;
    }

    /**
     * Takes the action id as a String, unlike the int actionID that getShareItems switches on.
     */
    public abstract void shareTo(Context context, WenkuBook wenkuBook, String actionId, String shareSource);

    /**
     * SocialShareProvider compares channel with the same string resources that label the items
     * built below (weixin, pengyouquan, qq_kongjian, qq, sina_weibo).
     */
    public abstract void shareToChannel(Activity activity, WenkuBook wenkuBook, String channel);

    /**
     * The lint suppression covers the one-argument Resources.getDrawable calls below, which load
     * icons without a compat helper.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public ArrayList<ShareDocView.ShareDocItem> getShareItems(Context context, int actionID, boolean isNight, boolean ttsSave) {
        // A new list is built on every call. Each case, default included, adds at least three
        // items, so the result is never empty.
        ArrayList<ShareDocView.ShareDocItem> contentList = new ArrayList<>();

        // The save icon has one variant for both themes and is loaded before the theme check.
        // Every icon is loaded even when the chosen case does not use it; for example, the default
        // case never uses mail or more.
        Drawable save = context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.reader_share_save_pic);

        Drawable friend;
        Drawable weixin;
        Drawable qzonekongjian;
        Drawable qq;
        Drawable sharesinaweibo;
        Drawable mail;
        Drawable copy;
        Drawable longPic;
        Drawable more;

        // isNight picks the night icons from the imported R class. The day icons mostly come from
        // the uniformcomponent R class, but copy, longPic and more use the imported R class in
        // both modes.
        if (isNight) {
            friend = context.getResources().getDrawable(R.drawable.reader_share_friend_night);
            weixin = context.getResources().getDrawable(R.drawable.reader_share_weixin_night);
            qzonekongjian = context.getResources().getDrawable(R.drawable.reader_share_qzone_night);
            qq = context.getResources().getDrawable(R.drawable.reader_share_qq_night);
            sharesinaweibo = context.getResources().getDrawable(R.drawable.reader_share_weibo_night);
            mail = context.getResources().getDrawable(R.drawable.reader_share_mail_night);
            copy = context.getResources().getDrawable(R.drawable.reader_share_copy_night);
            longPic = context.getResources().getDrawable(R.drawable.reader_share_long_pic_night);
            more = context.getResources().getDrawable(R.drawable.reader_share_more_night);
        } else {
            friend = context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.reader_share_friend);
            weixin = context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.reader_share_weixin);
            qzonekongjian = context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.reader_share_qzone);
            qq = context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.reader_share_qq);
            sharesinaweibo = context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.reader_share_weibo);
            mail = context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.reader_share_mail_day);
            copy = context.getResources().getDrawable(R.drawable.reader_share_copy_url);
            longPic = context.getResources().getDrawable(R.drawable.reader_share_long_pic);
            more = context.getResources().getDrawable(R.drawable.reader_share_more);
        }

        // Any id without its own case falls into default. Ids grouped on one body, such as 5 and
        // 15, produce identical lists.
        switch (actionID) {
            // Case 4 adds weixin, pengyouquan, long_pic, qq_kongjian, qq and sina_weibo, plus
            // copy_url only when ttsSave is true, so it gives 7 items or 6. long_pic carries 6 as
            // the third argument, copy_url carries 4, and the rest carry 1.
            case 4:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.pengyouquan), friend, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.long_pic), longPic, 6));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq_kongjian), qzonekongjian, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.sina_weibo), sharesinaweibo, 1));

                if (ttsSave) {
                    contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.copy_url), copy, 4));
                }
                break;

            // These ids give weixin, qq and mail with 2 as the third argument. Case 7 gives the
            // same labels and icons with 1, so the two lists differ only in that value.
            case 5:
            case 15:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.mail), mail, 2));
                break;

            case 7:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.mail), mail, 1));
                break;

            // The feedback icon is loaded only in this case and has no night variant, so it looks
            // the same whatever isNight is. Its item comes first and carries 3 as the third
            // argument.
            case 12:
                Drawable feedBack = context.getResources().getDrawable(R.drawable.share_feed_back);
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.feed_back), feedBack, 3));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.pengyouquan), friend, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq_kongjian), qzonekongjian, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.sina_weibo), sharesinaweibo, 1));
                break;

            // Every build of this list logs statistics action "6993". Case 17 logs both "6993" and
            // "6998", and cases 18 and 29 log "6998", so rebuilding the list logs the actions
            // again.
            case 16:
                BdStatisticsService.getInstance().trackAction("6993");
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.long_pic), longPic, 6));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.mail), mail, 2));
                break;

            // Same items as case 16, with an extra trailing more item that carries 7.
            case 17:
                BdStatisticsService.getInstance().trackAction("6993");
                BdStatisticsService.getInstance().trackAction("6998");
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.long_pic), longPic, 6));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.mail), mail, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.more), more, 7));
                break;

            // Same list as case 17 without the long_pic item, and without logging "6993".
            case 18:
            case 29:
                BdStatisticsService.getInstance().trackAction("6998");
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.mail), mail, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.more), more, 7));
                break;

            // Adds copy_url whatever ttsSave is, unlike case 4 and default, and has no sina_weibo
            // item.
            case 19:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.pengyouquan), friend, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq_kongjian), qzonekongjian, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.copy_url), copy, 4));
                break;

            // Ends with a save_pic item that uses the single save icon and carries 8. Case 24 is a
            // shorter variant without pengyouquan and qq_kongjian.
            case 22:
            case 23:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.pengyouquan), friend, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq_kongjian), qzonekongjian, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.sina_weibo), sharesinaweibo, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.save_pic), save, 8));
                break;

            case 24:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.sina_weibo), sharesinaweibo, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.save_pic), save, 8));
                break;

            // Same five labels as default, but in a different order, and copy_url is never added.
            case 25:
            case 26:
            case 28:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.pengyouquan), friend, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq_kongjian), qzonekongjian, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.sina_weibo), sharesinaweibo, 1));
                break;

            // Builds the same list as cases 18 and 29, but logs no statistics action.
            case 27:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.mail), mail, 2));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.more), more, 7));
                break;

            // Uses the weixin_friends and qq_friends labels instead of weixin and qq, and gives
            // save_pic 1 instead of the 8 used in cases 22 to 24. The last item has a fixed label
            // literal rather than a string resource and reuses the more icon.
            case 30:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.save_pic), save, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin_friends), weixin, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.pengyouquan), friend, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq_kongjian), qzonekongjian, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq_friends), qq, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.sina_weibo), sharesinaweibo, 1));
                contentList.add(new ShareDocView.ShareDocItem("\u6363\u8c37\u793e\u533a", more, 1));
                break;

            // Starts with pengyouquan rather than weixin and adds copy_url only when ttsSave is
            // true, giving 5 or 6 items.
            default:
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.pengyouquan), friend, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.weixin), weixin, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq_kongjian), qzonekongjian, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.qq), qq, 1));
                contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.sina_weibo), sharesinaweibo, 1));
                if (ttsSave) {
                    contentList.add(new ShareDocView.ShareDocItem(context.getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.copy_url), copy, 4));
                }
                break;
        }
        return contentList;
    }
}
