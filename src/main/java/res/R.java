package res;

/**
 * Ids and layouts read as R.id.x / R.layout.x by some bindings; each points at the app's generated R.
 */
public final class R {
    public static final class id {
        public static final int avatar_frame = com.wl.engine.powerful.camerax.R.id.avatar_frame;
        public static final int avatar_image = com.wl.engine.powerful.camerax.R.id.avatar_image;
        public static final int badge_image = com.wl.engine.powerful.camerax.R.id.badgeImage;
        public static final int bottom_bar = com.wl.engine.powerful.camerax.R.id.bottomBar;
        public static final int capture_button = com.wl.engine.powerful.camerax.R.id.capture_button;
        public static final int close_button = com.wl.engine.powerful.camerax.R.id.closeButton;
        public static final int container = com.wl.engine.powerful.camerax.R.id.container;
        public static final int divider = com.wl.engine.powerful.camerax.R.id.divider;
        public static final int divider_a = com.wl.engine.powerful.camerax.R.id.divider_a;
        public static final int divider_b = com.wl.engine.powerful.camerax.R.id.divider_b;
        public static final int divider_c = com.wl.engine.powerful.camerax.R.id.divider_c;
        public static final int divider_d = com.wl.engine.powerful.camerax.R.id.divider_d;
        public static final int divider_e = com.wl.engine.powerful.camerax.R.id.divider_e;
        public static final int divider_f = com.wl.engine.powerful.camerax.R.id.divider_f;
        public static final int divider_g = com.wl.engine.powerful.camerax.R.id.divider_g;
        public static final int divider_h = com.wl.engine.powerful.camerax.R.id.divider_h;
        public static final int divider_i = com.wl.engine.powerful.camerax.R.id.divider_i;
        public static final int divider_j = com.wl.engine.powerful.camerax.R.id.divider_j;
        public static final int filter_list = com.wl.engine.powerful.camerax.R.id.filter_list;
        public static final int footer_row = com.wl.engine.powerful.camerax.R.id.footer_row;
        public static final int header_text = com.wl.engine.powerful.camerax.R.id.headerText;
        public static final int icon_image = com.wl.engine.powerful.camerax.R.id.iconImage;
        public static final int item_about = com.wl.engine.powerful.camerax.R.id.item_about;
        public static final int item_cache = com.wl.engine.powerful.camerax.R.id.item_cache;
        public static final int item_feedback = com.wl.engine.powerful.camerax.R.id.item_feedback;
        public static final int item_help = com.wl.engine.powerful.camerax.R.id.item_help;
        public static final int item_language = com.wl.engine.powerful.camerax.R.id.item_language;
        public static final int item_logout = com.wl.engine.powerful.camerax.R.id.item_logout;
        public static final int item_notify = com.wl.engine.powerful.camerax.R.id.item_notify;
        public static final int item_privacy = com.wl.engine.powerful.camerax.R.id.item_privacy;
        public static final int item_spacer_a = com.wl.engine.powerful.camerax.R.id.item_spacer_a;
        public static final int item_spacer_b = com.wl.engine.powerful.camerax.R.id.item_spacer_b;
        public static final int item_storage = com.wl.engine.powerful.camerax.R.id.item_storage;
        public static final int item_switch_a = com.wl.engine.powerful.camerax.R.id.item_switch_a;
        public static final int item_switch_b = com.wl.engine.powerful.camerax.R.id.item_switch_b;
        public static final int item_switch_c = com.wl.engine.powerful.camerax.R.id.item_switch_c;
        public static final int item_switch_d = com.wl.engine.powerful.camerax.R.id.item_switch_d;
        public static final int item_switch_e = com.wl.engine.powerful.camerax.R.id.item_switch_e;
        public static final int item_terms = com.wl.engine.powerful.camerax.R.id.item_terms;
        public static final int item_update = com.wl.engine.powerful.camerax.R.id.item_update;
        public static final int label_about = com.wl.engine.powerful.camerax.R.id.label_about;
        public static final int label_cache = com.wl.engine.powerful.camerax.R.id.label_cache;
        public static final int label_language = com.wl.engine.powerful.camerax.R.id.label_language;
        public static final int label_notify = com.wl.engine.powerful.camerax.R.id.label_notify;
        public static final int label_privacy = com.wl.engine.powerful.camerax.R.id.label_privacy;
        public static final int label_storage = com.wl.engine.powerful.camerax.R.id.label_storage;
        public static final int label_update = com.wl.engine.powerful.camerax.R.id.label_update;
        public static final int message_text = com.wl.engine.powerful.camerax.R.id.message_text;
        public static final int primary_text = com.wl.engine.powerful.camerax.R.id.primaryText;
        public static final int share_button = com.wl.engine.powerful.camerax.R.id.share_button;
        public static final int spinner = com.wl.engine.powerful.camerax.R.id.spinner;
        public static final int subtitle_text = com.wl.engine.powerful.camerax.R.id.subtitleText;
        public static final int summary_text = com.wl.engine.powerful.camerax.R.id.summary_text;
        public static final int switch_button = com.wl.engine.powerful.camerax.R.id.switch_button;
        public static final int text_column = com.wl.engine.powerful.camerax.R.id.text_column;
        public static final int title_text = com.wl.engine.powerful.camerax.R.id.titleText;
        public static final int toolbar = com.wl.engine.powerful.camerax.R.id.toolbar;
        public static final int value_about = com.wl.engine.powerful.camerax.R.id.value_about;
        public static final int value_cache = com.wl.engine.powerful.camerax.R.id.value_cache;
        public static final int value_language = com.wl.engine.powerful.camerax.R.id.value_language;
        public static final int value_notify = com.wl.engine.powerful.camerax.R.id.value_notify;
        public static final int value_privacy = com.wl.engine.powerful.camerax.R.id.value_privacy;
        public static final int value_storage = com.wl.engine.powerful.camerax.R.id.value_storage;
        public static final int value_update = com.wl.engine.powerful.camerax.R.id.value_update;

        private id() {
        }
    }

    public static final class layout {
        public static final int compose_camera_panel = com.wl.engine.powerful.camerax.R.layout.compose_camera_panel;
        public static final int list_item_two_line = com.wl.engine.powerful.camerax.R.layout.list_item_two_line;
        public static final int loading_dialog = com.wl.engine.powerful.camerax.R.layout.loading_dialog;

        private layout() {
        }
    }

    private R() {
    }
}
