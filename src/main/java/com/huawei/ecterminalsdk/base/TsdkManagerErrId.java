/*
 * Maps SDK manager error conditions to integer codes in the block starting at 0x01000000, using
 * the same scheme as the login codes: one private constant per entry, stored in index, read by
 * getIndex and toString, and searched by enumOf. BEGIN sits at 0x00ffffff and BUTT at 0x0100000b,
 * one outside each end of the real codes.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkManagerErrId {

    /** 开始Id */
    TSDK_E_MANAGER_ERR_BEGIN(TsdkManagerErrId.TSDK_MANAGER_ERR_BEGIN),
    /** 未知错误 */
    TSDK_E_MANAGER_ERR_UNKNOWN(TsdkManagerErrId.TSDK_MANAGER_ERR_UNKNOWN),
    /** 一般错误 */
    TSDK_E_MANAGER_ERR_GENERAL_ERROR(TsdkManagerErrId.TSDK_MANAGER_ERR_GENERAL_ERROR),
    /** 参数错误 */
    TSDK_E_MANAGER_ERR_PARAM_ERROR(TsdkManagerErrId.TSDK_MANAGER_ERR_PARAM_ERROR),
    /** 内存分配失败 */
    TSDK_E_MANAGER_ERR_MALLOC_FAILED(TsdkManagerErrId.TSDK_MANAGER_ERR_MALLOC_FAILED),
    /** 系统错误 */
    TSDK_E_MANAGER_ERR_SYSTEM_ERROR(TsdkManagerErrId.TSDK_MANAGER_ERR_SYSTEM_ERROR),
    /** so库加载失败 */
    TSDK_E_MANAGER_ERR_LOAD_LIBRARY_FAILED(TsdkManagerErrId.TSDK_MANAGER_ERR_LOAD_LIBRARY_FAILED),
    /** Sdk未初始化 */
    TSDK_E_MANAGER_ERR_SDK_UNINITIALIZED(TsdkManagerErrId.TSDK_MANAGER_ERR_SDK_UNINITIALIZED),
    /** sdk重复初始化 */
    TSDK_E_MANAGER_ERR_SDK_INIT_REPEAT(TsdkManagerErrId.TSDK_MANAGER_ERR_SDK_INIT_REPEAT),
    /** msgp创建错误 */
    TSDK_E_MANAGER_ERR_MSGP_CREATE_ERR(TsdkManagerErrId.TSDK_MANAGER_ERR_MSGP_CREATE_ERR),
    /** 定时器启动错误 */
    TSDK_E_MANAGER_ERR_TIMER_START_ERR(TsdkManagerErrId.TSDK_MANAGER_ERR_TIMER_START_ERR),
    /** 服务已存在错误 */
    TSDK_E_MANAGER_ERR_SERVICE_ALREADY_EXIST_ERR(TsdkManagerErrId.TSDK_MANAGER_ERR_SERVICE_ALREADY_EXIST_ERR),

    /** 结束ID */
    TSDK_E_MANAGER_ERR_BUTT(TsdkManagerErrId.TSDK_MANAGER_ERR_BUTT);

    /**
     * Each code is one more than the one before, so the entry n places after UNKNOWN is 0x01000000
     * + n.
     */
    private static final int TSDK_MANAGER_ERR_BEGIN                      = 0x00ffffff;
    private static final int TSDK_MANAGER_ERR_UNKNOWN                    = 0x01000000;
    private static final int TSDK_MANAGER_ERR_GENERAL_ERROR              = 0x01000001;
    private static final int TSDK_MANAGER_ERR_PARAM_ERROR                = 0x01000002;
    private static final int TSDK_MANAGER_ERR_MALLOC_FAILED              = 0x01000003;
    private static final int TSDK_MANAGER_ERR_SYSTEM_ERROR               = 0x01000004;
    private static final int TSDK_MANAGER_ERR_LOAD_LIBRARY_FAILED        = 0x01000005;
    private static final int TSDK_MANAGER_ERR_SDK_UNINITIALIZED          = 0x01000006;
    private static final int TSDK_MANAGER_ERR_SDK_INIT_REPEAT            = 0x01000007;
    private static final int TSDK_MANAGER_ERR_MSGP_CREATE_ERR            = 0x01000008;
    private static final int TSDK_MANAGER_ERR_TIMER_START_ERR            = 0x01000009;
    private static final int TSDK_MANAGER_ERR_SERVICE_ALREADY_EXIST_ERR  = 0x0100000a;
    /**
     * One past SERVICE_ALREADY_EXIST_ERR at 0x0100000a; a new error would take 0x0100000b, and
     * BUTT would then move up by one.
     */
    private static final int TSDK_MANAGER_ERR_BUTT                       = 0x0100000b;

    /**
     * 实例索引
     */
    private int index;

    /**
     * 私有枚举构造函数
     *
     * @param index int
     */
    TsdkManagerErrId(int index) {
        this.index = index;
    }

    /**
     * 获取bean索引
     */
    public final int getIndex() {
        return index;
    }

    /**
     * TsdkManagerErrId.toString
     *
     * @return 索引字符串
     */
    public final String toString() {
        // Prints the decimal code, for example 16777218 for PARAM_ERROR, not the name.
        return String.valueOf(index);
    }

    /**
     * 按索引查找错误码
     *
     * @param ordinal int
     * @return TsdkManagerErrId，未找到时为null
     */
    public static TsdkManagerErrId enumOf(int ordinal) {
        // Matches on the code, not ordinal(), so enumOf(2) returns null while enumOf(0x01000002)
        // returns PARAM_ERROR.
        for (TsdkManagerErrId state : TsdkManagerErrId.values()) {
            if (state.index == ordinal) {
                return state;
            }
        }
        // Null when no constant holds the code, including any login code from the 0x02000000
        // block.
        return null;
    }
}
