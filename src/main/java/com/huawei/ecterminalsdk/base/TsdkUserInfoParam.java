/*
 * Holds a user's profile as seventeen String fields covering the account, organization, service
 * zone, terminal and user identity. Only the default constructor exists, so every field starts
 * null and is filled through setters, while getters return the stored reference unchanged. No
 * field is validated or parsed here, even those that read like flags or ids, such as isFirstAccess
 * or serviceZoneId. toString splits the fields into two groups: eight are routed through
 * TsdkLogHelper.sensitiveInfoFilter, and the other nine are printed verbatim.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkUserInfoParam
{
    /**
     * Among the account fields, email, id, mobile, name and organization name are filtered when
     * logged, while role type and status print raw.
     */
    private String accountEmail;
    private String accountId;
    private String accountMobile;
    private String accountName;
    private String accountOrgName;
    private String accountRoleType;
    private String accountStatus;
    /**
     * Kept as a String, not a boolean; whatever text is set is stored as given and nothing here
     * converts it.
     */
    private String isFirstAccess;
    private String position;
    private String remarks;
    /**
     * The service zone id and name are both printed unfiltered by toString.
     */
    private String serviceZoneId;
    private String serviceZoneName;
    /**
     * Of the terminal fields, only terminalMiddleuri is filtered in toString; terminalId and
     * terminalType print verbatim.
     */
    private String terminalId;
    private String terminalMiddleuri;
    private String terminalType;
    /**
     * userId and userName are both filtered in toString, unlike terminalId.
     */
    private String userId;
    private String userName;

    public String getAccountEmail()
    {
        return accountEmail;
    }

    public String getAccountId()
    {
        return accountId;
    }

    public String getAccountMobile()
    {
        return accountMobile;
    }

    public String getAccountName()
    {
        return accountName;
    }

    public String getAccountOrgName()
    {
        return accountOrgName;
    }

    public String getAccountRoleType()
    {
        return accountRoleType;
    }

    public String getAccountStatus()
    {
        return accountStatus;
    }

    public String getIsFirstAccess()
    {
        return isFirstAccess;
    }

    public String getPosition()
    {
        return position;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public String getServiceZoneId()
    {
        return serviceZoneId;
    }

    public String getServiceZoneName()
    {
        return serviceZoneName;
    }

    public String getTerminalId()
    {
        return terminalId;
    }

    public String getTerminalMiddleuri()
    {
        return terminalMiddleuri;
    }

    public String getTerminalType()
    {
        return terminalType;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserName()
    {
        return userName;
    }

    /**
     * Every setter assigns its argument directly, so passing null clears the field.
     */
    public void setAccountEmail(String accountEmail)
    {
        this.accountEmail = accountEmail;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public void setAccountMobile(String accountMobile)
    {
        this.accountMobile = accountMobile;
    }

    public void setAccountName(String accountName)
    {
        this.accountName = accountName;
    }

    public void setAccountOrgName(String accountOrgName)
    {
        this.accountOrgName = accountOrgName;
    }

    public void setAccountRoleType(String accountRoleType)
    {
        this.accountRoleType = accountRoleType;
    }

    public void setAccountStatus(String accountStatus)
    {
        this.accountStatus = accountStatus;
    }

    public void setIsFirstAccess(String isFirstAccess)
    {
        this.isFirstAccess = isFirstAccess;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public void setServiceZoneId(String serviceZoneId)
    {
        this.serviceZoneId = serviceZoneId;
    }

    public void setServiceZoneName(String serviceZoneName)
    {
        this.serviceZoneName = serviceZoneName;
    }

    public void setTerminalId(String terminalId)
    {
        this.terminalId = terminalId;
    }

    public void setTerminalMiddleuri(String terminalMiddleuri)
    {
        this.terminalMiddleuri = terminalMiddleuri;
    }

    public void setTerminalType(String terminalType)
    {
        this.terminalType = terminalType;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    @Override
    public String toString()
    {
        // For each filtered field, get() is called on the result of
        // TsdkLogHelper.sensitiveInfoFilter and that value is printed. Unfiltered fields are
        // concatenated directly, so a null one appears as the text null.
        return "TsdkUserInfoParam{" +
                "accountEmail='" + (TsdkLogHelper.sensitiveInfoFilter(accountEmail).get()) + '\'' +
                ", accountId='" + (TsdkLogHelper.sensitiveInfoFilter(accountId).get()) + '\'' +
                ", accountMobile='" + (TsdkLogHelper.sensitiveInfoFilter(accountMobile).get()) + '\'' +
                ", accountName='" + (TsdkLogHelper.sensitiveInfoFilter(accountName).get()) + '\'' +
                ", accountOrgName='" + (TsdkLogHelper.sensitiveInfoFilter(accountOrgName).get()) + '\'' +
                ", accountRoleType='" + accountRoleType + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", isFirstAccess='" + isFirstAccess + '\'' +
                ", position='" + position + '\'' +
                ", remarks='" + remarks + '\'' +
                ", serviceZoneId='" + serviceZoneId + '\'' +
                ", serviceZoneName='" + serviceZoneName + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", terminalMiddleuri='" + (TsdkLogHelper.sensitiveInfoFilter(terminalMiddleuri).get()) + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", userId='" + (TsdkLogHelper.sensitiveInfoFilter(userId).get()) + '\'' +
                ", userName='" + (TsdkLogHelper.sensitiveInfoFilter(userName).get()) + '\'' +
                '}';
    }
}
