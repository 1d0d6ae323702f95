package component.toolkit;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int toast_show_center = 2131559465;

        private layout() {
        }
    }

    public static final class drawable {
        public static int rect_shape_5_f2222222 = 2131232927;

        private drawable() {
        }
    }

    public static final class id {
        public static int tv_message_toast = 2131366303;

        private id() {
        }
    }
}
