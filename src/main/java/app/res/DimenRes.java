/*
 * Holds a fixed table of named int ids, each a public static final field, with no methods and no
 * state that changes after class initialization. Most fields get their value in the declaration,
 * written either in hex or in decimal. Six are declared blank and assigned in the static block at
 * the end, which changes how the compiler treats them compared with the rest. Other code reads
 * these fields by name; nothing here looks a value up, checks it or maps it back to a name.
 */
package app.res;

/**
 * The class is final and only static fields are shown, so it acts as a holder of constants;
 * callers use DimenRes.name and never need an instance.
 */
public final class DimenRes
{
	/**
	 * Fields keep a strict order: reading down the list, each id is larger than the one above it,
	 * from 0x7f070294 here to 0x7f070436 on the last field. A new entry should keep that order so
	 * values stay unique and easy to scan.
	 */
	public static final int abc_action_bar_content_inset_material=0x7f070294;
	public static final int abc_action_bar_content_inset_with_nav=0x7f070295;
	public static final int abc_action_bar_default_height_material=0x7f070296;
	public static final int abc_action_bar_default_padding_end_material=0x7f070297;
	public static final int abc_action_bar_default_padding_start_material=0x7f070298;
	public static final int abc_action_bar_elevation_material=0x7f070299;
	public static final int abc_action_bar_icon_vertical_padding_material=0x7f07029a;
	public static final int abc_action_bar_overflow_padding_end_material=0x7f07029b;
	public static final int abc_action_bar_overflow_padding_start_material=0x7f07029c;
	public static final int abc_action_bar_stacked_max_height=0x7f07029d;
	public static final int abc_action_bar_stacked_tab_max_width=0x7f07029e;
	public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f07029f;
	public static final int abc_action_bar_subtitle_top_margin_material=0x7f0702a0;
	public static final int abc_action_button_min_height_material=0x7f0702a1;
	public static final int abc_action_button_min_width_material=0x7f0702a2;
	public static final int abc_action_button_min_width_overflow_material=0x7f0702a3;
	public static final int abc_alert_dialog_button_bar_height=0x7f0702a4;
	public static final int abc_alert_dialog_button_dimen=0x7f0702a5;
	public static final int abc_button_inset_horizontal_material=0x7f0702a6;
	public static final int abc_button_inset_vertical_material=0x7f0702a7;
	public static final int abc_button_padding_horizontal_material=0x7f0702a8;
	public static final int abc_button_padding_vertical_material=0x7f0702a9;
	public static final int abc_cascading_menus_min_smallest_width=0x7f0702aa;
	public static final int abc_config_prefDialogWidth=0x7f0702ab;
	public static final int abc_control_corner_material=0x7f0702ac;
	public static final int abc_control_inset_material=0x7f0702ad;
	public static final int abc_control_padding_material=0x7f0702ae;
	public static final int abc_dialog_corner_radius_material=0x7f0702af;
	public static final int abc_dialog_fixed_height_major=0x7f0702b0;
	public static final int abc_dialog_fixed_height_minor=0x7f0702b1;
	public static final int abc_dialog_fixed_width_major=0x7f0702b2;
	public static final int abc_dialog_fixed_width_minor=0x7f0702b3;
	public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f0702b4;
	public static final int abc_dialog_list_padding_top_no_title=0x7f0702b5;
	public static final int abc_dialog_min_width_major=0x7f0702b6;
	public static final int abc_dialog_min_width_minor=0x7f0702b7;
	public static final int abc_dialog_padding_material=0x7f0702b8;
	public static final int abc_dialog_padding_top_material=0x7f0702b9;
	public static final int abc_dialog_title_divider_material=0x7f0702ba;
	public static final int abc_disabled_alpha_material_dark=0x7f0702bb;
	public static final int abc_disabled_alpha_material_light=0x7f0702bc;
	public static final int abc_dropdownitem_icon_width=0x7f0702bd;
	public static final int abc_dropdownitem_text_padding_left=0x7f0702be;
	public static final int abc_dropdownitem_text_padding_right=0x7f0702bf;
	public static final int abc_edit_text_inset_bottom_material=0x7f0702c0;
	public static final int abc_edit_text_inset_horizontal_material=0x7f0702c1;
	public static final int abc_edit_text_inset_top_material=0x7f0702c2;
	/**
	 * Ids are not dense: after abc_floating_window_z at 0x7f0702c3 the next field jumps to
	 * 0x7f0702c7, so 0x7f0702c4 to 0x7f0702c6 belong to no field here. Never compute one id by
	 * adding an offset to another.
	 */
	public static final int abc_floating_window_z=0x7f0702c3;
	public static final int abc_list_item_padding_horizontal_material=0x7f0702c7;
	public static final int abc_panel_menu_list_width=0x7f0702c8;
	public static final int abc_progress_bar_height_material=0x7f0702c9;
	public static final int abc_search_view_preferred_height=0x7f0702ca;
	public static final int abc_search_view_preferred_width=0x7f0702cb;
	public static final int abc_seekbar_track_background_height_material=0x7f0702cc;
	public static final int abc_seekbar_track_progress_height_material=0x7f0702cd;
	public static final int abc_select_dialog_padding_start_material=0x7f0702ce;
	public static final int abc_switch_padding=0x7f0702cf;
	public static final int abc_text_size_body_1_material=0x7f0702d0;
	public static final int abc_text_size_body_2_material=0x7f0702d1;
	public static final int abc_text_size_button_material=0x7f0702d2;
	public static final int abc_text_size_caption_material=0x7f0702d3;
	public static final int abc_text_size_display_1_material=0x7f0702d4;
	public static final int abc_text_size_display_2_material=0x7f0702d5;
	public static final int abc_text_size_display_3_material=0x7f0702d6;
	public static final int abc_text_size_display_4_material=0x7f0702d7;
	public static final int abc_text_size_headline_material=0x7f0702d8;
	public static final int abc_text_size_large_material=0x7f0702d9;
	public static final int abc_text_size_medium_material=0x7f0702da;
	public static final int abc_text_size_menu_header_material=0x7f0702db;
	public static final int abc_text_size_menu_material=0x7f0702dc;
	public static final int abc_text_size_small_material=0x7f0702dd;
	public static final int abc_text_size_subhead_material=0x7f0702de;
	public static final int abc_text_size_subtitle_material_toolbar=0x7f0702df;
	public static final int abc_text_size_title_material=0x7f0702e0;
	public static final int abc_text_size_title_material_toolbar=0x7f0702e1;
	/**
	 * Because actionbar_text_size is 0x7f0702e3 and the blank field below is set to 0x7f0702e4 in
	 * the static block, the ascending order holds across blank and initialized fields alike.
	 */
	public static final int actionbar_text_size=0x7f0702e3;
	/**
	 * Declared without a value, so the static block must assign it exactly once; leaving it out or
	 * assigning it twice is a compile error. It is not a constant expression, so it cannot appear
	 * in a switch case label or an annotation value.
	 */
	public static final int activity_margin;
	/**
	 * Decimal values share the hex numbering: 2131165928 equals 0x7f0702e8, which places it after
	 * activity_margin at 0x7f0702e4. To compare or insert a field, convert to hex first.
	 */
	public static final int big_margin = 2131165928;
	public static final int big_text_size = 2131165929;
	public static final int bigger_margin = 2131165930;
	public static final int bigger_text_size = 2131165931;
	public static final int cardview_compat_inset_shadow=0x7f0702f5;
	public static final int cardview_default_elevation=0x7f0702f6;
	public static final int cardview_default_radius=0x7f0702f7;
	/**
	 * 2131165944 is 0x7f0702f8, one below colorpicker_color_width at 0x7f0702f9, so decimal and
	 * hex entries interleave in one sequence.
	 */
	public static final int color_sample_size = 2131165944;
	public static final int colorpicker_color_width=0x7f0702f9;
	public static final int colorpicker_hue_width = 2131165946;
	public static final int colorpicker_items_height = 2131165947;
	public static final int colorpicker_size = 2131165948;
	/**
	 * Initialized fields like this one are constant variables, so the compiler copies the value
	 * into every class that reads it. Changing the number here does nothing for already compiled
	 * callers until they are rebuilt.
	 */
	public static final int colorpicker_size_with_padding=0x7f0702fd;
	public static final int compat_button_inset_horizontal_material=0x7f0702fe;
	public static final int compat_button_inset_vertical_material=0x7f0702ff;
	public static final int compat_button_padding_horizontal_material=0x7f070300;
	public static final int compat_button_padding_vertical_material=0x7f070301;
	public static final int compat_control_corner_material=0x7f070302;
	public static final int compat_notification_large_icon_max_height=0x7f070303;
	public static final int compat_notification_large_icon_max_width=0x7f070304;
	public static final int design_appbar_elevation=0x7f070307;
	public static final int design_bottom_navigation_active_item_max_width=0x7f070308;
	public static final int design_bottom_navigation_active_item_min_width=0x7f070309;
	public static final int design_bottom_navigation_active_text_size=0x7f07030a;
	public static final int design_bottom_navigation_elevation=0x7f07030b;
	public static final int design_bottom_navigation_height=0x7f07030c;
	public static final int design_bottom_navigation_icon_size=0x7f07030d;
	public static final int design_bottom_navigation_item_max_width=0x7f07030e;
	public static final int design_bottom_navigation_item_min_width=0x7f07030f;
	public static final int design_bottom_navigation_margin=0x7f070310;
	public static final int design_bottom_navigation_shadow_height=0x7f070311;
	public static final int design_bottom_navigation_text_size=0x7f070312;
	public static final int design_bottom_sheet_modal_elevation=0x7f070314;
	public static final int design_bottom_sheet_peek_height_min=0x7f070315;
	public static final int design_fab_border_width=0x7f070316;
	public static final int design_fab_elevation=0x7f070317;
	public static final int design_fab_image_size=0x7f070318;
	public static final int design_fab_size_mini=0x7f070319;
	public static final int design_fab_size_normal=0x7f07031a;
	public static final int design_fab_translation_z_hovered_focused=0x7f07031b;
	public static final int design_fab_translation_z_pressed=0x7f07031c;
	public static final int design_navigation_elevation=0x7f07031d;
	public static final int design_navigation_icon_padding=0x7f07031e;
	public static final int design_navigation_icon_size=0x7f07031f;
	public static final int design_navigation_item_horizontal_padding=0x7f070320;
	public static final int design_navigation_item_icon_padding=0x7f070321;
	public static final int design_navigation_max_width=0x7f070322;
	public static final int design_navigation_padding_bottom=0x7f070323;
	public static final int design_navigation_separator_vertical_padding=0x7f070324;
	public static final int design_snackbar_action_inline_max_width=0x7f070325;
	public static final int design_snackbar_background_corner_radius=0x7f070327;
	public static final int design_snackbar_elevation=0x7f070328;
	public static final int design_snackbar_extra_spacing_horizontal=0x7f070329;
	public static final int design_snackbar_max_width=0x7f07032a;
	public static final int design_snackbar_min_width=0x7f07032b;
	public static final int design_snackbar_padding_horizontal=0x7f07032c;
	public static final int design_snackbar_padding_vertical=0x7f07032d;
	public static final int design_snackbar_padding_vertical_2lines=0x7f07032e;
	public static final int design_snackbar_text_size=0x7f07032f;
	public static final int design_tab_max_width=0x7f070330;
	public static final int design_tab_scrollable_min_width=0x7f070331;
	public static final int design_tab_text_size=0x7f070332;
	public static final int design_tab_text_size_2line=0x7f070333;
	public static final int design_textinput_caption_translate_y=0x7f070334;
	/**
	 * 2131166006 is 0x7f070336, two above design_textinput_caption_translate_y at 0x7f070334,
	 * keeping the ascending order through the switch from hex to decimal.
	 */
	public static final int disabled_alpha_material_dark = 2131166006;
	public static final int disabled_alpha_material_light = 2131166007;
	/**
	 * Blank like activity_margin; its value 2131166008 (0x7f070338) sits between
	 * disabled_alpha_material_light at 0x7f070337 and extra_big_text_size at 0x7f070339.
	 */
	public static final int dragselect_hotspot_height;
	public static final int extra_big_text_size = 2131166009;
	public static final int fab_size = 2131166010;
	public static final int fastscroll_bubble_offset = 2131166011;
	public static final int fastscroll_default_thickness = 2131166012;
	public static final int fastscroll_height = 2131166013;
	public static final int fastscroll_margin = 2131166014;
	public static final int fastscroll_minimum_range = 2131166015;
	public static final int fastscroll_width = 2131166016;
	public static final int fingerprint_icon_size = 2131166017;
	/**
	 * Back to hex after the decimal run that ends with fingerprint_icon_size at 2131166017
	 * (0x7f070341); 0x7f070342 is skipped.
	 */
	public static final int highlight_alpha_material_colored=0x7f070343;
	public static final int highlight_alpha_material_dark=0x7f070344;
	public static final int highlight_alpha_material_light=0x7f070345;
	public static final int hint_alpha_material_dark=0x7f070346;
	public static final int hint_alpha_material_light=0x7f070347;
	public static final int hint_pressed_alpha_material_dark=0x7f070348;
	public static final int hint_pressed_alpha_material_light=0x7f070349;
	public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f07034b;
	public static final int item_touch_helper_swipe_escape_max_velocity=0x7f07034c;
	public static final int item_touch_helper_swipe_escape_velocity=0x7f07034d;
	public static final int line_color_picker_app_icon_size=0x7f07034e;
	public static final int line_color_picker_height = 0x7f07034f;
	/**
	 * Blank; the static block gives it 0x7f070350, right after line_color_picker_height at
	 * 0x7f07034f.
	 */
	public static final int line_color_picker_margin;
	/**
	 * Blank; assigned 0x7f070359 below, which leaves a gap up to middle_text_size at 0x7f07035b.
	 */
	public static final int medium_margin;
	public static final int middle_text_size = 0x7f07035b;
	/**
	 * 2131166055 is 0x7f070367, so this decimal group of five fields sits below
	 * mtrl_btn_corner_radius at 0x7f07036d.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166055;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166057;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166058;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166059;
	public static final int mtrl_bottomappbar_height = 2131166060;
	public static final int mtrl_btn_corner_radius=0x7f07036d;
	public static final int mtrl_btn_dialog_btn_min_width=0x7f07036e;
	public static final int mtrl_btn_disabled_elevation=0x7f07036f;
	public static final int mtrl_btn_disabled_z=0x7f070370;
	public static final int mtrl_btn_elevation=0x7f070371;
	public static final int mtrl_btn_focused_z=0x7f070372;
	public static final int mtrl_btn_hovered_z=0x7f070373;
	public static final int mtrl_btn_icon_btn_padding_left=0x7f070374;
	public static final int mtrl_btn_icon_padding=0x7f070375;
	public static final int mtrl_btn_inset=0x7f070376;
	public static final int mtrl_btn_letter_spacing=0x7f070377;
	public static final int mtrl_btn_padding_bottom=0x7f070378;
	public static final int mtrl_btn_padding_left=0x7f070379;
	public static final int mtrl_btn_padding_right=0x7f07037a;
	public static final int mtrl_btn_padding_top=0x7f07037b;
	public static final int mtrl_btn_pressed_z=0x7f07037c;
	public static final int mtrl_btn_stroke_size=0x7f07037d;
	public static final int mtrl_btn_text_btn_icon_padding=0x7f07037e;
	public static final int mtrl_btn_text_btn_padding_left=0x7f07037f;
	public static final int mtrl_btn_text_btn_padding_right=0x7f070380;
	public static final int mtrl_btn_text_size=0x7f070381;
	public static final int mtrl_btn_z=0x7f070382;
	/**
	 * Jump from mtrl_btn_z at 0x7f070382 to 0x7f0703b0; the numbers in between match no field
	 * listed here.
	 */
	public static final int mtrl_card_elevation=0x7f0703b0;
	public static final int mtrl_card_spacing=0x7f0703b1;
	public static final int mtrl_chip_pressed_translation_z=0x7f0703b2;
	/**
	 * 2131166131 is 0x7f0703b3, one above mtrl_chip_pressed_translation_z at 0x7f0703b2.
	 */
	public static final int mtrl_chip_text_size = 2131166131;
	/**
	 * 2131166152 is 0x7f0703c8; a gap of twenty ids follows the chip entry above.
	 */
	public static final int mtrl_fab_elevation = 2131166152;
	public static final int mtrl_fab_translation_z_hovered_focused = 2131166154;
	public static final int mtrl_fab_translation_z_pressed = 2131166155;
	public static final int mtrl_navigation_elevation = 2131166166;
	public static final int mtrl_navigation_item_horizontal_padding = 2131166167;
	public static final int mtrl_navigation_item_icon_padding = 2131166168;
	public static final int mtrl_snackbar_background_corner_radius=0x7f0703e0;
	public static final int mtrl_snackbar_margin=0x7f0703e2;
	public static final int mtrl_textinput_box_corner_radius_medium=0x7f0703e4;
	public static final int mtrl_textinput_box_corner_radius_small=0x7f0703e5;
	public static final int mtrl_textinput_box_label_cutout_padding=0x7f0703e6;
	public static final int mtrl_textinput_box_stroke_width_default=0x7f0703e7;
	public static final int mtrl_textinput_box_stroke_width_focused=0x7f0703e8;
	public static final int mtrl_textinput_outline_box_expanded_padding=0x7f0703ea;
	/**
	 * 2131166188 is 0x7f0703ec, and normal_icon_size below is 2131166189, one higher, so the two
	 * written styles stay consecutive where the names are.
	 */
	public static final int mtrl_toolbar_default_height = 2131166188;
	public static final int normal_icon_size = 2131166189;
	public static final int normal_margin=0x7f0703ee;
	public static final int normal_text_size=0x7f0703ef;
	public static final int notification_action_icon_size=0x7f0703f0;
	public static final int notification_action_text_size=0x7f0703f1;
	public static final int notification_big_circle_margin=0x7f0703f2;
	public static final int notification_content_margin_start=0x7f0703f3;
	public static final int notification_large_icon_height=0x7f0703f4;
	public static final int notification_large_icon_width=0x7f0703f5;
	public static final int notification_main_column_padding_top=0x7f0703f6;
	public static final int notification_media_narrow_margin=0x7f0703f7;
	public static final int notification_right_icon_size=0x7f0703f8;
	public static final int notification_right_side_padding_top=0x7f0703f9;
	public static final int notification_small_icon_background_padding=0x7f0703fa;
	public static final int notification_small_icon_size_as_large=0x7f0703fb;
	public static final int notification_subtext_size=0x7f0703fc;
	/**
	 * 2131166205 is 0x7f0703fd, following notification_subtext_size at 0x7f0703fc; one_dp below at
	 * 2131166207 reaches 0x7f0703ff, just before pattern_lock_dot_selected_size at 0x7f070400.
	 */
	public static final int notification_top_pad = 2131166205;
	public static final int notification_top_pad_large_text = 2131166206;
	public static final int one_dp = 2131166207;
	public static final int pattern_lock_dot_selected_size=0x7f070400;
	public static final int pattern_lock_dot_size=0x7f070401;
	public static final int pattern_lock_path_width=0x7f070402;
	/**
	 * Blank; assigned 0x7f070407 in the static block, between pattern_lock_path_width at
	 * 0x7f070402 and selection_check_size at 0x7f070408.
	 */
	public static final int secondary_fab_bottom_margin;
	public static final int selection_check_size=0x7f070408;
	public static final int shortcut_size=0x7f070409;
	public static final int small_margin=0x7f07040a;
	public static final int small_text_size=0x7f07040b;
	public static final int smaller_margin=0x7f07040c;
	public static final int smaller_text_size=0x7f07040d;
	public static final int social_logo=0x7f07040e;
	/**
	 * Blank; assigned 0x7f070415 below, one less than tiny_text_size at 0x7f070416.
	 */
	public static final int tiny_margin;
	public static final int tiny_text_size=0x7f070416;
	public static final int tooltip_corner_radius=0x7f070418;
	public static final int tooltip_horizontal_padding=0x7f070419;
	public static final int tooltip_margin=0x7f07041a;
	public static final int tooltip_precise_anchor_extra_offset=0x7f07041b;
	public static final int tooltip_precise_anchor_threshold=0x7f07041c;
	public static final int tooltip_vertical_padding=0x7f07041d;
	public static final int tooltip_y_offset_non_touch=0x7f07041e;
	public static final int tooltip_y_offset_touch=0x7f07041f;
	/**
	 * Largest id in the class at 0x7f070436; anything added after it in the list should be larger
	 * still to keep the order.
	 */
	public static final int widget_colorpicker_size=0x7f070436;

	// Assigned here so these ids are not compile-time constants
	static {
		// These assignments run once, when the class is first initialized. Code that reads any of
		// the six blank fields fetches the current value at run time instead of carrying a copied
		// number, so changing a value here reaches callers without rebuilding them.
		activity_margin=0x7f0702e4;
		// Written in decimal like its neighbours in the list; 2131166008 equals 0x7f070338.
		dragselect_hotspot_height = 2131166008;
		// Must match the position of the field in the list: 0x7f070350 follows
		// line_color_picker_height at 0x7f07034f.
		line_color_picker_margin=0x7f070350;
		// Unlike the initialized fields, this one cannot be used where Java requires a constant
		// expression, such as a case label.
		medium_margin = 0x7f070359;
		// The assignment order inside this block does not matter, since no statement here reads
		// another field; each field only needs one assignment.
		secondary_fab_bottom_margin=0x7f070407;
		// Last blank field; if a field above is turned back into an initialized constant, its
		// assignment here must be removed, because a final field cannot be assigned twice.
		tiny_margin=0x7f070415;
	}
}
