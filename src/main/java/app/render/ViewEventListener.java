/*
 * Routes events from a NativeViewBuilder view to the listener in its RenderConfig. The before,
 * dispatch, after and done callbacks all hand the event, the config's context and listener, and
 * the builder to ClickHandler.handleClick unchanged. onEventHandle works differently: it reaches
 * only listeners that implement IViewEventUpgradeListener.
 */
package app.render;

import com.baidu.chengpian.render.NativeViewBuilder;
import com.baidu.chengpian.render.interfaces.IEditTextUpdateListener;
import com.baidu.chengpian.render.interfaces.IViewEventUpgradeListener;
import com.baidu.chengpian.render.model.ViewEvent;

import app.render2.RenderConfig;

import org.jetbrains.annotations.Nullable;

public class ViewEventListener extends NativeViewBuilder.NativeEventListener {
    public final RenderEntry renderEntry;
    public final RenderConfig config;
    public final NativeViewBuilder builder;

    public ViewEventListener(RenderEntry renderEntry, RenderConfig config, NativeViewBuilder builder) {

        this.renderEntry = renderEntry;
        this.config = config;
        this.builder = builder;
    }

    @Override
    public IEditTextUpdateListener getEditTextListener() {
        // The builder's edit text listener is whatever the config holds; nothing is wrapped here.
        return this.config.getEditTextListener();
    }

    @Override
    public void onBeforeEvent(@Nullable ViewEvent event) {
        ClickHandler.INSTANCE.handleClick(this.config.getContext(), this.config.getEventListener(), event, this.builder);
    }

    @Override
    public void onEventDispatch(ViewEvent event) {
        ClickHandler.INSTANCE.handleClick(this.config.getContext(), this.config.getEventListener(), event, this.builder);
    }

    @Override
    public void onAfterEvent(@Nullable ViewEvent event) {
        ClickHandler.INSTANCE.handleClick(this.config.getContext(), this.config.getEventListener(), event, this.builder);
    }

    @Override
    public void onEventHandle(@Nullable ViewEvent event) {
        // With no listener the event is ignored; otherwise it is passed on as its type and view,
        // with an empty string and null for the remaining arguments.
        if (this.config.getEventListener() == null) {
            return;
        }
        if (this.config.getEventListener() instanceof IViewEventUpgradeListener) {
            ((IViewEventUpgradeListener) this.config.getEventListener()).onViewEventUpgrade(event.getEventType(), "", event.getView(), null);
        }
    }

    @Override
    public void onEventDone(ViewEvent event) {
        ClickHandler.INSTANCE.handleClick(this.config.getContext(), this.config.getEventListener(), event, this.builder);
    }
}
