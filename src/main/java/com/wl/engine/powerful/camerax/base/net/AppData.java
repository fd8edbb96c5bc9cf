/*
 * Collects the string keys and integer codes the app shares between screens, Intents and network
 * data, grouped into nested holder classes. Everything is a static constant except CUR_CHAT_ID, so
 * nothing needs creating or calling in any order. The codes are plain ints, not enums, so the
 * compiler won't stop a value from one group being passed where another is expected, and several
 * groups reuse the same numbers.
 */
package com.wl.engine.powerful.camerax.base.net;

public class AppData {
    public final static String INFO_KEY = "YOUR_INFO_KEY";//密钥
    public final static String JPR = "jpr";//推送参数key：类型  普通消息
    public final static String WCOP = "wcop";//推送参数key：类型  轮播

    /**
     * The only mutable field: a static string shared by the whole process that any code can
     * overwrite, starting out empty.
     */
    public static String CUR_CHAT_ID = "";//当前游戏表跟前端交互的
    /**
     * Extra key for passing an id through an Intent; sender and receiver must both use this same
     * string.
     */
    public final static String A_ID = "A_ID";//Intent参数key

    public final static int RED_ID = -1;//个人功能红点的id
    public static final String MALL_BEAN = "MALL_BEAN";    //充值页面跳转商城页面的数据
    public static final String DOLL_ID = "DOLL_ID";//娃娃跳转游戏wv的房间酒款
    public static final String ERCHARGE_BEAN = "ERCHARGE_BEAN";
    public static final String DOLL_BEAN = "DOLL_BEAN";

    /**
     * Friend-request states run 0 to 2; NO_REQUEST uses -1 so it can't clash with them.
     */
    public static class AddFriendResultType {

        public final static int WAIT = 0;  // 等待通过
        public final static int PASS = 1;  //   通过
        public final static int NO_PASS = 2;   //拒绝
        public final static int NO_REQUEST = -1;
    }


    public static class UserGameType {

        public static final int DOLL = 0;
        public static final int GAME = 1;
        public static final int DOLL_LIST = 2;

    }

    /**
     * NONE is 0, so an int field left at Java's default already reads as not chosen.
     */
    public static class UserSexType {

        public final static int NONE = 0;   //  未选择
        public final static int MAN = 1;    //  男
        public final static int WOMAN = 2;  //  女

    }

    /**
     * Match outcome codes, numbered 0 to 4 with no gaps.
     */
    public static class GameMatchingResultType {

        public static final int FAIL = 0;
        public static final int SUCC = 1;
        public static final int DRAW = 2;
        public static final int BEAN = 3;
        public static final int FAIL_NET = 4;

    }


    public static class FlightType {

        public final static int REAL = 0;    //真实
        public final static int NO_REAL = 1;    //非真实
    }

    /**
     * Starts at 1, so an int left at its default of 0 matches neither type.
     */
    public static class GameType {

        public final static int PERSONAL = 1;    //个人抓娃娃
        public final static int AGAINST = 2;    //联机 对战
    }

    /**
     * Codes 1 to 4; 0 matches none of them.
     */
    public static class MainDialogType {

        public final static int DOLL = 1;
        public final static int SECURITIES = 2;
        public final static int COIN = 3;
        public final static int SHOP = 4;
    }

    /**
     * Mixes two unrelated sets: int codes 0 to 3 and string method names, each string being
     * compared by its exact text.
     */
    public static class JsMethodType {

        public static final int NORMAL = 0;
        public static final int MIDWAY = 1;
        public static final int EARLD = 2;
        public static final int THROW = 3;
        public static final String TOAST = "toast";
        public static final String SEND_COMMAND = "sendCommand";  //发送指令
        public static final String QUIT_GAME = "quitGame";        //退出游戏
        public static final String QUIT_GAME_WITH_SCORE = "quitGameWithScore";    //娃娃游戏完成
        public static final String COMPLETE_GAME_WITH_SCORE = "completeGameWithScore";        //查询 任务结果接口 调用 抓住娃娃  级抓娃娃失败
        public static final String GAME_FAIL = "gameFail";        //对战游戏结束
        public static final String GAME_DID_READY = "gameDidReady";    //左右俩边都就绪
        public static final String GAME_DID_START = "gameDidStart";      //开始游戏
        public static final String CONCEDE = "concede";      //投降主动调用
        public static final String START_ROOM = "startRoom";    //开始房间
        public static final String SEND_CURRENT_SCORE = "sendCurrentScore";    //发送当前的分数
        public static final String GO_TOP_UP = "goTopUp";    //去充值
    }


    /**
     * 通知类型 1、客服回复 2、活动消息 3、游戏消息 4、退娃消息
     */
    public static class NotificationType {

        public final static int CUSTOMER = 1;
        public final static int ACTIVITY = 2;
        public final static int GAME = 3;
        public final static int QUIT = 4;
    }

    /**
     * 投诉类型
     */
    public static class ComplaintType {

        /**
         * NO is 0, the default for an int field, so a complaint state that was never set reads as
         * NO.
         */
        public final static int NO = 0;
        public final static int DEAL_WITH_ING = 1;
        public final static int PASS = 2;
        public final static int NO_PASS = 3;

    }


    /**
     * 物流单号类型
     */
    public static class LogisticsType {

        /**
         * Numbering starts at 2; no constant here takes 0 or 1.
         */
        public final static int IMG = 2;
        public final static int SUCC = 3;
        public final static int FAIL = 4;
    }


    //游戏结果类型（0：失败      1：成功        2:图像异常）
    public static class GameResultType {

        /**
         * FAIL and SUCCESS share the numbers 0 and 1 with GameMatchingResultType, so the group
         * must be known from context; TOURUST sits far outside, at -1000.
         */
        public final static int FAIL = 0;
        public final static int SUCCESS = 1;
        public final static int IMG = 2;
        public final static int NO = 3;
        public final static int TOURUST = -1000;

    }


    //登录方式类型 mobilePasswrod : 1, mobileCode : 2,  wechat : 3, tourist : 4 ,inviteCode : 5

    public static class LoginType {

        public final static int MOBILE_PASSWORD = 1;
        public final static int MOBILE_CODE = 2;
        public final static int WECHAT = 3;
        public final static int TOURUST = 4;
        public final static int INVITE_CODE = 5;
    }

    //url类型
    public static class UrlType {

        /**
         * YES is 0 and the values skip 3, jumping from NO_COIN at 2 to NO_LOGIN at 4.
         */
        public final static int YES = 0;
        public final static int NO = 1;
        public final static int NO_COIN = 2;
        public final static int NO_LOGIN = 4;
        public final static int SYSTEM = 5;
    }

    /**
     * 直播推荐和房间推荐
     */
    public static class RoomType {

        public final static int GAME = 1;//推荐
        public final static int FAILURE = 2;   //未游戏
        public final static int REPLENISHMENT = 3;   //珠币不足
        public final static int YES = 4;  //可以游戏
    }

    //快递方向选项 0：正面  1：左侧 2：右侧 3:后侧
    public static class DirectionType {

        /**
         * Values follow the 0 to 3 order given in the comment above, so they can index a
         * four-element array in that order.
         */
        public final static int FRONT = 0;    //正面
        public final static int LEFT = 1;    //左侧
        public final static int RIGHT = 2;    //右侧
        public final static int POST = 3;    //后侧
    }


    public static class RandkingType {

        public final static int DAY = 1;   //日榜
        public final static int WEEK = 2;  //周榜

    }

    /**
     * 横幅类型  1:Web  2:浏览器打开web页面地址链接  3、进入商城固定渠道  4、瓜分珠币界面 5、跳转到好友留言
     */
    public static class BannerType {

        /**
         * Values run 1 to 6 and then 8; nothing here takes 7.
         */
        public final static int WEB = 1;
        public final static int BROWSER_WEB = 2;
        public final static int CHANNEL = 3;
        public final static int GET_COIN = 4;
        public final static int FRIEND = 5;
        public final static int MAIN = 6;
        public final static int H5 = 8;
    }

    public static class DialogType {

        /**
         * SECURITIES is 1 here but 2 in MainDialogType, so codes from the two dialog groups can't
         * be swapped.
         */
        public final static int SECURITIES = 1;
        public final static int SIGN_IN = 2;
        public final static int ACTIVITY = 3;
        public final static int GAME = 4;
    }

    public static class SecuritiesType {

        public final static int GAME = 1;  //一次游戏
        public final static int FULL = 2;  //填满
        public final static int NKOCK = 3;  //撞N次
        public final static int COURIER = 4;  //寄快递
    }

    public static class SignInType {

        public final static int MONEY = 1;
        public final static int GAME = 2;
        public final static int RED = 3;


    }

    /**
     * 模块类型 1:娃娃 2：商城数据  3、用户数据 4：充值中心 5：活动中心 6：游戏中心
     * 7：IM圈子 8:登陆 9：任务模块
     */
    public static class ModuleType {

        /**
         * Seven codes; unlike the list in the comment above, 4 and 8 have no constant here.
         */
        public final static int DOLL = 1;
        public final static int SHOP = 2;
        public final static int USER = 3;
        public final static int ACTIVITY = 5;
        public final static int GAME = 6;
        public final static int IM = 7;
        public final static int TASK = 9;

    }


    public static class AddType {

        /**
         * NONE is 0, the int default, so an unset field reads as NONE.
         */
        public final static int NONE = 0;
        public final static int DOLL = 1;  //娃娃
        public final static int MONEY = 2;

    }


    //广告类型
    public static class AdsType {

        public final static int SPLASH = 1;  //闪屏
        public final static int SUCCESS = 2;  //成功
        public final static int FAIL = 3;  //失败
        public final static int SM = 4;  //插屏

    }

    /**
     * 广告类型 魔法 普通 独享
     */
    public static class MagicType {

        /**
         * NONE is 0, so an unset int field reads as unclassified.
         */
        public final static int NONE = 0;  //无分类
        public final static int ORDINARY = 1;  //普通
        public final static int EXCLUSIVE = 2;  //独享

    }

    /**
     * 进入游戏 广告的来源
     */
    public static class SourceType {

        /**
         * Seven sources numbered 0 to 6 with no gaps.
         */
        public final static int GRAB = 0;  //抓住数据
        public final static int MAGIC = 1;  //魔法中心
        public final static int ACTIVITY = 2;  //活动中心
        public final static int SHOP = 3;  //商城中心
        public final static int FRIEND = 4;  //社交中心
        public final static int GAME = 5;  //游戏中心
        public final static int LOTTERY = 6;  //抽奖中心

    }


    /**
     * 广告使用类型
     */
    public static class AdUseType {

        public final static int CLICK = 1;
        public final static int LOOK = 2;

    }


    /**
     * 广告展示类型
     */
    public static class AdShowType {

        public final static int VIDEO = 1;  //视频
        public final static int PIC = 2;  //图片

    }


    /**
     * 广告位置
     */
    public static class AdLocation {

        /**
         * INMOBI is 2 here but 1 in AdType, and DAOYOUDAO likewise differs by one, so a location
         * code can't be used as an ad type.
         */
        public final static int SPLASH = 1;  //闪屏
        public final static int INMOBI = 2;
        public final static int DAOYOUDAO = 3;

    }

    /**
     * 广告类型  1:inmobi  2:导游岛
     */
    public static class AdType {

        public final static int INMOBI = 1;
        public final static int DAOYOUDAO = 2;

    }


}
