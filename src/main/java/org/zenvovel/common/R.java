package org.zenvovel.common;

public final class R {
	public static final class drawable {
		public static final int ic_list_group_closed = 0x7f0200e2;
		public static final int ic_list_group_empty = 0x7f0200e3;
		public static final int ic_list_group_open = 0x7f0200e4;
		public static final int ic_menu_add = 0x7f0200e5;
		public static final int ic_menu_bookmarks = 0x7f0200e6;
		public static final int ic_menu_day = 0x7f0200e7;
		public static final int ic_menu_filter = 0x7f0200e8;
		public static final int ic_menu_library = 0x7f0200e9;
		public static final int ic_menu_networklibrary = 0x7f0200ea;
		public static final int ic_menu_night = 0x7f0200eb;
		public static final int ic_menu_refresh = 0x7f0200ec;
		public static final int ic_menu_search = 0x7f0200ed;
		public static final int ic_menu_toc = 0x7f0200ee;
	}

	public static final class id {
		public static final int bottom_row = 0x7f0e0274;
		public static final int cancel_report = 0x7f0e01ad;
		public static final int menu_item_title = 0x7f0e0261;
		public static final int opendictionary_article_view = 0x7f0e0273;
		public static final int opendictionary_open_button = 0x7f0e0272;
		public static final int opendictionary_title_label = 0x7f0e0271;
		public static final int report_text = 0x7f0e01ab;
		public static final int send_report = 0x7f0e01ac;
		public static final int top_row = 0x7f0e0270;
	}

	public static final class layout {
		public static final int bug_report_view = 0x7f040053;
		public static final int menu_item = 0x7f040092;
		public static final int opendictionary_flyout = 0x7f04009a;
	}

	public static final class string {
		public static final int empty_string = 0x7f0700b7;
	}

	public static final class style {
		public static final int FBReader_Activity = 0x7f0a000b;
		public static final int FBReader_Activity_NoActionBar = 0x7f0a000c;
		public static final int FBReader_Dialog = 0x7f0a000d;
		public static final int FBReader_Transparent = 0x7f0a00cf;
	}

	public static final class xml {
		public static final int searchable = 0x7f060002;
	}
	
	public static final class color {
        public static final int transparent = 0x7f0c00f7;
    }
}
