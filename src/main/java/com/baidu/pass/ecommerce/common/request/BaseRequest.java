package com.baidu.pass.ecommerce.common.request;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.SapiContext;
import com.baidu.sapi2.ecommerce.EcommerceRouter;
import com.baidu.sapi2.ecommerce.dto.AddressManageDTO;
import com.baidu.sapi2.httpwrap.HttpClientWrap;
import com.baidu.sapi2.httpwrap.HttpHashMapWrap;
import com.baidu.sapi2.utils.Log;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求基类
 * 1.提供统一参数;
 * 2.抽象统一回调与异常处理;
 * 3.自定义回调与异常处理回调接口
 */
public abstract class BaseRequest {

    /**
     * Sapi 配置信息
     */
    public final SapiConfiguration sapiConfiguration;

    /**
     * 地址管理 DTO
     */
    public final AddressManageDTO addressManageDto;

    /**
     * 当前 Sapi 用户
     */
    public final SapiAccount currentAccount;

    /**
     * 请求超时时长
     */
    public long timeoutMillis;

    /**
     * 请求参数
     */
    public final HttpHashMapWrap params;

    /**
     *  请求超时处理器
     */
    public Handler timeoutHandler;

    /**
     * 附加的 Cookie 集合
     */
    public final List<HttpCookie> cookies;

    /**
     * Configuration, DTO and account are read once here. The request keeps the account that was
     * current when it was built.
     */
    public BaseRequest() {
        this.sapiConfiguration = SapiAccountManager.getInstance().getSapiConfiguration();
        this.addressManageDto = EcommerceRouter.getInstance().getAddressManageDTO();
        this.currentAccount = SapiContext.getInstance().getCurrentAccount();
        // 默认超时时长为 300 毫秒
        this.timeoutMillis = 300L;
        // 默认请求参数
        this.params = new ParamsMap(this);
        // 默认请求携带 Cookie
        this.cookies = new CookieList(this);
    }

    /**
     * 添加请求参数
     * @param name - the name of the parameter.
     * @param value - the value associated with the given parameter.
     */
    public void putParam(String name, String value) {
        // Parameters go into the ParamsMap that was created for this request.
        this.params.put(name, value);
    }

    /**
     * 1.新建 Cookie
     * 2.对默认项 domain 进行赋值
     * 默认项 path 为根目录
     * @param name - the name of the cookie
     * @param value - the value of the cookie
     * @return {@link HttpCookie}
     */
    public final HttpCookie createCookie(String name, String value) {
        // The domain comes from the configured environment, and path "/" makes the cookie apply to
        // every path on that domain.
        HttpCookie cookie = new HttpCookie(name, value);
        // 设置到对应的 domain 域下
        cookie.setDomain(sapiConfiguration.environment.getUrlDomain());
        // 默认所有根目录可读写该 Cookie
        cookie.setPath("/");
        return cookie;
    }

    /**
     * 获取 PassPort Token
     * 对业务提供统一的 PassPort Token (pp)
     *
     * @return PassPort Token
     */
    @Nullable
    public final String fetchPpStoken() {
        // 请求的结果集
        List<String> products = new ArrayList<>(1);
        // Only the "pp" product is requested, and the same key is read back. The result may be
        // null.
        products.add("pp");
        // 获取结果 pp
        return SapiAccountManager.getInstance()
                .getAccountService()
                .getTplStoken(new TplStokenCallback(this), currentAccount.bduss, products)
                .get("pp");
    }

    /**
     * 获取请求 Url
     * @return request url
     */
    public abstract String getUrl();

    /**
     * 获取请求体
     * @return body
     */
    @Nullable
    public String getBody() {
        // Null means no request body. Subclasses override this to send a payload.
        return null;
    }

    /**
     * 释放超时处理器
     */
    public final void releaseTimeout() {
        if (timeoutHandler != null) {
            Log.d("BaseRequest", "releaseActionTimeHandler");
            // Passing null removes every pending message, including the TimeoutRunnable. Clearing
            // the field makes repeated calls do nothing.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }

    /**
     * 提供异步请求
     * @param view {@link RequestCallback}
     */
    public void execute(RequestCallback view) {
        // 提供超时处理
        timeoutHandler = new Handler();
        // new Handler() binds to the calling thread's Looper, so execute must run on a Looper
        // thread. Set timeoutMillis before calling it. onTimeout fires unless releaseTimeout runs
        // first.
        timeoutHandler.postDelayed(new TimeoutRunnable(this, view), timeoutMillis);
        HttpClientWrap httpClientWrap = new HttpClientWrap();
        // 提交请求
        httpClientWrap.post(getUrl(), params, cookies, getBody(), new ResponseHandler(this, view));
    }
}
