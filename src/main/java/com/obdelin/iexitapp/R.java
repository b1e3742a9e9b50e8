package com.obdelin.iexitapp;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int debugDraw = 2130903348;

    public static final int layoutDirection = 2130903585;

    public static final int layout_newLine = 2130903646;

    public static final int layout_weight = 2130903651;

    public static final int weightDefault = 2130904102;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131034145;

    public static final int blue = 2131034146;

    public static final int blue2 = 2131034147;

    public static final int blue25 = 2131034148;

    public static final int current_location = 2131034173;

    public static final int darkgray = 2131034174;

    public static final int dealbackground = 2131034175;

    public static final int exitheadergray = 2131034220;

    public static final int exitsponsorbackground = 2131034221;

    public static final int green = 2131034224;

    public static final int grey05 = 2131034225;

    public static final int iexitgreen = 2131034228;

    public static final int iexitgreen_darker = 2131034229;

    public static final int iexitgreen_darkest = 2131034230;

    public static final int lightgray = 2131034231;

    public static final int lightlightgray = 2131034232;

    public static final int market_america_red = 2131034551;

    public static final int mediumgray = 2131034656;

    public static final int orange4 = 2131034710;

    public static final int orange5 = 2131034711;

    public static final int poicellsecondarytextcolor = 2131034712;

    public static final int purple_200 = 2131034721;

    public static final int purple_500 = 2131034722;

    public static final int purple_700 = 2131034723;

    public static final int red = 2131034725;

    public static final int teal_200 = 2131034738;

    public static final int teal_700 = 2131034739;

    public static final int white = 2131034745;

    public static final int yellow1 = 2131034746;

    public static final int yellow2 = 2131034747;

    public static final int yellow_lessthanonemile = 2131034748;
  }

  public static final class dimen {
    private dimen() {}

    public static final int fab_margin = 2131099794;
  }

  public static final class drawable {
    private drawable() {}

    public static final int add_white_18 = 2131165270;

    public static final int add_white_28 = 2131165271;

    public static final int add_white_36 = 2131165272;

    public static final int add_white_44 = 2131165273;

    public static final int add_white_54 = 2131165274;

    public static final int altfuel_white_18 = 2131165275;

    public static final int altfuel_white_28 = 2131165276;

    public static final int altfuel_white_36 = 2131165277;

    public static final int altfuel_white_44 = 2131165278;

    public static final int altfuel_white_54 = 2131165279;

    public static final int app_icon = 2131165282;

    public static final int auto_white_18 = 2131165283;

    public static final int auto_white_28 = 2131165284;

    public static final int auto_white_36 = 2131165285;

    public static final int auto_white_44 = 2131165286;

    public static final int auto_white_54 = 2131165287;

    public static final int bank_white_18 = 2131165290;

    public static final int bank_white_28 = 2131165291;

    public static final int bank_white_36 = 2131165292;

    public static final int bank_white_44 = 2131165293;

    public static final int bank_white_54 = 2131165294;

    public static final int call_direct = 2131165303;

    public static final int camp_white_18 = 2131165304;

    public static final int camp_white_28 = 2131165305;

    public static final int camp_white_36 = 2131165306;

    public static final int camp_white_44 = 2131165307;

    public static final int camp_white_54 = 2131165308;

    public static final int coffee_white_18 = 2131165309;

    public static final int coffee_white_28 = 2131165310;

    public static final int coffee_white_36 = 2131165311;

    public static final int coffee_white_44 = 2131165312;

    public static final int coffee_white_54 = 2131165313;

    public static final int coupon_white_18 = 2131165333;

    public static final int coupon_white_28 = 2131165334;

    public static final int coupon_white_36 = 2131165335;

    public static final int coupon_white_44 = 2131165336;

    public static final int coupon_white_54 = 2131165337;

    public static final int deal_background = 2131165338;

    public static final int dealer_white_18 = 2131165339;

    public static final int dealer_white_28 = 2131165340;

    public static final int dealer_white_36 = 2131165341;

    public static final int dealer_white_44 = 2131165342;

    public static final int dealer_white_54 = 2131165343;

    public static final int def_white_18 = 2131165344;

    public static final int def_white_28 = 2131165345;

    public static final int def_white_36 = 2131165346;

    public static final int def_white_44 = 2131165347;

    public static final int def_white_54 = 2131165348;

    public static final int diesel_white_18 = 2131165354;

    public static final int diesel_white_28 = 2131165355;

    public static final int diesel_white_36 = 2131165356;

    public static final int diesel_white_44 = 2131165357;

    public static final int diesel_white_54 = 2131165358;

    public static final int edit_text_field = 2131165359;

    public static final int ellipsis_white_18 = 2131165360;

    public static final int ellipsis_white_28 = 2131165361;

    public static final int ellipsis_white_36 = 2131165362;

    public static final int ellipsis_white_44 = 2131165363;

    public static final int ellipsis_white_54 = 2131165364;

    public static final int exit_sign_background = 2131165365;

    public static final int exitarrow_white_18 = 2131165366;

    public static final int exitarrow_white_28 = 2131165367;

    public static final int exitarrow_white_36 = 2131165368;

    public static final int exitarrow_white_44 = 2131165369;

    public static final int exitarrow_white_54 = 2131165370;

    public static final int family_white_18 = 2131165371;

    public static final int family_white_28 = 2131165372;

    public static final int family_white_36 = 2131165373;

    public static final int family_white_44 = 2131165374;

    public static final int family_white_54 = 2131165375;

    public static final int fastfood_white_18 = 2131165376;

    public static final int fastfood_white_28 = 2131165377;

    public static final int fastfood_white_36 = 2131165378;

    public static final int fastfood_white_44 = 2131165379;

    public static final int fastfood_white_54 = 2131165380;

    public static final int favorite_cell = 2131165381;

    public static final int food_white_18 = 2131165382;

    public static final int food_white_28 = 2131165383;

    public static final int food_white_36 = 2131165384;

    public static final int food_white_44 = 2131165385;

    public static final int food_white_54 = 2131165386;

    public static final int gas_buddy_logo = 2131165387;

    public static final int gas_white_18 = 2131165388;

    public static final int gas_white_28 = 2131165389;

    public static final int gas_white_36 = 2131165390;

    public static final int gas_white_44 = 2131165391;

    public static final int gas_white_54 = 2131165392;

    public static final int highway_background = 2131165395;

    public static final int highwaysign_large = 2131165396;

    public static final int highwaysign_small = 2131165397;

    public static final int hospital_white_18 = 2131165398;

    public static final int hospital_white_28 = 2131165399;

    public static final int hospital_white_36 = 2131165400;

    public static final int hospital_white_44 = 2131165401;

    public static final int hospital_white_54 = 2131165402;

    public static final int ic_action_location = 2131165403;

    public static final int ic_action_search = 2131165404;

    public static final int ic_action_search_gray = 2131165405;

    public static final int ic_delete = 2131165407;

    public static final int ic_launcher_background = 2131165409;

    public static final int ic_launcher_foreground = 2131165410;

    public static final int iexit_logo = 2131165418;

    public static final int interstatesign_large = 2131165419;

    public static final int interstatesign_small = 2131165420;

    public static final int kiosk_white_18 = 2131165421;

    public static final int kiosk_white_28 = 2131165422;

    public static final int kiosk_white_36 = 2131165423;

    public static final int kiosk_white_44 = 2131165424;

    public static final int kiosk_white_54 = 2131165425;

    public static final int lightning_white_18 = 2131165426;

    public static final int lightning_white_28 = 2131165427;

    public static final int lightning_white_36 = 2131165428;

    public static final int lightning_white_44 = 2131165429;

    public static final int lightning_white_54 = 2131165430;

    public static final int lodging_white_18 = 2131165431;

    public static final int lodging_white_28 = 2131165432;

    public static final int lodging_white_36 = 2131165433;

    public static final int lodging_white_44 = 2131165434;

    public static final int lodging_white_54 = 2131165435;

    public static final int low_gas_segment_background = 2131165436;

    public static final int main_button = 2131165445;

    public static final int opis_logo = 2131165479;

    public static final int parking_white_18 = 2131165480;

    public static final int parking_white_28 = 2131165481;

    public static final int parking_white_36 = 2131165482;

    public static final int parking_white_44 = 2131165483;

    public static final int parking_white_54 = 2131165484;

    public static final int pharmacy_white_18 = 2131165485;

    public static final int pharmacy_white_28 = 2131165486;

    public static final int pharmacy_white_36 = 2131165487;

    public static final int pharmacy_white_44 = 2131165488;

    public static final int pharmacy_white_54 = 2131165489;

    public static final int phone_black_18 = 2131165490;

    public static final int phone_black_28 = 2131165491;

    public static final int phone_black_36 = 2131165492;

    public static final int phone_black_44 = 2131165493;

    public static final int phone_black_54 = 2131165494;

    public static final int phone_white_18 = 2131165495;

    public static final int phone_white_28 = 2131165496;

    public static final int phone_white_36 = 2131165497;

    public static final int phone_white_44 = 2131165498;

    public static final int phone_white_54 = 2131165499;

    public static final int poi_action_cell_background = 2131165500;

    public static final int poi_sponsor_text_background = 2131165501;

    public static final int repair_white_18 = 2131165502;

    public static final int repair_white_28 = 2131165503;

    public static final int repair_white_36 = 2131165504;

    public static final int repair_white_44 = 2131165505;

    public static final int repair_white_54 = 2131165506;

    public static final int rounded_corners = 2131165507;

    public static final int rv_white_18 = 2131165508;

    public static final int rv_white_28 = 2131165509;

    public static final int rv_white_36 = 2131165510;

    public static final int rv_white_44 = 2131165511;

    public static final int rv_white_54 = 2131165512;

    public static final int scales_white_18 = 2131165513;

    public static final int scales_white_28 = 2131165514;

    public static final int scales_white_36 = 2131165515;

    public static final int scales_white_44 = 2131165516;

    public static final int scales_white_54 = 2131165517;

    public static final int search_white_18 = 2131165518;

    public static final int search_white_28 = 2131165519;

    public static final int search_white_36 = 2131165520;

    public static final int search_white_44 = 2131165521;

    public static final int search_white_54 = 2131165522;

    public static final int shop_white_18 = 2131165523;

    public static final int shop_white_28 = 2131165524;

    public static final int shop_white_36 = 2131165525;

    public static final int shop_white_44 = 2131165526;

    public static final int shop_white_54 = 2131165527;

    public static final int star_gray = 2131165528;

    public static final int star_white_18 = 2131165529;

    public static final int star_white_28 = 2131165530;

    public static final int star_white_36 = 2131165531;

    public static final int star_white_44 = 2131165532;

    public static final int star_white_54 = 2131165533;

    public static final int star_yellow = 2131165534;

    public static final int stateroutesign_large = 2131165535;

    public static final int stateroutesign_small = 2131165536;

    public static final int sweets_white_18 = 2131165537;

    public static final int sweets_white_28 = 2131165538;

    public static final int sweets_white_36 = 2131165539;

    public static final int sweets_white_44 = 2131165540;

    public static final int sweets_white_54 = 2131165541;

    public static final int tires_white_18 = 2131165544;

    public static final int tires_white_28 = 2131165545;

    public static final int tires_white_36 = 2131165546;

    public static final int tires_white_44 = 2131165547;

    public static final int tires_white_54 = 2131165548;

    public static final int truck_white_18 = 2131165551;

    public static final int truck_white_28 = 2131165552;

    public static final int truck_white_36 = 2131165553;

    public static final int truck_white_44 = 2131165554;

    public static final int truck_white_54 = 2131165555;

    public static final int truckstop_white_18 = 2131165556;

    public static final int truckstop_white_28 = 2131165557;

    public static final int truckstop_white_36 = 2131165558;

    public static final int truckstop_white_44 = 2131165559;

    public static final int truckstop_white_54 = 2131165560;

    public static final int truckwash_white_18 = 2131165561;

    public static final int truckwash_white_28 = 2131165562;

    public static final int truckwash_white_36 = 2131165563;

    public static final int truckwash_white_44 = 2131165564;

    public static final int truckwash_white_54 = 2131165565;

    public static final int user_action_background = 2131165566;

    public static final int vet_white_18 = 2131165567;

    public static final int vet_white_28 = 2131165568;

    public static final int vet_white_36 = 2131165569;

    public static final int vet_white_44 = 2131165570;

    public static final int vet_white_54 = 2131165571;
  }

  public static final class id {
    private id() {}

    public static final int FirstFragment = 2131230725;

    public static final int SecondFragment = 2131230733;

    public static final int about_us_iexit_button = 2131230736;

    public static final int about_us_logo = 2131230737;

    public static final int about_us_osm_license_button = 2131230738;

    public static final int action_FirstFragment_to_SecondFragment = 2131230773;

    public static final int action_SecondFragment_to_FirstFragment = 2131230774;

    public static final int action_bottom_label = 2131230782;

    public static final int action_coupon_call = 2131230785;

    public static final int action_exits_search = 2131230787;

    public static final int action_exits_search_text = 2131230788;

    public static final int action_favorite_exit = 2131230789;

    public static final int action_favorite_poi = 2131230790;

    public static final int action_icon_image = 2131230791;

    public static final int action_location_search = 2131230793;

    public static final int action_login_cancel = 2131230794;

    public static final int action_map_toggle = 2131230795;

    public static final int action_register_cancel = 2131230801;

    public static final int action_settings = 2131230802;

    public static final int action_top_label = 2131230804;

    public static final int action_user_report_send = 2131230805;

    public static final int activity_coupon_web_view = 2131230808;

    public static final int adjacent_highway_in_state_name = 2131230810;

    public static final int ahmc_business_line = 2131230813;

    public static final int ahmc_directions_line = 2131230814;

    public static final int ahmc_logo = 2131230815;

    public static final int ahmc_sign = 2131230816;

    public static final int ahmc_sponsor_cell_container = 2131230817;

    public static final int app_logo = 2131230825;

    public static final int app_motto = 2131230826;

    public static final int app_motto_top = 2131230827;

    public static final int around_me_map = 2131230829;

    public static final int business_address = 2131230843;

    public static final int business_name = 2131230844;

    public static final int business_phone = 2131230845;

    public static final int button_first = 2131230847;

    public static final int button_second = 2131230848;

    public static final int category_cell_image = 2131230851;

    public static final int category_cell_name = 2131230852;

    public static final int cell_establishment_name = 2131230853;

    public static final int cell_exit_container = 2131230854;

    public static final int cell_location_result_name = 2131230855;

    public static final int cell_search_icon_view = 2131230856;

    public static final int cell_search_name = 2131230857;

    public static final int cell_search_result_name = 2131230858;

    public static final int cell_side_panel_normal_text = 2131230859;

    public static final int coupon_container_poi_details = 2131230890;

    public static final int coupon_image_view = 2131230891;

    public static final int coupon_loading = 2131230892;

    public static final int distance_label = 2131230916;

    public static final int drawer_layout = 2131230923;

    public static final int error_message = 2131230938;

    public static final int establishment_cell_container = 2131230939;

    public static final int establishment_icon_view = 2131230940;

    public static final int exit_categories_container = 2131230942;

    public static final int exit_cell_sponsor_segment = 2131230943;

    public static final int exit_city_state = 2131230944;

    public static final int exit_description = 2131230945;

    public static final int exit_sign = 2131230946;

    public static final int exit_sign_color = 2131230947;

    public static final int exit_sign_line_one = 2131230948;

    public static final int exit_sign_line_two = 2131230949;

    public static final int fab = 2131230952;

    public static final int favorite_establishments_container = 2131230954;

    public static final int favorite_exits_container = 2131230955;

    public static final int favorite_pois_container = 2131230956;

    public static final int favorites_content_container = 2131230957;

    public static final int fuel_type_name = 2131230972;

    public static final int full_banner_image = 2131230973;

    public static final int full_screen_map = 2131230974;

    public static final int gas_avg_price = 2131230976;

    public static final int gas_in_app_info = 2131230977;

    public static final int gas_in_app_title = 2131230978;

    public static final int gas_price = 2131230979;

    public static final int gas_price_cell_container_list = 2131230980;

    public static final int gas_price_container = 2131230981;

    public static final int gas_price_num_stations = 2131230982;

    public static final int gas_price_thousands_digit = 2131230983;

    public static final int gas_prices_section = 2131230984;

    public static final int gas_stations_here_but_no_price = 2131230985;

    public static final int highway_in_state_name = 2131230997;

    public static final int highway_sign = 2131230998;

    public static final int highway_sign_background = 2131230999;

    public static final int highway_sign_label = 2131231000;

    public static final int home_page_sponsor_image = 2131231003;

    public static final int hotelrate_poi_message_text = 2131231005;

    public static final int hotelrate_poi_section = 2131231006;

    public static final int hotelrate_poiview_container = 2131231007;

    public static final int icon_image = 2131231011;

    public static final int icon_view_container = 2131231013;

    public static final int in_app_subview_poi_gas_purchase_button = 2131231018;

    public static final int junction_button = 2131231026;

    public static final int junction_button_container = 2131231027;

    public static final int junction_button_direction = 2131231028;

    public static final int keyword_container = 2131231029;

    public static final int listview = 2131231040;

    public static final int loading = 2131231041;

    public static final int location_clear = 2131231042;

    public static final int location_container = 2131231043;

    public static final int location_searching_background = 2131231044;

    public static final int login_email_input = 2131231045;

    public static final int login_errors = 2131231046;

    public static final int login_password_input = 2131231047;

    public static final int login_register_button = 2131231048;

    public static final int login_submit_button = 2131231049;

    public static final int low_gas_location_info = 2131231050;

    public static final int low_gas_price = 2131231051;

    public static final int low_gas_segment = 2131231052;

    public static final int low_gas_station_name = 2131231053;

    public static final int low_gas_updated_date = 2131231054;

    public static final int lowest_gas_icon_view = 2131231055;

    public static final int ltr = 2131231056;

    public static final int main_background_image_layout = 2131231057;

    public static final int main_button_bottom_1 = 2131231058;

    public static final int main_button_bottom_2 = 2131231059;

    public static final int main_button_bottom_3 = 2131231060;

    public static final int main_button_top_1 = 2131231061;

    public static final int main_container = 2131231062;

    public static final int map = 2131231063;

    public static final int market_america_instructions = 2131231064;

    public static final int my_favorites = 2131231120;

    public static final int my_favorites_container = 2131231121;

    public static final int navList = 2131231122;

    public static final int nav_graph = 2131231124;

    public static final int nav_host_fragment_content_main = 2131231126;

    public static final int no_favorite_chains = 2131231136;

    public static final int no_favorite_exits = 2131231137;

    public static final int no_favorite_pois = 2131231138;

    public static final int no_pois_here = 2131231139;

    public static final int opis_logo = 2131231147;

    public static final int poi_action_container = 2131231162;

    public static final int poi_activity_content_container = 2131231163;

    public static final int poi_cell_action_name = 2131231164;

    public static final int poi_cell_action_value = 2131231165;

    public static final int poi_cell_action_view = 2131231166;

    public static final int poi_cell_address = 2131231167;

    public static final int poi_cell_container = 2131231168;

    public static final int poi_cell_deal_blurb = 2131231169;

    public static final int poi_cell_location = 2131231170;

    public static final int poi_cell_name = 2131231171;

    public static final int poi_container = 2131231172;

    public static final int poi_details_actions_list = 2131231173;

    public static final int poi_details_address = 2131231174;

    public static final int poi_details_amenities_content = 2131231175;

    public static final int poi_details_amenities_header = 2131231176;

    public static final int poi_details_exit_header_container = 2131231177;

    public static final int poi_details_exit_header_sign_name = 2131231178;

    public static final int poi_details_exit_header_sign_name_on = 2131231179;

    public static final int poi_details_highway_sign = 2131231180;

    public static final int poi_details_icon = 2131231181;

    public static final int poi_details_location = 2131231182;

    public static final int poi_details_poi_name = 2131231183;

    public static final int poi_icon_view = 2131231184;

    public static final int poi_images_container = 2131231185;

    public static final int poi_images_linear_layout = 2131231186;

    public static final int powered_by = 2131231189;

    public static final int register_button = 2131231195;

    public static final int register_email_input = 2131231196;

    public static final int register_errors = 2131231197;

    public static final int register_first_name_input = 2131231198;

    public static final int register_last_name_input = 2131231199;

    public static final int register_password_confirmation_input = 2131231200;

    public static final int register_password_input = 2131231201;

    public static final int register_submit_button = 2131231202;

    public static final int rtl = 2131231210;

    public static final int search_bar_clear_button = 2131231224;

    public static final int search_bar_container = 2131231225;

    public static final int search_bar_name = 2131231226;

    public static final int search_cell_normal_container = 2131231228;

    public static final int search_header_name = 2131231232;

    public static final int search_keyword_text_field = 2131231233;

    public static final int search_location_text_field = 2131231234;

    public static final int search_results_cancel = 2131231237;

    public static final int search_results_clear = 2131231238;

    public static final int search_results_input = 2131231239;

    public static final int section_exit_city_state = 2131231242;

    public static final int section_exit_header_container = 2131231243;

    public static final int section_exit_header_sign_name = 2131231244;

    public static final int section_exit_header_sign_name_on = 2131231245;

    public static final int section_highway_sign = 2131231246;

    public static final int show_more_exits_label = 2131231254;

    public static final int sign_in_out = 2131231255;

    public static final int sign_in_out_button = 2131231256;

    public static final int sign_in_out_text = 2131231257;

    public static final int sponsor_brand_name = 2131231269;

    public static final int sponsor_distance = 2131231270;

    public static final int sponsor_icon_view = 2131231271;

    public static final int sponsor_message_info = 2131231272;

    public static final int sponsor_poi_message_text = 2131231273;

    public static final int sponsor_poi_section = 2131231274;

    public static final int sponsor_turn_direction = 2131231275;

    public static final int state_name = 2131231287;

    public static final int textview_first = 2131231329;

    public static final int textview_second = 2131231330;

    public static final int toolbar = 2131231336;

    public static final int top_exit_banner = 2131231339;

    public static final int updated_at = 2131231353;

    public static final int user_report_email = 2131231355;

    public static final int user_report_explanation = 2131231356;

    public static final int user_report_name = 2131231357;

    public static final int user_report_subject = 2131231358;

    public static final int version_number_text_view = 2131231359;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 2131427356;

    public static final int activity_around_me = 2131427357;

    public static final int activity_exit = 2131427358;

    public static final int activity_exits_for_highway_in_state = 2131427359;

    public static final int activity_full_screen_map = 2131427360;

    public static final int activity_list_view_base = 2131427361;

    public static final int activity_login = 2131427362;

    public static final int activity_main = 2131427363;

    public static final int activity_main_old = 2131427364;

    public static final int activity_my_favorites = 2131427365;

    public static final int activity_poi = 2131427366;

    public static final int activity_poiimages = 2131427367;

    public static final int activity_register = 2131427368;

    public static final int activity_search_by_location = 2131427369;

    public static final int activity_submituserreport = 2131427370;

    public static final int activity_user_report_types = 2131427371;

    public static final int activity_webview = 2131427372;

    public static final int cell_adjacent_highway_in_state = 2131427376;

    public static final int cell_adopt_sponsor = 2131427377;

    public static final int cell_category_section = 2131427378;

    public static final int cell_establishment = 2131427379;

    public static final int cell_exit_poi = 2131427380;

    public static final int cell_header_search = 2131427381;

    public static final int cell_highway_exit = 2131427382;

    public static final int cell_highway_in_state = 2131427383;

    public static final int cell_junction = 2131427384;

    public static final int cell_location_result = 2131427385;

    public static final int cell_poi_action = 2131427386;

    public static final int cell_search = 2131427387;

    public static final int cell_search_result = 2131427388;

    public static final int cell_show_more_exits = 2131427389;

    public static final int cell_side_panel_normal = 2131427390;

    public static final int cell_side_panel_sign_in_out = 2131427391;

    public static final int cell_state = 2131427392;

    public static final int content_main = 2131427393;

    public static final int fragment_first = 2131427410;

    public static final int fragment_searchresult_list = 2131427411;

    public static final int fragment_second = 2131427412;

    public static final int gas_price_poi_cell = 2131427413;

    public static final int section_highway_exit = 2131427468;

    public static final int subview_exit_categories = 2131427472;

    public static final int subview_exit_sign = 2131427473;

    public static final int subview_exitcellsponsor = 2131427474;

    public static final int subview_gasprices_inapp_poiview = 2131427475;

    public static final int subview_gaspricespoiview = 2131427476;

    public static final int subview_highway_sign = 2131427477;

    public static final int subview_hotelratepoiview = 2131427478;

    public static final int subview_iconview = 2131427479;

    public static final int subview_junction_button = 2131427480;

    public static final int subview_lowestgasprice = 2131427481;

    public static final int subview_poi_cell_action = 2131427482;

    public static final int subview_sponsorpoiview = 2131427483;

    public static final int subview_travelcouponsinstructions = 2131427484;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_around_me_pois = 2131492864;

    public static final int menu_coupon = 2131492865;

    public static final int menu_exit = 2131492866;

    public static final int menu_exits_for_highway_in_state = 2131492867;

    public static final int menu_login = 2131492868;

    public static final int menu_main = 2131492869;

    public static final int menu_main2 = 2131492870;

    public static final int menu_poi = 2131492871;

    public static final int menu_poiimages = 2131492872;

    public static final int menu_register = 2131492873;

    public static final int menu_search_by_location = 2131492874;

    public static final int menu_submit_user_report = 2131492875;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131558400;

    public static final int ic_launcher_round = 2131558401;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 2131623936;
  }

  public static final class string {
    private string() {}

    public static final int action_cancel = 2131755035;

    public static final int action_map_toggle = 2131755036;

    public static final int action_search = 2131755037;

    public static final int action_send = 2131755038;

    public static final int action_settings = 2131755039;

    public static final int alert_login_already_have_account = 2131755040;

    public static final int alert_login_no_account_yet = 2131755041;

    public static final int alert_login_title = 2131755042;

    public static final int app_motto = 2131755044;

    public static final int app_name = 2131755045;

    public static final int button_exit_directory = 2131755049;

    public static final int button_find_on_highway = 2131755050;

    public static final int button_more_options = 2131755051;

    public static final int button_nearby_highways = 2131755052;

    public static final int button_places_around_me = 2131755053;

    public static final int button_search_for_location = 2131755054;

    public static final int cancel = 2131755055;

    public static final int clear = 2131755060;

    public static final int drawer_close = 2131755080;

    public static final int drawer_open = 2131755081;

    public static final int error_downloading_file = 2131755082;

    public static final int first_fragment_label = 2131755087;

    public static final int hello_blank_fragment = 2131755088;

    public static final int hello_first_fragment = 2131755089;

    public static final int hello_second_fragment = 2131755090;

    public static final int hello_world = 2131755091;

    public static final int how_to_use = 2131755093;

    public static final int kicked_off_highway_message = 2131755096;

    public static final int kicked_off_highway_title = 2131755097;

    public static final int loading = 2131755099;

    public static final int more_options = 2131755135;

    public static final int must_be_logged_in_message = 2131755172;

    public static final int next = 2131755175;

    public static final int ok = 2131755176;

    public static final int previous = 2131755182;

    public static final int remove_favorite = 2131755183;

    public static final int search_by_location = 2131755184;

    public static final int search_results_text_field_placeholder = 2131755186;

    public static final int second_fragment_label = 2131755187;

    public static final int show_more_exits = 2131755188;

    public static final int sign_in = 2131755189;

    public static final int title_activity_about_us = 2131755191;

    public static final int title_activity_around_me_pois = 2131755192;

    public static final int title_activity_base_exits = 2131755193;

    public static final int title_activity_base_highways_in_state = 2131755194;

    public static final int title_activity_base_web_view = 2131755195;

    public static final int title_activity_coupon = 2131755196;

    public static final int title_activity_data_objects = 2131755197;

    public static final int title_activity_data_objects_activity2 = 2131755198;

    public static final int title_activity_exit = 2131755199;

    public static final int title_activity_exits_for_highway_in_state = 2131755200;

    public static final int title_activity_full_screen_map = 2131755201;

    public static final int title_activity_highways_in_state = 2131755202;

    public static final int title_activity_login = 2131755203;

    public static final int title_activity_main2 = 2131755204;

    public static final int title_activity_my_favorites = 2131755205;

    public static final int title_activity_nearby_highways = 2131755206;

    public static final int title_activity_poi = 2131755207;

    public static final int title_activity_poiimages = 2131755208;

    public static final int title_activity_poireportsubjectview = 2131755209;

    public static final int title_activity_register = 2131755210;

    public static final int title_activity_search_by_location = 2131755211;

    public static final int title_activity_states = 2131755212;

    public static final int title_activity_states2 = 2131755213;

    public static final int title_activity_upcoming = 2131755214;

    public static final int title_activity_userreportsubmitview = 2131755215;

    public static final int view_exit = 2131755216;

    public static final int view_poi = 2131755217;
  }

  public static final class style {
    private style() {}

    public static final int CustomActionBarTheme = 2131820816;

    public static final int ExitIconTextColor = 2131820818;

    public static final int MyActionBar = 2131820838;

    public static final int MyTitleTextStyle = 2131820839;

    public static final int Theme_IExitApp = 2131821080;

    public static final int Theme_IExitApp_AppBarOverlay = 2131821081;

    public static final int Theme_IExitApp_NoActionBar = 2131821082;

    public static final int Theme_IExitApp_PopupOverlay = 2131821083;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] FlowLayout = new int[] {
      0x010100af,
      0x010100c4,
      0x7f030134,
      0x7f030209,
      0x7f030221,
      0x7f030268,
      0x7f030426
    };

    public static final int FlowLayout_android_gravity = 0;

    public static final int FlowLayout_android_orientation = 1;

    public static final int FlowLayout_debugDraw = 2;

    public static final int FlowLayout_itemSpacing = 3;

    public static final int FlowLayout_layoutDirection = 4;

    public static final int FlowLayout_lineSpacing = 5;

    public static final int FlowLayout_weightDefault = 6;

    public static final int[] FlowLayout_LayoutParams = new int[] {
      0x010100b3,
      0x7f03025e,
      0x7f030263
    };

    public static final int FlowLayout_LayoutParams_android_layout_gravity = 0;

    public static final int FlowLayout_LayoutParams_layout_newLine = 1;

    public static final int FlowLayout_LayoutParams_layout_weight = 2;

    public static final int[] HighwaySign = new int[] {
      0x010100f4,
      0x010100f5
    };

    public static final int HighwaySign_android_layout_height = 1;

    public static final int HighwaySign_android_layout_width = 0;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2131951616;

    public static final int data_extraction_rules = 2131951617;
  }
}
