package com.zenbefen.rct;

public final class R {

	private R() {}

	public static final class color {
		public static int black = 2131099681;
		public static int black_30 = 2131099682;
		public static int blue_400 = 2131099683;
		public static int brown_400 = 2131099690;
		public static int brown_500 = 2131099691;
		public static int green_500 = 2131099767;
		public static int ic_launcher_background = 2131099770;
		public static int purple_200 = 2131100438;
		public static int purple_500 = 2131100439;
		public static int purple_700 = 2131100440;
		public static int red_400 = 2131100441;
		public static int teal_200 = 2131100455;
		public static int teal_700 = 2131100456;
		public static int text_color_200 = 2131100457;
		public static int white = 2131100463;
		public static int yellow_500 = 2131100464;
		public static int yellow_600 = 2131100465;

		private color() {}
	}

	public static final class drawable {
		public static int app_background = 2131231053;
		public static int homework = 2131231168;
		public static int ic_active_content = 2131231169;
		public static int ic_all_good = 2131231170;
		public static int ic_apples = 2131231171;
		public static int ic_arrow_down_filled_24 = 2131231173;
		public static int ic_arrow_down_green = 2131231174;
		public static int ic_arrow_left = 2131231175;
		public static int ic_arrow_left_32 = 2131231176;
		public static int ic_arrow_right = 2131231177;
		public static int ic_arrow_up = 2131231178;
		public static int ic_astronaut_crying = 2131231179;
		public static int ic_astronaut_crying2 = 2131231180;
		public static int ic_astronaut_reading = 2131231181;
		public static int ic_astronaut_touching_star = 2131231182;
		public static int ic_astronaut_victory = 2131231183;
		public static int ic_astronaut_writing = 2131231184;
		public static int ic_book = 2131231185;
		public static int ic_check_box_checked_24 = 2131231192;
		public static int ic_check_box_unchecked_24 = 2131231193;
		public static int ic_checked_circular_filled = 2131231195;
		public static int ic_checkmark_yellow = 2131231196;
		public static int ic_clock_outline = 2131231200;
		public static int ic_close_32 = 2131231201;
		public static int ic_close_circular_filled_56 = 2131231202;
		public static int ic_coin = 2131231203;
		public static int ic_coin_20 = 2131231204;
		public static int ic_coins = 2131231205;
		public static int ic_confetti_ribbons = 2131231206;
		public static int ic_content_completed = 2131231207;
		public static int ic_content_disabled = 2131231208;
		public static int ic_content_locked = 2131231209;
		public static int ic_correct_answer = 2131231210;
		public static int ic_cross_circular_filled = 2131231211;
		public static int ic_dialog_background = 2131231212;
		public static int ic_download = 2131231213;
		public static int ic_edit_circular = 2131231214;
		public static int ic_enlight_circular = 2131231215;
		public static int ic_eye_off_outlined_24 = 2131231217;
		public static int ic_eye_outlined_24 = 2131231218;
		public static int ic_fifth_new_week = 2131231219;
		public static int ic_fifth_week = 2131231220;
		public static int ic_final_week = 2131231221;
		public static int ic_first_new_week = 2131231222;
		public static int ic_first_week = 2131231223;
		public static int ic_flag = 2131231224;
		public static int ic_forward = 2131231225;
		public static int ic_forward_10_24 = 2131231226;
		public static int ic_fourth_new_week = 2131231227;
		public static int ic_fourth_week = 2131231228;
		public static int ic_fruit_shop = 2131231229;
		public static int ic_girly_victory = 2131231230;
		public static int ic_home_work = 2131231231;
		public static int ic_hotline_circular = 2131231232;
		public static int ic_info = 2131231233;
		public static int ic_info_filled_circular_yellow = 2131231234;
		public static int ic_launcher_background = 2131231237;
		public static int ic_launcher_foreground = 2131231238;
		public static int ic_learners_info_book = 2131231239;
		public static int ic_locked_content = 2131231240;
		public static int ic_menu_dots = 2131231244;
		public static int ic_pause = 2131231249;
		public static int ic_play = 2131231250;
		public static int ic_play_circular = 2131231251;
		public static int ic_player_home_work = 2131231252;
		public static int ic_policy_circular = 2131231253;
		public static int ic_profile_avatar_1 = 2131231254;
		public static int ic_profile_avatar_2 = 2131231255;
		public static int ic_profile_avatar_3 = 2131231256;
		public static int ic_profile_avatar_4 = 2131231257;
		public static int ic_profile_avatar_5 = 2131231258;
		public static int ic_profile_avatar_6 = 2131231259;
		public static int ic_profile_avatar_7 = 2131231260;
		public static int ic_profile_avatar_8 = 2131231261;
		public static int ic_profile_avatar_9 = 2131231262;
		public static int ic_question_mark = 2131231263;
		public static int ic_radio_button_checked = 2131231264;
		public static int ic_radio_button_unchecked = 2131231265;
		public static int ic_replay_10_24 = 2131231266;
		public static int ic_report_circular = 2131231267;
		public static int ic_rewind = 2131231268;
		public static int ic_score_coin = 2131231269;
		public static int ic_search = 2131231270;
		public static int ic_second_new_week = 2131231272;
		public static int ic_second_week = 2131231273;
		public static int ic_starting_week = 2131231274;
		public static int ic_tara = 2131231275;
		public static int ic_third_new_week = 2131231276;
		public static int ic_third_week = 2131231277;
		public static int ic_three_dot_circular = 2131231271;
		public static int ic_tick = 2131231278;
		public static int ic_timer = 2131231279;
		public static int ic_weeks_best = 2131231280;
		public static int ic_whatsapp_circular = 2131231281;
		public static int mr_ic_rewind = 2131231304;
		public static int mr_ic_speed = 2131231305;
		public static int mrm_ic_speed_24 = 2131231306;
		public static int mrm_ic_video_quality_24 = 2131231307;
		public static int no_internet = 2131231346;
		public static int onboarding_logo = 2131231360;
		public static int thumbnail = 2131231363;
		public static int thumbnail_1 = 2131231364;

		private drawable() {}
	}

	public static final class font {
		public static int baloo_da2_bold = 2131296256;
		public static int baloo_da2_extrabold = 2131296257;
		public static int baloo_da2_medium = 2131296258;
		public static int baloo_da2_regular = 2131296259;
		public static int baloo_da2_semibold = 2131296260;
		public static int rubik_bold = 2131296262;
		public static int rubik_extrabold = 2131296263;
		public static int rubik_medium = 2131296264;
		public static int rubik_regular = 2131296265;
		public static int rubik_semibold = 2131296266;

		private font() {}
	}

	public static final class mipmap {
		public static int ic_launcher = 2131689472;
		public static int ic_launcher_foreground = 2131689473;
		public static int ic_launcher_round = 2131689474;

		private mipmap() {}
	}

	public static final class raw {
		public static int ic_falling_stars = 2131820546;

		private raw() {}
	}

	public static final class string {
		public static int achievement = 2131886107;
		public static int ahha_ = 2131886108;
		public static int all_good_ = 2131886109;
		public static int app_name = 2131886111;
		public static int captcha_error = 2131886126;
		public static int class_name = 2131886130;
		public static int com_google_firebase_crashlytics_mapping_file_id = 2131886134;
		public static int congratulations_ = 2131886153;
		public static int day = 2131886154;
		public static int empty = 2131886158;
		public static int enter_11_digit = 2131886159;
		public static int enter_correct_number = 2131886160;
		public static int enter_number = 2131886161;
		public static int enter_your_problem = 2131886162;
		public static int exam = 2131886165;
		public static int gcm_defaultSenderId = 2131886222;
		public static int give_opinion = 2131886223;
		public static int go_ahead = 2131886224;
		public static int google_api_key = 2131886225;
		public static int google_app_id = 2131886226;
		public static int google_crash_reporting_api_key = 2131886227;
		public static int google_storage_bucket = 2131886228;
		public static int how_can_we_improve_further = 2131886230;
		public static int if_you_quit_you_will_have_to_restart_again = 2131886232;
		public static int institue_name = 2131886235;
		public static int mobile_number = 2131886331;
		public static int month = 2131886332;
		public static int name = 2131886395;
		public static int name_is_required = 2131886396;
		public static int new_weeks_video_and_game_unlocked = 2131886398;
		public static int next = 2131886399;
		public static int password_at_least_4 = 2131886403;
		public static int password_at_least_6 = 2131886404;
		public static int password_not_match = 2131886405;
		public static int playback_speed = 2131886411;
		public static int point = 2131886412;
		public static int profile = 2131886413;
		public static int project_id = 2131886414;
		public static int registration_stop_message = 2131886417;
		public static int report_the_problem = 2131886418;
		public static int retry = 2131886419;
		public static int reward_point = 2131886420;
		public static int school_name = 2131886421;
		public static int search_school = 2131886423;
		public static int settings = 2131886428;
		public static int share = 2131886429;
		public static int solution = 2131886432;
		public static int speed = 2131886433;
		public static int submit = 2131886435;
		public static int terms = 2131886439;
		public static int video_quality = 2131886443;
		public static int want_to_quit = 2131886444;
		public static int want_to_quit_quiz_ = 2131886445;
		public static int welcome_ = 2131886446;
		public static int welcome_message = 2131886447;
		public static int what_class_are_you_studying = 2131886448;
		public static int what_kind_of_problem_do_you_have = 2131886449;
		public static int write_guardians_name = 2131886450;
		public static int write_name = 2131886451;
		public static int write_the_problem = 2131886452;
		public static int x01xxxxxxxxxx = 2131886453;
		public static int year = 2131886454;
		public static int you_did_well = 2131886455;
		public static int you_need_to_improve = 2131886456;
		public static int your_birthday = 2131886457;
		public static int your_score = 2131886458;

		private string() {}
	}

	public static final class style {
		public static int Theme_RCT = 2131952285;
		public static int Theme_YourApp_Splash = 2131952286;

		private style() {}
	}

	public static final class xml {
		public static int backup_rules = 2132082688;
		public static int data_extraction_rules = 2132082689;
		public static int network_security_config = 2132082691;

		private xml() {}
	}

}
