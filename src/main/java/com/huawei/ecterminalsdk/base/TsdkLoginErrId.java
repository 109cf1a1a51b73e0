/*
 * Maps each login error condition to a fixed integer code, so codes that arrive as ints can be
 * turned into named constants and back. Each enum constant takes its code from a private static
 * int with the same stem and stores it in index. getIndex and toString expose that number, and
 * enumOf searches the constants for it. The codes form one contiguous block from 0x02000000
 * upward, with a BEGIN value just below it and a BUTT value just above.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Constants are declared in the same order as their codes, so values() walks the codes from lowest
 * to highest. enumOf matches by value, not by position, so inserting a constant elsewhere does not
 * change lookups.
 */
public enum TsdkLoginErrId {

    /** 开始ID */
    TSDK_E_LOGIN_ERR_BEGIN(TsdkLoginErrId.TSDK_LOGIN_ERR_BEGIN),
    /** 未知错误 */
    TSDK_E_LOGIN_ERR_UNKNOWN(TsdkLoginErrId.TSDK_LOGIN_ERR_UNKNOWN),
    /** 一般错误 */
    TSDK_E_LOGIN_ERR_GENERAL_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_GENERAL_ERROR),
    /** 参数错误 */
    TSDK_E_LOGIN_ERR_PARAM_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_PARAM_ERROR),
    /** 内存分配失败 */
    TSDK_E_LOGIN_ERR_MALLOC_FAILED(TsdkLoginErrId.TSDK_LOGIN_ERR_MALLOC_FAILED),
    /** 系统错误 */
    TSDK_E_LOGIN_ERR_SYSTEM_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_SYSTEM_ERROR),
    /** so库加载失败 */
    TSDK_E_LOGIN_ERR_LOAD_LIBRARY_FAILED(TsdkLoginErrId.TSDK_LOGIN_ERR_LOAD_LIBRARY_FAILED),
    /** sdk未初始化 */
    TSDK_E_LOGIN_ERR_SDK_UNINITIALIZED(TsdkLoginErrId.TSDK_LOGIN_ERR_SDK_UNINITIALIZED),
    /** sdk重复初始化 */
    TSDK_E_LOGIN_ERR_SDK_INIT_REPEAT(TsdkLoginErrId.TSDK_LOGIN_ERR_SDK_INIT_REPEAT),
    /** 登录时鉴权结果无效 */
    TSDK_E_LOGIN_ERR_AUTH_RESULT_INVAILD(TsdkLoginErrId.TSDK_LOGIN_ERR_AUTH_RESULT_INVAILD),
    /** 超时错误 */
    TSDK_E_LOGIN_ERR_TIMEOUT(TsdkLoginErrId.TSDK_LOGIN_ERR_TIMEOUT),
    /** XML错误 */
    TSDK_E_LOGIN_ERR_XML_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_XML_ERROR),
    /** ptkt解析错误 */
    TSDK_E_LOGIN_ERR_PARSE_PTKT_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_PARSE_PTKT_ERROR),
    /** DNS错误 */
    TSDK_E_LOGIN_ERR_DNS_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_DNS_ERROR),
    /** 请求失败 */
    TSDK_E_LOGIN_ERR_REQUEST_FAILED(TsdkLoginErrId.TSDK_LOGIN_ERR_REQUEST_FAILED),
    /** 鉴权失败 */
    TSDK_E_LOGIN_ERR_AUTH_FAILED(TsdkLoginErrId.TSDK_LOGIN_ERR_AUTH_FAILED),
    /** SN失败 */
    TSDK_E_LOGIN_ERR_SN_FAILED(TsdkLoginErrId.TSDK_LOGIN_ERR_SN_FAILED),
    /** 服务错误 */
    TSDK_E_LOGIN_ERR_SERVICE_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_SERVICE_ERROR),
    /** 帐户被锁定 */
    TSDK_E_LOGIN_ERR_ACCOUNT_LOCKED(TsdkLoginErrId.TSDK_LOGIN_ERR_ACCOUNT_LOCKED),
    /** 定时器错误 */
    TSDK_E_LOGIN_ERR_TIMER_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_TIMER_ERROR),
    /** 服务器类型错误 */
    TSDK_E_LOGIN_ERR_WRONG_SERVERTYPE(TsdkLoginErrId.TSDK_LOGIN_ERR_WRONG_SERVERTYPE),
    /** 服务器版本错误 */
    TSDK_E_LOGIN_ERR_WRONG_SERVERVERSION(TsdkLoginErrId.TSDK_LOGIN_ERR_WRONG_SERVERVERSION),
    /** 无效URL */
    TSDK_E_LOGIN_ERR_INVALID_URL(TsdkLoginErrId.TSDK_LOGIN_ERR_INVALID_URL),
    /** 搜索服务失败 */
    TSDK_E_LOGIN_ERR_SEARCH_SERVER_FAIL(TsdkLoginErrId.TSDK_LOGIN_ERR_SEARCH_SERVER_FAIL),
    /** 开启刷新失败 */
    TSDK_E_LOGIN_ERR_START_REFRESH_FAIL(TsdkLoginErrId.TSDK_LOGIN_ERR_START_REFRESH_FAIL),
    /** 不支持更改登录密码 */
    TSDK_E_LOGIN_ERR_NOT_SUPPORT_MOD_PWD(TsdkLoginErrId.TSDK_LOGIN_ERR_NOT_SUPPORT_MOD_PWD),
    /** 旧密码错误 */
    TSDK_E_LOGIN_ERR_WRONG_OLD_PWD(TsdkLoginErrId.TSDK_LOGIN_ERR_WRONG_OLD_PWD),
    /** 无效新密码长度 */
    TSDK_E_LOGIN_ERR_INVAILD_NEW_PWD_LEN(TsdkLoginErrId.TSDK_LOGIN_ERR_INVAILD_NEW_PWD_LEN),
    /** 无效的新密码级别 */
    TSDK_E_LOGIN_ERR_INVAILD_NEW_PWD_LEVEL(TsdkLoginErrId.TSDK_LOGIN_ERR_INVAILD_NEW_PWD_LEVEL),
    /** 新密码不能与历史密码相同 */
    TSDK_E_LOGIN_ERR_NEW_PWD_CANNOT_SAME_WITH_HISTROY_PWD(TsdkLoginErrId.TSDK_LOGIN_ERR_NEW_PWD_CANNOT_SAME_WITH_HISTROY_PWD),
    /** 新密码重复字符数过大 */
    TSDK_E_LOGIN_ERR_NEW_PWD_REPEAT_CHAR_NUM_IS_BIG(TsdkLoginErrId.TSDK_LOGIN_ERR_NEW_PWD_REPEAT_CHAR_NUM_IS_BIG),
    /** 修改密码过于频繁 */
    TSDK_E_LOGIN_ERR_MOD_PWD_TOO_FREQUENTLY(TsdkLoginErrId.TSDK_LOGIN_ERR_MOD_PWD_TOO_FREQUENTLY),
    /** 新密码不能包含帐户 */
    TSDK_E_LOGIN_ERR_NEW_PWD_CANNOT_CONTAIN_ACCOUNT(TsdkLoginErrId.TSDK_LOGIN_ERR_NEW_PWD_CANNOT_CONTAIN_ACCOUNT),
    /** 新密码包含太多相同字符 */
    TSDK_E_LOGIN_ERR_NEW_PWD_CONTAIN_TOO_MANY_SAME_CHAR_WITH_OLD_PWD(TsdkLoginErrId.TSDK_LOGIN_ERR_NEW_PWD_CONTAIN_TOO_MANY_SAME_CHAR_WITH_OLD_PWD),
    /** 修改密码失败 */
    TSDK_E_LOGIN_ERR_MOD_PWD_ON_HSS_FAIL(TsdkLoginErrId.TSDK_LOGIN_ERR_MOD_PWD_ON_HSS_FAIL),
    /** 鉴权名称或密码错误 */
    TSDK_E_LOGIN_ERR_AUTH_NAME_OR_PWD_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_AUTH_NAME_OR_PWD_ERROR),
    /** 用户被锁定 */
    TSDK_E_LOGIN_ERR_USER_IS_LOCKED(TsdkLoginErrId.TSDK_LOGIN_ERR_USER_IS_LOCKED),
    /** 鉴权小NONCE失败 */
    TSDK_E_LOGIN_ERR_NONCE_FAIL(TsdkLoginErrId.TSDK_LOGIN_ERR_NONCE_FAIL),
    /** CA验证错误 */
    TSDK_E_LOGIN_ERR_CA_VERIFY_FAILED(TsdkLoginErrId.TSDK_LOGIN_ERR_CA_VERIFY_FAILED),
    /** 网络错误 */
    TSDK_E_LOGIN_ERR_NETWORK_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_NETWORK_ERROR),
    /** 鉴权小NONCE错误 */
    TSDK_E_LOGIN_ERR_RANDOM_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_RANDOM_ERROR),
    /** 鉴权密码错误 */
    TSDK_E_LOGIN_ERR_NEED_PASSWORD(TsdkLoginErrId.TSDK_LOGIN_ERR_NEED_PASSWORD),
    /** 会议结束 */
    TSDK_E_LOGIN_ERR_CONF_ENDED(TsdkLoginErrId.TSDK_LOGIN_ERR_CONF_ENDED),
    /** 登录IP被锁定 */
    TSDK_E_LOGIN_ERR_IP_LOCKED(TsdkLoginErrId.TSDK_LOGIN_ERR_IP_LOCKED),
    /** 服务器重定向 */
    TSDK_E_LOGIN_ERR_SERVER_REDIRECT(TsdkLoginErrId.TSDK_LOGIN_ERR_SERVER_REDIRECT),
    /** 会议被锁定 */
    TSDK_E_LOGIN_ERR_CONF_LOCKED(TsdkLoginErrId.TSDK_LOGIN_ERR_CONF_LOCKED),
    /** 会议未召开 */
    TSDK_E_LOGIN_ERR_CONF_NOT_CONVOKED(TsdkLoginErrId.TSDK_LOGIN_ERR_CONF_NOT_CONVOKED),
    /** 认证超时 */
    TSDK_E_LOGIN_ERR_AUTH_TIMEOUT(TsdkLoginErrId.TSDK_LOGIN_ERR_AUTH_TIMEOUT),
    /** 认证失败 */
    TSDK_E_LOGIN_ERR_AUTH_ERROR(TsdkLoginErrId.TSDK_LOGIN_ERR_AUTH_ERROR),
    /** 认证失败,SC帐号未激活错误码 */
    TSDK_E_LOGIN_ERR_AUTH_UCCORP_DIACTIVE(TsdkLoginErrId.TSDK_LOGIN_ERR_AUTH_UCCORP_DIACTIVE),
    /** 认证失败,UCSP帐号未激活错误码 */
    TSDK_E_LOGIN_ERR_AUTH_UCSP_DIACTIVE(TsdkLoginErrId.TSDK_LOGIN_ERR_AUTH_UCSP_DIACTIVE),
    /** 认证失败,帐号未激活错误码 */
    TSDK_E_LOGIN_ERR_AUTH_ACCOUNT_DIACTIVE(TsdkLoginErrId.TSDK_LOGIN_ERR_AUTH_ACCOUNT_DIACTIVE),

    /** 结束ID */
    TSDK_E_LOGIN_ERR_BUTT(TsdkLoginErrId.TSDK_LOGIN_ERR_BUTT);

    /**
     * Sits one below the first real code, 0x02000000, so the usable range lies strictly between
     * BEGIN and BUTT. These fields are compile-time constants, which is why the enum constants
     * above can name them before they are declared: the value is folded in at compile time. If one
     * were computed at run time instead, the qualified reference would read the field before it is
     * set, and the enum constant would get 0.
     */
    private static final int TSDK_LOGIN_ERR_BEGIN                          = 0x01ffffff;
    /**
     * First real code; each following code adds one, so the entry n places after UNKNOWN is
     * 0x02000000 + n, for example GENERAL_ERROR at n = 1 is 0x02000001.
     */
    private static final int TSDK_LOGIN_ERR_UNKNOWN                        = 0x02000000;
    private static final int TSDK_LOGIN_ERR_GENERAL_ERROR                  = 0x02000001;
    private static final int TSDK_LOGIN_ERR_PARAM_ERROR                    = 0x02000002;
    private static final int TSDK_LOGIN_ERR_MALLOC_FAILED                  = 0x02000003;
    private static final int TSDK_LOGIN_ERR_SYSTEM_ERROR                   = 0x02000004;
    private static final int TSDK_LOGIN_ERR_LOAD_LIBRARY_FAILED            = 0x02000005;
    private static final int TSDK_LOGIN_ERR_SDK_UNINITIALIZED              = 0x02000006;
    private static final int TSDK_LOGIN_ERR_SDK_INIT_REPEAT                = 0x02000007;
    private static final int TSDK_LOGIN_ERR_AUTH_RESULT_INVAILD            = 0x02000008;
    private static final int TSDK_LOGIN_ERR_TIMEOUT                        = 0x02000009;
    /**
     * The sequence continues in hexadecimal, so after 0x02000009 comes 0x0200000a, which is
     * 0x02000000 + 10 and not a jump.
     */
    private static final int TSDK_LOGIN_ERR_XML_ERROR                      = 0x0200000a;
    private static final int TSDK_LOGIN_ERR_PARSE_PTKT_ERROR               = 0x0200000b;
    private static final int TSDK_LOGIN_ERR_DNS_ERROR                      = 0x0200000c;
    private static final int TSDK_LOGIN_ERR_REQUEST_FAILED                 = 0x0200000d;
    private static final int TSDK_LOGIN_ERR_AUTH_FAILED                    = 0x0200000e;
    private static final int TSDK_LOGIN_ERR_SN_FAILED                      = 0x0200000f;
    private static final int TSDK_LOGIN_ERR_SERVICE_ERROR                  = 0x02000010;
    private static final int TSDK_LOGIN_ERR_ACCOUNT_LOCKED                 = 0x02000011;
    private static final int TSDK_LOGIN_ERR_TIMER_ERROR                    = 0x02000012;
    private static final int TSDK_LOGIN_ERR_WRONG_SERVERTYPE               = 0x02000013;
    private static final int TSDK_LOGIN_ERR_WRONG_SERVERVERSION            = 0x02000014;
    private static final int TSDK_LOGIN_ERR_INVALID_URL                    = 0x02000015;
    private static final int TSDK_LOGIN_ERR_SEARCH_SERVER_FAIL             = 0x02000016;
    private static final int TSDK_LOGIN_ERR_START_REFRESH_FAIL             = 0x02000017;
    private static final int TSDK_LOGIN_ERR_NOT_SUPPORT_MOD_PWD            = 0x02000018; /**< 不支持修改密码接口 */
    private static final int TSDK_LOGIN_ERR_WRONG_OLD_PWD                  = 0x02000019;
    private static final int TSDK_LOGIN_ERR_INVAILD_NEW_PWD_LEN            = 0x0200001a;
    private static final int TSDK_LOGIN_ERR_INVAILD_NEW_PWD_LEVEL          = 0x0200001b;
    /**
     * The longer names break the column alignment here but not the sequence: 0x0200001c directly
     * follows 0x0200001b.
     */
    private static final int TSDK_LOGIN_ERR_NEW_PWD_CANNOT_SAME_WITH_HISTROY_PWD   = 0x0200001c;
    private static final int TSDK_LOGIN_ERR_NEW_PWD_REPEAT_CHAR_NUM_IS_BIG         = 0x0200001d;
    private static final int TSDK_LOGIN_ERR_MOD_PWD_TOO_FREQUENTLY                  = 0x0200001e;
    private static final int TSDK_LOGIN_ERR_NEW_PWD_CANNOT_CONTAIN_ACCOUNT          = 0x0200001f;
    private static final int TSDK_LOGIN_ERR_NEW_PWD_CONTAIN_TOO_MANY_SAME_CHAR_WITH_OLD_PWD = 0x02000020;
    /**
     * 0x02000021 is the last code before the entries that carry their own Javadoc; the numbering
     * runs on without a gap into 0x02000022.
     */
    private static final int TSDK_LOGIN_ERR_MOD_PWD_ON_HSS_FAIL                             = 0x02000021;
    /** 鉴权名称或密码错误 */
    private static final int TSDK_LOGIN_ERR_AUTH_NAME_OR_PWD_ERROR                          = 0x02000022;
    /** 用户被锁定 */
    private static final int TSDK_LOGIN_ERR_USER_IS_LOCKED          = 0x02000023;

    /** 鉴权小NONCE失败 */
    private static final int TSDK_LOGIN_ERR_NONCE_FAIL              = 0x02000024;
    /** CA验证错误 */
    private static final int TSDK_LOGIN_ERR_CA_VERIFY_FAILED        = 0x02000025;
    /**
     * This code has no Javadoc of its own but fits the sequence between 0x02000025 and 0x02000027.
     */
    private static final int TSDK_LOGIN_ERR_NETWORK_ERROR           = 0x02000026;
    /** 鉴权小NONCE错误 */
    private static final int TSDK_LOGIN_ERR_RANDOM_ERROR            = 0x02000027;
    /** 鉴权密码错误 */
    private static final int TSDK_LOGIN_ERR_NEED_PASSWORD           = 0x02000028;

    /** 会议结束 */
    private static final int TSDK_LOGIN_ERR_CONF_ENDED              = 0x02000029;

    /** 登录IP被锁定 */
    private static final int TSDK_LOGIN_ERR_IP_LOCKED               = 0x0200002a;


    /** 服务器重定向 */
    private static final int TSDK_LOGIN_ERR_SERVER_REDIRECT              = 0x0200002b;

    /** 会议被锁定 */
    private static final int TSDK_LOGIN_ERR_CONF_LOCKED    = 0x0200002c;

    /** 会议未召开 */
    private static final int TSDK_LOGIN_ERR_CONF_NOT_CONVOKED    = 0x0200002d;

    /** 认证超时 */
    private static final int TSDK_LOGIN_ERR_AUTH_TIMEOUT    = 0x0200002e;

    /** 认证失败 */
    private static final int TSDK_LOGIN_ERR_AUTH_ERROR    = 0x0200002f;

    /** 认证失败,SC帐号未激活错误码 */
    private static final int TSDK_LOGIN_ERR_AUTH_UCCORP_DIACTIVE = 0x02000030;

    /** 认证失败,UCSP帐号未激活错误码 */
    private static final int TSDK_LOGIN_ERR_AUTH_UCSP_DIACTIVE = 0x02000031;

    /** 认证失败,帐号未激活错误码 */
    private static final int TSDK_LOGIN_ERR_AUTH_ACCOUNT_DIACTIVE = 0x02000032;

    /**
     * One past the last real code, 0x02000032, so a code c is a defined error exactly when BEGIN <
     * c < BUTT. A new error added at the end takes 0x02000033, and BUTT must then move to
     * 0x02000034. Otherwise the new code and BUTT would share a value, and enumOf would return
     * whichever constant is declared first.
     */
    private static final int TSDK_LOGIN_ERR_BUTT                           = 0x02000033;

    /**
     * 实例索引
     */
    private int index;

    /**
     * 私有枚举构造函数
     *
     * @param index int
     */
    TsdkLoginErrId(int index) {
        // Stores the numeric code. Nothing here checks that codes are unique, so uniqueness rests
        // on the private constants above.
        this.index = index;
    }

    /**
     * 获取bean索引
     */
    public final int getIndex() {
        // Returns the code as stored, for example 0x02000011 for ACCOUNT_LOCKED, which is 33554449
        // in decimal.
        return index;
    }

    /**
     * TsdkLoginErrId.toString
     *
     * @return 索引字符串
     */
    public final String toString() {
        // Gives the decimal code rather than the constant name, so TSDK_E_LOGIN_ERR_TIMEOUT prints
        // as 33554441. valueOf cannot read that string back; turning it back needs enumOf on the
        // parsed int, and name() still gives the identifier.
        return String.valueOf(index);
    }

    /**
     * 按索引查找错误码
     *
     * @param ordinal int
     * @return TsdkLoginErrId，未找到时为null
     */
    public static TsdkLoginErrId enumOf(int ordinal) {
        // Linear search over every constant that compares the stored code, not ordinal(). The
        // parameter holds a code despite its name, so enumOf(1) returns null while
        // enumOf(0x02000001) returns GENERAL_ERROR.
        for (TsdkLoginErrId state : TsdkLoginErrId.values()) {
            if (state.index == ordinal) {
                // Returns on the first match, so if two constants shared a code, the one declared
                // earlier would win.
                return state;
            }
        }
        // Null for any code not in the table, such as 0 or the manager code 0x01000000. BEGIN's
        // 0x01ffffff and BUTT's 0x02000033 do match and return their marker constants.
        return null;
    }
}
