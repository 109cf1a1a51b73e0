/*
 * Pairs a total count with a list of TsdkWatchList entries. The count is stored separately and is
 * not derived from the list's size.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

public class TsdkSvcWatchInfo
{
    private int totalCount;
    private List<TsdkWatchList> watchList;

    public TsdkSvcWatchInfo()
    {
    }

    /**
     * Keeps the given list reference as is, without copying it, and accepts null for either the
     * count or the list source.
     */
    public TsdkSvcWatchInfo(int totalCount, List<TsdkWatchList> watchList)
    {
        this.totalCount = totalCount;
        this.watchList = watchList;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public List<TsdkWatchList> getWatchList()
    {
        return watchList;
    }

    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    public void setWatchList(List<TsdkWatchList> watchList)
    {
        this.watchList = watchList;
    }

    @Override
    public String toString()
    {
        // The list is rendered through TsdkLogHelper.listMakeUp rather than through its own
        // toString.
        return "TsdkSvcWatchInfo{" +
                "totalCount=" + totalCount +
                ", watchList=" + TsdkLogHelper.listMakeUp(watchList) +
                '}';
    }
}
