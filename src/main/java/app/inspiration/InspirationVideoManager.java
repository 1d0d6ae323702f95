/*
 * Drives rotating playback across a list of inspiration templates and remembers per-tab scroll
 * positions, as a lazily created process-wide instance. setTemplates replaces the list and starts
 * the first template; when the same ids arrive again, it advances one step through playNext
 * instead. Each step deactivates the playing template before activating the next one. saveScroll
 * and restoreScroll pair up through scrollStates, keyed by tab id.
 */
package app.inspiration;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import com.baidu.cpinspiration.entity.InspirationTemplateEntity;

import java.util.List;

public class InspirationVideoManager {
    public static volatile InspirationVideoManager instance;

    public static InspirationVideoManager getInstance() {
        if (instance == null) {
            synchronized (InspirationVideoManager.class) {
                if (instance == null) {
                    instance = new InspirationVideoManager();
                }
            }
        }
        return instance;
    }

    public List<InspirationTemplateEntity> templates;
    public int currentIndex = 0;
    public InspirationTemplateEntity currentTemplate;

    public InspirationVideoManager() {
    }

    // Two lists are the same when they hold the same template ids in the same order.
    public final boolean isSameList(List<InspirationTemplateEntity> templateList1, List<InspirationTemplateEntity> templateList2) {
        // Null on either side counts as different, so the first setTemplates call always takes the
        // replacement branch.
        if (templateList1 == null || templateList2 == null) {
            return false;
        }
        
        if (templateList1.size() != templateList2.size()) {
            return false;
        }
        
        for (int i = 0; i < templateList1.size(); i++) {
            if (templateList1.get(i).id != templateList2.get(i).id) {
                return false;
            }
        }
        
        return true;
    }

    public void playNext() {
        if (templates == null) return;
        // The bounds checks keep an empty list harmless: with size 0 nothing is deactivated, the
        // index stays 0 and nothing is activated.
        if (currentIndex < templates.size()) {
            InspirationTemplateEntity templateEntity = templates.get(currentIndex);
            templateEntity.videoHolder.deactivate();
        }
        // Wraps around at the end: with 3 templates, index 2 goes back to 0 and index 1 goes to 2.
        if (currentIndex < (templates.size() - 1)) {
            currentIndex++;
        } else {
            currentIndex = 0;
        }

        if (currentIndex < templates.size()) {
            currentTemplate = templates.get(currentIndex);
            currentTemplate.videoHolder.active();
        }
    }

    public SparseArray<ScrollState> scrollStates = new SparseArray<>();
    public void restoreScroll(int tabId, RecyclerView recyclerView) {
        ScrollState state = scrollStates.get(tabId);
        if (state != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LogUtils.d("ScrollRestore", "尝试恢复 - 竖向:" + tabId +
                    ", 位置:" + state.position + ", 偏移:" + state.offset);

            // scrollToPositionWithOffset puts the saved item back at its saved offset. Layout
            // managers that are not a LinearLayoutManager are left untouched, and tabs that were
            // never saved do nothing.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(
                        state.position, state.offset);
            }
        }
    }

    public void saveScroll(int tabId, RecyclerView recyclerView) {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int firstVisible = llm.findFirstVisibleItemPosition();
            if (firstVisible != RecyclerView.NO_POSITION) {
                View view = llm.findViewByPosition(firstVisible);
                if (view != null) {
                    // The first visible item's left edge is stored as the offset, so an item
                    // scrolled 30 pixels past the start is saved with offset -30.
                    int offset = view.getLeft();
                    scrollStates.put(tabId, new ScrollState(firstVisible, offset));
                    LogUtils.d("ScrollSave", "保存 - 竖向:" + tabId +
                            ", 位置:" + firstVisible + ", 偏移:" + offset);
                }
            }
        }
    }

    public void setTemplates(List<InspirationTemplateEntity> templates) {
        if (isSameList(this.templates, templates)) {
            playNext();
        } else {
            this.templates = templates;
            // The index resets so that a later playNext continues from the first template of the
            // new list.
            this.currentIndex = 0;

            // The old current template is stopped even when the new list is empty; in that case
            // currentTemplate keeps pointing at it.
            if (this.currentTemplate != null) {
                this.currentTemplate.videoHolder.deactivate();
            }
            if (this.templates != null && !this.templates.isEmpty()) {
                this.currentTemplate = this.templates.get(0);
                this.templates.get(0).videoHolder.active();
            }
        }
    }

    public static class ScrollState {
        public int position;
        public int offset;

        public ScrollState(int position, int offset) {
            this.position = position;
            this.offset = offset;
        }
    }

    public void pause() {
        // Stops only the current template and leaves currentIndex unchanged, so a later playNext
        // still advances from where playback stopped.
        if (currentTemplate != null) {
            currentTemplate.videoHolder.deactivate();
        }
    }
}
