package com.common;

public final class R {
    public static final class attr {
        public static final int border_inside_color = 2130772579;
        public static final int border_outside_color = 2130772580;
        public static final int border_thickness = 2130772578;
        public static final int coordinatorLayoutStyle = 2130771969;
        public static final int font = 2130772318;
        public static final int fontProviderAuthority = 2130772311;
        public static final int fontProviderCerts = 2130772314;
        public static final int fontProviderFetchStrategy = 2130772315;
        public static final int fontProviderFetchTimeout = 2130772316;
        public static final int fontProviderPackage = 2130772312;
        public static final int fontProviderQuery = 2130772313;
        public static final int fontStyle = 2130772317;
        public static final int fontWeight = 2130772319;
        public static final int keylines = 2130772285;
        public static final int layout_anchor = 2130772288;
        public static final int layout_anchorGravity = 2130772290;
        public static final int layout_behavior = 2130772287;
        public static final int layout_dodgeInsetEdges = 2130772292;
        public static final int layout_insetEdge = 2130772291;
        public static final int layout_keyline = 2130772289;
        public static final int statusBarBackground = 2130772286;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492864;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624063;
        public static final int notification_material_background_media_default_color = 2131624064;
        public static final int primary_text_default_material_dark = 2131624077;
        public static final int ripple_material_light = 2131624083;
        public static final int secondary_text_default_material_dark = 2131624084;
        public static final int secondary_text_default_material_light = 2131624085;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131361888;
        public static final int compat_button_inset_vertical_material = 2131361889;
        public static final int compat_button_padding_horizontal_material = 2131361890;
        public static final int compat_button_padding_vertical_material = 2131361891;
        public static final int compat_control_corner_material = 2131361892;
        public static final int notification_action_icon_size = 2131361954;
        public static final int notification_action_text_size = 2131361955;
        public static final int notification_big_circle_margin = 2131361956;
        public static final int notification_content_margin_start = 2131361819;
        public static final int notification_large_icon_height = 2131361957;
        public static final int notification_large_icon_width = 2131361958;
        public static final int notification_main_column_padding_top = 2131361820;
        public static final int notification_media_narrow_margin = 2131361821;
        public static final int notification_right_icon_size = 2131361959;
        public static final int notification_right_side_padding_top = 2131361817;
        public static final int notification_small_icon_background_padding = 2131361960;
        public static final int notification_small_icon_size_as_large = 2131361961;
        public static final int notification_subtext_size = 2131361962;
        public static final int notification_top_pad = 2131361963;
        public static final int notification_top_pad_large_text = 2131361964;
    }

    public static final class drawable {
        public static final int clear = 2130837596;
        public static final int notification_action_background = 2130838085;
        public static final int notification_bg = 2130838086;
        public static final int notification_bg_low = 2130838087;
        public static final int notification_bg_low_normal = 2130838088;
        public static final int notification_bg_low_pressed = 2130838089;
        public static final int notification_bg_normal = 2130838090;
        public static final int notification_bg_normal_pressed = 2130838091;
        public static final int notification_icon_background = 2130838092;
        public static final int notification_template_icon_bg = 2130838281;
        public static final int notification_template_icon_low_bg = 2130838282;
        public static final int notification_tile_bg = 2130838093;
        public static final int notify_panel_notification_icon_bg = 2130838094;
    }

    public static final class id {
        public static final int action0 = 2131755726;
        public static final int action_container = 2131755723;
        public static final int action_divider = 2131755730;
        public static final int action_image = 2131755724;
        public static final int action_text = 2131755725;
        public static final int actions = 2131755739;
        public static final int async = 2131755124;
        public static final int blocking = 2131755125;
        public static final int bottom = 2131755105;
        public static final int cancel_action = 2131755727;
        public static final int chronometer = 2131755735;
        public static final int end = 2131755112;
        public static final int end_padder = 2131755741;
        public static final int forever = 2131755126;
        public static final int icon = 2131755188;
        public static final int icon_group = 2131755740;
        public static final int info = 2131755736;
        public static final int italic = 2131755127;
        public static final int left = 2131755106;
        public static final int line1 = 2131755023;
        public static final int line3 = 2131755024;
        public static final int media_actions = 2131755729;
        public static final int none = 2131755067;
        public static final int normal = 2131755083;
        public static final int notification_background = 2131755737;
        public static final int notification_main_column = 2131755732;
        public static final int notification_main_column_container = 2131755731;
        public static final int right = 2131755107;
        public static final int right_icon = 2131755738;
        public static final int right_side = 2131755733;
        public static final int start = 2131755114;
        public static final int status_bar_latest_event_content = 2131755728;
        public static final int tag_transition_group = 2131755040;
        public static final int text = 2131755041;
        public static final int text2 = 2131755042;
        public static final int time = 2131755734;
        public static final int title = 2131755045;
        public static final int top = 2131755108;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131558405;
        public static final int status_bar_notification_info_maxnum = 2131558411;
    }

    public static final class layout {
        public static final int notification_action = 2130968801;
        public static final int notification_action_tombstone = 2130968802;
        public static final int notification_media_action = 2130968803;
        public static final int notification_media_cancel_action = 2130968804;
        public static final int notification_template_big_media = 2130968805;
        public static final int notification_template_big_media_custom = 2130968806;
        public static final int notification_template_big_media_narrow = 2130968807;
        public static final int notification_template_big_media_narrow_custom = 2130968808;
        public static final int notification_template_custom_big = 2130968809;
        public static final int notification_template_icon_group = 2130968810;
        public static final int notification_template_lines_media = 2130968811;
        public static final int notification_template_media = 2130968812;
        public static final int notification_template_media_custom = 2130968813;
        public static final int notification_template_part_chronometer = 2130968814;
        public static final int notification_template_part_time = 2130968815;
    }

    public static final class string {
        public static final int app_name = 2131296392;
        public static final int status_bar_notification_info_overflow = 2131296274;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131427449;
        public static final int TextAppearance_Compat_Notification_Info = 2131427450;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427451;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427602;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427603;
        public static final int TextAppearance_Compat_Notification_Media = 2131427452;
        public static final int TextAppearance_Compat_Notification_Time = 2131427453;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427454;
        public static final int TextAppearance_Compat_Notification_Title = 2131427455;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427456;
        public static final int Widget_Compat_NotificationActionContainer = 2131427457;
        public static final int Widget_Compat_NotificationActionText = 2131427458;
        public static final int Widget_Support_CoordinatorLayout = 2131427724;
    }

    public static final class styleable {
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout = { 2130772285, 2130772286 };
        public static final int[] CoordinatorLayout_Layout = { 16842931, 2130772287, 2130772288, 2130772289, 2130772290, 2130772291, 2130772292 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamily = { 2130772311, 2130772312, 2130772313, 2130772314, 2130772315, 2130772316 };
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130772317, 2130772318, 2130772319 };
        public static final int roundedimageview_border_inside_color = 1;
        public static final int roundedimageview_border_outside_color = 2;
        public static final int roundedimageview_border_thickness = 0;
        public static final int[] roundedimageview = { 2130772578, 2130772579, 2130772580 };
    }
}
