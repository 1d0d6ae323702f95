/*
 * Handles the JSON reply to a document-info request for the reader's footer menu. On status 200
 * with status.code 0, it sets the collect button from "mydoc" and copies price, discount,
 * pay-type, share and layout fields from "data" into the given WenkuBook, changing each field only
 * when its key is present. It also stores the pay type on the menu and redraws the VIP button from
 * it. A non-null favoriteList marks a reply to a collect toggle, which adds the list update, the
 * toast and the action records. A non-200 status, an exception while parsing, or onFailure redraws
 * the VIP button from the pay type the menu already holds, while a non-zero status.code returns
 * without redrawing.
 */
package com.baidu.chengpian.bdreader.menu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.LogUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

import mapper.BookJsonMapper;
import callback.JsonCallback;
import state.ReaderState;

/**
 * 阅读页文档信息请求回调，更新收藏状态和书籍信息
 */
public class BDReaderFooterMenu$BookInfoUpdateCallback extends JsonCallback {
    /**
     * When set, the constructor and both callbacks first offer the call to this interceptor and
     * skip their own body if it handles the call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;
    /**
     * Non-null means this reply follows a collect or uncollect action; only then are the lists
     * refreshed, the toast shown and the action recorded.
     */
    public List favoriteList;
    /**
     * Passed to updateCollectLists together with favoriteList, as the first argument.
     */
    public List otherList;
    /**
     * Updated in place. If it is null, the first field write throws and the outer catch ends
     * parsing after the collect button has already been set.
     */
    public WenkuBook wenkuBook;

    public BDReaderFooterMenu$BookInfoUpdateCallback(BDReaderFooterMenu menu, List favoriteList, List otherList, WenkuBook wenkuBook) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        // The arguments are packed in constructor order. If the interceptor sets bit 1 of flag, it
        // runs the constructor body itself and the assignments below are skipped.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = menu;
            args[1] = favoriteList;
            args[2] = otherList;
            args[3] = wenkuBook;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = menu;
        this.favoriteList = favoriteList;
        this.otherList = otherList;
        this.wenkuBook = wenkuBook;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        Interceptable interceptable = $ic;
        // A non-null result means the interceptor handled the call, so nothing here runs, not even
        // the VIP button fallback at the end.
        if (interceptable != null && interceptable.invokeIL(1048577, this, statusCode, response) != null) {
            return;
        }
        // If MagiRain intercepts this method, it runs its replacement body and this method does
        // nothing more.
        if (MagiRain.interceptMethod((Object) this, new Object[]{statusCode, response}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$15", "onSuccess", "V", "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        } else if (statusCode == 200) {
            try {
                Logger.debug("------------------updateInfoOnline--hs----bdfm--");
                JSONObject root = JSON.parseObject(response);
                JSONObject status = root.getJSONObject("status");
                // A missing status object or a non-zero code returns at the later plain return
                // without redrawing the VIP button.
                if (status != null && status.getIntValue("code") == 0) {
                    JSONObject data = root.getJSONObject("data");
                    // All three conditions must hold to show the button as collected. For example,
                    // mydoc 0, a missing key or a null collect view all clear the button, and with
                    // a non-null favoriteList they also show the cancel toast.
                    if (data.containsKey("mydoc") && BDReaderFooterMenu.getCollectView(this.footerMenu) != null && data.getIntValue("mydoc") == 1) {
                        this.footerMenu.setHaveCollectedButton(true);
                        if (this.favoriteList != null) {
                            this.footerMenu.updateCollectLists(this.otherList, this.favoriteList);
                            // Action 4 with value 1 records a collect. It reads id and title from
                            // ReaderState.currentBook, not from wenkuBook, so currentBook must be
                            // set.
                            BookJsonMapper.getInstance().recordAction(4, 1, ReaderState.currentBook.mDocID, ReaderState.currentBook.mTitle);
                        }
                    } else {
                        this.footerMenu.setHaveCollectedButton(false);
                        if (this.favoriteList != null) {
                            // Shows the "cancel succeeded" toast, then records action 4 with value
                            // 0.
                            WenkuToast.showPromptToast("取消成功");
                            BookJsonMapper.getInstance().recordAction(4, 0, ReaderState.currentBook.mDocID, ReaderState.currentBook.mTitle);
                        }
                    }
                    // From here on, each key overwrites its book field only when present, so an
                    // absent key keeps the value the book already had.
                    if (data.containsKey("orignal_price")) {
                        this.wenkuBook.mOriginPrice = data.getString("orignal_price");
                    }
                    if (data.containsKey("confirm_price")) {
                        this.wenkuBook.mConfirmPrice = data.getString("confirm_price");
                    }
                    if (data.containsKey("confirm_price_word")) {
                        this.wenkuBook.mConfirmPriceWord = data.getString("confirm_price_word");
                    }
                    if (data.containsKey("discount_type")) {
                        this.wenkuBook.mDiscountType = data.getString("discount_type");
                    }
                    if (data.containsKey("discount_price")) {
                        this.wenkuBook.mDiscountPrice = data.getString("discount_price");
                    }
                    if (data.containsKey("discount_value")) {
                        this.wenkuBook.mDiscountValue = data.getString("discount_value");
                    }
                    if (data.containsKey("valueType")) {
                        this.wenkuBook.valueType = data.getIntValue("valueType");
                    }
                    if (data.containsKey("spcType")) {
                        this.wenkuBook.spcType = data.getString("spcType");
                    }
                    if (data.containsKey("producerName")) {
                        this.wenkuBook.producerName = data.getString("producerName");
                    }
                    if (data.containsKey("publishTime")) {
                        this.wenkuBook.publishTime = data.getString("publishTime");
                    }
                    if (data.containsKey("vip_and_paydoc_merge")) {
                        this.wenkuBook.mVipAndPayDocMerge = data.getBoolean("vip_and_paydoc_merge");
                    }
                    LogUtils.d("二合一----------book.mVipAndPayDocMerge：" + this.wenkuBook.mVipAndPayDocMerge);
                    if (data.containsKey("discountAct")) {
                        // Nested objects are serialized again and parsed into typed classes. A key
                        // that is present but null throws here, and the outer catch then stops all
                        // later fields from loading.
                        this.wenkuBook.mDiscountAct = JSON.parseObject(data.getJSONObject("discountAct").toJSONString(), WenkuBook.DiscountAct.class);
                    }
                    if (data.containsKey("doc_flag")) {
                        this.wenkuBook.mDocFlag = data.getIntValue("doc_flag");
                    }
                    if (data.containsKey("isOwner")) {
                        this.wenkuBook.isOwner = data.getBoolean("isOwner");
                    }
                    if (data.containsKey("downloadable")) {
                        this.wenkuBook.mDownloadable = data.getIntValue("downloadable");
                    }
                    if (data.containsKey("dump_pan")) {
                        this.wenkuBook.mDumpPan = data.getIntValue("dump_pan");
                    }
                    // Unlike the other fields, this one is cleared when its key is absent. Its own
                    // catch swallows parse errors so the fields after it still load.
                    try {
                        if (data.containsKey("saleDocNewUser")) {
                            this.wenkuBook.mSaleDocNewUser = JSON.parseObject(data.getJSONObject("saleDocNewUser").toJSONString(), WenkuBook.SaleDocNewUser.class);
                        } else {
                            this.wenkuBook.mSaleDocNewUser = null;
                        }
                    } catch (Exception e) {
                    }
                    // The pay type goes to both the book and the menu, and the VIP button is drawn
                    // from the menu's copy. Only "2" (act 5697) and "1" (act 5789) send a show
                    // statistic.
                    if (data.containsKey("doc_pay_type")) {
                        String payType = data.getString("doc_pay_type");
                        this.wenkuBook.mDocPayType = payType;
                        BDReaderFooterMenu.setDocPayType(this.footerMenu, payType);
                        this.footerMenu.setVipButton(BDReaderFooterMenu.getDocPayType(this.footerMenu));
                        if ("2".equals(payType)) {
                            BdStatisticsService.getInstance().addAct("source_doc_vip_show", "act_id", 5697);
                        } else if ("1".equals(payType)) {
                            BdStatisticsService.getInstance().addAct("source_doc_no_scor_show", "act_id", 5789);
                        }
                    } else {
                        // Without the key, the pay type resets to "0" on both the book and the
                        // menu, so an earlier type does not persist.
                        this.wenkuBook.mDocPayType = "0";
                        BDReaderFooterMenu.setDocPayType(this.footerMenu, "0");
                        this.footerMenu.setVipButton(BDReaderFooterMenu.getDocPayType(this.footerMenu));
                    }
                    if (data.containsKey("sku")) {
                        this.wenkuBook.mSku = data.getString("sku");
                    }
                    if (data.containsKey("vip_free")) {
                        this.wenkuBook.mVipFree = data.getString("vip_free");
                    }
                    if (data.containsKey("cover_url")) {
                        this.wenkuBook.mCoverUrl = data.getString("cover_url");
                    }
                    if (data.containsKey("isPrivateInfo")) {
                        this.wenkuBook.isPrivateInfo = data.getIntValue("isPrivateInfo");
                    }
                    if (data.containsKey("extInfo")) {
                        this.wenkuBook.mExtInfo = JSON.parseObject(data.getJSONObject("extInfo").toJSONString(), WenkuBook.ExtInfo.class);
                    }
                    // Share and mini-program parse failures are printed and skipped, so the fields
                    // after them still load.
                    try {
                        if (data.containsKey("shareActivity")) {
                            this.wenkuBook.mShareInvitationInfo = JSON.parseObject(data.getJSONObject("shareActivity").toJSONString(), WenkuBook.ShareInvitationInfo.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (data.containsKey("miniProgramInfo")) {
                            this.wenkuBook.mShareMiniProgramInfo = JSON.parseObject(data.getJSONObject("miniProgramInfo").toJSONString(), WenkuBook.ShareMiniProgramInfo.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (data.containsKey("titleDocInfo")) {
                        this.wenkuBook.mTitleDocInfo = JSON.parseObject(data.getJSONObject("titleDocInfo").toJSONString(), WenkuBook.TitleDocInfo.class);
                    }
                    // Depends on mDiscountType already being set above. For example, discount_type
                    // "1" with min_discount_price "3.5" stores "0".
                    if (data.containsKey("min_discount_price")) {
                        if ("1".equals(this.wenkuBook.mDiscountType)) {
                            this.wenkuBook.mMinDiscountPrice = "0";
                        } else {
                            this.wenkuBook.mMinDiscountPrice = data.getString("min_discount_price");
                        }
                    }
                    // Same rule: discount type "1" forces the word "¥0" whatever value the server
                    // sent.
                    if (data.containsKey("min_discount_price_word")) {
                        if ("1".equals(this.wenkuBook.mDiscountType)) {
                            this.wenkuBook.mMinDiscountPriceWord = "¥0";
                        } else {
                            this.wenkuBook.mMinDiscountPriceWord = data.getString("min_discount_price_word");
                        }
                    }
                    if (data.containsKey("globalSvip")) {
                        this.wenkuBook.globalSvip = data.getIntValue("globalSvip");
                    }
                    if (data.containsKey("circle")) {
                        this.wenkuBook.mCircleInfo = JSON.parseObject(data.getJSONObject("circle").toJSONString(), WenkuBook.CircleInfo.class);
                    }
                    if (data.containsKey("isVipPayDoc")) {
                        this.wenkuBook.isVipPayDoc = data.getIntValue("isVipPayDoc");
                    }
                    if (data.containsKey("smartPrice")) {
                        this.wenkuBook.mSmartPrice = data.getString("smartPrice");
                    }
                    if (data.containsKey("vipDiscountText")) {
                        this.wenkuBook.mVipDiscountText = data.getString("vipDiscountText");
                    }
                    // Always assigned: when the key is absent, "#03B668" replaces any earlier
                    // color.
                    this.wenkuBook.mTopBarColor = data.containsKey("topBarColor") ? data.getString("topBarColor") : "#03B668";
                    if (data.containsKey("fixDoc")) {
                        this.wenkuBook.mFixDoc = data.getString("fixDoc");
                        // The landscape guide is turned on only when fixDoc is "0", the book is
                        // not a PPT, config enables the guide and MenuManager.rootView exists.
                        if ("0".equals(this.wenkuBook.mFixDoc) && !this.wenkuBook.isPPT() && WKConfig.getInstance().isLandscapeGuideEnabled()) {
                            BusinessRootView businessRootView = MenuManager.rootView;
                            if (businessRootView != null) {
                                businessRootView.setLandscapeGuideShowStatus(true);
                            }
                        }
                    }
                    if (data.containsKey("docCatalog")) {
                        this.wenkuBook.mDocCatalog = data.getIntValue("docCatalog");
                    }
                    // Event 106 carries the whole book. It is sent last, so listeners see every
                    // field updated above.
                    if (data.containsKey("bar")) {
                        JSONObject barObject = data.getJSONObject("bar");
                        if (barObject != null) {
                            this.wenkuBook.mBar = JSON.parseObject(barObject.toJSONString(), WenkuBook.Bar.class);
                            EventDispatcher.getInstance().sendEvent(new Event(106, this.wenkuBook));
                        }
                    }
                    Logger.debug("-----------------------111--阅读页请求成功--222-------");
                    // A successful parse returns here and skips the fallback redraw, because the
                    // pay-type branch already set the VIP button.
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for a non-200 status or a parse exception. It redraws the button from the pay
        // type the menu already stores.
        this.footerMenu.setVipButton(BDReaderFooterMenu.getDocPayType(this.footerMenu));
    }

    @Override
    public void onFailure(int statusCode, String response) {
        Interceptable interceptable = $ic;
        // Unless the interceptor or MagiRain takes the call, a failed request only redraws the VIP
        // button from the stored pay type.
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, response) == null) {
            if (MagiRain.interceptMethod((Object) this, new Object[]{statusCode, response}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$15", "onFailure", "V", "ILjava/lang/String;")) {
                MagiRain.doElseIfBody();
            } else {
                this.footerMenu.setVipButton(BDReaderFooterMenu.getDocPayType(this.footerMenu));
            }
        }
    }
}
