/*
 * Adapts a prompt list's item click to the voice bottom layout: each clicked prompt text is
 * handed, together with the layout held here, to the layout's static dispatchPromptClick method.
 */
package app.docedit3;

import com.baidu.datalib.docedit.adapter.DocEditPromptRvAdapter;
import com.baidu.datalib.docedit.widget.DocEditPromptVoiceBottomLayout;

public final class PromptClickListener implements DocEditPromptRvAdapter.OnItemClickListener {

    public final DocEditPromptVoiceBottomLayout layout;

    public PromptClickListener(DocEditPromptVoiceBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onItemClick(String text) {
        DocEditPromptVoiceBottomLayout.dispatchPromptClick(layout, text);
    }
}
