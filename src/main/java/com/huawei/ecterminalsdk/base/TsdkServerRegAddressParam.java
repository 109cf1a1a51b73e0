/*
 * Holds up to four registration server endpoints: one primary and three backups, each an ip and
 * port pair in the nested ServerRegPrimary. It is filled through the constructor or the setters,
 * and TsdkSetConfigParam stores it in its serverregaddress slot. toString renders each slot,
 * printing null for an empty one and delegating to ServerRegPrimary.toString otherwise.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkServerRegAddressParam
{
    private ServerRegPrimary serverregprimary;
    private ServerRegPrimary serverregbackup1;
    private ServerRegPrimary serverregbackup2;
    private ServerRegPrimary serverregbackup3;

    public TsdkServerRegAddressParam(ServerRegPrimary serverregprimary, ServerRegPrimary serverregbackup1, ServerRegPrimary serverregbackup2, ServerRegPrimary serverregbackup3)
    {
        this.serverregprimary = serverregprimary;
        this.serverregbackup1 = serverregbackup1;
        this.serverregbackup2 = serverregbackup2;
        this.serverregbackup3 = serverregbackup3;
    }

    /**
     * Returns the primary endpoint. The getter and setter named serverregaddress read and write
     * the serverregprimary field.
     */
    public ServerRegPrimary getServerregaddress()
    {
        return serverregprimary;
    }

    public ServerRegPrimary getServerregbackup1()
    {
        return serverregbackup1;
    }

    public ServerRegPrimary getServerregbackup2()
    {
        return serverregbackup2;
    }

    public ServerRegPrimary getServerregbackup3()
    {
        return serverregbackup3;
    }

    public void setServerregaddress(ServerRegPrimary serverregprimary)
    {
        this.serverregprimary = serverregprimary;
    }

    public void setServerregbackup1(ServerRegPrimary serverregbackup1)
    {
        this.serverregbackup1 = serverregbackup1;
    }

    public void setServerregbackup2(ServerRegPrimary serverregbackup2)
    {
        this.serverregbackup2 = serverregbackup2;
    }

    public void setServerregbackup3(ServerRegPrimary serverregbackup3)
    {
        this.serverregbackup3 = serverregbackup3;
    }

    @Override
    public String toString()
    {
        // Each slot is null-checked before its toString is called, so a partly filled object can
        // still be logged.
        return "TsdkServerRegAddressParam{" +
                "serverregprimary=" + (serverregprimary == null ? "null" : serverregprimary.toString()) +
                ", serverregbackup1=" + (serverregbackup1 == null ? "null" : serverregbackup1.toString()) +
                ", serverregbackup2=" + (serverregbackup2 == null ? "null" : serverregbackup2.toString()) +
                ", serverregbackup3=" + (serverregbackup3 == null ? "null" : serverregbackup3.toString()) +
                '}';
    }

    /**
     * Used for the three backups as well as the primary. It has no setters, so ip and port are
     * fixed at construction, and the shown code reads them only in toString.
     */
    public static class ServerRegPrimary
    {
        private String ip;
        private int port;

        public ServerRegPrimary(String ip, int port)
        {
            this.ip = ip;
            this.port = port;
        }

        @Override
        public String toString()
        {
            // Both ip and port go through TsdkLogHelper.sensitiveInfoFilter, and the result of
            // get() is printed in place of the raw value.
            return "ServerRegPrimary{" +
                    "ip='" + (TsdkLogHelper.sensitiveInfoFilter(ip).get()) + '\'' +
                    ", port=" + (TsdkLogHelper.sensitiveInfoFilter(port).get()) +
                    '}';
        }
    }
}
