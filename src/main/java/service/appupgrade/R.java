package service.appupgrade;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_update_dialog_top = 0x7f080757;

    public static int update_dialog_bottom_bg = 0x7f080b52;
  }

  public static final class id {
    private id() {}

    public static int dialog_pic_close = 0x7f0a0447;

    public static int dialog_pic_image = 0x7f0a0448;

    public static int progress_bar = 0x7f0a0b98;

    public static int rel_content = 0x7f0a0c54;

    public static int tv_bottom_btn = 0x7f0a10bb;

    public static int tv_upgrade_center = 0x7f0a12b1;

    public static int tv_upgrade_title = 0x7f0a12b2;
  }

  public static final class layout {
    private layout() {}

    public static int layout_upgrade_top = 0x7f0d0399;

    public static int upgrade_dialog_layout = 0x7f0d042c;
  }

  public static final class string {
    private string() {}

    public static int apk_downloading = 0x7f1000ef;

    public static int app_name = 0x7f1000f0;

    public static int status_wenku_downloading = 0x7f1006a2;

    public static int upgrade_new_version = 0x7f100705;

    public static int upgrade_tip = 0x7f100706;

    public static int upgrade_toast = 0x7f100707;

    public static int wenku_sdcard_not_exist = 0x7f100852;
  }

}
