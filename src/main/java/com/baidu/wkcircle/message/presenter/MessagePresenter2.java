package com.baidu.wkcircle.message.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.message.bean.MessageListBean;
import com.baidu.wkcircle.message.bean.MessageNewUserBean;
import com.baidu.wkcircle.message.bean.MessageTabBean;
import com.baidu.wkcircle.message.bean.MessageTabItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ReaderServices.PreferenceHelper;
import app.config3.ApiConfig;
import callback.JsonCallback;
import ft.MultiPlayer;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Loads the rows of the circle message tab (likes, replies and the message cards) and the
 * recommended messages, and sends the welcome message once to a new user.
 */
public class MessagePresenter2 {
    private MultiPlayer view;

    public MessagePresenter2(MultiPlayer view) {
        this.view = view;
    }

    /**
     * @param likeTime  time of the last like the user has seen
     * @param replyTime time of the last reply the user has seen
     * @param cardTimes the same for the message cards, as JSON keyed by card
     */
    public void loadTabData(String likeTime, String replyTime, String cardTimes) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("likeTime", likeTime == null ? "0" : likeTime);
        params.put("replyTime", replyTime == null ? "0" : replyTime);
        params.put("cardTime", cardTimes == null ? "{}" : cardTimes);
        NetworkClient.getInstance().sendRequest(this, ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/msgtab", params, new JsonCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                try {
                    MessageTabBean bean = JSON.parseObject(body, MessageTabBean.class);
                    if (view != null && bean != null && bean.status != null && bean.status.code != null
                            && bean.status.code == 0 && bean.data != null) {
                        view.onTabDataLoaded(bean.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    public void loadMessageList() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("type", "recommend");
        params.put("pn", "0");
        params.put("rn", "3");
        NetworkClient.getInstance().sendRequest(this, ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/msglist", params, new JsonCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                try {
                    MessageListBean bean = JSON.parseObject(body, MessageListBean.class);
                    if (view != null && bean != null && bean.status != null && bean.status.code != null
                            && bean.status.code == 0 && bean.data != null) {
                        view.onMessageListLoaded(bean.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    public void sendNewUserMessage() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        NetworkClient.getInstance().sendRequest(this, ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/newusermsg", params, new JsonCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                try {
                    MessageNewUserBean bean = JSON.parseObject(body, MessageNewUserBean.class);
                    if (bean != null && bean.data != null) {
                        PreferenceHelper.getDefault().putBoolean("key_new_user_message_sent", true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * The rows of the tab: likes, replies, then one row per message card. A null answer gives
     * the like and reply rows with no counts.
     */
    public List<MessageTabItemBean> buildTabItems(MessageTabBean.DataBean data) {
        List<MessageTabItemBean> items = new ArrayList<>();
        MessageTabItemBean like = new MessageTabItemBean();
        like.type = "like";
        like.title = "点赞";
        like.iconResId = R.drawable.ic_community_like;
        MessageTabItemBean reply = new MessageTabItemBean();
        reply.type = "reply";
        reply.title = "评论";
        reply.iconResId = R.drawable.ic_empty_view_comment;
        if (data != null) {
            like.likeCounts = data.likeCounts == null ? 0 : data.likeCounts;
            like.replyCounts = data.replyCounts == null ? 0 : data.replyCounts;
            like.num = like.likeCounts;
            like.content = TextUtils.isEmpty(data.likeUname) ? "" : data.likeUname + "赞了你";
            reply.likeCounts = like.likeCounts;
            reply.replyCounts = like.replyCounts;
            reply.num = reply.replyCounts;
            reply.content = TextUtils.isEmpty(data.replyUname) ? "" : data.replyUname + "评论了你";
        }
        items.add(like);
        items.add(reply);
        if (data != null && data.cardList != null) {
            for (MessageTabBean.DataBean.CardListBean card : data.cardList) {
                if (card == null) {
                    continue;
                }
                MessageTabItemBean item = new MessageTabItemBean();
                item.type = card.type;
                item.title = card.name;
                item.icon = card.icon;
                item.num = card.count;
                item.label = card.label;
                item.content = card.lastMsg == null ? "" : card.lastMsg.content;
                items.add(item);
            }
        }
        return items;
    }

    public void destroy() {
        NetworkClient.getInstance().cancelRequests(this);
        view = null;
    }
}
