package usercenter.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.usercenter.listener.UserCenterCallback;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;
import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;
import com.baidu.chengpian.usercenter.entity.UsercenterItemConfig;
import com.baidu.chengpian.usercenter.entity.VipYhHistoryEntity;
import com.baidu.chengpian.usercenter.wkb.model.WkbOrderData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user centre's presenter: the task reward line, the coin count, local history and the signed-out state. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterPresenterTest {
    private final List<String> calls = new ArrayList<>();
    private UserCenterPresenter presenter;

    private final UserCenterCallback view = new UserCenterCallback() {
        @Override
        public void refreshBannerInfo(NewCommonDialogEntity response) {
            calls.add("banner");
        }

        @Override
        public void refreshTaskRewardInfo(String wkCoins) {
            calls.add("reward " + wkCoins);
        }

        @Override
        public void refreshUserCenterDataLibData(UserCenterDataLibEnterEntity.DataBean data) {
            calls.add("datalib");
        }

        @Override
        public void updateWkCoins(String wkCoins) {
            calls.add("coins " + wkCoins);
        }

        @Override
        public void loadFirstLastItem(UsercenterItemConfig usercenterItemConfig) {
            calls.add("items");
        }

        @Override
        public void loadVipYhData(VipYhHistoryEntity vipYhDatalist) {
            calls.add("vipyh");
        }

        @Override
        public void isLogin(boolean isLogin, String avatar) {
            calls.add("login " + isLogin + " '" + avatar + "'");
        }
    };

    @Before
    public void setUp() {
        presenter = new UserCenterPresenter(view, RuntimeEnvironment.getApplication());
    }

    private static String task(int status, int type, int num) {
        return "{\"taskStatus\":" + status + ",\"taskReward\":{\"rewardType\":" + type + ",\"rewardNum\":" + num + "}}";
    }

    private void answerTasks(String openVipTask, String... weekTasks) {
        String data = "{\"openVipTask\":" + openVipTask + ",\"weekTask\":[" + String.join(",", weekTasks) + "]}";
        new UserCenterPresenter.VipTaskCallback(presenter).onSuccess(200, "{\"status\":{\"code\":0},\"data\":" + data + "}");
    }

    @Test
    public void onlyFinishedTasksCountAndVipDaysComeBeforeDownloadsAndVouchers() {
        answerTasks(task(2, 2, 1), task(2, 1, 3), task(1, 1, 5), task(2, 1, 4), task(2, 3, 2));
        assertEquals(List.of("reward 7天VIP"), calls);

        calls.clear();
        answerTasks(task(2, 3, 2), task(2, 2, 1), task(2, 2, 2), task(1, 1, 9));
        assertEquals(List.of("reward 3次下载特权"), calls);

        calls.clear();
        answerTasks("null", task(2, 3, 2), task(2, 4, 8));
        assertEquals(List.of("reward 2张文档代金券"), calls);

        calls.clear();
        answerTasks(task(1, 1, 3), task(3, 2, 1));
        assertEquals(List.of("reward "), calls);
    }

    @Test
    public void aFailedOrUnreadableAnswerLeavesTheRewardLineAlone() {
        UserCenterPresenter.VipTaskCallback callback = new UserCenterPresenter.VipTaskCallback(presenter);
        callback.onSuccess(200, "{\"status\":{\"code\":110,\"msg\":\"busy\"},\"data\":{\"openVipTask\":" + task(2, 1, 3) + "}}");
        callback.onSuccess(200, "{");
        callback.onSuccess(200, "{\"status\":{\"code\":0}}");
        assertTrue(calls.isEmpty());
    }

    @Test
    public void coinsAreShownOnlyWithAListOfGoods() {
        UserCenterPresenter.WkbOrderCallback callback = new UserCenterPresenter.WkbOrderCallback(presenter);
        WkbOrderData data = new WkbOrderData();
        data.mData = new WkbOrderData.WkbDataEntity();
        data.mData.userInfo = new WkbOrderData.UserInfoEntity();
        data.mData.userInfo.coin = "120";
        data.mData.mGoodsList = new ArrayList<>();
        callback.onSuccess(0, data);
        callback.onSuccess(0, "not an order list");
        assertTrue(calls.isEmpty());

        data.mData.mGoodsList.add(new WkbOrderData.GoodsEntity());
        callback.onSuccess(0, data);
        assertEquals(List.of("coins 120"), calls);
    }

    @Test
    public void localHistoryBecomesOfflineEntriesOpeningTheHistoryPage() {
        ViewHistoryDocDBModel model = new ViewHistoryDocDBModel();
        model.title = "Notes on rivers";
        model.type = "pdf";
        model.time = 1700000000000L;
        List<ViewHistoryDocDBModel> source = new ArrayList<>();
        source.add(model);

        List<UserCenterDataLibEnterEntity.BrowseHistoryBean> beans = presenter.toBrowseHistoryBeans(source);

        assertEquals(1, beans.size());
        UserCenterDataLibEnterEntity.BrowseHistoryBean bean = beans.get(0);
        assertEquals("Notes on rivers", bean.docTitle);
        assertEquals("pdf", bean.docType);
        assertEquals("1700000000000", bean.lastTime);
        assertEquals("bdchengpian://chengpian/operation?type=188&index=0", bean.jumpUrl);
        assertEquals("d_view", bean.actType);
        assertTrue(bean.isOffline);
        assertTrue(presenter.toBrowseHistoryBeans(new ArrayList<>()).isEmpty());
    }

    @Test
    public void signedOutTheViewHearsSoAndTheCachedAvatarIsDropped() {
        presenter.setAvatarUrl("https://img.example/a.png");

        presenter.refreshLoginState();

        assertEquals(List.of("login false ''"), calls);
        assertNull(presenter.avatarUrl);
        assertEquals(0, presenter.getLoginFlag());
    }
}
