/*
 * Renders one skill entry from a cached template component and opens that skill when the component
 * reports a view event. The constructor builds a RenderConfig for template "1001" and component
 * "100_10", attaches a SkillCardListener, and fetches the ComponentController from the cache. The
 * listener sends events back through handleEvent to onEvent and then openSkill. bind must run
 * first, since openSkill does nothing without skillData. Skill ID 8 first posts a form request for
 * a chat id and opens a scheme built from it; every other skill opens its own "scheme" field
 * directly.
 */
package app.skill2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.galberen.module.bean.GalbeRenTabChatIdBean;

import app.account.ServiceRegistry;
import cache.CacheModule;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.render2.ComponentController;
import app.render2.RenderConfig;
import stats2.ProtocolManager;

import component.toolkit.utils.toast.WenkuToast;

import org.json.JSONException;

import skill.api.AiCreateApi;

public class SkillCard {
  
  public ComponentController component;
  
  public Context context;
  
  public int index;
  
  /**
   * Set while the chat-id request for skill 8 is in flight, so repeated taps don't send a second
   * request; it is cleared on success and on every failure path.
   */
  public boolean requesting;
  
  public JSONObject skillData;
  
  public int tabIndex;
  
  public SkillCard(Context paramContext) {
    this.skillData = null;
    this.requesting = false;
    this.context = paramContext;
    RenderConfig renderConfig = createComponentConfig();
    renderConfig.setViewEventListener(new SkillCardListener(this));
    this.component = CacheModule.fetchCache(renderConfig);
  }
  
  /**
   * Static accessors give SkillCardListener and the anonymous request callback access to this
   * card's state.
   */
  public static void handleEvent(SkillCard card, String controlId, View view, org.json.JSONObject data) {
    card.onEvent(controlId, view, data);
  }
  
  public static Context getContext(SkillCard card) {
    return card.context;
  }
  
  public static void setRequesting(SkillCard card, boolean requesting) {
    card.requesting = requesting;
  }
  
  public final RenderConfig createComponentConfig() {
    RenderConfig renderConfig = new RenderConfig(ProtocolManager.getInstance().getHostProvider().getAppContext());
    renderConfig.setTemplateName("1001");
    renderConfig.setComponentId("100_10");
    return renderConfig;
  }
  
  public final void openSkill() {
    // Nothing happens when no skill is bound, while a request is pending, or when the context is
    // not an Activity, because openScheme needs an Activity.
    if (this.skillData != null)
      if (!this.requesting) {
        if (this.context instanceof Activity) {
          // Only skill ID 8 needs a server-issued chat id before it can open.
          if (this.skillData.getIntValue("ID") == 8) {
            this.requesting = true;
            AiCreateApi aiCreateApi = new AiCreateApi();
            HttpClientManager2.getInstance().postForm(aiCreateApi.getUrl(), aiCreateApi.getParams(), new StatusCallback() {
                  @Override
                  public void onFailure(int param1Int, String param1String) {
                    WenkuToast.showCenterToast(SkillCard.getContext(SkillCard.this).getString(R.string.uniform_network_error_retry));
                    SkillCard.setRequesting(SkillCard.this, false);
                  }
                  
                  @Override
                  public void onSuccess(int param1Int, String param1String) {
                    try {
                      GalbeRenTabChatIdBean galbeRenTabChatIdBean = JSON.parseObject(param1String, GalbeRenTabChatIdBean.class);
                      // Success requires status code 0 and a non-empty chatId; any other response
                      // goes to onFailure, which shows the retry toast and clears requesting.
                      if (galbeRenTabChatIdBean != null && galbeRenTabChatIdBean.mStatus != null && galbeRenTabChatIdBean.mStatus.mCode == 0 && galbeRenTabChatIdBean.mData != null && !TextUtils.isEmpty(galbeRenTabChatIdBean.mData.chatId)) {
                        param1String = "exampleapp://example/operation?type=1015&chatId=%s&from=skill";
                        Object[] arrayOfObject = new Object[1];
                        arrayOfObject[0] = galbeRenTabChatIdBean.mData.chatId;
                        param1String = String.format(param1String, arrayOfObject);
                        ServiceRegistry.getInstance().getShelfManager().openScheme((Activity)SkillCard.getContext(SkillCard.this), param1String);
                      } else {
                        onFailure(param1Int, "");
                      } 
                      SkillCard.setRequesting(SkillCard.this, false);
                      return;
                    } catch (Throwable throwable) {
                      onFailure(param1Int, "");
                      return;
                    } 
                  }
                });
          } else {
            ServiceRegistry.getInstance().getShelfManager().openScheme((Activity) context, skillData.getString("scheme"));// 执行打开业务跳转
          } 
          // The statistics event is sent as soon as the tap is handled, before the skill-8 request
          // finishes. It carries the list index, skill ID and tab index from the last bind.
          BdStatisticsService.getInstance().sendEvent("10285", "act_id", "10285", "index", String.valueOf(this.index), "skillId", String.valueOf(this.skillData.getIntValue("ID")), "tabIndex", String.valueOf(this.tabIndex));
        } 
      } else {
        return;
      }
    return;
  }
  
  /**
   * The control id, view and data are ignored, so every event from the component opens the skill.
   */
  public final void onEvent(String controlId, View view, org.json.JSONObject data) {
    openSkill();
  }
  
  public View getView() {
    // Falls back to an empty View when the component or its view is missing, so callers always get
    // a non-null view.
    if (this.component == null || this.component.getComponentView() == null)
      return new View(ProtocolManager.getInstance().getHostProvider().getAppContext());
    return this.component.getComponentView();
  }
  
  public void bind(JSONObject skill, int position, int tabPosition) {
    // Returns before storing anything when there is no component view, which leaves openSkill
    // inert.
    if (this.component == null || this.component.getComponentView() == null)
      return; 
    this.skillData = skill;
    this.index = position;
    this.tabIndex = tabPosition;
    if (skill != null) {
      // Converts the fastjson object to org.json through its JSON text. A parse failure leaves the
      // component unbound but skillData, index and tabIndex still set.
      String text = skill.toJSONString();
      try {
        this.component.bind(new org.json.JSONObject(text));
      } catch (JSONException jSONException) {}
    } 
  }
  
  public void release() {
    if (this.component != null)
      this.component.show(); 
  }
}
