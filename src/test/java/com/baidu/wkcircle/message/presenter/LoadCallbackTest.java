package com.baidu.wkcircle.message.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.wkcircle.message.bean.MessageListBean;
import ft.IMessageView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a message list answer reaches its page: official or regular fields, first or further page, failures. */
@RunWith(RobolectricTestRunner.class)
public class LoadCallbackTest {
    private static final String ANSWER = "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{"
            + "\"msgList\":[{\"content\":\"official notice\"}],\"hasMore\":true,"
            + "\"list\":[{\"content\":\"liked\"},{\"content\":\"replied\"}],\"hasmore\":false,"
            + "\"timestamp\":1700000999}}";

    /** Writes down what the page is told. */
    private static final class Page implements IMessageView {
        final List<String> calls = new ArrayList<>();
        List<MessageListBean.DataBean.ListBean> items;
        long time = -1;

        @Override
        public void onDataLoaded(List<MessageListBean.DataBean.ListBean> items, long time) {
            calls.add("first");
            this.items = items;
            this.time = time;
        }

        @Override
        public void showMessages(List<MessageListBean.DataBean.ListBean> items) {
            calls.add("more");
            this.items = items;
        }

        @Override
        public void setHasMore(boolean hasMore) {
            calls.add("hasMore=" + hasMore);
        }

        @Override
        public void onLoadFailed(String message) {
            calls.add("failed:" + message);
        }

        @Override
        public void onLoadFinished(String message) {
            calls.add("finished:" + message);
        }
    }

    @Test
    public void officialPagesReadTheNoticeListAndTheirOwnMoreFlag() {
        Page page = new Page();
        MessagePresenter presenter = new MessagePresenter(page, "official");
        new LoadCallback(presenter, MessagePresenter.LoadType.refresh, "official").onSuccess(200, ANSWER);

        assertEquals("[first, hasMore=true]", page.calls.toString());
        assertEquals(1, page.items.size());
        assertEquals("official notice", page.items.get(0).content);
        assertEquals(1700000999L, page.time);
    }

    @Test
    public void otherPagesReadTheListAndAFurtherPageIsAppended() {
        Page page = new Page();
        MessagePresenter presenter = new MessagePresenter(page, "like");
        new LoadCallback(presenter, MessagePresenter.LoadType.loadMore, "like").onSuccess(200, ANSWER);

        assertEquals("[more, hasMore=false]", page.calls.toString());
        assertEquals(2, page.items.size());
        assertEquals("replied", page.items.get(1).content);
        assertEquals(-1, page.time);
    }

    @Test
    public void aRefusedFirstPageFailsWithTheServersWordsAndABrokenFurtherPageEndsItsLoading() {
        Page page = new Page();
        MessagePresenter presenter = new MessagePresenter(page, "reply");
        new LoadCallback(presenter, MessagePresenter.LoadType.refresh, "reply")
                .onSuccess(200, "{\"status\":{\"code\":3,\"msg\":\"try later\"}}");
        new LoadCallback(presenter, MessagePresenter.LoadType.loadMore, "reply").onSuccess(200, "not json");

        assertEquals("[failed:try later, finished:]", page.calls.toString());
        assertNull(page.items);
    }
}
