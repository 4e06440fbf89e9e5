package com.miradex.calculators;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int descriptions=0x7f090001;
        public static final int names=0x7f090000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int background1=0x7f040005;
        public static final int background2=0x7f040006;
        public static final int background3=0x7f040007;
        public static final int foreground1=0x7f040003;
        public static final int foreground2=0x7f040004;
        public static final int session_foreground_past=0x7f040009;
        public static final int title_background=0x7f040000;
        public static final int title_separator=0x7f040008;
        public static final int title_text=0x7f040001;
        public static final int title_text_alt=0x7f040002;
    }
    public static final class dimen {
        public static final int colorstrip_height=0x7f050000;
        public static final int now_playing_height=0x7f050002;
        public static final int text_size_large=0x7f050005;
        public static final int text_size_medium=0x7f050004;
        public static final int text_size_small=0x7f050003;
        public static final int title_height=0x7f050001;
    }
    public static final class drawable {
        public static final int btn_bg_pressed=0x7f020000;
        public static final int btn_bg_selected=0x7f020001;
        public static final int ic_list_barchart=0x7f020002;
        public static final int ic_list_cash=0x7f020003;
        public static final int ic_list_increase=0x7f020004;
        public static final int ic_list_percent=0x7f020005;
        public static final int ic_list_percentage=0x7f020006;
        public static final int ic_list_pie=0x7f020007;
        public static final int ic_list_sale=0x7f020008;
        public static final int ic_menu_comment=0x7f020009;
        public static final int ic_title_calculate=0x7f02000a;
        public static final int ic_title_calculate_alt=0x7f02000b;
        public static final int ic_title_calculate_default=0x7f02000c;
        public static final int ic_title_calculate_light=0x7f02000d;
        public static final int ic_title_home=0x7f02000e;
        public static final int ic_title_home_alt=0x7f02000f;
        public static final int ic_title_home_default=0x7f020010;
        public static final int ic_title_home_light=0x7f020011;
        public static final int ic_title_recent=0x7f020012;
        public static final int ic_title_recent_alt=0x7f020013;
        public static final int ic_title_recent_default=0x7f020014;
        public static final int ic_title_recent_light=0x7f020015;
        public static final int ic_title_refresh=0x7f020016;
        public static final int ic_title_refresh_alt=0x7f020017;
        public static final int ic_title_refresh_default=0x7f020018;
        public static final int ic_title_refresh_light=0x7f020019;
        public static final int ic_title_search=0x7f02001a;
        public static final int ic_title_search_alt=0x7f02001b;
        public static final int ic_title_search_default=0x7f02001c;
        public static final int ic_title_search_light=0x7f02001d;
        public static final int ic_title_share=0x7f02001e;
        public static final int ic_title_share_alt=0x7f02001f;
        public static final int ic_title_share_default=0x7f020020;
        public static final int ic_title_share_light=0x7f020021;
        public static final int icon=0x7f020022;
        public static final int percentage=0x7f020023;
        public static final int title_button=0x7f020024;
    }
    public static final class id {
        public static final int adview=0x7f060003;
        public static final int ans1=0x7f06001a;
        public static final int ans2=0x7f06001b;
        public static final int ans3=0x7f06001c;
        public static final int calculate=0x7f06000d;
        public static final int clear=0x7f060017;
        public static final int icon=0x7f06001e;
        public static final int label1=0x7f060013;
        public static final int label2=0x7f060015;
        public static final int label3=0x7f060018;
        public static final int panel=0x7f060002;
        public static final int text1=0x7f060005;
        public static final int text2=0x7f060009;
        public static final int text3=0x7f060011;
        public static final int title_container=0x7f060000;
        public static final int title_text=0x7f060001;
        public static final int unit1=0x7f060014;
        public static final int unit2=0x7f060016;
        public static final int vw1=0x7f06001d;
        public static final int widget32=0x7f060004;
        public static final int widget33=0x7f060006;
        public static final int widget34=0x7f060008;
        public static final int widget35=0x7f06000b;
        public static final int widget36=0x7f06000e;
        public static final int widget37=0x7f060010;
        public static final int widget39=0x7f060007;
        public static final int widget41=0x7f06000a;
        public static final int widget42=0x7f06000c;
        public static final int widget45=0x7f06000f;
        public static final int widget49=0x7f060012;
        public static final int widget90=0x7f060019;
    }
    public static final class layout {
        public static final int activity_calc=0x7f030000;
        public static final int activity_history=0x7f030001;
        public static final int activity_home=0x7f030002;
        public static final int percentage=0x7f030003;
        public static final int percentcalc=0x7f030004;
        public static final int tipcalc=0x7f030005;
        public static final int two_list_item=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f07000a;
        public static final int app_name_plural=0x7f07000b;
        public static final int boom=0x7f070019;
        public static final int close=0x7f070018;
        public static final int confirmation_msg=0x7f070017;
        public static final int confirmation_title=0x7f070016;
        public static final int database_deleted=0x7f07001a;
        public static final int database_rescued=0x7f07001b;
        public static final int delete_all=0x7f07000e;
        public static final int delete_entry=0x7f07000d;
        public static final int desc_about=0x7f070014;
        public static final int desc_disclaimer=0x7f070015;
        public static final int description_home=0x7f070003;
        public static final int description_recent=0x7f070007;
        public static final int description_refresh=0x7f070005;
        public static final int description_search=0x7f070004;
        public static final int description_share=0x7f070006;
        public static final int eula_accept=0x7f070001;
        public static final int eula_refuse=0x7f070002;
        public static final int eula_title=0x7f070000;
        public static final int label_amount=0x7f070027;
        public static final int label_answer=0x7f070031;
        public static final int label_calculate=0x7f070023;
        public static final int label_cost=0x7f070024;
        public static final int label_discount=0x7f07002b;
        public static final int label_fromvalue=0x7f070028;
        public static final int label_increase_by=0x7f07002d;
        public static final int label_is_what_percent_of=0x7f070030;
        public static final int label_margin=0x7f070025;
        public static final int label_no_of_people=0x7f070021;
        public static final int label_of=0x7f07002f;
        public static final int label_perc_change=0x7f07002a;
        public static final int label_result=0x7f07002c;
        public static final int label_selling=0x7f070026;
        public static final int label_tip_amount=0x7f07001e;
        public static final int label_tip_percentage=0x7f070022;
        public static final int label_total_amount=0x7f070020;
        public static final int label_total_per_person=0x7f07001d;
        public static final int label_total_to_pay=0x7f07001f;
        public static final int label_tovalue=0x7f070029;
        public static final int label_what_is=0x7f07002e;
        public static final int market_url=0x7f07001c;
        public static final int menu_about=0x7f070010;
        public static final int menu_clear=0x7f07000f;
        public static final int menu_disclaimer=0x7f070011;
        public static final int menu_feedback=0x7f070012;
        public static final int menu_info=0x7f070013;
        public static final int title_recent=0x7f07000c;
        public static final int title_search=0x7f070009;
        public static final int title_share=0x7f070008;
    }
    public static final class style {
        public static final int Theme_IOSched=0x7f080000;
        public static final int TitleBar=0x7f080001;
        public static final int TitleBarAction=0x7f080002;
        public static final int TitleBarLogo=0x7f080006;
        public static final int TitleBarSeparator=0x7f080003;
        public static final int TitleBarSpring=0x7f080007;
        public static final int TitleBarText=0x7f080004;
        public static final int TitleBarText2=0x7f080005;
    }
}
