/*
 * Holds an address string, a port, a TupBool secure flag and an IpType; nothing validates the port
 * range.
 */
package app.jalrovan;

import common.IpType;
import common.TupBool;

public final class IpConfig
{
    /**
     * Ip 地址
     */
    public String address;
    
    /**
     * 端口号
     */
    public int port;
    
    /**
     * 安全标
     */
    public TupBool secure;
    
    /**
     * IP类型
     */
    public IpType ipType;
}
