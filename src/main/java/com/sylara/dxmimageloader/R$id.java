/*
 * Holds a table of named int values as public static fields, which other code reads directly as
 * R$id.name, plus a private constructor that can hand construction to an Interceptable kept in
 * $ic. Each value is a literal written into its initializer. The fields are static but not final,
 * so they are not compile-time constants: readers fetch them at run time, and an assignment made
 * elsewhere is seen by every later read. Names run in code-point order and the values climb with
 * them, so no two fields here share a value.
 */
package com.sylara.dxmimageloader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
  /**
   * Static hook that the constructor checks. It has no initializer, so it stays null until other
   * code assigns it, and while it is null construction does nothing extra.
   */
  public static Interceptable $ic;
  /**
   * Uppercase names come first because uppercase letters sort before lowercase ones. The values
   * step from 2131361806 to 2131361809 here, so a field's value cannot be worked out from its
   * position in the list.
   */
  public static int NO_DEBUG = 2131361806;
  public static int SHOW_ALL = 2131361809;
  public static int SHOW_PATH = 2131361810;
  public static int SHOW_PROGRESS = 2131361811;
  /**
   * Because the field is not final, its value is not a constant expression and cannot serve as a
   * case label in a switch statement; code that branches on these values has to compare them with
   * if/else.
   */
  public static int accelerate = 2131361824;
  public static int accessibility_action_clickable_span = 2131361825;
  /**
   * The thirty-two accessibility_custom_action fields take the consecutive values 2131361826
   * through 2131361857, but in name order rather than suffix order: _1 is 2131361827, _10 is
   * 2131361828, and _2 only appears at 2131361838, twelve above _0. Adding a suffix number to the
   * _0 value would therefore land on the wrong field.
   */
  public static int accessibility_custom_action_0 = 2131361826;
  public static int accessibility_custom_action_1 = 2131361827;
  public static int accessibility_custom_action_10 = 2131361828;
  public static int accessibility_custom_action_11 = 2131361829;
  public static int accessibility_custom_action_12 = 2131361830;
  public static int accessibility_custom_action_13 = 2131361831;
  public static int accessibility_custom_action_14 = 2131361832;
  public static int accessibility_custom_action_15 = 2131361833;
  public static int accessibility_custom_action_16 = 2131361834;
  public static int accessibility_custom_action_17 = 2131361835;
  public static int accessibility_custom_action_18 = 2131361836;
  public static int accessibility_custom_action_19 = 2131361837;
  public static int accessibility_custom_action_2 = 2131361838;
  public static int accessibility_custom_action_20 = 2131361839;
  public static int accessibility_custom_action_21 = 2131361840;
  public static int accessibility_custom_action_22 = 2131361841;
  public static int accessibility_custom_action_23 = 2131361842;
  public static int accessibility_custom_action_24 = 2131361843;
  public static int accessibility_custom_action_25 = 2131361844;
  public static int accessibility_custom_action_26 = 2131361845;
  public static int accessibility_custom_action_27 = 2131361846;
  public static int accessibility_custom_action_28 = 2131361847;
  public static int accessibility_custom_action_29 = 2131361848;
  public static int accessibility_custom_action_3 = 2131361849;
  public static int accessibility_custom_action_30 = 2131361850;
  public static int accessibility_custom_action_31 = 2131361851;
  public static int accessibility_custom_action_4 = 2131361852;
  public static int accessibility_custom_action_5 = 2131361853;
  public static int accessibility_custom_action_6 = 2131361854;
  public static int accessibility_custom_action_7 = 2131361855;
  public static int accessibility_custom_action_8 = 2131361856;
  public static int accessibility_custom_action_9 = 2131361857;
  /**
   * The action_ fields are not one unbroken run: action_bar_container is 2131361866 but
   * action_bar_root is 2131361871, so adjacent names can differ by more than one.
   */
  public static int action_bar = 2131361864;
  public static int action_bar_activity_content = 2131361865;
  public static int action_bar_container = 2131361866;
  public static int action_bar_root = 2131361871;
  public static int action_bar_spinner = 2131361872;
  public static int action_bar_subtitle = 2131361873;
  public static int action_bar_title = 2131361874;
  public static int action_container = 2131361875;
  public static int action_context_bar = 2131361876;
  public static int action_divider = 2131361877;
  public static int action_image = 2131361878;
  public static int action_menu_divider = 2131361879;
  public static int action_menu_presenter = 2131361880;
  public static int action_mode_bar = 2131361881;
  public static int action_mode_bar_stub = 2131361882;
  public static int action_mode_close_button = 2131361883;
  public static int action_text = 2131361884;
  /**
   * actions sorts after action_text because the underscore character comes before lowercase
   * letters, which is why it follows the whole action_ group even though the word is shorter.
   */
  public static int actions = 2131361886;
  public static int activity_chooser_view_content = 2131361890;
  public static int add = 2131361899;
  public static int alertTitle = 2131361946;
  public static int aligned = 2131361952;
  public static int animateToEnd = 2131361965;
  public static int animateToStart = 2131361966;
  public static int asConfigured = 2131361975;
  public static int async = 2131361976;
  /**
   * From here the steps grow larger, for example from async at 2131361976 to auto at 2131362003,
   * yet the values keep rising with each name.
   */
  public static int auto = 2131362003;
  public static int autoComplete = 2131362004;
  public static int autoCompleteToEnd = 2131362005;
  public static int autoCompleteToStart = 2131362006;
  public static int barrier = 2131362051;
  public static int baseline = 2131362057;
  public static int blocking = 2131362240;
  public static int bottom = 2131362252;
  public static int bounce = 2131362268;
  public static int buttonPanel = 2131362355;
  public static int center = 2131362391;
  public static int centerCrop = 2131362392;
  public static int centerInside = 2131362393;
  public static int chain = 2131362398;
  public static int checkbox = 2131362417;
  public static int checked = 2131362418;
  public static int chronometer = 2131362421;
  public static int clockwise = 2131362542;
  public static int container = 2131362628;
  public static int content = 2131362630;
  public static int contentPanel = 2131362631;
  public static int coordinator = 2131362654;
  public static int cos = 2131362655;
  public static int custom = 2131362736;
  public static int customPanel = 2131362737;
  public static int cut = 2131362738;
  public static int decelerate = 2131362829;
  public static int decelerateAndComplete = 2131362830;
  public static int decor_content_parent = 2131362838;
  public static int default_activity_button = 2131362839;
  public static int deltaRelative = 2131362844;
  public static int design_bottom_sheet = 2131362848;
  public static int design_menu_item_action_area = 2131362849;
  public static int design_menu_item_action_area_stub = 2131362850;
  public static int design_menu_item_text = 2131362851;
  public static int design_navigation_view = 2131362852;
  public static int dialog_button = 2131362866;
  public static int dragDown = 2131362982;
  public static int dragEnd = 2131362983;
  public static int dragLeft = 2131362984;
  public static int dragRight = 2131362985;
  public static int dragStart = 2131362986;
  public static int dragUp = 2131362987;
  public static int easeIn = 2131362999;
  public static int easeInOut = 2131363000;
  public static int easeOut = 2131363001;
  public static int edit_query = 2131363074;
  public static int end = 2131363096;
  public static int expand_activities_button = 2131363161;
  public static int expanded_menu = 2131363164;
  /**
   * Names that differ only after a shared prefix can still be split by a gap: filled is
   * 2131363203, while fitBottomStart through fitXY take the five consecutive values 2131363242 to
   * 2131363246.
   */
  public static int fill = 2131363199;
  public static int filled = 2131363203;
  public static int fitBottomStart = 2131363242;
  public static int fitCenter = 2131363243;
  public static int fitEnd = 2131363244;
  public static int fitStart = 2131363245;
  public static int fitXY = 2131363246;
  public static int fixed = 2131363248;
  public static int flip = 2131363286;
  public static int focusCrop = 2131363292;
  public static int forever = 2131363311;
  public static int fragment_container_view_tag = 2131363317;
  public static int ghost_view = 2131363347;
  public static int ghost_view_holder = 2131363348;
  public static int glide_custom_view_target_tag = 2131363349;
  public static int gone = 2131363354;
  public static int group_divider = 2131363435;
  public static int guideline = 2131363463;
  public static int home = 2131363519;
  public static int honorRequest = 2131363521;
  public static int icon = 2131363562;
  public static int icon_group = 2131363563;
  public static int ignore = 2131363587;
  public static int ignoreRequest = 2131363588;
  public static int image = 2131363589;
  public static int info = 2131363649;
  public static int invisible = 2131363665;
  public static int italic = 2131363675;
  public static int item_touch_helper_previous_elevation = 2131363697;
  public static int jumpToEnd = 2131364098;
  public static int jumpToStart = 2131364099;
  public static int labeled = 2131364135;
  public static int layout = 2131364139;
  public static int left = 2131364166;
  /**
   * line1 and line3 sit on the adjacent values 2131364211 and 2131364212, so a digit inside a name
   * says nothing about the value.
   */
  public static int line1 = 2131364211;
  public static int line3 = 2131364212;
  public static int linear = 2131364216;
  public static int listMode = 2131364220;
  public static int list_item = 2131364222;
  public static int masked = 2131364384;
  public static int message = 2131364398;
  public static int middle = 2131364403;
  public static int mini = 2131364405;
  public static int motion_base = 2131364420;
  public static int mtrl_child_content_container = 2131364423;
  public static int mtrl_internal_children_alpha_tag = 2131364424;
  public static int multiply = 2131364425;
  public static int navigation_header_container = 2131364446;
  public static int none = 2131364492;
  public static int normal = 2131364494;
  public static int notification_background = 2131364499;
  public static int notification_main_column = 2131364500;
  public static int notification_main_column_container = 2131364501;
  public static int off = 2131364503;
  public static int on = 2131364515;
  public static int outline = 2131364555;
  public static int packed = 2131364558;
  public static int parallax = 2131364568;
  public static int parent = 2131364569;
  public static int parentPanel = 2131364570;
  public static int parentRelative = 2131364571;
  public static int parent_matrix = 2131364572;
  public static int path = 2131364586;
  public static int pathRelative = 2131364587;
  public static int percent = 2131364668;
  public static int pin = 2131364692;
  public static int position = 2131364708;
  public static int postLayout = 2131364710;
  public static int progress_circular = 2131364761;
  public static int progress_horizontal = 2131364762;
  public static int radio = 2131364856;
  public static int rectangles = 2131364911;
  public static int reverseSawtooth = 2131364978;
  public static int right = 2131364982;
  public static int right_icon = 2131364988;
  public static int right_side = 2131364989;
  /**
   * The values move into a higher band here, 2131365479 after right_side at 2131364989, and keep
   * rising from there.
   */
  public static int save_non_transition_alpha = 2131365479;
  public static int save_overlay_view = 2131365480;
  public static int sawtooth = 2131365481;
  public static int scale = 2131365492;
  public static int screen = 2131365501;
  public static int scrollIndicatorDown = 2131365503;
  public static int scrollIndicatorUp = 2131365504;
  public static int scrollView = 2131365505;
  public static int scrollable = 2131365509;
  public static int search_badge = 2131365515;
  public static int search_bar = 2131365516;
  public static int search_button = 2131365518;
  public static int search_close_btn = 2131365520;
  public static int search_edit_frame = 2131365521;
  public static int search_go_btn = 2131365540;
  public static int search_mag_icon = 2131365552;
  public static int search_plate = 2131365554;
  public static int search_src_text = 2131365558;
  public static int search_voice_btn = 2131365559;
  public static int select_dialog_listview = 2131365569;
  public static int selected = 2131365574;
  public static int shortcut = 2131365619;
  public static int sin = 2131365645;
  public static int snackbar_action = 2131365658;
  public static int snackbar_text = 2131365659;
  public static int spacer = 2131365697;
  public static int special_effects_controller_view_tag = 2131365700;
  public static int spline = 2131365704;
  public static int split_action_bar = 2131365705;
  public static int spread = 2131365706;
  public static int spread_inside = 2131365707;
  public static int square = 2131365709;
  public static int src_atop = 2131365710;
  public static int src_in = 2131365711;
  public static int src_over = 2131365712;
  public static int standard = 2131365720;
  public static int start = 2131365721;
  public static int startHorizontal = 2131365722;
  public static int startVertical = 2131365724;
  public static int staticLayout = 2131365726;
  public static int staticPostLayout = 2131365727;
  public static int stop = 2131365731;
  public static int stretch = 2131365732;
  public static int submenuarrow = 2131365748;
  public static int submit_area = 2131365750;
  public static int tabMode = 2131365790;
  /**
   * The tag_ fields fall between 2131365811 and 2131365831, with steps of one or two. Like every
   * field here they are distinct, and a hand edit that gave one of them another field's value
   * would not be detected by anything in this class.
   */
  public static int tag_accessibility_actions = 2131365811;
  public static int tag_accessibility_clickable_spans = 2131365812;
  public static int tag_accessibility_heading = 2131365813;
  public static int tag_accessibility_pane_title = 2131365814;
  public static int tag_on_apply_window_listener = 2131365821;
  public static int tag_on_receive_content_listener = 2131365822;
  public static int tag_on_receive_content_mime_types = 2131365823;
  public static int tag_screen_reader_focusable = 2131365825;
  public static int tag_state_description = 2131365826;
  public static int tag_transition_group = 2131365828;
  public static int tag_unhandled_key_event_manager = 2131365829;
  public static int tag_unhandled_key_listeners = 2131365830;
  public static int tag_window_insets_animation_callback = 2131365831;
  public static int text = 2131365838;
  public static int text2 = 2131365840;
  public static int textSpacerNoButtons = 2131365844;
  public static int textSpacerNoTitle = 2131365845;
  public static int textinput_counter = 2131365850;
  public static int textinput_error = 2131365851;
  public static int textinput_helper_text = 2131365852;
  public static int time = 2131365863;
  public static int title = 2131365873;
  public static int titleDividerNoCustom = 2131365874;
  public static int title_template = 2131365920;
  public static int top = 2131365955;
  public static int topPanel = 2131365956;
  public static int touch_outside = 2131365988;
  public static int transition_current_scene = 2131365995;
  public static int transition_layout_save = 2131365997;
  public static int transition_position = 2131365999;
  public static int transition_scene_layoutid_cache = 2131366000;
  public static int transition_transform = 2131366001;
  public static int triangle = 2131366011;
  public static int unchecked = 2131366637;
  public static int uniform = 2131366638;
  public static int unlabeled = 2131366640;
  public static int up = 2131366641;
  public static int view_offset_helper = 2131366906;
  public static int view_tree_lifecycle_owner = 2131366937;
  public static int view_tree_saved_state_registry_owner = 2131366939;
  public static int view_tree_view_model_store_owner = 2131366940;
  public static int visible = 2131367018;
  public static int visible_removing_fragment_view_tag = 2131367019;
  /**
   * wrap at 2131367248 and wrap_content at 2131367249 are the highest values in the table. The
   * name order and rising values noted above hold only as long as edits keep them.
   */
  public static int wrap = 2131367248;
  public static int wrap_content = 2131367249;
  /**
   * Per-instance FieldHolder, marked transient so Java serialization skips it. The constructor
   * never sets it.
   */
  public transient FieldHolder $fh;

  /**
   * Private, so only code inside this class or reflection can create an instance. When $ic is null
   * the body does nothing beyond reading it once into a local.
   */
  private R$id() {
    // Reading $ic once into a local means both interceptor calls below go to the same object, even
    // if the static field is reassigned in between.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A fresh InitContext for each construction carries state between the two interceptor calls.
      // invokeUnInit runs first, before the instance is handed over, and the flag is read from the
      // context after it returns.
      InitContext newInitContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      // Only bit 0 of flag is tested. With flag 1 or 3 the second call happens; with 0 or 2
      // construction ends after invokeUnInit.
      if ((i & 1) != 0) {
        // thisArg is set just before invokeInitBody, so the interceptor sees this instance only in
        // the second call. Both calls pass the same 65536.
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
      }
    }
  }
}
