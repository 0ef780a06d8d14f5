package com.android.ybc.parent;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int border_color = 0x7f04007d;
        public static final int border_width = 0x7f04007e;
    }

    public static final class color {
        private color() {
        }

        public static final int c3 = 0x7f06002b;
        public static final int black = 0x7f060021;
        public static final int c6 = 0x7f06002c;
        public static final int c9 = 0x7f06002d;
        public static final int colorAccent = 0x7f060033;
        public static final int colorPrimary = 0x7f060034;
        public static final int colorPrimaryDark = 0x7f060035;
        public static final int drive = 0x7f060060;
        public static final int login_green = 0x7f060071;
        public static final int purple_200 = 0x7f060106;
        public static final int purple_500 = 0x7f060107;
        public static final int purple_700 = 0x7f060108;
        public static final int teal_200 = 0x7f060117;
        public static final int teal_700 = 0x7f060118;
        public static final int white = 0x7f06011d;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int fab_margin = 0x7f0700b5;
        public static final int spec = 0x7f0701be;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int add_photo = 0x7f080056;
        public static final int add_user_bg = 0x7f080057;
        public static final int baby_status_bg = 0x7f08005a;
        public static final int black_shape = 0x7f08005f;
        public static final int blue_shape = 0x7f080060;
        public static final int check_box_off = 0x7f080069;
        public static final int check_box_on = 0x7f08006a;
        public static final int check_time_shape = 0x7f08006b;
        public static final int checkbox_selector = 0x7f08006c;
        public static final int checkbox_shape = 0x7f08006d;
        public static final int collect_shape = 0x7f08006e;
        public static final int coupon_icon_used = 0x7f08006f;
        public static final int dialog_loading = 0x7f080076;
        public static final int dialog_loading_img = 0x7f080077;
        public static final int feather_chevron_left = 0x7f0800ca;
        public static final int feather_chevron_right = 0x7f0800cb;
        public static final int feed_back_shape = 0x7f0800cc;
        public static final int game_left_shape = 0x7f0800cd;
        public static final int game_right_shape = 0x7f0800ce;
        public static final int green_shape = 0x7f0800cf;
        public static final int growth_gradient_bg = 0x7f0800d0;
        public static final int growth_time_bg = 0x7f0800d1;
        public static final int growth_time_text_bg = 0x7f0800d2;
        public static final int home_bg = 0x7f0800d3;
        public static final int home_bg_top = 0x7f0800d4;
        public static final int home_center_bg = 0x7f0800d5;
        public static final int home_icon_more_gray = 0x7f0800d6;
        public static final int home_work_item_right = 0x7f0800d7;
        public static final int home_work_status = 0x7f0800d8;
        public static final int home_work_status_done = 0x7f0800d9;
        public static final int ic_arrow_down = 0x7f0800da;
        public static final int ic_arrow_up = 0x7f0800db;
        public static final int ic_course_study_times = 0x7f0800dd;
        public static final int ic_development_warning_evaluation = 0x7f0800de;
        public static final int ic_launcher_background = 0x7f0800e0;
        public static final int ic_launcher_foreground = 0x7f0800e1;
        public static final int ic_lonely_evaluation = 0x7f0800e2;
        public static final int ic_sensory_evaluation = 0x7f0800e7;
        public static final int ic_speech_evaluation = 0x7f0800e8;
        public static final int ic_update_bg = 0x7f0800e9;
        public static final int ic_update_download = 0x7f0800ea;
        public static final int ic_welcome = 0x7f0800eb;
        public static final int icon_eye = 0x7f0800ec;
        public static final int icon_man = 0x7f0800ed;
        public static final int icon_no_data = 0x7f0800ee;
        public static final int icon_place_audio = 0x7f0800ef;
        public static final int icon_splash_img = 0x7f0800f0;
        public static final int icon_splash_text = 0x7f0800f1;
        public static final int icon_stale = 0x7f0800f2;
        public static final int icon_wuman = 0x7f0800f3;
        public static final int img = 0x7f0800f4;
        public static final int img_1 = 0x7f0800f5;
        public static final int label_bg = 0x7f0800fa;
        public static final int label_text_color = 0x7f0800fb;
        public static final int leval_shape = 0x7f0800fc;
        public static final int loading_bg = 0x7f0800fd;
        public static final int login_commit_bg = 0x7f0800ff;
        public static final int login_edit_bg = 0x7f080100;
        public static final int login_icon_back = 0x7f080101;
        public static final int marker_view_shape = 0x7f080102;
        public static final int message_content_bg = 0x7f08010d;
        public static final int message_icon_activity = 0x7f08010e;
        public static final int message_icon_organ = 0x7f08010f;
        public static final int message_icon_remind = 0x7f080110;
        public static final int message_icon_system = 0x7f080111;
        public static final int message_icon_update = 0x7f080112;
        public static final int message_time_bg = 0x7f080113;
        public static final int mine_icon_add = 0x7f080114;
        public static final int mine_icon_alipay = 0x7f080115;
        public static final int mine_icon_candy = 0x7f080116;
        public static final int mine_icon_coupon = 0x7f080117;
        public static final int mine_icon_edit = 0x7f080118;
        public static final int mine_icon_file = 0x7f080119;
        public static final int mine_icon_gold = 0x7f08011a;
        public static final int mine_icon_install = 0x7f08011b;
        public static final int mine_icon_keep = 0x7f08011c;
        public static final int mine_icon_mec = 0x7f08011d;
        public static final int mine_icon_news = 0x7f08011e;
        public static final int mine_icon_opinion = 0x7f08011f;
        public static final int mine_icon_order = 0x7f080120;
        public static final int mine_icon_pay_normal = 0x7f080121;
        public static final int mine_icon_pay_selected = 0x7f080122;
        public static final int mine_icon_pay_selected_off = 0x7f080123;
        public static final int mine_icon_sweep = 0x7f080124;
        public static final int mine_icon_teacher = 0x7f080125;
        public static final int mine_icon_time = 0x7f080126;
        public static final int mine_icon_wechatpay = 0x7f080127;
        public static final int mine_member_img_bg = 0x7f080128;
        public static final int mine_member_img_bg_big = 0x7f080129;
        public static final int nav_icon_course = 0x7f080134;
        public static final int nav_second_icon_back = 0x7f080135;
        public static final int nav_second_icon_back_dark = 0x7f080136;
        public static final int nav_second_icon_keep = 0x7f080137;
        public static final int nav_second_icon_keeps = 0x7f080138;
        public static final int nav_second_icon_share = 0x7f080139;
        public static final int order_list_bg = 0x7f080147;
        public static final int organ_exit_bg = 0x7f080148;
        public static final int parent_shape = 0x7f080149;
        public static final int picture_icon_def = 0x7f08014a;
        public static final int picture_icon_delete_photo = 0x7f08014b;
        public static final int picture_icon_sel = 0x7f08014c;
        public static final int report_item_shape = 0x7f08018b;
        public static final int sale_name_item_bg_shape = 0x7f08018c;
        public static final int sale_name_item_center_shape = 0x7f08018d;
        public static final int sale_name_item_top_shape = 0x7f08018e;
        public static final int sales_left_btn_shape = 0x7f08018f;
        public static final int sales_right_btn_shape = 0x7f080190;
        public static final int share_icon_wechat = 0x7f080192;
        public static final int student_end = 0x7f080193;
        public static final int student_not_start = 0x7f080194;
        public static final int student_shape = 0x7f080195;
        public static final int student_start = 0x7f080196;
        public static final int tabbar_icon_grow_normal = 0x7f080197;
        public static final int tabbar_icon_grow_selected = 0x7f080198;
        public static final int tabbar_icon_home_normal = 0x7f080199;
        public static final int tabbar_icon_home_selected = 0x7f08019a;
        public static final int tabbar_icon_parent_normal = 0x7f08019b;
        public static final int tabbar_icon_parent_selected = 0x7f08019c;
        public static final int tabbar_icon_play_normal = 0x7f08019d;
        public static final int tabbar_icon_play_selected = 0x7f08019e;
        public static final int tabbar_icon_training_normal = 0x7f08019f;
        public static final int tabbar_icon_training_selected = 0x7f0801a0;
        public static final int test_progress_bar = 0x7f0801a2;
        public static final int test_report_shape = 0x7f0801a3;
        public static final int title_icon = 0x7f0801a4;
        public static final int today_training_icon_course = 0x7f0801a5;
        public static final int today_training_icon_inter_task = 0x7f0801a6;
        public static final int today_training_icon_organ_task = 0x7f0801a7;
        public static final int today_training_icon_recovery = 0x7f0801a8;
        public static final int train_report_shpaes = 0x7f0801ab;
        public static final int training_icon_img = 0x7f0801ac;
        public static final int training_icon_photo = 0x7f0801ad;
        public static final int training_icon_text = 0x7f0801ae;
        public static final int training_icon_video = 0x7f0801af;
        public static final int training_icon_voice = 0x7f0801b0;
        public static final int training_img_bg = 0x7f0801b1;
        public static final int used_line_bg = 0x7f0801b3;
        public static final int user_vip_bg = 0x7f0801b4;
        public static final int vip_check_shape = 0x7f0801d2;
        public static final int vip_checked_shape = 0x7f0801d3;
        public static final int vip_commit_bg = 0x7f0801d4;
        public static final int vip_shape = 0x7f0801d5;
        public static final int yello_shape = 0x7f0801da;
    }

    public static final class id {
        private id() {
        }

        public static final int FirstFragment = 0x7f0a0005;
        public static final int SecondFragment = 0x7f0a0015;
        public static final int action_FirstFragment_to_SecondFragment = 0x7f0a0040;
        public static final int action_SecondFragment_to_FirstFragment = 0x7f0a0041;
        public static final int banner_guide_content = 0x7f0a0070;
        public static final int btn_neg = 0x7f0a0088;
        public static final int btn_pos = 0x7f0a0089;
        public static final int button_first = 0x7f0a008c;
        public static final int button_second = 0x7f0a008d;
        public static final int chart = 0x7f0a009b;
        public static final int circleImageView = 0x7f0a00a4;
        public static final int coverImg = 0x7f0a00b7;
        public static final int dialog_loading_view = 0x7f0a00ce;
        public static final int edNewPwd = 0x7f0a00e5;
        public static final int edPhone = 0x7f0a00e6;
        public static final int edPsd = 0x7f0a00e7;
        public static final int edStudyAge = 0x7f0a00e8;
        public static final int edStudyName = 0x7f0a00e9;
        public static final int edStudyParentName = 0x7f0a00ea;
        public static final int edUserName = 0x7f0a00eb;
        public static final int edUserPsd = 0x7f0a00ec;
        public static final int edYzm = 0x7f0a00ed;
        public static final int edit = 0x7f0a00ee;
        public static final int editPingLun = 0x7f0a00ef;
        public static final int editSearch = 0x7f0a00f0;
        public static final int et_msg = 0x7f0a00f8;
        public static final int fl_content = 0x7f0a0139;
        public static final int gameImage = 0x7f0a0144;
        public static final int gameRecyclerview = 0x7f0a0145;
        public static final int gsyVideo = 0x7f0a014f;
        public static final int homeWorkRecycler = 0x7f0a0155;
        public static final int im_show_gallery = 0x7f0a015e;
        public static final int imgAliPay = 0x7f0a0160;
        public static final int imgBack = 0x7f0a0161;
        public static final int imgBoy = 0x7f0a0162;
        public static final int imgCollect = 0x7f0a0163;
        public static final int imgComplete = 0x7f0a0164;
        public static final int imgContent = 0x7f0a0165;
        public static final int imgCover = 0x7f0a0166;
        public static final int imgCoverImage = 0x7f0a0167;
        public static final int imgFather = 0x7f0a0168;
        public static final int imgFour = 0x7f0a0169;
        public static final int imgGame = 0x7f0a016a;
        public static final int imgGirls = 0x7f0a016b;
        public static final int imgHead = 0x7f0a016c;
        public static final int imgIcon = 0x7f0a016d;
        public static final int imgLine = 0x7f0a016e;
        public static final int imgLogo = 0x7f0a016f;
        public static final int imgMan = 0x7f0a0170;
        public static final int imgMother = 0x7f0a0171;
        public static final int imgOne = 0x7f0a0172;
        public static final int imgOther = 0x7f0a0173;
        public static final int imgRememberPsd = 0x7f0a0174;
        public static final int imgSex = 0x7f0a0176;
        public static final int imgShare = 0x7f0a0177;
        public static final int imgStatus = 0x7f0a0178;
        public static final int imgTeachFace = 0x7f0a0179;
        public static final int imgTeacherFace = 0x7f0a017a;
        public static final int imgThree = 0x7f0a017b;
        public static final int imgTrain = 0x7f0a017c;
        public static final int imgTwo = 0x7f0a017d;
        public static final int imgType = 0x7f0a017e;
        public static final int imgWeChart = 0x7f0a0180;
        public static final int imgWeChatPay = 0x7f0a0181;
        public static final int imgWuMan = 0x7f0a0182;
        public static final int ivDetails = 0x7f0a018d;
        public static final int ivRecord = 0x7f0a0192;
        public static final int iv_close = 0x7f0a0193;
        public static final int iv_course = 0x7f0a0194;
        public static final int iv_cross_training = 0x7f0a0195;
        public static final int iv_del = 0x7f0a0196;
        public static final int iv_growth_center = 0x7f0a0197;
        public static final int iv_home = 0x7f0a0198;
        public static final int iv_user = 0x7f0a019d;
        public static final int lLayout_bg = 0x7f0a01a1;
        public static final int labels = 0x7f0a01a3;
        public static final int ll_course = 0x7f0a01b0;
        public static final int ll_cross_training = 0x7f0a01b1;
        public static final int ll_growth_center = 0x7f0a01b2;
        public static final int ll_home = 0x7f0a01b3;
        public static final int ll_user = 0x7f0a01b5;
        public static final int lnActivity = 0x7f0a01b6;
        public static final int lnAddBaby = 0x7f0a01b7;
        public static final int lnBaby = 0x7f0a01b8;
        public static final int lnBabyDetails = 0x7f0a01b9;
        public static final int lnBabyFamily = 0x7f0a01ba;
        public static final int lnBabyInfo = 0x7f0a01bb;
        public static final int lnBasics = 0x7f0a01bc;
        public static final int lnCallPhone = 0x7f0a01bd;
        public static final int lnCommit = 0x7f0a01be;
        public static final int lnComplete = 0x7f0a01bf;
        public static final int lnContent = 0x7f0a01c0;
        public static final int lnCoupon = 0x7f0a01c1;
        public static final int lnCourse = 0x7f0a01c2;
        public static final int lnDetails = 0x7f0a01c3;
        public static final int lnDota = 0x7f0a01c4;
        public static final int lnExitAccount = 0x7f0a01c5;
        public static final int lnFamily = 0x7f0a01c6;
        public static final int lnFeedBack = 0x7f0a01c7;
        public static final int lnFour = 0x7f0a01c8;
        public static final int lnFreeCourse = 0x7f0a01c9;
        public static final int lnGame = 0x7f0a01ca;
        public static final int lnGrowthCenter = 0x7f0a01cb;
        public static final int lnHomeWork = 0x7f0a01cc;
        public static final int lnHomeWorks = 0x7f0a01cd;
        public static final int lnLastWeek = 0x7f0a01ce;
        public static final int lnLeave = 0x7f0a01cf;
        public static final int lnLine = 0x7f0a01d0;
        public static final int lnLineVis = 0x7f0a01d1;
        public static final int lnMessage = 0x7f0a01d2;
        public static final int lnMonth = 0x7f0a01d3;
        public static final int lnMore = 0x7f0a01d4;
        public static final int lnMoreReport = 0x7f0a01d5;
        public static final int lnMyCandy = 0x7f0a01d6;
        public static final int lnMyFavorite = 0x7f0a01d7;
        public static final int lnMyTeacher = 0x7f0a01d8;
        public static final int lnMyTeam = 0x7f0a01d9;
        public static final int lnMyWork = 0x7f0a01da;
        public static final int lnNextWeek = 0x7f0a01db;
        public static final int lnNotData = 0x7f0a01dc;
        public static final int lnOne = 0x7f0a01dd;
        public static final int lnOrderInfo = 0x7f0a01de;
        public static final int lnOrgan = 0x7f0a01df;
        public static final int lnOther = 0x7f0a01e0;
        public static final int lnParent = 0x7f0a01e1;
        public static final int lnPhone = 0x7f0a01e2;
        public static final int lnQuality = 0x7f0a01e3;
        public static final int lnQualityCourse = 0x7f0a01e4;
        public static final int lnRecommendation = 0x7f0a01e5;
        public static final int lnRecomment = 0x7f0a01e6;
        public static final int lnRecord = 0x7f0a01e7;
        public static final int lnRecovery = 0x7f0a01e8;
        public static final int lnRegister = 0x7f0a01e9;
        public static final int lnRememberPsd = 0x7f0a01ea;
        public static final int lnRemind = 0x7f0a01eb;
        public static final int lnScan = 0x7f0a01ec;
        public static final int lnSearch = 0x7f0a01ed;
        public static final int lnService = 0x7f0a01ee;
        public static final int lnSetting = 0x7f0a01ef;
        public static final int lnSystem = 0x7f0a01f0;
        public static final int lnTask = 0x7f0a01f1;
        public static final int lnTeacherStar = 0x7f0a01f2;
        public static final int lnTestReport = 0x7f0a01f3;
        public static final int lnThree = 0x7f0a01f4;
        public static final int lnTitle = 0x7f0a01f5;
        public static final int lnTitles = 0x7f0a01f6;
        public static final int lnToHomeWorkList = 0x7f0a01f7;
        public static final int lnToVip = 0x7f0a01f8;
        public static final int lnTrainContent = 0x7f0a01f9;
        public static final int lnTwo = 0x7f0a01fa;
        public static final int lnType = 0x7f0a01fb;
        public static final int lnUpdate = 0x7f0a01fc;
        public static final int lnVideo = 0x7f0a01fd;
        public static final int lnYear = 0x7f0a01fe;
        public static final int loading = 0x7f0a01ff;
        public static final int mDotaRecyclerView = 0x7f0a0201;
        public static final int mRecyclerview = 0x7f0a0202;
        public static final int mTvImageCount = 0x7f0a0203;
        public static final int nav_graph = 0x7f0a0242;
        public static final int nav_host_fragment_content_video_or_image = 0x7f0a0244;
        public static final int pbTestProcess = 0x7f0a026b;
        public static final int progressBar1 = 0x7f0a0275;
        public static final int reAboutUs = 0x7f0a029b;
        public static final int reAccountManager = 0x7f0a029c;
        public static final int reAccountName = 0x7f0a029d;
        public static final int reAliPay = 0x7f0a029e;
        public static final int reBoy = 0x7f0a029f;
        public static final int reCommit = 0x7f0a02a0;
        public static final int reFather = 0x7f0a02a1;
        public static final int reGirls = 0x7f0a02a2;
        public static final int reHide = 0x7f0a02a3;
        public static final int reLogin = 0x7f0a02a4;
        public static final int reMother = 0x7f0a02a5;
        public static final int reMyOrgan = 0x7f0a02a6;
        public static final int reNotOrgan = 0x7f0a02a7;
        public static final int reNotPwd = 0x7f0a02a8;
        public static final int rePhone = 0x7f0a02a9;
        public static final int reUserName = 0x7f0a02aa;
        public static final int reUserPassWord = 0x7f0a02ab;
        public static final int reVip = 0x7f0a02ac;
        public static final int reWeChatBind = 0x7f0a02ad;
        public static final int reWeChatPay = 0x7f0a02ae;
        public static final int reYzm = 0x7f0a02af;
        public static final int recoveryRecycler = 0x7f0a02b0;
        public static final int recycler = 0x7f0a02b2;
        public static final int recyclerHomeWork = 0x7f0a02b3;
        public static final int recyclerOther = 0x7f0a02b4;
        public static final int recyclerTrainContent = 0x7f0a02b5;
        public static final int recyclerview = 0x7f0a02b6;
        public static final int refreshLayout = 0x7f0a02b7;
        public static final int relation = 0x7f0a02b8;
        public static final int rickTx = 0x7f0a02ba;
        public static final int rl = 0x7f0a02bf;
        public static final int rv_test_body = 0x7f0a02c8;
        public static final int tab_layout = 0x7f0a0312;
        public static final int textview_first = 0x7f0a0337;
        public static final int textview_second = 0x7f0a0338;
        public static final int tipTextView = 0x7f0a033c;
        public static final int title = 0x7f0a033d;
        public static final int tvAddBaby = 0x7f0a0351;
        public static final int tvAddress = 0x7f0a0352;
        public static final int tvAgeAndSex = 0x7f0a0353;
        public static final int tvArchiveName = 0x7f0a0354;
        public static final int tvBabyName = 0x7f0a0355;
        public static final int tvBasics = 0x7f0a0356;
        public static final int tvBirthday = 0x7f0a0357;
        public static final int tvCandyNum = 0x7f0a0359;
        public static final int tvCandyNumCount = 0x7f0a035a;
        public static final int tvCommit = 0x7f0a035c;
        public static final int tvCommitPingLun = 0x7f0a035d;
        public static final int tvCompleteContent = 0x7f0a035e;
        public static final int tvContent = 0x7f0a035f;
        public static final int tvCount = 0x7f0a0360;
        public static final int tvCoupon = 0x7f0a0361;
        public static final int tvCourseContent = 0x7f0a0362;
        public static final int tvCourseCount = 0x7f0a0363;
        public static final int tvCourseHour = 0x7f0a0364;
        public static final int tvCourseName = 0x7f0a0365;
        public static final int tvCourseTime = 0x7f0a0366;
        public static final int tvCreateTime = 0x7f0a0367;
        public static final int tvDay = 0x7f0a0368;
        public static final int tvDel = 0x7f0a0369;
        public static final int tvDes = 0x7f0a036a;
        public static final int tvDesc = 0x7f0a036b;
        public static final int tvDetails = 0x7f0a036c;
        public static final int tvEnglishName = 0x7f0a036d;
        public static final int tvExitOrgan = 0x7f0a036e;
        public static final int tvFamily = 0x7f0a036f;
        public static final int tvFamilyName = 0x7f0a0370;
        public static final int tvFeedBack = 0x7f0a0371;
        public static final int tvForGotPsd = 0x7f0a0372;
        public static final int tvGameContent = 0x7f0a0373;
        public static final int tvGameCount = 0x7f0a0374;
        public static final int tvGameName = 0x7f0a0375;
        public static final int tvGamePrice = 0x7f0a0376;
        public static final int tvGameTime = 0x7f0a0377;
        public static final int tvGetYzm = 0x7f0a0378;
        public static final int tvGoToUse = 0x7f0a0379;
        public static final int tvGoldCoinNumCount = 0x7f0a037a;
        public static final int tvHaveCourseHour = 0x7f0a037b;
        public static final int tvHomeWorkContent = 0x7f0a037c;
        public static final int tvHomeWorkTime = 0x7f0a037d;
        public static final int tvHomeWorkTitle = 0x7f0a037e;
        public static final int tvLabel = 0x7f0a037f;
        public static final int tvLeaveTime = 0x7f0a0380;
        public static final int tvLoginDes = 0x7f0a0381;
        public static final int tvMny = 0x7f0a0382;
        public static final int tvMoney = 0x7f0a0383;
        public static final int tvMonth = 0x7f0a0384;
        public static final int tvMonthDiscountPrice = 0x7f0a0385;
        public static final int tvMonthPrice = 0x7f0a0386;
        public static final int tvMyWork = 0x7f0a0387;
        public static final int tvName = 0x7f0a0388;
        public static final int tvNames = 0x7f0a0389;
        public static final int tvNext = 0x7f0a038a;
        public static final int tvNum = 0x7f0a038b;
        public static final int tvNumber = 0x7f0a038c;
        public static final int tvOne = 0x7f0a038d;
        public static final int tvOrderNumber = 0x7f0a038e;
        public static final int tvOrgAddress = 0x7f0a038f;
        public static final int tvOrgName = 0x7f0a0390;
        public static final int tvOrgan = 0x7f0a0391;
        public static final int tvOrganDes = 0x7f0a0392;
        public static final int tvOrganName = 0x7f0a0393;
        public static final int tvOtherContent = 0x7f0a0394;
        public static final int tvParentAge = 0x7f0a0395;
        public static final int tvParentPhone = 0x7f0a0396;
        public static final int tvPassWord = 0x7f0a0397;
        public static final int tvPayPrice = 0x7f0a0398;
        public static final int tvPhone = 0x7f0a0399;
        public static final int tvPrice = 0x7f0a039a;
        public static final int tvPrincipal = 0x7f0a039b;
        public static final int tvProgress = 0x7f0a039c;
        public static final int tvQuarterDiscountPrice = 0x7f0a039d;
        public static final int tvQuarterPrice = 0x7f0a039e;
        public static final int tvRecord = 0x7f0a039f;
        public static final int tvRecoverContent = 0x7f0a03a0;
        public static final int tvRecoverCount = 0x7f0a03a1;
        public static final int tvRecoverTime = 0x7f0a03a2;
        public static final int tvRemark = 0x7f0a03a3;
        public static final int tvReplyContent = 0x7f0a03a4;
        public static final int tvSchoolTime = 0x7f0a03a6;
        public static final int tvSex = 0x7f0a03a7;
        public static final int tvStartStatus = 0x7f0a03a8;
        public static final int tvStartStudy = 0x7f0a03a9;
        public static final int tvStatus = 0x7f0a03aa;
        public static final int tvStudentName = 0x7f0a03ab;
        public static final int tvStudentNumber = 0x7f0a03ac;
        public static final int tvStudyBirthday = 0x7f0a03ad;
        public static final int tvSubmit = 0x7f0a03ae;
        public static final int tvTaskContent = 0x7f0a03af;
        public static final int tvTaskStatus = 0x7f0a03b0;
        public static final int tvTaskTime = 0x7f0a03b1;
        public static final int tvTeachName = 0x7f0a03b2;
        public static final int tvTeacherDesc = 0x7f0a03b3;
        public static final int tvTeacherName = 0x7f0a03b4;
        public static final int tvTeacherStar = 0x7f0a03b5;
        public static final int tvTestCenter = 0x7f0a03b6;
        public static final int tvThree = 0x7f0a03b7;
        public static final int tvTime = 0x7f0a03b8;
        public static final int tvTitle = 0x7f0a03b9;
        public static final int tvToPay = 0x7f0a03ba;
        public static final int tvToVip = 0x7f0a03bb;
        public static final int tvTrainContent = 0x7f0a03bc;
        public static final int tvTrainIntended = 0x7f0a03bd;
        public static final int tvTrainProgram = 0x7f0a03be;
        public static final int tvTrainPurpose = 0x7f0a03bf;
        public static final int tvTwo = 0x7f0a03c0;
        public static final int tvType = 0x7f0a03c1;
        public static final int tvVip = 0x7f0a03c2;
        public static final int tvVipTime = 0x7f0a03c3;
        public static final int tvWeChatName = 0x7f0a03c4;
        public static final int tvWeek = 0x7f0a03c5;
        public static final int tvYear = 0x7f0a03c6;
        public static final int tvYearAndMonth = 0x7f0a03c7;
        public static final int tvYearDiscountPrice = 0x7f0a03c8;
        public static final int tvYearPrice = 0x7f0a03c9;
        public static final int tvYzm = 0x7f0a03ca;
        public static final int tv_content = 0x7f0a03cc;
        public static final int tv_course = 0x7f0a03cd;
        public static final int tv_cross_training = 0x7f0a03ce;
        public static final int tv_download = 0x7f0a03d3;
        public static final int tv_growth_center = 0x7f0a03d6;
        public static final int tv_home = 0x7f0a03d7;
        public static final int tv_user = 0x7f0a03de;
        public static final int txt_title = 0x7f0a03df;
        public static final int upload = 0x7f0a03e4;
        public static final int videoPlayer = 0x7f0a03e9;
        public static final int viewBasics = 0x7f0a03ec;
        public static final int viewDetails = 0x7f0a03ee;
        public static final int viewFamily = 0x7f0a03ef;
        public static final int view_pager = 0x7f0a03f1;
        public static final int viewpager = 0x7f0a03f6;
        public static final int wv = 0x7f0a0402;
        public static final int zxingview = 0x7f0a041a;
    }

    public static final class layout {
        private layout() {
        }

        public static final int access_content_dialog = 0x7f0d001c;
        public static final int activity_account_manager = 0x7f0d001d;
        public static final int activity_add_user_info = 0x7f0d001e;
        public static final int activity_baby_details = 0x7f0d001f;
        public static final int activity_bottom = 0x7f0d0020;
        public static final int activity_class_details = 0x7f0d0021;
        public static final int activity_coupon = 0x7f0d0022;
        public static final int activity_course_learning = 0x7f0d0023;
        public static final int activity_course_list = 0x7f0d0024;
        public static final int activity_edit_feed_back = 0x7f0d0025;
        public static final int activity_edit_work = 0x7f0d0026;
        public static final int activity_feed_back = 0x7f0d0027;
        public static final int activity_game_details = 0x7f0d0028;
        public static final int activity_game_list = 0x7f0d0029;
        public static final int activity_home_work_details = 0x7f0d002a;
        public static final int activity_home_work_list = 0x7f0d002b;
        public static final int activity_login = 0x7f0d002c;
        public static final int activity_main = 0x7f0d002d;
        public static final int activity_message = 0x7f0d002e;
        public static final int activity_message_details = 0x7f0d002f;
        public static final int activity_my_candy = 0x7f0d0030;
        public static final int activity_my_favorite = 0x7f0d0031;
        public static final int activity_my_team = 0x7f0d0032;
        public static final int activity_order_info = 0x7f0d0033;
        public static final int activity_parent = 0x7f0d0034;
        public static final int activity_parent_list = 0x7f0d0035;
        public static final int activity_photo_view = 0x7f0d0036;
        public static final int activity_recovery_details = 0x7f0d0037;
        public static final int activity_register = 0x7f0d0038;
        public static final int activity_register_psd = 0x7f0d0039;
        public static final int activity_scan = 0x7f0d003a;
        public static final int activity_setting = 0x7f0d003b;
        public static final int activity_splash = 0x7f0d003c;
        public static final int activity_study = 0x7f0d003d;
        public static final int activity_teacher = 0x7f0d003e;
        public static final int activity_teacher_details = 0x7f0d003f;
        public static final int activity_team_details = 0x7f0d0040;
        public static final int activity_test_center = 0x7f0d0041;
        public static final int activity_test_main = 0x7f0d0042;
        public static final int activity_test_report = 0x7f0d0043;
        public static final int activity_test_time = 0x7f0d0044;
        public static final int activity_to_pay = 0x7f0d0045;
        public static final int activity_user_coupon = 0x7f0d0046;
        public static final int activity_video_list = 0x7f0d0047;
        public static final int activity_video_or_image = 0x7f0d0048;
        public static final int activity_vip_base = 0x7f0d0049;
        public static final int activity_web_view = 0x7f0d004a;
        public static final int candy_item = 0x7f0d004c;
        public static final int change_phone_dialog = 0x7f0d004d;
        public static final int collect_item = 0x7f0d004e;
        public static final int content_video_or_image = 0x7f0d004f;
        public static final int course_fragment = 0x7f0d0050;
        public static final int course_item = 0x7f0d0051;
        public static final int course_pop = 0x7f0d0052;
        public static final int cptp_item = 0x7f0d0053;
        public static final int cross_content_item = 0x7f0d0054;
        public static final int cross_train_content_item = 0x7f0d0055;
        public static final int cross_training = 0x7f0d0056;
        public static final int custom_linemarker_view = 0x7f0d0058;
        public static final int dialog_loading = 0x7f0d0068;
        public static final int dialog_loadings = 0x7f0d0069;
        public static final int dialog_show = 0x7f0d006a;
        public static final int dialog_update = 0x7f0d006b;
        public static final int excellent_course_item = 0x7f0d006c;
        public static final int exid_organ = 0x7f0d006d;
        public static final int feedback_item = 0x7f0d0078;
        public static final int fragment_coupon = 0x7f0d0079;
        public static final int fragment_first = 0x7f0d007a;
        public static final int fragment_order = 0x7f0d007b;
        public static final int fragment_second = 0x7f0d007c;
        public static final int game_item = 0x7f0d007d;
        public static final int growth_center_fragment = 0x7f0d007e;
        public static final int home_center_item = 0x7f0d007f;
        public static final int home_fragment = 0x7f0d0080;
        public static final int home_top_item = 0x7f0d0081;
        public static final int home_work_img_content = 0x7f0d0082;
        public static final int home_work_img_contents = 0x7f0d0083;
        public static final int item_gallery = 0x7f0d0085;
        public static final int message_item = 0x7f0d0097;
        public static final int order_list_item = 0x7f0d00c4;
        public static final int parenting_item = 0x7f0d00c5;
        public static final int recommend_item = 0x7f0d00df;
        public static final int recovery_item = 0x7f0d00e0;
        public static final int student_course_item = 0x7f0d00e4;
        public static final int teacher_adapter_item = 0x7f0d00e6;
        public static final int teacher_item = 0x7f0d00e7;
        public static final int team_item = 0x7f0d00e8;
        public static final int test_report_item = 0x7f0d00ef;
        public static final int title_view = 0x7f0d00f9;
        public static final int training_report_item = 0x7f0d00fa;
        public static final int used_coupon_item = 0x7f0d00fb;
        public static final int user_fragment = 0x7f0d00fc;
        public static final int video_list_item = 0x7f0d0103;
        public static final int view_enter_edit = 0x7f0d0106;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int btn_all_popup_left02_normal = 0x7f0e0000;
        public static final int btn_all_popup_left02_pressed = 0x7f0e0001;
        public static final int btn_all_popup_right02_normal = 0x7f0e0002;
        public static final int btn_all_popup_right02_pressed = 0x7f0e0003;
        public static final int btn_mine_navbg_normal = 0x7f0e0004;
        public static final int ic_launcher = 0x7f0e0005;
        public static final int ic_launcher_round = 0x7f0e0006;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int nav_graph = 0x7f0f0000;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f12001b;
        public static final int confirm_new_password = 0x7f120024;
        public static final int first_fragment_label = 0x7f12005c;
        public static final int hello_first_fragment = 0x7f12005d;
        public static final int hello_second_fragment = 0x7f12005e;
        public static final int login_commit = 0x7f120068;
        public static final int login_forgot_ps = 0x7f120069;
        public static final int login_getYzm = 0x7f12006a;
        public static final int login_input_yzm = 0x7f12006b;
        public static final int login_not_account = 0x7f12006c;
        public static final int login_not_accounts = 0x7f12006d;
        public static final int login_password = 0x7f12006e;
        public static final int login_phone = 0x7f12006f;
        public static final int login_user_name = 0x7f120070;
        public static final int login_user_ps = 0x7f120071;
        public static final int login_yzm = 0x7f120072;
        public static final int next = 0x7f1200ac;
        public static final int previous = 0x7f1200bc;
        public static final int register = 0x7f120109;
        public static final int register_commit = 0x7f12010a;
        public static final int register_i_psd = 0x7f12010b;
        public static final int register_input_new_psd = 0x7f12010c;
        public static final int register_input_psd = 0x7f12010d;
        public static final int register_next = 0x7f12010e;
        public static final int register_save_commit = 0x7f12010f;
        public static final int second_fragment_label = 0x7f120111;
        public static final int title_activity_video_or_image = 0x7f120118;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBarOverlay = 0x7f130008;
        public static final int AppTheme = 0x7f130009;
        public static final int DialogTheme = 0x7f1300ea;
        public static final int MatchMatch = 0x7f13010b;
        public static final int MatchMatchs = 0x7f13010c;
        public static final int MyDialogStyle = 0x7f130117;
        public static final int NoActionBar = 0x7f130118;
        public static final int PopupOverlay = 0x7f13012e;
        public static final int Theme_Ybkbabypad = 0x7f130206;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] CircleImageView = {0x7f04007d, 0x7f04007e};
        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_width = 1;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;
        public static final int network_security_config = 0x7f150002;
    }
}
