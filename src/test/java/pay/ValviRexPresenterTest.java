package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.valvirex.callback.ValviRexCallback;
import app.valvirex.callback.ValviRexTypeFourCallback;
import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexInfo;
import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexTypeFourInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the extra-buy pages' presenters read the goods answers and tell their page. */
@RunWith(RobolectricTestRunner.class)
public class ValviRexPresenterTest {

    static class Page implements ValviRexCallback {
        final List<String> calls = new ArrayList<>();

        @Override public void getValviRexFail() { calls.add("fail"); }
        @Override public void getValviRexSuccess(List<ValviRexInfo.ValviRexItem> data) { calls.add("items " + data.size()); }
        @Override public void refreshTitle(String title, String desc) { calls.add("title " + title + "/" + desc); }
    }

    static class TypeFourPage implements ValviRexTypeFourCallback {
        final List<String> calls = new ArrayList<>();

        @Override public void getValviRexTypeFourFail() { calls.add("fail"); }
        @Override public void getValviRexTypeFourSuccess(ValviRexTypeFourInfo.DataBean data) { calls.add("data " + data.goodsName); }
    }

    private static ValviRexInfo goods(int code) {
        ValviRexInfo info = new ValviRexInfo();
        info.mStatus = new ValviRexInfo.StatusBean();
        info.mStatus.mCode = code;
        info.mData = new ValviRexInfo.DataBean();
        info.mData.mTitle = "Add on";
        info.mData.mDesc = "Two books";
        info.mData.mItems = new ArrayList<>();
        info.mData.mItems.add(new ValviRexInfo.ValviRexItem());
        info.mData.mItems.add(new ValviRexInfo.ValviRexItem());
        return info;
    }

    private static ValviRexTypeFourInfo typeFour(int code, boolean withData) {
        ValviRexTypeFourInfo info = new ValviRexTypeFourInfo();
        info.mStatus = new ValviRexTypeFourInfo.StatusBean();
        info.mStatus.mCode = code;
        if (withData) {
            info.mData = new ValviRexTypeFourInfo.DataBean();
            info.mData.goodsName = "Library card";
        }
        return info;
    }

    @Test
    public void goodsAnswerWithCodeZeroGivesTheTitleThenTheItems() {
        Page page = new Page();
        ValviRexPresenter presenter = new ValviRexPresenter(page);
        ValviRexPresenter.ValviRexRequestCallback callback = presenter.new ValviRexRequestCallback();

        callback.onSuccess(200, goods(0));
        assertEquals(List.of("title Add on/Two books", "items 2"), page.calls);

        page.calls.clear();
        callback.onSuccess(200, goods(3));
        callback.onSuccess(200, "not goods");
        assertTrue(page.calls.isEmpty());

        callback.onError(500, null);
        assertEquals(List.of("fail"), page.calls);
    }

    @Test
    public void typeFourAnswerFailsWithoutDataOrWithAnotherCode() {
        TypeFourPage page = new TypeFourPage();
        TypeFourPresenter presenter = new TypeFourPresenter(page);
        TypeFourPresenter.TypeFourCallback callback = presenter.new TypeFourCallback();

        callback.onSuccess(200, typeFour(0, true));
        callback.onSuccess(200, typeFour(0, false));
        callback.onSuccess(200, typeFour(2, true));
        callback.onSuccess(200, null);
        callback.onError(500, null);
        assertEquals(List.of("data Library card", "fail", "fail", "fail"), page.calls);
    }

    @Test
    public void aPresenterWhosePageLeftTellsNoOne() {
        Page page = new Page();
        ValviRexPresenter presenter = new ValviRexPresenter(page);
        ValviRexPresenter.ValviRexRequestCallback callback = presenter.new ValviRexRequestCallback();
        presenter.view = null;

        callback.onSuccess(200, goods(0));
        callback.onError(500, null);
        assertTrue(page.calls.isEmpty());
    }
}
