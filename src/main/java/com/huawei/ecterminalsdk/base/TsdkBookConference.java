/*
 * Builds the book-conference command, wrapping the caller's TsdkBookConfInfo reference unchanged
 * in a new Param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_book_conference" (cmd 262145).
 */
public class TsdkBookConference implements TsdkCmdBase
{
    private int cmd = 262145;
    private String description = "tsdk_book_conference";
    private Param param;

    static class Param
    {
        private TsdkBookConfInfo bookConfInfo;
    }

    public TsdkBookConference(TsdkBookConfInfo bookConfInfo)
    {
        param = new Param();
        param.bookConfInfo = bookConfInfo;
    }
}
