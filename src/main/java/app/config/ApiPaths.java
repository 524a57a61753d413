/*
 * Holds the server host and the relative API endpoint paths as static fields, next to a few
 * mutable statics (error and status codes, session token, debug flag, last result) that any code
 * in the process can read and overwrite. The host is read from the config provider once, when the
 * class initializes; a later change in the provider reaches serverHost only if something assigns
 * the field again. Every endpoint path is a constant that begins with a slash and has no host.
 */
package app.config;

import cn.lvdou.vod.bean.BaseResult;

import app.guard.AppConfigProvider;

public class ApiPaths {

    // region 接口地址
    public static int errorCode;

    /**
     * A plain mutable static with no logic here; it starts at 0 and then holds whatever the last
     * writer stored.
     */
    public static int statusCode;

    /**
     * Evaluated during class initialization. That happens on first use of a non-constant member,
     * because the string constants below are inlined and reading them does not initialize the
     * class. The field is not final, so callers can replace it.
     */
    public static String serverHost = AppConfigProvider.Companion.getInstance().getServerHost();

    /**
     * Null until some code assigns it.
     */
    public static String sessionToken;

    /**
     * False by default and changeable at run time, unlike the constant DEBUG in the build config.
     */
    public static boolean debugEnabled = false;

    /**
     * Same path as vodListUrl and vodBaseUrl, so the three names are interchangeable.
     */
    public static final String vodUrl = "/demo_api.php/v1.vod";

    public static final String userUrl = "/demo_api.php/v1.user";

    public static final String gbookUrl = "/demo_api.php/v1.gbook";

    public static final String startupUrl = "/demo_api.php/v1.main/startup";

    public static final String userGroupsUrl = "/demo_api.php/v1.user/groups";

    public static final String appConfigUrl = "/demo_api.php/v1.user/appConfig";

    public static final String categoryUrl = "/demo_api.php/v1.main/category";

    public static final String vodAdUrl = "/demo_api.php/v1.Vodad";

    /**
     * The login, register, registerSms, findpass, findpasssms and logout paths sit under v1.auth,
     * while most account paths sit under v1.user.
     */
    public static final String loginUrl = "/demo_api.php/v1.auth/login";

    public static final String registerUrl = "/demo_api.php/v1.auth/register";

    public static final String phoneRegUrl = "/demo_api.php/v1.user/phoneReg";

    public static final String thirdUiNameUrl = "/demo_api.php/v1.zhibo/thirdUiName";

    public static final String registerSmsUrl = "/demo_api.php/v1.auth/registerSms";

    public static final String versionUrl = "/demo_api.php/v1.main/version";

    public static final String groupChatUrl = "/demo_api.php/v1.groupchat";

    public static final String zhiboUrl = "/demo_api.php/v1.zhibo";

    public static final String vodPhbUrl = "/demo_api.php/v1.vod/vodphb";

    public static final String vodPhbAllUrl = "/demo_api.php/v1.vod/vodPhbAll";

    public static final String uploadUserUrl = "/demo_api.php/v1.upload/user";

    public static final String vodTypeUrl = "/demo_api.php/v1.vod/type";

    public static final String vodTypesUrl = "/demo_api.php/v1.vod/types";

    public static final String vodListUrl = "/demo_api.php/v1.vod";

    public static final String vodScoreUrl = "/demo_api.php/v1.vod/score";

    public static final String vodBaseUrl = "/demo_api.php/v1.vod";

    public static final String vodPushUrl = "/demo_api.php/v1.vod/push";

    public static final String vodDetailUrl = "/demo_api.php/v1.vod/detail";

    public static final String videoViewRecodeUrl = "/demo_api.php/v1.vod/videoViewRecode";

    public static final String videoProgressUrl = "/demo_api.php/v1.vod/videoProgress";

    public static final String signUrl = "/demo_api.php/v1.sign";

    public static final String youxiIndexUrl = "/demo_api.php/v1.youxi/index";

    /**
     * Same path as youxiIndexUrl.
     */
    public static final String youxiHomeUrl = "/demo_api.php/v1.youxi/index";

    public static final String findPassSmsUrl = "/demo_api.php/v1.auth/findpasssms";

    public static final String findPassUrl = "/demo_api.php/v1.auth/findpass";

    public static final String commentUrl = "/demo_api.php/v1.comment";

    public static final String danmuUrl = "/demo_api.php/v1.danmu";

    public static final String danmuIndexUrl = "/demo_api.php/v1.danmu/index";

    public static final String buyPopedomUrl = "/demo_api.php/v1.user/buypopedom";

    public static final String checkVodTrySeeUrl = "/demo_api.php/v1.user/checkVodTrySee";

    public static final String delVlogUrl = "/demo_api.php/v1.user/delVlog";

    public static final String subUsersUrl = "/demo_api.php/v1.user/subUsers";

    public static final String topicListUrl = "/demo_api.php/v1.topic/topicList";

    public static final String topicDetailUrl = "/demo_api.php/v1.topic/topicDetail";

    public static final String payUrl = "/demo_api.php/v1.user/pay";

    public static final String addViewLogUrl = "/demo_api.php/v1.user/addViewLog";

    public static final String viewSecondsUrl = "/demo_api.php/v1.user/viewSeconds";

    public static final String shareScoreUrl = "/demo_api.php/v1.user/shareScore";

    public static final String taskUrl = "/demo_api.php/v1.user/task";

    public static final String userDetailUrl = "/demo_api.php/v1.user/detail";

    public static final String orderUrl = "/demo_api.php/v1.user/order";

    public static final String payTipUrl = "/demo_api.php/v1.user/payTip";

    /**
     * Same path as orderUrl.
     */
    public static final String orderListUrl = "/demo_api.php/v1.user/order";

    public static final String goldTipUrl = "/demo_api.php/v1.user/goldTip";

    public static final String userBuyUrl = "/demo_api.php/v1.user/buy";

    public static final String changeAgentsUrl = "/demo_api.php/v1.user/changeAgents";

    public static final String agentsScoreUrl = "/demo_api.php/v1.user/agentsScore";

    public static final String messageIndexUrl = "/demo_api.php/v1.message/index";

    public static final String messageDetailUrl = "/demo_api.php/v1.message/detail";

    /**
     * Holds a BaseResult with a String payload; null until assigned.
     */
    public static BaseResult<String> lastResult;

    public static final String shareInfoUrl = "/demo_api.php/v1.user/shareInfo";

    public static final String goldWithdrawApplyUrl = "/demo_api.php/v1.user/goldWithdrawApply";

    public static final String logoutUrl = "/demo_api.php/v1.auth/logout";

    public static final String userGroupUrl = "/demo_api.php/v1.user/group";

    public static final String userUlogUrl = "/demo_api.php/v1.user/ulog";

    public static final String userLevelConfigUrl = "/demo_api.php/v1.user/userLevelConfig";

    public static final String userFavsUrl = "/demo_api.php/v1.user/favs";

    public static final String viewLogUrl = "/demo_api.php/v1.user/viewLog";
    /**
     * The body is empty, but calling it still forces class initialization, and so the serverHost
     * read, if that has not happened yet.
     */
    public static void init() {
    }

}
