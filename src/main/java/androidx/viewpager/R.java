package androidx.viewpager;

public final class R
{
    private R()
    {
    }

    public static final class attr
    {

        public static int alpha = 0x7f03002c;
        public static int font = 0x7f0300a2;
        public static int fontProviderAuthority = 0x7f0300a4;
        public static int fontProviderCerts = 0x7f0300a5;
        public static int fontProviderFetchStrategy = 0x7f0300a7;
        public static int fontProviderFetchTimeout = 0x7f0300a8;
        public static int fontProviderPackage = 0x7f0300a9;
        public static int fontProviderQuery = 0x7f0300aa;
        public static int fontStyle = 0x7f0300ac;
        public static int fontVariationSettings = 0x7f0300ad;
        public static int fontWeight = 0x7f0300ae;
        public static int ttcIndex = 0x7f030141;

        private attr()
        {
        }
    }

    public static final class color
    {

        public static int notification_action_color_filter = 0x7f050065;
        public static int notification_icon_bg_color = 0x7f050066;
        public static int ripple_material_light = 0x7f050071;
        public static int secondary_text_default_material_light = 0x7f050073;

        private color()
        {
        }
    }

    public static final class dimen
    {

        public static int compat_button_inset_horizontal_material = 0x7f060066;
        public static int compat_button_inset_vertical_material = 0x7f060067;
        public static int compat_button_padding_horizontal_material = 0x7f060068;
        public static int compat_button_padding_vertical_material = 0x7f060069;
        public static int compat_control_corner_material = 0x7f06006a;
        public static int compat_notification_large_icon_max_height = 0x7f06006b;
        public static int compat_notification_large_icon_max_width = 0x7f06006c;
        public static int notification_action_icon_size = 0x7f060076;
        public static int notification_action_text_size = 0x7f060077;
        public static int notification_big_circle_margin = 0x7f060078;
        public static int notification_content_margin_start = 0x7f060079;
        public static int notification_large_icon_height = 0x7f06007a;
        public static int notification_large_icon_width = 0x7f06007b;
        public static int notification_main_column_padding_top = 0x7f06007c;
        public static int notification_media_narrow_margin = 0x7f06007d;
        public static int notification_right_icon_size = 0x7f06007e;
        public static int notification_right_side_padding_top = 0x7f06007f;
        public static int notification_small_icon_background_padding = 0x7f060080;
        public static int notification_small_icon_size_as_large = 0x7f060081;
        public static int notification_subtext_size = 0x7f060082;
        public static int notification_top_pad = 0x7f060083;
        public static int notification_top_pad_large_text = 0x7f060084;

        private dimen()
        {
        }
    }

    public static final class drawable
    {

        public static int notification_action_background = 0x7f070098;
        public static int notification_bg = 0x7f070099;
        public static int notification_bg_low = 0x7f07009a;
        public static int notification_bg_low_normal = 0x7f07009b;
        public static int notification_bg_low_pressed = 0x7f07009c;
        public static int notification_bg_normal = 0x7f07009d;
        public static int notification_bg_normal_pressed = 0x7f07009e;
        public static int notification_icon_background = 0x7f07009f;
        public static int notification_template_icon_bg = 0x7f0700a1;
        public static int notification_template_icon_low_bg = 0x7f0700a2;
        public static int notification_tile_bg = 0x7f0700a3;
        public static int notify_panel_notification_icon_bg = 0x7f0700a4;

        private drawable()
        {
        }
    }

    public static final class id
    {

        public static int action_container = 0x7f08002f;
        public static int action_divider = 0x7f080031;
        public static int action_image = 0x7f080032;
        public static int action_text = 0x7f080038;
        public static int actions = 0x7f080039;
        public static int async = 0x7f080041;
        public static int blocking = 0x7f080045;
        public static int chronometer = 0x7f080056;
        public static int forever = 0x7f080078;
        public static int icon = 0x7f08007e;
        public static int icon_group = 0x7f08007f;
        public static int info = 0x7f080083;
        public static int italic = 0x7f080085;
        public static int line1 = 0x7f08008a;
        public static int line3 = 0x7f08008b;
        public static int normal = 0x7f080096;
        public static int notification_background = 0x7f080097;
        public static int notification_main_column = 0x7f080098;
        public static int notification_main_column_container = 0x7f080099;
        public static int right_icon = 0x7f0800a8;
        public static int right_side = 0x7f0800a9;
        public static int tag_transition_group = 0x7f0800d3;
        public static int tag_unhandled_key_event_manager = 0x7f0800d4;
        public static int tag_unhandled_key_listeners = 0x7f0800d5;
        public static int text = 0x7f0800d7;
        public static int text2 = 0x7f0800d8;
        public static int time = 0x7f0800db;
        public static int title = 0x7f0800dc;

        private id()
        {
        }
    }

    public static final class integer
    {

        public static int status_bar_notification_info_maxnum = 0x7f090005;

        private integer()
        {
        }
    }

    public static final class layout
    {

        public static int notification_action = 0x7f0b002d;
        public static int notification_action_tombstone = 0x7f0b002e;
        public static int notification_template_custom_big = 0x7f0b0035;
        public static int notification_template_icon_group = 0x7f0b0036;
        public static int notification_template_part_chronometer = 0x7f0b003a;
        public static int notification_template_part_time = 0x7f0b003b;

        private layout()
        {
        }
    }

    public static final class string
    {

        public static int status_bar_notification_info_overflow = 0x7f0e007d;

        private string()
        {
        }
    }

    public static final class style
    {

        public static int TextAppearance_Compat_Notification = 0x7f0f0100;
        public static int TextAppearance_Compat_Notification_Info = 0x7f0f0101;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f0f0103;
        public static int TextAppearance_Compat_Notification_Time = 0x7f0f0106;
        public static int TextAppearance_Compat_Notification_Title = 0x7f0f0108;
        public static int Widget_Compat_NotificationActionContainer = 0x7f0f0179;
        public static int Widget_Compat_NotificationActionText = 0x7f0f017a;

        private style()
        {
        }
    }

    public static final class styleable
    {

        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_lStar = 0x00000004;
        public static int FontFamilyFont_android_font = 0x00000000;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_type = 0x00000002;
        public static int ColorStateListItem[];
        public static int FontFamily[];
        public static int FontFamilyFont[];
        public static int GradientColor[];
        public static int GradientColorItem[];

        private styleable()
        {
        }

        static 
        {
            ColorStateListItem = (new int[] {
                0x10101a5, 0x101031f, 0x1010647, 0x7f03002c, 0x7f0300c1
            });
            FontFamily = (new int[] {
                0x7f0300a4, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f0300a8, 0x7f0300a9, 0x7f0300aa, 0x7f0300ab
            });
            FontFamilyFont = (new int[] {
                0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f0300a2, 0x7f0300ac, 0x7f0300ad, 0x7f0300ae, 0x7f030141
            });
            GradientColor = (new int[] {
                0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 
                0x1010510, 0x1010511, 0x1010512, 0x1010513
            });
            GradientColorItem = (new int[] {
                0x10101a5, 0x1010514
            });
        }
    }

}
