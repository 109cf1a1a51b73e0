/*
 * Finds the device's local IPv4 and MAC addresses, masks IP addresses for logging, and reports
 * network state from ConnectivityManager. getLocalIpAddress tries sources in a fixed order. First
 * comes the address of a tun0 or ppp0 interface, if the caller says a VPN is on. Next comes the
 * Wi-Fi address from WifiManager, and last the first usable IPv4 address of any interface, found
 * by getMobileIpAddress. The interface scans accept only addresses that pass isIpv4Address, and
 * they skip 10.0.2.15. The connectivity checks choose newer or legacy ConnectivityManager calls by
 * SDK level through SystemUtil.
 */
package com.huawei.gd.lib_esdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Pattern;

public class NetworkUtil {
    private static final String TAG = NetworkUtil.class.getSimpleName();

    /**
     * 获取VPN IP
     */
    private static String getVpnIpAddress() {
        LogUtil.d(TAG, "Local ip address : VPN begin");
        // tun0 is looked up first, and ppp0 only when tun0 does not exist. A SocketException
        // leaves networkInterface null, which getInterfaceIpAddress turns into an empty string.
        NetworkInterface networkInterface = null;
        try {
            networkInterface = NetworkInterface.getByName("tun0");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("ppp0");
            }
        } catch (SocketException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        String ipAddress = getInterfaceIpAddress(networkInterface);
        // The result is kept non-null, so callers can test it with TextUtils.isEmpty.
        if (ipAddress == null) {
            ipAddress = "";
        }
        LogUtil.d(TAG, "Local ip address : VPN is " + getAnonymizedIp(ipAddress));
        return ipAddress;
    }

    /**
     * 获取网卡的IP地址
     */
    private static String getInterfaceIpAddress(NetworkInterface ni) {
        // Returns the first non-loopback IPv4 address of an interface that is up. It returns an
        // empty string for a null or down interface, when nothing matches, or after a
        // SocketException.
        if (ni == null) {
            return "";
        }
        String address = "";
        try {
            if (!ni.isUp()) {
                return "";
            }
            Enumeration<InetAddress> addresses = ni.getInetAddresses();
            while (addresses.hasMoreElements()) {
                InetAddress inetAddress = addresses.nextElement();
                if (!inetAddress.isLoopbackAddress()) {
                    // IPv6 addresses are read here but fail isIpv4Address, so the loop moves on.
                    // The method still returns an empty string, not the last value of address,
                    // when the loop ends.
                    address = inetAddress.getHostAddress();
                    if (isIpv4Address(address)) {
                        // This address is skipped and the scan continues with the next address of
                        // the same interface.
                        if ("10.0.2.15".equals(address)) {
                            LogUtil.d(TAG, "Local ip address : error ip#" + getAnonymizedIp(address));
                            continue;
                        }
                        LogUtil.d(TAG, "Local ip address : name#" + inetAddress.getHostName()
                                + ",ip#" + getAnonymizedIp(address));
                        return address;
                    }
                }
            }
        } catch (SocketException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return "";
    }


    /**
     * Reads the hardware address of the interface named wlan0 and formats it as colon-separated
     * uppercase hex. For example, bytes 0A 1B 2C 3D 4E 5F become 0A:1B:2C:3D:4E:5F. It returns
     * 02:00:00:00:00:00 when the interface list is null, wlan0 is absent, it has no hardware
     * address, or a SocketException occurs.
     */
    private static String getWlanMacAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            if (null == interfaces) {
                return "02:00:00:00:00:00";
            }
            while (interfaces.hasMoreElements()) {
                NetworkInterface iF = interfaces.nextElement();

                if(!iF.getName().equals("wlan0")){
                    continue;
                }

                byte[] addr = iF.getHardwareAddress();
                if (addr == null || addr.length == 0) {
                    return "02:00:00:00:00:00";
                }
                StringBuilder buf = new StringBuilder();
                for (byte b : addr) {
                    // For a byte argument, %X prints the unsigned value, so the byte 0xAB prints
                    // AB and not FFFFFFAB.
                    buf.append(String.format("%02X:", b));
                }
                if (buf.length() > 0) {
                    // Drops the trailing colon left by the last append.
                    buf.deleteCharAt(buf.length() - 1);
                }
                String mac = buf.toString();
                if (mac.equals("02:00:00:00:00:00")) {
                    return "02:00:00:00:00:00";
                } else {
                    return mac;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }


    /**
     * 对IP进行打码处理
     */
    public static String getAnonymizedIp(String localIpAddress) {
        if (!TextUtils.isEmpty(localIpAddress)) {
            if (isIpv4Address(localIpAddress)) {
                int start = localIpAddress.indexOf(".");
                int end = localIpAddress.lastIndexOf(".");
                if (start != -1) {
                    localIpAddress = localIpAddress.substring(0, start) + "******" + localIpAddress.substring(end + 1);
                }
            } else {
                int start = localIpAddress.indexOf(":");
                int end = localIpAddress.lastIndexOf(":");
                if (start != -1) {
                    localIpAddress = localIpAddress.substring(0, start) + "******************"
                            + localIpAddress.substring(end + 1);
                }
            }
        }
        return localIpAddress;
    }

    /**
     * 打开VPN时，获取VPN的IP，否则就获取WIFI的IP
     */
    public static String getLocalIpAddress(boolean isVpnEnable) {
        LogUtil.d(TAG, "Local ip address : VPN enable is " + isVpnEnable);
        // The VPN address is read even when isVpnEnable is false, because it is used below to
        // reject a Wi-Fi address equal to it.
        String vpnIpAddress = getVpnIpAddress();
        String localIpAddress = "";
        if (isVpnEnable && !TextUtils.isEmpty(vpnIpAddress)) {
            localIpAddress = vpnIpAddress;
            LogUtil.d(TAG, "Local ip address : return VPN " + getAnonymizedIp(localIpAddress));
            return localIpAddress;
        }
        // Needs ContextUtil to hold a context. WifiInfo gives the address as an int, which
        // stringifyIp turns into dotted form.
        Object systemService = ContextUtil.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (systemService instanceof WifiManager) {
            LogUtil.d(TAG, "Local ip address : WIFI begin");
            WifiInfo connectionInfo = ((WifiManager) systemService).getConnectionInfo();
            if (null != connectionInfo) {
                int ipAddress = connectionInfo.getIpAddress();
                // An address of 0 means Wi-Fi has none, so localIpAddress stays empty.
                if (ipAddress != 0) {
                    localIpAddress = stringifyIp(ipAddress);
                    LogUtil.d(TAG, "Local ip address : WIFI is " + getAnonymizedIp(localIpAddress));
                } else {
                    LogUtil.d(TAG, "Local ip address : WIFI is ");
                }
            } else {
                LogUtil.d(TAG, "Local ip address : WIFI is ");
            }
        }
        // With the flag off, a Wi-Fi address equal to the VPN address is not returned, and the
        // interface scan runs instead. With the flag on, reaching here means the VPN address was
        // empty, so any Wi-Fi address is used as it is.
        if (!TextUtils.isEmpty(localIpAddress) && (isVpnEnable || !localIpAddress.equals(vpnIpAddress))) {
            LogUtil.d(TAG, "Local ip address : return WIFI " + getAnonymizedIp(localIpAddress));
            return localIpAddress;
        }
        // getMobileIpAddress scans every interface, so it can also return a VPN or Wi-Fi address.
        localIpAddress = getMobileIpAddress();
        if (!TextUtils.isEmpty(localIpAddress)) {
            LogUtil.d(TAG, "Local ip address : return Mobile " + getAnonymizedIp(localIpAddress));
            return localIpAddress;
        }
        return "";
    }

    /**
     * 获取MAC地址
     */
    public static String getMacAddress(Context context) {
        // When WifiInfo reports 02:00:00:00:00:00, the address is read from the wlan0 interface
        // instead. A null MAC gives an empty string, as does a missing WifiManager or WifiInfo.
        WifiManager systemService = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (systemService != null) {
            WifiInfo connectionInfo = systemService.getConnectionInfo();
            if (null != connectionInfo) {
                String macAddress = connectionInfo.getMacAddress();
                if (macAddress != null && macAddress.equals("02:00:00:00:00:00")) {
                    return getWlanMacAddress();
                }
                return macAddress == null ? "" : macAddress;
            }
        }
        return "";
    }

    /**
     * 获取Mobile IP地址
     */
    public static String getMobileIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (null == en) {
                return ip;
            }
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses();
                while (enAddress.hasMoreElements()) {
                    InetAddress enIp = enAddress.nextElement();
                    if (!(enIp instanceof Inet4Address) || enIp.isLoopbackAddress()) {
                        continue;
                    }
                    // ip is reassigned before each skip, but the method returns an empty string,
                    // not ip, once the loops end.
                    ip = enIp.getHostAddress();
                    if (ip.equals("10.0.2.15")) {
                        continue;
                    }
                    if (isIpv4Address(ip)) {
                        return ip;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断IP地址是不是IPv4
     */
    public static boolean isIpv4Address(String address) {
        String regex =
                "^((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])\\.){3}"
                        + "(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])$";
        return Pattern.compile(regex).matcher(address).matches();
    }

    /**
     * 判断是否有可用的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // From Q on, the active network must carry NET_CAPABILITY_VALIDATED, and being connected
        // is not enough. Below Q, NetworkInfo.isConnected decides. No active network gives false.
        if (SystemUtil.isSystemAboveQ()) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNetwork);
                return null != nc && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 检查是否开启VPN
     */
    public static boolean isVPNConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (SystemUtil.isSystemAboveM()) {
            // Every entry of getAllNetworks() is examined, so the answer does not depend on the
            // order the system lists networks. An empty list gives false.
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                if (null != nc && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }

        } else {
            // Below M, only the legacy TYPE_VPN network info is consulted.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 检查WIFI是否连接
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From M on, the result is true as soon as any listed network has Wi-Fi transport, whether
        // or not it is the active network.
        if (SystemUtil.isSystemAboveM()) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                // As in isVPNConnected, every listed network is examined.
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                if (null != nc && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                }
            }
        } else {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * Reads the int low byte first, so 0x0100A8C0 gives 192.168.0.1. The & 0xFF after each shift
     * removes the sign bits that >> copies in, so the top byte never prints as negative.
     */
    public static String stringifyIp(int ip) {
        return (ip & 0xFF)
                + "." + ((ip >> 8) & 0xFF)
                + "." + ((ip >> 16) & 0xFF)
                + "." + ((ip >> 24) & 0xFF);
    }
}
