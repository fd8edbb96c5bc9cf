/*
 * Holds the server endpoints as string constants that the request helpers take as their url
 * argument, for example CONFIG in OkNet.getConfig and USER_INFO in OkNet.getUserData. Nearly all
 * are HTTP_HEADER followed by a relative path, so changing HTTP_HEADER moves them all at once.
 * Several names resolve to the same address, and editing one of them does not change the other.
 */
package com.wl.engine.powerful.camerax.base.net;

public class UrlHelper {
    /**
     * Ends with a slash because every path appended below starts without one, e.g. HTTP_HEADER +
     * "config/configinfo" for CONFIG.
     */
    public final static String HTTP_HEADER = "https://api.camera-service.example/fwcam/";

    /**
     * A bare host name with no scheme or path, on a different host from the one in HTTP_HEADER.
     */
    public final static String HTTP_HOST = "works.camera-service.example";

    /**
     * Three address literals; the array reference is final, but any code holding it can still
     * reassign its elements.
     */
    public final static String[] HTTP_BAK_IP = new String[]{

            "203.0.113.10",

            "203.0.113.20",

            "203.0.113.30"

    };

    /**
     * A complete address on another host, not built from HTTP_HEADER.
     */
    public static final String FANYI_BAIDU = "https://fanyi-api.baidu.com/api/trans/vip/translate"; // 百度翻译

    /**
     * The production/ group below covers listing, search, detail, likes, collecting, reporting and
     * author pages for works.
     */
    public static final String PRODUCTION_LIST = HTTP_HEADER + "production/list";

    public static final String PRODUCTION_SEARCH = HTTP_HEADER + "production/search";

    public static final String PRODUCTION_DETAIL = HTTP_HEADER + "production/detail";

    public static final String LIKE_WORKS = HTTP_HEADER + "production/like";

    public static final String COLLECT_WORKS = HTTP_HEADER + "production/collect";

    public static final String HOT_PRODUCTION = HTTP_HEADER + "production/hot";

    public static final String TIP_OFF_WORKS = HTTP_HEADER + "production/tip-off";

    public static final String AUTHOR_INFO = HTTP_HEADER + "production/author-info";

    public static final String FOCUS_AUTHOR = HTTP_HEADER + "production/author-focus";

    public static final String PAGE_SEARCH_AUTHOR_CREATE = HTTP_HEADER + "production/author-production";

    public static final String PAGE_SEARCH_AUTHOR_COLLECT = HTTP_HEADER + "production/author-collection";

    /**
     * Extends the PRODUCTION_DETAIL path with "/likes".
     */
    public static final String GET_WORKS_LIKES = HTTP_HEADER + "production/detail/likes";

    public static final String GET_FREE_VIDEO = HTTP_HEADER + "config/video";

    public static final String GET_USER_COMMENTS = HTTP_HEADER + "config/comment";

    //升级接口
    public static final String UPDATE = HTTP_HEADER + "config/update";

    //获取轮播数据
    public static final String GET_BANNER = HTTP_HEADER + "config/banners";

    /**
     * 获取阿里支付签名
     */
    public static final String ALIPAY = HTTP_HEADER + "order/createorder";

    /**
     * 获取签名
     */
    public static final String GO_PAY = HTTP_HEADER + "order/createorder";
    /**
     * Same address as USER_SMS_SEND_CODE below; likewise, ALIPAY and GO_PAY above both resolve to
     * "order/createorder".
     */
    public static final String GET_CODE = HTTP_HEADER + "sms/sendcode";
    /**
     * Posted by OkNet.getConfig with an empty payload and no token.
     */
    public static final String CONFIG = HTTP_HEADER + "config/configinfo";
    /**
     * Same address as USER_DESTROR further down.
     */
    public static final String DESTROY_ACCOUNT = HTTP_HEADER + "user/destoryaccount";
    /**
     * Sits under "sms/", so it is a different address from USER_SMS_LOGIN, which sits under
     * "user/".
     */
    public static final String SMS_LOGIN = HTTP_HEADER + "sms/smslogin";
    /**
     * The "User" segment is capitalised, unlike the other "user/" paths, and is sent exactly as
     * written.
     */
    public static final String APPRECORD = HTTP_HEADER + "User/AppRecord";
    public static final String DREAM_MATERIAL = HTTP_HEADER + "dream/material";
    public static final String DREAM_TASK_INFO = HTTP_HEADER + "dream/dream-get";
    /**
     * Belongs to the order/ group with the signing endpoints GET_SIGN_INFO and CREATE_SIGN_ORDER
     * further down.
     */
    public static final String UNSIGN = HTTP_HEADER + "order/user-agreement-unsign";


    public static final String RECHARGE_ITEM = HTTP_HEADER + "config/getpayment";
    /**
     * DREAM_LABELS and CHANGE_LABELS are the same address.
     */
    public static final String DREAM_LABELS = HTTP_HEADER + "dream/change-labels";
    public static final String CHANGE_LABELS = HTTP_HEADER + "dream/change-labels";
    /**
     * Order creation and the status lookup for this flow use two distinct order/ paths.
     */
    public static final String CREATE_ORDER_UNION_PAY = HTTP_HEADER + "order/unionpaycreateorder";
    public static final String GET_UNION_ORDER_STATUS = HTTP_HEADER + "order/getOrderStatus";
    /**
     * Same address as RECHARGE_ITEM.
     */
    public static final String GET_PAYMENT = HTTP_HEADER + "config/getpayment";

    public final static String USER_SMS_SEND_CODE = HTTP_HEADER + "sms/sendcode";
    public final static String SUBMIT_FEEDBACK = HTTP_HEADER + "user/submitFeedback";
    /**
     * 上传视频接口
     */
    public final static String USER_SUBMIT_VIDEO_URL = HTTP_HEADER + "user/submitVideoUrl";


    public final static String ERR_LOG = HTTP_HEADER + "watermark/errorlog";


    /**
     * Posted by OkNet.getUserData through the token-carrying sender.
     */
    public final static String USER_INFO = HTTP_HEADER+"user/info";
    /**
     * 审核模式登录
     */
    public final static String USER_AUDITMODEUSERLOGIN = HTTP_HEADER+"user/auditModeUserLogin";
    public final static String USER_SIGNOUT = HTTP_HEADER+"user/signOut";
    public final static String USER_SMS_LOGIN = HTTP_HEADER+"user/smslogin";
    public final static String USER_LOGIN = HTTP_HEADER+"user/login";
    public final static String USER_DESTROR = HTTP_HEADER+"user/destoryaccount";
    public final static String SOCIALUPDATES_LIST = HTTP_HEADER + "socialUpdates/list";
    public final static String SOCIALUPDATES_COMMENT = HTTP_HEADER + "socialUpdates/comment";
    public final static String VIDEOCASE_COMMENT = HTTP_HEADER + "videoCase/comment";
    public final static String SOCIALUPDATES_COMMENTLIST = HTTP_HEADER + "socialUpdates/commentList";
    public final static String VIDEOCASE_COMMENTLIST = HTTP_HEADER + "videoCase/commentList";
    public final static String SOCIALUPDATES_REPORTCOMMENT = HTTP_HEADER + "socialUpdates/reportComment";
    public final static String VIDEOCASE_REPORTCOMMENT = HTTP_HEADER + "videoCase/reportComment";

    public static final String SIMPLE_DRAW = HTTP_HEADER + "dream/painting-simple";

    /**
     * Extends the SIMPLE_DRAW path with "/report".
     */
    public static final String REPORT_SIMPLE_DRAW = HTTP_HEADER + "dream/painting-simple/report";

    public static final  String CREATE_DREAM = HTTP_HEADER + "dream/create-dream";

    public static final String REPORT_EDIT_DREAM = HTTP_HEADER + "dream/edit-dream";

    public static final  String EDIT_USER_NAME = HTTP_HEADER + "user/updateUserName";

    public static final  String GET_TRANSLATE_URL = HTTP_HEADER + "user/translate";

    public static final  String USER_ADFREETRIAL = HTTP_HEADER + "user/adfreeTrial";

    public static final  String USER_GET_RANDOM_URL = HTTP_HEADER + "user/getRandomVideoUrl";





    /**
     * Same address as USER_ADFREETRIAL.
     */
    public static final String FREE_TRIAL = HTTP_HEADER + "user/adfreeTrial";

    public static final String SURPLUS_COUNT = HTTP_HEADER + "dream/count";


    /**
     * Unlike its neighbours, this holds only the relative path, with no HTTP_HEADER prefix.
     */
    public final static String REPORT_USER_EVENT = "advert/addevent";



    /**
     * WATERMARK_FEEDBACK, WATERMARK_LIST and REPORT_WATERMARK share the "watermark/" prefix with
     * ERR_LOG above.
     */
    public final static String WATERMARK_FEEDBACK = HTTP_HEADER+"watermark/feedback";

    /**
     * 水印编辑历史记录
     */
    public final static String WATERMARK_LIST = HTTP_HEADER+"watermark/list";

    public final static String REPORT_WATERMARK = HTTP_HEADER+"watermark/report";

    public static final String GET_SIGN_INFO = HTTP_HEADER + "order/agreement-sign";

    public static final String CREATE_SIGN_ORDER = HTTP_HEADER + "order/sign-createorder";

    /**
     * The mixed case in this path is sent exactly as shown, as it is for the other config/ paths
     * with capitals.
     */
    public final static String GETLOCATIONS = HTTP_HEADER+"config/Getlocations";

    public final static String GETNOTICELISTS = HTTP_HEADER+"config/GetAnnouncementList";


    public final static String GETAPPMENUS = HTTP_HEADER+"config/appmenus";


    // 获取创作都列表
    public final static String PAGE_SEARCH_MINE_CREATE = HTTP_HEADER + "client/production";

    // 获取收藏列表
    public final static String PAGE_SEARCH_MINE_COLLECT = HTTP_HEADER + "client/collection";

    // 获取关注列表
    public final static String PAGE_SEARCH_MINE_FOLLOW = HTTP_HEADER + "client/focus";

    // 分享个人作品
    public final static String SHARE_MINE_CREATE = HTTP_HEADER + "client/open-production";

    // 开启或关闭收藏
    public final static String OPEN_MINE_COLLECT = HTTP_HEADER + "client/open-collection";

    // 删除作品
    public final static String DELETE_MINE_CREATE = HTTP_HEADER + "client/production/del";

    public final static String UPLOAD_AVATAR = HTTP_HEADER+"user/uploadAvatar";

    /**
     * Split over two lines only for length; the value is the single joined string, as it is for
     * the other multi-line constants below.
     */
    public static final String GET_SPECIAL_ARTICLE_LIST_URL = HTTP_HEADER +
            "backstageConfig/articleList";

    public static final String GET_ALL_ARTICLE_LIST_URL = HTTP_HEADER +
            "backstageConfig/allArticleList";

    public static final String OPERATION_DICTIONARY_DATA_URL = HTTP_HEADER +
            "backstageConfig/homepage";

    public static final String UPDATE_USER_PHONE = HTTP_HEADER + "sms/updateUserPhone";

    /**
     * Lives under "user/", although it sits among the backstageConfig constants.
     */
    public static final String GET_ALL_USER_SHARE_LIST_URL = HTTP_HEADER +
            "user/socialUpdates";

    public static final String GET_VIDEO_SPECIAL_LIST = HTTP_HEADER +
            "backstageConfig/videoCategoryList";

    public static final String GET_VIDEO_CASE_LIST = HTTP_HEADER +
            "backstageConfig/videoCaseList";

    public static final String BACKSTAGECONFIG_TIPOFFVIDEO = HTTP_HEADER +
            "backstageConfig/tipOffVideo";




}
