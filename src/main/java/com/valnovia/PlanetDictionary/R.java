package com.valnovia.PlanetDictionary;

public final class R {
    public static final class anim {
        public static final int push_left_in = 0x7f040000;
        public static final int push_left_in_80 = 0x7f040001;
        public static final int push_left_out = 0x7f040002;
        public static final int push_right_in = 0x7f040003;
        public static final int push_right_out = 0x7f040004;
        public static final int push_right_out_80 = 0x7f040005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int about = 0x7f020000;
        public static final int about_home = 0x7f020001;
        public static final int add_data = 0x7f020002;
        public static final int addbookmark = 0x7f020003;
        public static final int attach_icon = 0x7f020004;
        public static final int bookmark_icon = 0x7f020005;
        public static final int bookmarks = 0x7f020006;
        public static final int gradient_background = 0x7f020007;
        public static final int header = 0x7f020008;
        public static final int home = 0x7f020009;
        public static final int list_divider = 0x7f02000a;
        public static final int main_bg = 0x7f02000b;
        public static final int nobookmarks = 0x7f02000c;
        public static final int planet_dictionary = 0x7f02000d;
        public static final int planet_logo = 0x7f02000e;
        public static final int planet_small_logo = 0x7f02000f;
        public static final int related_icon = 0x7f020010;
        public static final int search_box = 0x7f020011;
        public static final int search_icon = 0x7f020012;
        public static final int sidelist = 0x7f020013;
        public static final int sync = 0x7f020014;
    }
    public static final class id {
        public static final int BtnSlide = 0x7f070018;
        public static final int addbookmark = 0x7f07000b;
        public static final int app = 0x7f070011;
        public static final int img = 0x7f070005;
        public static final int infomsg = 0x7f070007;
        public static final int linearLayout1 = 0x7f070000;
        public static final int linearLayout2 = 0x7f070002;
        public static final int list = 0x7f07000f;
        public static final int menu = 0x7f07000e;
        public static final int mylist = 0x7f070008;
        public static final int planetLogo = 0x7f070012;
        public static final int relatedbtn = 0x7f07000d;
        public static final int scrollview = 0x7f070009;
        public static final int searchButton = 0x7f070015;
        public static final int searchWord = 0x7f070014;
        public static final int syncdata = 0x7f070016;
        public static final int tabBar = 0x7f070017;
        public static final int tabBar_ref = 0x7f070001;
        public static final int text1 = 0x7f070013;
        public static final int textView1 = 0x7f070004;
        public static final int textView2 = 0x7f07000c;
        public static final int textView3 = 0x7f07000a;
        public static final int title = 0x7f070003;
        public static final int top = 0x7f070010;
        public static final int txtHeaderName = 0x7f070019;
        public static final int txtName = 0x7f070006;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int bmarks = 0x7f030001;
        public static final int bookmarks = 0x7f030002;
        public static final int detail = 0x7f030003;
        public static final int horz_scroll_menu = 0x7f030004;
        public static final int horz_scroll_with_list_menu = 0x7f030005;
        public static final int main = 0x7f030006;
        public static final int sidemenu = 0x7f030007;
        public static final int sync = 0x7f030008;
        public static final int tabbar = 0x7f030009;
    }
    public static final class string {
        public static final int about = 0x7f060003;
        public static final int app_name = 0x7f060001;
        public static final int app_text = 0x7f060000;
        public static final int app_title = 0x7f060002;
        public static final int hint = 0x7f060005;
        public static final int noword = 0x7f060004;
        public static final int similiarword = 0x7f060006;
        public static final int txtAbout = 0x7f06000b;
        public static final int txtBookmarks = 0x7f060008;
        public static final int txtHome = 0x7f060007;
        public static final int txtSync = 0x7f060009;
        public static final int txtSyncMsg = 0x7f06000a;
    }
    public static final class style {
        public static final int BaseTopBar = 0x7f050003;
        public static final int BookmarkPage = 0x7f050006;
        public static final int BookmarkTitle = 0x7f050007;
        public static final int ButtonText = 0x7f050004;
        public static final int CustomTheme = 0x7f050002;
        public static final int CustomWindowTitleBackground = 0x7f050001;
        public static final int CustomWindowTitleText = 0x7f050000;
        public static final int InputText = 0x7f050008;
        public static final int InputWord = 0x7f050009;
        public static final int PageTitle = 0x7f050005;
        public static final int headertitle = 0x7f05000c;
        public static final int menuTitle = 0x7f05000d;
        public static final int relatedword = 0x7f05000b;
        public static final int welcome = 0x7f05000a;
    }
}
