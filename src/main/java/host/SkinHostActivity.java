package host;

/**
 * A screen that can forbid the reader's operation skins, e.g. while its own theme is shown.
 */
public interface SkinHostActivity {

    boolean isSkinBlocked();
}
