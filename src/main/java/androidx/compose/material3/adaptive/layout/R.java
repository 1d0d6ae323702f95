package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    private R() {
        super();
        if ($ic == null) {
            return;
        } else {
            InitContext $initcontext = TitanRuntime.newInitContext();
            $ic.invokeUnInit(65536, $initcontext);
            int $mask = $initcontext.flag;
            if (($mask&1)!=0) {
                int $newFlag = $mask&2;
                $initcontext.thisArg = this;
                $ic.invokeInitBody(65536, $initcontext);
                return;
            } else {
                return;
            }
        }
    }
    
    public static final class string {
        public static Interceptable $ic;
        public static int m3_adaptive_default_pane_expansion_drag_handle_action_description = 2131756109;
        public static int m3_adaptive_default_pane_expansion_drag_handle_content_description = 2131756110;
        public static int m3_adaptive_default_pane_expansion_drag_handle_state_description = 2131756111;
        public static int m3_adaptive_default_pane_expansion_end_offset_anchor_description = 2131756112;
        public static int m3_adaptive_default_pane_expansion_proportion_anchor_description = 2131756113;
        public static int m3_adaptive_default_pane_expansion_start_offset_anchor_description = 2131756114;
        public static int m3_adaptive_default_pane_title_primary = 2131756115;
        public static int m3_adaptive_default_pane_title_secondary = 2131756116;
        public static int m3_adaptive_default_pane_title_tertiary = 2131756117;
        public static int m3_adaptive_drag_to_resize_click_to_collapse_description = 2131756118;
        public static int m3_adaptive_drag_to_resize_click_to_expand_description = 2131756119;
        public static int m3_adaptive_drag_to_resize_click_to_partially_expand_description = 2131756120;
        public static int m3_adaptive_drag_to_resize_collapsed_state_description = 2131756121;
        public static int m3_adaptive_drag_to_resize_expanded_state_description = 2131756122;
        public static int m3_adaptive_drag_to_resize_partially_expanded_state_description = 2131756123;
        public transient FieldHolder $fh;
        
        private string() {
            super();
            if ($ic == null) {
                return;
            } else {
                InitContext $initcontext = TitanRuntime.newInitContext();
                $ic.invokeUnInit(65536, $initcontext);
                int $mask = $initcontext.flag;
                if (($mask&1)!=0) {
                    int $newFlag = $mask&2;
                    $initcontext.thisArg = this;
                    $ic.invokeInitBody(65536, $initcontext);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
