package comq.android.autoRedial;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int fade_in=2130771992;
        public static final int fade_out=2130771993;
        public static final int rotate_refresh=2130771995;
    }
    public static final class array {
        private array() {}

        public static final int contact_type=2130903040;
        public static final int contact_value_type=2130903041;
        public static final int entries_list_preference=2130903042;
        public static final int entryvalues_list_preference=2130903043;
    }
    public static final class color {
        private color() {}

        public static final int black=2131099681;
        public static final int blue=2131099682;
        public static final int bluelight=2131099683;
        public static final int coffee=2131099696;
        public static final int gray=2131099716;
        public static final int gray2=2131099717;
        public static final int green=2131099718;
        public static final int heavygray=2131099719;
        public static final int orange=2131099737;
        public static final int pink=2131099738;
        public static final int purple=2131099747;
        public static final int red=2131099748;
        public static final int test2=2131099761;
        public static final int white=2131099764;
        public static final int yellow=2131099765;
    }
    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin=2131165265;
        public static final int activity_vertical_margin=2131165266;
    }
    public static final class drawable {
        private drawable() {}

        public static final int adbtn=2131230799;
        public static final int and0=2131230802;
        public static final int and1=2131230803;
        public static final int and2=2131230804;
        public static final int and3=2131230805;
        public static final int and4=2131230806;
        public static final int and5=2131230807;
        public static final int and6=2131230808;
        public static final int and7=2131230809;
        public static final int and8=2131230810;
        public static final int answer=2131230811;
        public static final int answer_f=2131230812;
        public static final int bauble256l=2131230813;
        public static final int blue=2131230814;
        public static final int btn_rating_star_off_normal_holo_light=2131230823;
        public static final int callhistorybtn=2131230824;
        public static final int coffee=2131230825;
        public static final int contactbook128=2131230845;
        public static final int contactbook48=2131230846;
        public static final int deco0=2131230847;
        public static final int deco1=2131230848;
        public static final int deco2=2131230849;
        public static final int disabletimerbtn=2131230850;
        public static final int donut256l=2131230851;
        public static final int donut256s=2131230852;
        public static final int facebook4_org=2131230853;
        public static final int fb=2131230854;
        public static final int ggg=2131230855;
        public static final int gift256l=2131230856;
        public static final int gift256l2=2131230857;
        public static final int gmail=2131230858;
        public static final int gray=2131230861;
        public static final int green=2131230862;
        public static final int hangup=2131230863;
        public static final int hangup_f=2131230864;
        public static final int heavygray=2131230865;
        public static final int ic_act_video_n=2131230866;
        public static final int ic_act_video_p=2131230867;
        public static final int ic_act_video_p48=2131230868;
        public static final int ic_launcher=2131230869;
        public static final int ic_launcher_web=2131230870;
        public static final int ic_menu_info_details=2131230871;
        public static final int ic_menu_preferences=2131230872;
        public static final int ic_menu_share=2131230873;
        public static final int info=2131230874;
        public static final int information=2131230875;
        public static final int keeptalkingbox=2131230876;
        public static final int layoutradius=2131230877;
        public static final int orange=2131230890;
        public static final int paid=2131230891;
        public static final int pink=2131230892;
        public static final int pink2=2131230893;
        public static final int purple=2131230894;
        public static final int rate=2131230895;
        public static final int red=2131230896;
        public static final int setting4=2131230897;
        public static final int share=2131230898;
        public static final int sim1=2131230899;
        public static final int sim2=2131230900;
        public static final int speak_off=2131230901;
        public static final int speak_on=2131230902;
        public static final int sym_action_email=2131230903;
        public static final int timer=2131230905;
        public static final int timer_b48=2131230906;
        public static final int timer_g48=2131230907;
        public static final int toastbox=2131230908;
        public static final int transition=2131230911;
        public static final int usage1=2131230912;
        public static final int usage12=2131230913;
        public static final int usage2=2131230914;
        public static final int view_blue=2131230915;
        public static final int view_gray=2131230916;
        public static final int warning=2131230917;
        public static final int yellow=2131230918;
    }
    public static final class id {
        private id() {}

        public static final int LinearLayout1=2131296259;
        public static final int adView=2131296324;
        public static final int adView_exit=2131296325;
        public static final int autoCompleteTextView1=2131296342;
        public static final int back=2131296345;
        public static final int bbb=2131296348;
        public static final int beginning=2131296350;
        public static final int button_exit_no=2131296364;
        public static final int button_exit_yes=2131296365;
        public static final int cancelBtn=2131296368;
        public static final int countdownid=2131296390;
        public static final int customtoast=2131296394;
        public static final int ext=2131296426;
        public static final int eye=2131296427;
        public static final int failtoast=2131296428;
        public static final int hashtag=2131296442;
        public static final int image=2131296453;
        public static final int imageButton1=2131296454;
        public static final int imageButton2=2131296455;
        public static final int imageButton3=2131296456;
        public static final int imageView1=2131296457;
        public static final int imageView2=2131296458;
        public static final int imageview=2131296459;
        public static final int informationButton=2131296463;
        public static final int informationButton2=2131296464;
        public static final int listView=2131296477;
        public static final int menu_settings=2131296482;
        public static final int my_textbox=2131296487;
        public static final int my_textview=2131296488;
        public static final int provius=2131296514;
        public static final int radio0=2131296516;
        public static final int radio1=2131296517;
        public static final int radio21=2131296518;
        public static final int radio22=2131296519;
        public static final int radioGroup1=2131296520;
        public static final int radioGroup2=2131296521;
        public static final int review=2131296525;
        public static final int reviewid=2131296526;
        public static final int seekBar1=2131296545;
        public static final int seekBar2=2131296546;
        public static final int showCancelBtn=2131296551;
        public static final int simbtn=2131296555;
        public static final int skip=2131296557;
        public static final int speakoff=2131296561;
        public static final int stopAutoHangupSwitch=2131296580;
        public static final int text=2131296598;
        public static final int textView1=2131296602;
        public static final int textView2=2131296603;
        public static final int textView3=2131296604;
        public static final int textView4=2131296605;
        public static final int text_exit_message=2131296606;
        public static final int toast_message=2131296611;
        public static final int webView1=2131296630;
        public static final int webviewRelativeLayout=2131296631;
    }
    public static final class layout {
        private layout() {}

        public static final int about=2131492892;
        public static final int activity_exit=2131492893;
        public static final int beginning=2131492895;
        public static final int checkbox=2131492898;
        public static final int content2=2131492899;
        public static final int content2_witheye=2131492900;
        public static final int custom_toast_layout=2131492902;
        public static final int customtoast=2131492903;
        public static final int dialog_main=2131492904;
        public static final int failtoast=2131492905;
        public static final int iv_refresh=2131492906;
        public static final int keeptalkinghint=2131492907;
        public static final int keeptalkingtoast=2131492908;
        public static final int listview=2131492909;
        public static final int my_list_item=2131492910;
        public static final int simple_adapter=2131492929;
    }
    public static final class menu {
        private menu() {}

        public static final int activity_main=2131558400;
        public static final int content=2131558401;
        public static final int exitbtn=2131558402;
        public static final int helper=2131558403;
    }
    public static final class raw {
        private raw() {}

        public static final int harm=2131623937;
    }
    public static final class string {
        private string() {}

        public static final int Alert=2131689472;
        public static final int LINE1=2131689473;
        public static final int LINE2=2131689474;
        public static final int Leave=2131689475;
        public static final int RadioButton1=2131689476;
        public static final int RadioButton2=2131689477;
        public static final int about=2131689505;
        public static final int aboutbannerads=2131689506;
        public static final int adnotready=2131689507;
        public static final int advance=2131689508;
        public static final int android5=2131689509;
        public static final int app_name=2131689511;
        public static final int banner_ad_unit_id1=2131689512;
        public static final int bar11=2131689514;
        public static final int bar12=2131689515;
        public static final int bar12sec=2131689516;
        public static final int bar21=2131689517;
        public static final int bar22=2131689518;
        public static final int bar22min=2131689519;
        public static final int beginningInter=2131689520;
        public static final int bugreport=2131689521;
        public static final int bugreport2=2131689522;
        public static final int callhistory=2131689523;
        public static final int callrecorder=2131689524;
        public static final int callrecorderdetail=2131689525;
        public static final int calredialSum=2131689526;
        public static final int calredialTitle=2131689527;
        public static final int cancel=2131689528;
        public static final int checkbox=2131689529;
        public static final int colordialogtitile=2131689530;
        public static final int colorsummary=2131689531;
        public static final int colortitle=2131689532;
        public static final int contentClassName=2131689551;
        public static final int default_web_client_id=2131689553;
        public static final int disabletimer=2131689554;
        public static final int dualSimWarnCon=2131689555;
        public static final int dualSimWarnTitle=2131689556;
        public static final int ednbtnads=2131689557;
        public static final int enableAlarmAnd14=2131689558;
        public static final int endcallalarm=2131689559;
        public static final int exit_message=2131689560;
        public static final int exit_no=2131689561;
        public static final int exit_yes=2131689562;
        public static final int failendcall=2131689563;
        public static final int firebase_database_url=2131689567;
        public static final int gcm_defaultSenderId=2131689568;
        public static final int giftinterstitial=2131689569;
        public static final int go=2131689570;
        public static final int google_api_key=2131689571;
        public static final int google_app_id=2131689572;
        public static final int google_crash_reporting_api_key=2131689573;
        public static final int google_storage_bucket=2131689574;
        public static final int grant_permission=2131689575;
        public static final int hint=2131689576;
        public static final int hyperlink=2131689578;
        public static final int keeptalking=2131689579;
        public static final int keeptalking2=2131689580;
        public static final int leavenow=2131689581;
        public static final int mailto=2131689582;
        public static final int menu_settings=2131689583;
        public static final int misc=2131689584;
        public static final int native_exit=2131689586;
        public static final int noNumberEnter=2131689589;
        public static final int notusewithotherapp=2131689593;
        public static final int ok=2131689601;
        public static final int other=2131689602;
        public static final int paid=2131689603;
        public static final int phonestatepermission=2131689604;
        public static final int phonetype=2131689605;
        public static final int player_error=2131689606;
        public static final int prioritycontact=2131689607;
        public static final int prioritycontactsum=2131689608;
        public static final int prioritycontacttitle=2131689609;
        public static final int project_id=2131689610;
        public static final int prompt10second=2131689611;
        public static final int promptSetting=2131689612;
        public static final int recordrewardads=2131689613;
        public static final int redialPeriod=2131689614;
        public static final int redialsecalarm=2131689615;
        public static final int review=2131689616;
        public static final int reviewClassName=2131689617;
        public static final int reviewText=2131689618;
        public static final int selectionshareapp=2131689627;
        public static final int settingClassName=2131689628;
        public static final int settingInter=2131689629;
        public static final int settingbanneras=2131689630;
        public static final int share=2131689631;
        public static final int speckeron=2131689632;
        public static final int speckerondes=2131689633;
        public static final int stophangup=2131689635;
        public static final int sud1=2131689636;
        public static final int sud2=2131689637;
        public static final int testbanner=2131689638;
        public static final int testinterstitial=2131689639;
        public static final int textView2=2131689640;
        public static final int textView3=2131689641;
        public static final int title1=2131689642;
        public static final int title2=2131689643;
        public static final int title3=2131689644;
        public static final int title_activity_embedyoutube=2131689645;
        public static final int title_activity_main=2131689646;
        public static final int translation1=2131689647;
        public static final int translation2=2131689648;
        public static final int url_blog=2131689649;
        public static final int url_to_load=2131689650;
        public static final int vib1=2131689651;
        public static final int vib2=2131689652;
        public static final int vibrating=2131689653;
        public static final int welcomePrompt=2131689655;
        public static final int youtubebannerads=2131689656;
    }
    public static final class style {
        private style() {}

        public static final int AlertDialogCustom=2131755010;
        public static final int AppTheme=2131755014;
        public static final int AppTheme_NoActionBar=2131755015;
        public static final int reviewStyle=2131755369;
        public static final int settingStyle=2131755370;
    }
    public static final class xml {
        private xml() {}

        public static final int global_tracker=2131886080;
        public static final int preference=2131886083;
    }
}
