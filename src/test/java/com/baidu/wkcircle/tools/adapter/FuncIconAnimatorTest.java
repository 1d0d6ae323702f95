package com.baidu.wkcircle.tools.adapter;

import static org.junit.Assert.assertEquals;

import android.animation.AnimationHandler;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.baidu.wkcircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shine on the picture-to-text tool, run again when its row is bound again. */
@RunWith(RobolectricTestRunner.class)
public class FuncIconAnimatorTest {

    @Test
    public void aSecondRunOnTheSameRowLeavesOneShineRunning() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ToolAdapter.FuncViewHolder holder = new ToolAdapter.FuncViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tool_aggregation_func, parent, false));

        int before = AnimationHandler.getAnimationCount();
        new FuncIconAnimator(holder).run();
        new FuncIconAnimator(holder).run();

        assertEquals(before + 1, AnimationHandler.getAnimationCount());
    }
}
