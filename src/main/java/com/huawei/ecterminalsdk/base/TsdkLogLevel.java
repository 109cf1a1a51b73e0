package com.huawei.ecterminalsdk.base;

/**
*  日志级别。
 *  日志级别是保留标记，划分日志文件内容粒度。可根据日志级别自行安排日志信息的取舍。
 *  通常情况下，日志级别越高、打印的日志越详细部分；日志级别越低，打印的日志越是关键部分。
*/
public enum TsdkLogLevel {
    /**
     * 错误信息。
     * 说明：运行、处理过程中产生的错误信息。
     */
    TSDK_E_LOG_ERROR(0),

    /**
     * 告警信息。
     * 说明：运行、处理过程中产生的告警信息。
     */

    TSDK_E_LOG_WARNING(1),

    /**
     * 提示信息。
     * 说明：运行、处理过程中产生的提示信息。
     */
    TSDK_E_LOG_INFO(2),

    /**
     * 调试信息。
     * 说明：流程运行、处理过程中，描述运行流程处理步骤的信息。
     */
    TSDK_E_LOG_DEBUG(3);

    /**
     * 实例索引
     */
    private int index;

    /**
     * 私有枚举构造函数
     *
     * @param index int
     */
    TsdkLogLevel(int index) {
        this.index = index;
    }

    /**
     * 获取bean索引
     */
    public final int getIndex() {
        return index;
    }

    /**
     * TsdkLogLevel.toString
     *
     */
    public final String toString() {
        // Prints the numeric index, not the constant name, so TSDK_E_LOG_INFO is logged as "2".
        return String.valueOf(index);
    }

    /**
     * 按索引查找日志级别
     *
     * @param ordinal int
     * @return TsdkLogLevel，未找到时为null
     */
    public static TsdkLogLevel enumOf(int ordinal) {
        // Matches the stored index, and any value outside 0 to 3 returns null, so callers must
        // check the result.
        for (TsdkLogLevel type : TsdkLogLevel.values()) {
            if (type.index == ordinal) {
                return type;
            }
        }
        return null;
    }

}
