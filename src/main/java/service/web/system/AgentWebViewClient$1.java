package service.web.system;

public class AgentWebViewClient$1 implements Runnable {
    public final AgentWebViewClient client;

    public AgentWebViewClient$1(AgentWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (this.client.mWebFlow != null) {
            this.client.mWebFlow.onTimeOut();
        }
    }
}
