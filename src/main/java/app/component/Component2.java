package app.component;

import android.view.View;

import app.image2.AnimationDispatcher;

/**
 * Component
 *
 */

public interface Component2 {

    /**
     * get dom view
     * @return view
     */
    public View getComponentView();

    /**
     * getLifeCycle
     * @return lifeCycle
     */
    public AnimationDispatcher getLifeCycle();

    /**
     * setLifeCycle
     * @param lifeCycle lifeCycle
     */
    public void setLifeCycle(AnimationDispatcher lifeCycle);

    /**
     * bindData
     */
    public void bindData();
}
