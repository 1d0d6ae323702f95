package debugentity;

/**
 * One tool of the debug menu: the key its click is routed by, its title, and a link to open
 * instead when set.
 */
public class DebugToolItem2 {
    public String key;
    public String title;
    public String url;
    public int iconRes;

    public DebugToolItem2(DebugToolItemBuilder builder) {
        this.key = builder.key;
        this.title = builder.title;
        this.url = builder.url;
        this.iconRes = builder.iconRes;
    }

    public static class DebugToolItemBuilder {
        public String key;
        public String title;
        public String url;
        public int iconRes;

        public DebugToolItemBuilder setId(String key) {
            this.key = key;
            return this;
        }

        public DebugToolItemBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DebugToolItemBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DebugToolItemBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public DebugToolItem2 build() {
            return new DebugToolItem2(this);
        }
    }
}
