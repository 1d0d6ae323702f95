/*
 * Holds the app-wide skin colors and the settings for two promotional slots in one shared instance
 * reached through get(), and answers whether each can be shown right now. Callers fill the public
 * fields through chained build* setters, then query isSkinSwich, checkAppOpdata or
 * checkSearchOpdata. Each of those checks combines a switch flag, some required non-empty strings
 * and the time window tested by checkData. createBarBgShape turns the skin colors into a
 * left-to-right gradient. All state lives in fields of the shared instance, so a check reads
 * whatever the latest build* calls stored.
 */
package component.toolkit.helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.facebook.stetho.common.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SkinHp {

    public static final boolean SEARCH_BAR_SWITCH = false;// 搜索栏的运营位开关
    public static final boolean READER_BAR_SWITCH = false;//阅读栏的运营位开关

    public static final String OP_SKIN_VIEW_KEY = "op_skin_view_key";

    /**
     * Color strings in a form Color.parseColor accepts, such as "#f1f1f1"; the start color becomes
     * the left edge of the bar gradient.
     */
    public String mStartColor;
    public String mEndColor;
    public boolean mSkinSwich;//皮肤开关
    /**
     * createBarBgShape uses this color when the skin is inactive and when a color cannot be
     * parsed; as an instance field, a change to it applies only to this instance.
     */
    public String sDefaultColor = "#f1f1f1";//默认颜色
    // 来新搜索栏背景色
    public String mSearchBg;

    public String mDocBg;
    public String mAvBg;

    //皮肤开始时间
    public String mSkinStartTime;
    //皮肤结束时间
    public String mSkinEndTime;

    //TOP TAB 顶部图片
    public String mTopImgUrl;

    //app运营位开始时间
    public String mAppStartTime;
    public String mAppEndTime;

    //早晚八运营位开关
    public boolean opAppViewSwitch;
    //早晚八跳转路由
    public String opAppViewRouter;
    //早晚八运营位图片
    public String opAppViewImg;
    //早晚八运营位的app版本号
    public String opAppViewVersions;
    //是否显示运营皮肤
    public boolean mViewSwitchForHome;

    //SC 运营位开始时间
    public String mSCStartTime;
    public String mSCEndTime;


    public boolean mSCOpSwitch;//运营位开关
    //search运营位图标
    public String operationImage;
    //search运营位跳转路由
    public String operationRouter;
    //serach运营位标题
    public String operationTitle;
    //搜索栏运营位的副标题
    public String operationSubTitle;
    //search运营位跳转的url
    public String operationUrl;


    /**
     * The holder class is initialized once, on first access, and that creates the instance; the
     * public constructor can still make separate instances that get() never returns.
     */
    public static SkinHp get() {
        return SingletonLoader.INSTANCE;
    }

    public static class SingletonLoader {
        public static final SkinHp INSTANCE = new SkinHp();

        private SingletonLoader() {
        }
    }

    public SkinHp() {
        // The skin starts off, so isSkinSwich stays false until skinSwitch(true) is called.
        mSkinSwich = false;
    }

    private void initSkin() {
        mStartColor = "#f1f1f1";
        mEndColor = "#f1f1f1";
    }

    public boolean isOpAppViewSwitch() {
        return opAppViewSwitch;
    }

    public String getOpAppViewRouter() {
        return opAppViewRouter;
    }

    public String getOpAppViewVersions() {
        return opAppViewVersions;
    }

    public String getOpAppViewImg() {
        return opAppViewImg;
    }

    public String getDocBg() {
        return mDocBg;
    }

    public String getAvBg() {
        return mAvBg;
    }

    /********
     * Search Bar Bg
     *********/

    public String getmSearchOpBg() {
        return mSearchBg;
    }


    //search栏位的运营
    public String getSearchOpImage() {
        return operationImage;
    }

    public String getSearchOpTitle() {
        return operationTitle;
    }

    public String getSearchOpSubTitle() {
        return operationSubTitle;
    }

    public String getSearchOpUrl() {
        return operationUrl;
    }

    public String getSearchOpRouter() {
        return operationRouter;
    }

    /**
     * @Desc 运营位资源是否可用
     */
    public boolean checkData(String beginTime, String endTime) {
        // Returns true only when the current time falls inside the window from beginTime to
        // endTime, both ends included; a null or empty bound gives false.
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }

        try {
            // Replacing "T" with a space lets "yyyy-MM-ddTHH:mm" style strings match the pattern;
            // DateFormat.parse reads from the start and ignores trailing text such as seconds.
            beginTime = beginTime.replace("T", " ");
            endTime = endTime.replace("T", " ");
            Date currenTime = new Date();
            // SimpleDateFormat parses in the device's default time zone and is not thread-safe, so
            // a new one is built on each call.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date beginDate = format.parse(beginTime);
            Date endDate = format.parse(endTime);
            // Each bound is moved eight hours later (8*60*60*1000 = 28,800,000 ms), so a window
            // whose end parses as 10:00 local time stays valid until 18:00 local time.
            final long beginpTime = beginDate.getTime() + 8 * 60 * 60 * 1000;
            final long endTimes = endDate.getTime() + 8 * 60 * 60 * 1000;
            // If the begin time comes after the end time, no current time can satisfy both
            // comparisons, so the result is false.
            if (currenTime.getTime() >= beginpTime && currenTime.getTime() <= endTimes) {
                LogUtil.d("-----有效----有效的数据--start时间戳:" + beginpTime + "----end时间戳:" + endTimes);
                return true;
            } else {
                LogUtil.d("-----无效的数据--start时间戳:" + beginpTime + "----end时间戳:" + endTimes);
                return false;
            }

        } catch (Exception e) {
            // Any failure, including a ParseException for a badly formed time, is logged as a
            // stack trace and treated as "not available".
            e.printStackTrace();
            return false;
        }
    }

    //检查早晚八运营位
    public boolean checkAppOpdata() {

        // The time window is checked first. Then the switch, the router and the image must all be
        // set. opAppViewVersions is not part of the check.
        if (!checkData(mAppStartTime, mAppEndTime)) {
            return false;
        }

        if (opAppViewSwitch && !TextUtils.isEmpty(opAppViewRouter) && !TextUtils.isEmpty(opAppViewImg)) {
            return true;
        }
        return false;
    }


    //检查搜索栏运营位
    public boolean checkSearchOpdata() {
        // The switch, the time window, the image, the title and the subtitle are all required;
        // operationUrl and operationRouter are not checked.
        if (!mSCOpSwitch) {
            return false;
        }

        if (!checkData(mSCStartTime, mSCEndTime)) {
            return false;
        }

        if (!TextUtils.isEmpty(operationImage) && !TextUtils.isEmpty(operationTitle) && !TextUtils.isEmpty(operationSubTitle)) {
            return true;
        }

        return false;
    }

    public String getMainTopBg() {
        return mTopImgUrl;
    }

    public boolean ismViewSwitchForHome() {
        return mViewSwitchForHome;
    }

    public boolean isSkinSwich() {
        // The colors only have to be non-empty here; whether they parse is handled in
        // createBarBgShape.
        if (!mSkinSwich) {//皮肤开关是否开
            return false;
        }
        if (!checkData(mSkinStartTime, mSkinEndTime)) {// 开始结束时间判断
            return false;
        }

        if (TextUtils.isEmpty(mStartColor) || TextUtils.isEmpty(mEndColor)) {
            return false;
        }
        return true;
    }

    public SkinHp skinSwitch(boolean open) {
        // Sets only the flag; isSkinSwich still needs a valid time window and both colors.
        mSkinSwich = open;
        return this;
    }

    @RequiresApi(api = 16)
    public GradientDrawable createBarBgShape() {
        // When the skin is not active, the default color is used for this drawable only; the
        // colors set through buildSkin are kept.
        String startColor = mStartColor;
        String endColor = mEndColor;
        if (!isSkinSwich()) {
            startColor = sDefaultColor;
            endColor = sDefaultColor;
        }
        GradientDrawable groudDrawable = new GradientDrawable();
        // A color string that Color.parseColor cannot read falls back to the default color;
        // isSkinSwich only checks that the colors are non-empty.
        int[] colors = {parseColorOrDefault(startColor), parseColorOrDefault(endColor)};
        // LEFT_RIGHT puts the start color at the left edge and the end color at the right edge.
        groudDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        groudDrawable.setColors(colors);
        return groudDrawable;
    }

    private int parseColorOrDefault(String color) {
        try {
            // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as
            // "#12345", which has five digits; in that case the default color is parsed instead.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(sDefaultColor);
        }
    }

    public SkinHp buildSkin(String start, String end) {
        // Values are stored without any check, and this is returned so calls can be chained, e.g.
        // get().buildSkin(start, end).skinSwitch(true).
        mStartColor = start;
        mEndColor = end;
        return this;
    }


    public SkinHp buildDataLibBg(String docBg, String avBg) {
        mDocBg = docBg;
        mAvBg = avBg;
        return this;
    }

    public SkinHp buildSearchBg(String searchColor) {
        mSearchBg = searchColor;
        return this;
    }

    public SkinHp buildSkinStartTime(String skinStartTime) {
        // The skin start and end times must use the format that checkData parses, or isSkinSwich
        // returns false.
        this.mSkinStartTime = skinStartTime;
        return this;
    }

    public SkinHp buildSkinEndTime(String skinEndTime) {
        this.mSkinEndTime = skinEndTime;
        return this;
    }

    public SkinHp buildSearchOpImage(String opImage) {
        // checkSearchOpdata requires the image, the title and the subtitle to be non-empty.
        operationImage = opImage;
        return this;
    }

    public SkinHp buildSearchOpSubTitle(String subTitle) {
        operationSubTitle = subTitle;
        return this;
    }

    public SkinHp buildSearchOpTitle(String title) {
        operationTitle = title;
        return this;
    }

    public SkinHp buildSearchOpUrl(String url) {
        operationUrl = url;
        return this;
    }

    public SkinHp buildSearchOpRouter(String router) {
        operationRouter = router;
        return this;
    }

    public SkinHp buildSkinTopImg(String img) {
        mTopImgUrl = img;
        return this;
    }

    public SkinHp buildAppStartTime(String appStartTime) {
        // Sets the window that checkAppOpdata passes to checkData.
        this.mAppStartTime = appStartTime;
        return this;
    }

    public SkinHp buildAppEndTime(String appEndTime) {
        this.mAppEndTime = appEndTime;
        return this;
    }

    public SkinHp buildOperationViewSwitch(boolean opView) {
        // checkAppOpdata reads this switch together with the router and the image.
        this.opAppViewSwitch = opView;
        return this;
    }

    public SkinHp buildOperationViewRouter(String roterApp) {
        this.opAppViewRouter = roterApp;
        return this;
    }

    public SkinHp buildOperationViewImg(String img) {
        this.opAppViewImg = img;
        return this;
    }

    public SkinHp buildOperationViewVersions(String versions) {
        this.opAppViewVersions = versions;
        return this;
    }

    public SkinHp buildViewSwitchForHome(boolean switchForHome) {
        // Stored only; ismViewSwitchForHome returns it and no check method uses it.
        this.mViewSwitchForHome = switchForHome;
        return this;
    }

    public SkinHp buildSCStartTime(String starttime) {
        // The SC start and end times form the window that checkSearchOpdata tests, and they are
        // separate from the skin and app windows.
        this.mSCStartTime = starttime;
        return this;
    }

    public SkinHp buildSCEndTime(String endTime) {
        this.mSCEndTime = endTime;
        return this;
    }

    public SkinHp buildSCOpSwitch(boolean opSwitch) {
        this.mSCOpSwitch = opSwitch;
        return this;
    }

}
