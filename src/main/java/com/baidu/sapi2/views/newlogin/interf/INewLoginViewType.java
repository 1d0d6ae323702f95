package com.baidu.sapi2.views.newlogin.interf;

import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;

import java.util.List;

/**
 * Contract for one login-type page. T is the payload type handed to initData with the shared page
 * params. getCurLoginPageType also decides which params the select dialog gets: for type 6 the
 * base view passes a fresh instance.
 */
public interface INewLoginViewType<T> extends NoProguard {

    /**
     * 初始化当前view payload 数据
     *
     * @param param   标准页面参数
     * @param payload 相应登录类型payload
     */
    void initData(NewLoginPageParam param, T payload);

    /**
     * 当前应该展示的登录类型
     *
     * @return 对应登录类型
     */
    int getCurLoginPageType();

    /**
     * 绑定启动登录的上一个页面类型
     */
    void bindPreLoginPageType(int type);

    /**
     * 获取绑定的启动登录的上一个页面类型
     */
    int getPreLoginPageType();

    /**
     * 弹出对应的登录类型选择
     */
    void showLoginTypeSelectDialog();

    /**
     * 绑定协议view
     *
     * @param agreementCallback 协议变化回调
     */
    void bindAgreementView(IAgreementCallback agreementCallback);

    /**
     * 计算登录方式选择框中应该排除的登录方式
     *
     * @return 获取被排除的登录方式
     */
    List<NewNaLoginType> getExcludeLoginType();

    /**
     * 设置半屏模式下有被替换过的内容
     */
    void setHalfReplaceContent(IHalfReplaceContent content);

    /**
     * 获取半屏模式下有被替换的内容
     */
    IHalfReplaceContent getHalfReplaceContent();

    /**
     * 当次页面的登录参数
     */
    NewLoginPageParam getPageParam();

    /**
     * 给登录方法设置当次login参数
     */
    void setPageParam(NewLoginPageParam pageParam);

    /**
     * 是否为半屏模式
     */
    boolean isHalf();
}
