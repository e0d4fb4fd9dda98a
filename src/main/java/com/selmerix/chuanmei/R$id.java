package com.selmerix.chuanmei;

/**
 * Each constant is a view id from the app's Android resources. They are static final ints, so Java
 * copies their values into every class that reads them at compile time; changing a value here does
 * nothing to already compiled callers until they are rebuilt. Each value must match the id in the
 * packaged resource table, or findViewById returns null for it. Fields are sorted by plain
 * character code, so names starting with a capital letter come before all lower-case names.
 */
public final class R$id
{
    /**
     * AlipayTitle, Image_bg and TextBank sit at the top only because capital letters sort before
     * lower-case ones. Keep that rule when adding names so a field is found where expected.
     */
    public static final int AlipayTitle = 2131231051;
    public static final int Image_bg = 2131231187;
    public static final int TextBank = 2131230983;
    public static final int action_settings = 2131231191;
    public static final int area = 2131230975;
    public static final int bank = 2131231063;
    public static final int bannerHome = 2131230904;
    public static final int both = 2131230723;
    public static final int btnAgree = 2131231030;
    public static final int btnAll = 2131230838;
    public static final int btnBack = 2131230734;
    public static final int btnBalance = 2131230787;
    public static final int btnBank = 2131230795;
    public static final int btnBoy = 2131230764;
    /**
     * btnCancal and btnCancel differ by one letter but have different values (2131231166 and
     * 2131230746). Using the wrong one finds another view or none at all.
     */
    public static final int btnCancal = 2131231166;
    public static final int btnCancel = 2131230746;
    public static final int btnCancel2 = 2131230913;
    public static final int btnCheck = 2131230773;
    public static final int btnCheckin = 2131230922;
    public static final int btnCity = 2131230920;
    public static final int btnCompany = 2131230869;
    public static final int btnCopy = 2131231170;
    public static final int btnCountry = 2131231102;
    public static final int btnCut = 2131231162;
    public static final int btnDefault = 2131230978;
    public static final int btnDiscount = 2131230910;
    public static final int btnEdit = 2131230980;
    public static final int btnEmpty = 2131231006;
    public static final int btnEvaluate = 2131230845;
    public static final int btnEvent = 2131231004;
    public static final int btnEventCoupons = 2131231106;
    public static final int btnEventGoods = 2131231107;
    public static final int btnEventSaveMoney = 2131231109;
    public static final int btnExpress = 2131230959;
    public static final int btnFav = 2131230759;
    public static final int btnFinish = 2131230852;
    public static final int btnGirl = 2131230765;
    public static final int btnGoods = 2131231003;
    public static final int btnHouse = 2131231098;
    public static final int btnKill = 2131231100;
    public static final int btnLingqu = 2131231168;
    public static final int btnLook = 2131230811;
    public static final int btnMonth = 2131230898;
    public static final int btnNeed = 2131230864;
    public static final int btnNo = 2131230862;
    public static final int btnNoget = 2131230843;
    public static final int btnNopay = 2131230840;
    public static final int btnNosend = 2131230841;
    public static final int btnOwn = 2131231120;
    public static final int btnPakeage = 2131231094;
    public static final int btnPay = 2131230883;
    public static final int btnPersonal = 2131230867;
    public static final int btnPlus = 2131231164;
    public static final int btnQQ = 2131231027;
    /**
     * btnRate1 to btnRate5 have consecutive values, 2131230854 to 2131230858. Nothing here
     * promises that, so use the named constants rather than adding an offset to btnRate1.
     */
    public static final int btnRate1 = 2131230854;
    public static final int btnRate2 = 2131230855;
    public static final int btnRate3 = 2131230856;
    public static final int btnRate4 = 2131230857;
    public static final int btnRate5 = 2131230858;
    public static final int btnRefresh = 2131231175;
    public static final int btnResetpwd = 2131231010;
    public static final int btnRule = 2131230779;
    public static final int btnSearch = 2131230748;
    public static final int btnSelect = 2131231127;
    public static final int btnShare = 2131230760;
    public static final int btnShop = 2131231005;
    /**
     * btnSignIn (2131231189) and btnSignin (2131230744) are separate ids that differ only in case.
     * btnSignin2 goes with the lower-case one by name only.
     */
    public static final int btnSignIn = 2131231189;
    public static final int btnSignin = 2131230744;
    public static final int btnSignin2 = 2131231007;
    public static final int btnSignout = 2131230970;
    public static final int btnSignup = 2131230745;
    public static final int btnSignup2 = 2131231008;
    public static final int btnSub = 2131230767;
    public static final int btnSub2 = 2131230884;
    /**
     * btnSure (2131230768) and btnsure (2131230851) are different ids. A lookup with the wrong
     * case returns a different view or null.
     */
    public static final int btnSure = 2131230768;
    public static final int btnSure2 = 2131230879;
    public static final int btnTixing = 2131230774;
    public static final int btnUseurl = 2131231171;
    public static final int btnWeixin = 2131230792;
    public static final int btnWine = 2131231096;
    public static final int btnWithdar = 2131231032;
    public static final int btnXinLang = 2131231028;
    public static final int btnYear = 2131230899;
    public static final int btnZhifu = 2131230789;
    public static final int btnZiTi = 2131230956;
    /**
     * btn_refresh (2131231052) and btnRefresh (2131231175) are separate ids despite the similar
     * names.
     */
    public static final int btn_refresh = 2131231052;
    /**
     * btnpay (2131231172) and btnPay (2131230883) differ only in case and point to different
     * views.
     */
    public static final int btnpay = 2131231172;
    public static final int btnsure = 2131230851;
    public static final int city = 2131230973;
    public static final int content1 = 2131231074;
    public static final int content2 = 2131231081;
    public static final int content3 = 2131231142;
    public static final int content4 = 2131231151;
    public static final int dialog_button_group = 2131231058;
    public static final int dialog_content_view = 2131231057;
    public static final int dialog_divider = 2131231055;
    public static final int dialog_message = 2131231056;
    public static final int dialog_split_v = 2131231060;
    public static final int dialog_title = 2131231054;
    public static final int disabled = 2131230720;
    public static final int ediphon = 2131230987;
    public static final int editAddress = 2131230977;
    public static final int editAgain = 2131231014;
    public static final int editCode = 2131230988;
    public static final int editContent = 2131230836;
    public static final int editKeyWord = 2131230762;
    /**
     * editName (2131230763) and editname (2131230986) are distinct. Pick the one whose layout is
     * inflated, or the lookup fails.
     */
    public static final int editName = 2131230763;
    public static final int editNew = 2131231013;
    public static final int editNewpwd = 2131231017;
    public static final int editNice = 2131230964;
    public static final int editNicename = 2131231029;
    public static final int editNowpwd = 2131231016;
    public static final int editNum = 2131230912;
    public static final int editNumber = 2131231163;
    public static final int editPoint = 2131230875;
    public static final int editPoint1 = 2131231042;
    public static final int editPoint2 = 2131231043;
    public static final int editPoint3 = 2131231044;
    public static final int editPoint4 = 2131231045;
    public static final int editPoint5 = 2131231046;
    public static final int editPoint6 = 2131231047;
    public static final int editPwd = 2131231009;
    public static final int editPws = 2131230880;
    public static final int editTel = 2131230766;
    public static final int editname = 2131230986;
    /**
     * editnum (2131230985), editNum (2131230912) and editNumber (2131231163) are three separate
     * ids.
     */
    public static final int editnum = 2131230985;
    public static final int fl_inner = 2131231181;
    public static final int flip = 2131230728;
    public static final int gallery = 2131230797;
    public static final int gridview = 2131230729;
    public static final int image = 2131230829;
    public static final int image1 = 2131231073;
    public static final int image2 = 2131231080;
    public static final int image3 = 2131231141;
    public static final int image4 = 2131231150;
    public static final int imageAvatar = 2131231135;
    public static final int imageIcon = 2131230751;
    public static final int imageIndicator = 2131230984;
    public static final int imagePic = 2131231070;
    public static final int imageStar1 = 2131231128;
    public static final int imageStar2 = 2131231129;
    public static final int imageStar3 = 2131231130;
    public static final int imageStar4 = 2131231131;
    public static final int imageStar5 = 2131231132;
    public static final int imageTitle = 2131230919;
    public static final int imageView1 = 2131230940;
    public static final int imageView2 = 2131230927;
    public static final int imgBanner = 2131231090;
    public static final int imgHead = 2131231110;
    public static final int imgSwitch1 = 2131231020;
    public static final int imgSwitch2 = 2131231021;
    public static final int imgSwitch3 = 2131231022;
    public static final int imgSwitch4 = 2131231023;
    public static final int imgSwitch5 = 2131231025;
    public static final int layout = 2131230951;
    public static final int layoutGet = 2131230753;
    public static final int left_button = 2131231059;
    /**
     * listView (2131230849) and listview (2131230827) are separate ids that differ only in case.
     */
    public static final int listView = 2131230849;
    public static final int listView2 = 2131230992;
    public static final int listViewCity = 2131230732;
    public static final int listViewHelp = 2131231011;
    public static final int listViewRecord = 2131230962;
    public static final int listview = 2131230827;
    public static final int listviewAddress = 2131230979;
    public static final int listviewBalance = 2131230982;
    public static final int listviewCoupons = 2131230994;
    public static final int listviewEvent = 2131230747;
    public static final int listviewEventSignUp = 2131230995;
    public static final int listviewFavEvent = 2131230999;
    public static final int listviewFavGoods = 2131230997;
    public static final int listviewFavShop = 2131231001;
    public static final int listviewGoods = 2131230737;
    public static final int listviewHome = 2131230915;
    public static final int listviewHomeWapper = 2131230914;
    public static final int listviewLogistics = 2131230847;
    public static final int listviewOrder = 2131230837;
    public static final int listviewPoint = 2131231015;
    public static final int listviewReply = 2131230893;
    public static final int listviewShopHome = 2131230903;
    public static final int listviewSystem = 2131231012;
    public static final int listviewTabCart = 2131230909;
    public static final int llayout = 2131231062;
    public static final int llayout1 = 2131231034;
    public static final int llayout2 = 2131231036;
    public static final int llayoutAboutus = 2131230945;
    public static final int llayoutAccount = 2131230938;
    public static final int llayoutAdd = 2131231169;
    public static final int llayoutAddress = 2131230960;
    public static final int llayoutAdvise = 2131230944;
    public static final int llayoutAlert = 2131230876;
    public static final int llayoutAll = 2131230871;
    public static final int llayoutApply = 2131230934;
    public static final int llayoutBalance = 2131230786;
    public static final int llayoutBalanceList = 2131230968;
    public static final int llayoutBank = 2131230794;
    public static final int llayoutBanks = 2131230969;
    public static final int llayoutBtn = 2131230882;
    public static final int llayoutBtnSort = 2131230738;
    public static final int llayoutBuy = 2131230817;
    public static final int llayoutCall = 2131230949;
    public static final int llayoutCancal = 2131231165;
    public static final int llayoutCard = 2131231039;
    public static final int llayoutCart = 2131230908;
    public static final int llayoutCategory = 2131230784;
    public static final int llayoutChange = 2131230885;
    public static final int llayoutCity = 2131230918;
    public static final int llayoutCompany = 2131230870;
    public static final int llayoutCompany2 = 2131230868;
    /**
     * llayoutCountry and btnCountry, like other llayout and btn pairs, are separate views with
     * unrelated values. Neither value can be worked out from the other.
     */
    public static final int llayoutCountry = 2131231101;
    public static final int llayoutCoupons = 2131230931;
    public static final int llayoutDialog = 2131230741;
    public static final int llayoutDialog2 = 2131230952;
    public static final int llayoutEarn = 2131230948;
    public static final int llayoutEmpty = 2131230740;
    public static final int llayoutError = 2131231091;
    public static final int llayoutEventCoupons = 2131231105;
    public static final int llayoutEventSignUp = 2131230965;
    public static final int llayoutExpress = 2131230957;
    public static final int llayoutExpress2 = 2131231117;
    public static final int llayoutExprs = 2131230958;
    public static final int llayoutFav = 2131230966;
    public static final int llayoutFavEvent = 2131230998;
    public static final int llayoutFavGoods = 2131230996;
    public static final int llayoutFavShop = 2131231000;
    public static final int llayoutFriend = 2131230823;
    public static final int llayoutGoods = 2131230785;
    public static final int llayoutGoodsInfo = 2131230810;
    public static final int llayoutGoodsinfo = 2131231116;
    public static final int llayoutHelp = 2131230946;
    public static final int llayoutHide = 2131231092;
    public static final int llayoutHistoryList = 2131230967;
    public static final int llayoutHouse = 2131231097;
    public static final int llayoutImage = 2131230905;
    public static final int llayoutInfo = 2131230806;
    public static final int llayoutInfo1 = 2131231137;
    public static final int llayoutInfo2 = 2131231139;
    public static final int llayoutInfo3 = 2131231144;
    public static final int llayoutInfo4 = 2131231153;
    public static final int llayoutInvite = 2131230777;
    public static final int llayoutKill = 2131231099;
    public static final int llayoutLine = 2131231087;
    public static final int llayoutList = 2131230736;
    public static final int llayoutLook = 2131230814;
    public static final int llayoutMoney = 2131230770;
    public static final int llayoutMore = 2131230808;
    public static final int llayoutMsg = 2131230824;
    public static final int llayoutNeed = 2131230865;
    public static final int llayoutNeed2 = 2131230863;
    public static final int llayoutNo = 2131230861;
    public static final int llayoutNumber = 2131230911;
    public static final int llayoutOld = 2131230804;
    public static final int llayoutOrder = 2131230926;
    public static final int llayoutOut = 2131231002;
    public static final int llayoutOverView = 2131230735;
    public static final int llayoutOwn = 2131231122;
    public static final int llayoutOwn2 = 2131231119;
    public static final int llayoutPakeage = 2131231093;
    public static final int llayoutPay = 2131231019;
    public static final int llayoutPersonal = 2131230866;
    public static final int llayoutPickup = 2131230954;
    public static final int llayoutPoint = 2131230874;
    public static final int llayoutQzone = 2131230822;
    public static final int llayoutRecommend = 2131230917;
    public static final int llayoutRecord = 2131231033;
    public static final int llayoutRenren = 2131230826;
    public static final int llayoutReply = 2131230815;
    public static final int llayoutSaveMoney = 2131231108;
    public static final int llayoutSaveMonth = 2131230900;
    public static final int llayoutSaveYear = 2131230901;
    public static final int llayoutService = 2131230947;
    public static final int llayoutSetting = 2131230943;
    public static final int llayoutShop = 2131230812;
    public static final int llayoutShopGoods = 2131230907;
    public static final int llayoutShopHome = 2131230902;
    public static final int llayoutShopInfo = 2131230906;
    public static final int llayoutShow = 2131231066;
    public static final int llayoutSign = 2131231188;
    public static final int llayoutSignin = 2131230923;
    public static final int llayoutSignup = 2131230937;
    public static final int llayoutSina = 2131230825;
    public static final int llayoutSmg = 2131231024;
    public static final int llayoutSort = 2131230993;
    public static final int llayoutStandardInfo = 2131230807;
    public static final int llayoutTime = 2131230991;
    public static final int llayoutTurntable = 2131231103;
    public static final int llayoutType = 2131230981;
    public static final int llayoutUpdatePwd = 2131231018;
    public static final int llayoutWeb = 2131230783;
    public static final int llayoutWeixin = 2131230791;
    public static final int llayoutWheel = 2131230916;
    public static final int llayoutWine = 2131231095;
    public static final int llayoutZhifu = 2131230788;
    public static final int llayoutZiti = 2131230955;
    public static final int llayoutlistView = 2131230850;
    /**
     * The m prefix here is part of the id name itself and must be kept exactly in references.
     */
    public static final int mProgressBarLayout = 2131231186;
    public static final int mScrollView = 2131230749;
    public static final int mScrollView2 = 2131230816;
    public static final int mainView = 2131231049;
    public static final int manualOnly = 2131230724;
    /**
     * navbar (2131231048) is distinct from rlayoutNavbar and textNavbarTitle. A lookup needs the
     * exact name used in the layout.
     */
    public static final int navbar = 2131231048;
    public static final int num = 2131231064;
    public static final int pagerIndicator = 2131230782;
    public static final int province = 2131230971;
    public static final int pullDownFromTop = 2131230725;
    public static final int pullFromEnd = 2131230722;
    public static final int pullFromStart = 2131230721;
    public static final int pullUpFromBottom = 2131230726;
    public static final int pull_to_refresh_header = 2131231176;
    public static final int pull_to_refresh_image = 2131231178;
    public static final int pull_to_refresh_progress = 2131231177;
    public static final int pull_to_refresh_sub_text = 2131231182;
    public static final int pull_to_refresh_text = 2131231179;
    public static final int pull_to_refresh_updated_at = 2131231180;
    public static final int right_button = 2131231061;
    public static final int rlayoutImage = 2131230750;
    public static final int rlayoutImage0 = 2131231072;
    public static final int rlayoutImage1 = 2131231136;
    public static final int rlayoutImage2 = 2131231138;
    public static final int rlayoutImage3 = 2131231140;
    public static final int rlayoutImage4 = 2131231149;
    public static final int rlayoutImageIcon = 2131231088;
    public static final int rlayoutMsg = 2131230939;
    public static final int rlayoutNavbar = 2131230739;
    public static final int rlayoutPic = 2131231069;
    public static final int rlayoutSearchbar = 2131230761;
    public static final int rlayoutSign = 2131230921;
    public static final int rotate = 2131230727;
    public static final int scrollview = 2131230731;
    public static final int spanned_textview = 2131231190;
    public static final int spinTime = 2131230860;
    public static final int spinner = 2131230835;
    public static final int spinnerLine = 2131231125;
    public static final int spinnerOwn = 2131231124;
    public static final int spinnerType = 2131231123;
    public static final int spinner_area = 2131230976;
    public static final int spinner_city = 2131230974;
    public static final int spinner_pro = 2131230972;
    /**
     * The tab_main_nav_ prefix is part of each of these names, so references must include it in
     * full.
     */
    public static final int tab_main_nav_ivIcon = 2131231184;
    public static final int tab_main_nav_tabMainNav = 2131231183;
    public static final int tab_main_nav_tvTitle = 2131231185;
    public static final int tabhost_content = 2131230830;
    public static final int textAddress = 2131230859;
    public static final int textAdvise = 2131230775;
    public static final int textAll = 2131231159;
    public static final int textApply = 2131230769;
    public static final int textBalance = 2131230890;
    public static final int textBankMoney = 2131230796;
    public static final int textBottom = 2131231065;
    public static final int textCartTag = 2131230832;
    public static final int textCity = 2131231068;
    public static final int textComment = 2131230776;
    public static final int textContent = 2131230758;
    public static final int textCount = 2131230755;
    public static final int textCoupon = 2131230889;
    public static final int textCouponsTag = 2131230933;
    public static final int textDesc = 2131230743;
    public static final int textDesc2 = 2131230953;
    public static final int textDesc3 = 2131230878;
    public static final int textDiscount = 2131230821;
    public static final int textDiscount1 = 2131231079;
    public static final int textDiscount2 = 2131231086;
    public static final int textDiscount3 = 2131231148;
    public static final int textDiscount4 = 2131231157;
    public static final int textEvaluateTag = 2131230846;
    public static final int textExpress = 2131231118;
    public static final int textForget = 2131231026;
    public static final int textFriend = 2131230778;
    public static final int textGetcode = 2131230989;
    public static final int textGettype = 2131230754;
    public static final int textHour = 2131231111;
    public static final int textInfo = 2131230772;
    public static final int textInfo2 = 2131230886;
    public static final int textLabel = 2131230757;
    public static final int textLogistics = 2131230848;
    public static final int textMethod = 2131230888;
    public static final int textMin = 2131231112;
    /**
     * textMoney (2131230771) and textmoney (2131231035) are different ids.
     */
    public static final int textMoney = 2131230771;
    public static final int textMonth = 2131230894;
    public static final int textMonthRank = 2131230895;
    public static final int textMore = 2131231161;
    public static final int textMsgTag = 2131230942;
    public static final int textMyTag = 2131230834;
    /**
     * textName (2131230780) and textname (2131231038) differ only in case and are separate ids.
     */
    public static final int textName = 2131230780;
    public static final int textNavbarTitle = 2131230733;
    public static final int textNick = 2131231133;
    public static final int textNo = 2131230809;
    public static final int textNogetTag = 2131230844;
    public static final int textNopayTag = 2131230839;
    public static final int textNosendTag = 2131230842;
    public static final int textNow = 2131230800;
    public static final int textNow2 = 2131230819;
    public static final int textNumber = 2131230802;
    public static final int textOld = 2131230801;
    public static final int textOld2 = 2131230820;
    public static final int textOldPrice1 = 2131231078;
    public static final int textOldPrice2 = 2131231085;
    public static final int textOldPrice3 = 2131231147;
    public static final int textOldPrice4 = 2131231156;
    public static final int textOrderTag = 2131230930;
    public static final int textOrderType = 2131230881;
    public static final int textOwn = 2131231121;
    public static final int textPact = 2131231031;
    public static final int textPaytype = 2131230873;
    public static final int textPhone = 2131231114;
    public static final int textPlace = 2131230961;
    public static final int textPoint = 2131230803;
    public static final int textPrice = 2131231089;
    public static final int textPrice1 = 2131231077;
    public static final int textPrice2 = 2131231084;
    public static final int textPrice3 = 2131231146;
    public static final int textPrice4 = 2131231155;
    public static final int textRank = 2131231134;
    public static final int textReward = 2131231104;
    public static final int textReword = 2131231167;
    public static final int textRule = 2131230853;
    public static final int textSearch = 2131231160;
    public static final int textSecond = 2131231113;
    public static final int textShopName = 2131230813;
    public static final int textShow = 2131231067;
    public static final int textSignUpTag = 2131230936;
    public static final int textSize = 2131231126;
    public static final int textSort = 2131231158;
    public static final int textStandard = 2131230805;
    public static final int textStartTime = 2131230799;
    public static final int textSum = 2131231173;
    public static final int textSupplier = 2131231115;
    public static final int textTag = 2131230833;
    public static final int textTel = 2131230950;
    public static final int textTime = 2131230752;
    public static final int textTime2 = 2131230887;
    public static final int textTip = 2131230742;
    public static final int textTip2 = 2131230877;
    public static final int textTips = 2131231174;
    public static final int textTips1 = 2131231075;
    public static final int textTips2 = 2131231082;
    public static final int textTips3 = 2131231143;
    public static final int textTips4 = 2131231152;
    public static final int textTitle = 2131230756;
    public static final int textTobank = 2131231041;
    public static final int textTomoney = 2131231040;
    public static final int textTotal = 2131230892;
    public static final int textTotalMoney = 2131230872;
    public static final int textType = 2131230798;
    public static final int textUid = 2131230925;
    public static final int textUntil = 2131230818;
    public static final int textUserName = 2131230924;
    public static final int textVersion = 2131230963;
    public static final int textView1 = 2131230941;
    public static final int textView2 = 2131230928;
    public static final int textWeiMoney = 2131230793;
    public static final int textYear = 2131230896;
    public static final int textYearRank = 2131230897;
    /**
     * textYuan has no 2 suffix while textYuan1, textYuan3 and textYuan4 do. The name stands as it
     * is and has its own value, 2131231083.
     */
    public static final int textYuan = 2131231083;
    public static final int textYuan1 = 2131231076;
    public static final int textYuan3 = 2131231145;
    public static final int textYuan4 = 2131231154;
    public static final int textZaixian = 2131230891;
    public static final int textZhifuMoney = 2131230790;
    public static final int textcTag = 2131230831;
    public static final int textcoTag = 2131230932;
    public static final int textmoney = 2131231035;
    public static final int textname = 2131231038;
    public static final int textoTag = 2131230929;
    public static final int textsTag = 2131230935;
    public static final int texttTag = 2131231071;
    public static final int title = 2131230990;
    public static final int tvtext = 2131231053;
    /**
     * viewPager (2131230828) and viewpager (2131230781) are separate ids.
     */
    public static final int viewPager = 2131230828;
    public static final int viewpager = 2131230781;
    /**
     * webView (2131231050) and webview (2131230730) are separate ids. A lookup with the wrong one
     * returns another view or null.
     */
    public static final int webView = 2131231050;
    public static final int webview = 2131230730;
}
