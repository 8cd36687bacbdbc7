package com.bridevik.bibleversequiz;

public final class R {
    private R() {}
    public static final class array {
        private array() {}

        public static final int list_items_books_amharic_new_testament=0x7f030000;
        public static final int list_items_books_amharic_old_testament=0x7f030001;
        public static final int list_items_books_english_new_testament=0x7f030002;
        public static final int list_items_books_english_old_testament=0x7f030003;
    }
    public static final class color {
        private color() {}

        public static final int black=0x7f060021;
        public static final int gray=0x7f06005e;
        public static final int grey_80=0x7f06005f;
        public static final int ic_launcher_background=0x7f060062;
        public static final int purple_200=0x7f0602fb;
        public static final int purple_500=0x7f0602fc;
        public static final int purple_700=0x7f0602fd;
        public static final int teal_200=0x7f06030a;
        public static final int teal_700=0x7f06030b;
        public static final int white=0x7f06030e;
    }
    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin=0x7f070051;
        public static final int activity_vertical_margin=0x7f070052;
        public static final int fab_margin=0x7f070092;
    }
    public static final class drawable {
        private drawable() {}

        public static final int card_bg_color_state_list=0x7f080082;
        public static final int ic_baseline_add_24=0x7f080089;
        public static final int ic_baseline_cancel_24=0x7f08008a;
        public static final int ic_baseline_check_circle_24=0x7f08008b;
        public static final int ic_baseline_filter_list_24=0x7f08008c;
        public static final int ic_baseline_help_24=0x7f08008d;
        public static final int ic_baseline_language_24=0x7f08008e;
        public static final int ic_baseline_question_mark_24=0x7f08008f;
        public static final int ic_baseline_quiz_24=0x7f080090;
        public static final int ic_baseline_share_24=0x7f080091;
        public static final int ic_baseline_warning_amber_24=0x7f080092;
        public static final int ic_dashboard_black_24dp=0x7f08009b;
        public static final int ic_delete=0x7f08009c;
        public static final int ic_home_black_24dp=0x7f08009d;
        public static final int ic_launcher=0x7f08009f;
        public static final int ic_launcher_background=0x7f0800a0;
        public static final int ic_launcher_foreground=0x7f0800a1;
        public static final int ic_new_testament=0x7f0800a9;
        public static final int ic_next_chapter_128=0x7f0800aa;
        public static final int ic_notifications_black_24dp=0x7f0800ab;
        public static final int ic_old_testament=0x7f0800ac;
        public static final int img=0x7f0800ae;
        public static final int new_image_2=0x7f0800eb;
        public static final int progress_bar_circle=0x7f0800f9;
    }
    public static final class id {
        private id() {}

        public static final int activity_main_link=0x7f0a0046;
        public static final int add_fab=0x7f0a0048;
        public static final int button_confirm_answer=0x7f0a0067;
        public static final int card_view_answer_board=0x7f0a006b;
        public static final int card_view_easy_quiz=0x7f0a006c;
        public static final int card_view_hard_quiz=0x7f0a006d;
        public static final int card_view_medium_quiz=0x7f0a006e;
        public static final int card_view_moderate_quiz=0x7f0a006f;
        public static final int change_version=0x7f0a0079;
        public static final int container=0x7f0a0088;
        public static final int fab_next=0x7f0a00c3;
        public static final int fab_previous=0x7f0a00c4;
        public static final int filter_bible=0x7f0a00ca;
        public static final int linear_layout_about_developers_parent=0x7f0a0100;
        public static final int menu_about=0x7f0a011f;
        public static final int menu_share=0x7f0a0120;
        public static final int mobile_navigation=0x7f0a0124;
        public static final int nav_host_fragment_activity_main=0x7f0a0145;
        public static final int nav_view=0x7f0a0147;
        public static final int navigation_dashboard=0x7f0a014e;
        public static final int navigation_home=0x7f0a0150;
        public static final int navigation_notifications=0x7f0a0151;
        public static final int radio_button_a=0x7f0a0183;
        public static final int radio_button_b=0x7f0a0184;
        public static final int radio_button_c=0x7f0a0185;
        public static final int radio_button_d=0x7f0a0186;
        public static final int radio_button_e=0x7f0a0187;
        public static final int radio_button_f=0x7f0a0188;
        public static final int recycler_view_books=0x7f0a018b;
        public static final int recycler_view_random_quiz_history=0x7f0a018c;
        public static final int scroll_view_quiz_parent=0x7f0a019f;
        public static final int text_view_about_contact_email=0x7f0a01ee;
        public static final int text_view_about_contact_name=0x7f0a01ef;
        public static final int text_view_about_contact_of_developer=0x7f0a01f0;
        public static final int text_view_about_thanks_description=0x7f0a01f1;
        public static final int text_view_about_title=0x7f0a01f2;
        public static final int text_view_all_count=0x7f0a01f3;
        public static final int text_view_amharic_book_name=0x7f0a01f4;
        public static final int text_view_amharic_book_name_1=0x7f0a01f5;
        public static final int text_view_amharic_book_name_2=0x7f0a01f6;
        public static final int text_view_amharic_book_name_3=0x7f0a01f7;
        public static final int text_view_amharic_book_name_4=0x7f0a01f8;
        public static final int text_view_answer=0x7f0a01f9;
        public static final int text_view_correct_answer=0x7f0a01fa;
        public static final int text_view_correct_count=0x7f0a01fb;
        public static final int text_view_divider_1=0x7f0a01fc;
        public static final int text_view_divider_2=0x7f0a01fd;
        public static final int text_view_divider_3=0x7f0a01fe;
        public static final int text_view_easy_average_result=0x7f0a01ff;
        public static final int text_view_english_book_name=0x7f0a0200;
        public static final int text_view_english_book_name_1=0x7f0a0201;
        public static final int text_view_english_book_name_2=0x7f0a0202;
        public static final int text_view_english_book_name_3=0x7f0a0203;
        public static final int text_view_english_book_name_4=0x7f0a0204;
        public static final int text_view_hard_average_result=0x7f0a0205;
        public static final int text_view_main_verse=0x7f0a0206;
        public static final int text_view_medium_average_result=0x7f0a0207;
        public static final int text_view_moderate_average_result=0x7f0a0208;
        public static final int text_view_random_quiz_date=0x7f0a0209;
        public static final int text_view_random_quiz_name=0x7f0a020a;
        public static final int text_view_random_quiz_result=0x7f0a020b;
        public static final int text_view_wrong_count=0x7f0a020c;
        public static final int text_view_your_choice=0x7f0a020d;
    }
    public static final class layout {
        private layout() {}

        public static final int about_developers=0x7f0d001c;
        public static final int activity_bible_quiz=0x7f0d001d;
        public static final int activity_main=0x7f0d001e;
        public static final int activity_quiz_list=0x7f0d001f;
        public static final int activity_random_quiz=0x7f0d0020;
        public static final int fragment_history=0x7f0d0031;
        public static final int fragment_new_testament=0x7f0d0032;
        public static final int fragment_old_testament=0x7f0d0033;
        public static final int recycler_view_books_layout=0x7f0d006f;
        public static final int recycler_view_random_quiz_result_layout=0x7f0d0070;
    }
    public static final class menu {
        private menu() {}

        public static final int bottom_nav_menu=0x7f0f0000;
        public static final int quzi_bible_language_menu=0x7f0f0001;
        public static final int quzi_filter_bible=0x7f0f0002;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher=0x7f100000;
        public static final int ic_launcher_round=0x7f100001;
    }
    public static final class navigation {
        private navigation() {}

        public static final int mobile_navigation=0x7f110000;
    }
    public static final class string {
        private string() {}

        public static final int about_developers=0x7f13001b;
        public static final int about_us=0x7f13001c;
        public static final int app_name=0x7f13001e;
        public static final int bible_version=0x7f130020;
        public static final int developer_contact=0x7f130036;
        public static final int developer_contact_email=0x7f130037;
        public static final int developer_contact_name=0x7f130038;
        public static final int developer_thanks_description=0x7f130039;
        public static final int first_fragment_label=0x7f13003f;
        public static final int hello_first_fragment=0x7f130040;
        public static final int hello_second_fragment=0x7f130041;
        public static final int hyperlink=0x7f130043;
        public static final int next=0x7f1300af;
        public static final int previous=0x7f1300b8;
        public static final int sample_verse=0x7f1300b9;
        public static final int second_fragment_label=0x7f1300be;
        public static final int share_app=0x7f1300c0;
        public static final int title_activity_quiz_list=0x7f1300c6;
        public static final int title_new_testament=0x7f1300c7;
        public static final int title_old_testament=0x7f1300c8;
        public static final int title_random=0x7f1300c9;
        public static final int title_random_history=0x7f1300ca;
    }
    public static final class style {
        private style() {}

        public static final int Theme_BibleVerseQuiz=0x7f140222;
        public static final int Theme_BibleVerseQuiz_AppBarOverlay=0x7f140223;
        public static final int Theme_BibleVerseQuiz_NoActionBar=0x7f140224;
        public static final int Theme_BibleVerseQuiz_PopupOverlay=0x7f140225;
    }
    public static final class xml {
        private xml() {}

        public static final int backup_rules=0x7f160000;
        public static final int data_extraction_rules=0x7f160001;
    }
}
