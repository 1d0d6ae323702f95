/*
 * Builds the query map and request URL for the sendwkviptoken call, which WkVipTokenClient sends.
 */
package app.lottery.vip;

import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * sendwkviptoken 接口的请求参数
 */
public class SendWkVipTokenParams {
    public String channel;
    public String phone;
    public String goodsId;
    public String uid;

    public SendWkVipTokenParams(String ch, String phone, String goodsId, String uid) {
        this.channel = ch;
        this.phone = phone;
        this.uid = uid;
        this.goodsId = goodsId;
    }

    /**
     * Starts from the host's common parameters and adds ch, phone and goods_id. uid is not sent as
     * a parameter, but it does enter the signature.
     */
    public Map<String,String> buildParams() {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("ch", channel);
        commonParamsMap.put("phone", phone);
        commonParamsMap.put("goods_id", goodsId);

        // The signed text is salt, "ch"+channel, "phone"+phone, "uid"+uid, then salt again. For
        // example, ch "a", phone "1" and uid "9" give salt+"cha"+"phone1"+"uid9"+salt. A null
        // field is appended as "null", and goods_id is not signed.
        StringBuffer tempParam = new StringBuffer();
        tempParam.append("<SIGN_SALT>")
                .append("ch").append(channel)
                .append("phone").append(phone)
                .append("uid").append(uid)
                .append("<SIGN_SALT>");

        // The MD5 of that text is uppercased before it is stored as sign.
        String md5Result = StringFormatUtils.md5(tempParam.toString()).toUpperCase();
        commonParamsMap.put("sign", md5Result);

        return commonParamsMap;
    }

    public String buildUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "lottery/interface/sendwkviptoken?";
    }
}
