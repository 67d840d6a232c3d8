/*
 * Finds a MAC address string by trying three sources in order: the wlan0 interface, the first up
 * interface that has a non-loopback IPv4 address, and WifiManager's connection info. Each
 * candidate must pass isValidMac, which rejects empty values, the 02:00:00:00:00:00 placeholder
 * and exact matches in the caller's filters. If no source passes, the result is an empty string.
 * Both interface readers write two lowercase hex digits per byte joined by colons, and fall back
 * to the placeholder on an exception or a missing address.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.RequiresPermission;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public final class MacAddress {

    public static boolean isValidMac(final String mac, final String... filters) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }

        // Rejected before the filters, so callers need not list it. Matching is exact and
        // case-sensitive, so an upper-case filter does not match the lower-case hex built below.
        if ("02:00:00:00:00:00".equals(mac)) {
            return false;
        }
        if (filters.length == 0) {
            return true;
        }
        for (String filter : filters) {
            // Null filter entries are skipped.
            if (filter != null && filter.equals(mac)) {
                return false;
            }
        }
        return true;
    }

    @RequiresPermission(allOf = {android.Manifest.permission.ACCESS_WIFI_STATE})
    public static String getMacAddress(Context context, String... filters) {
        final String mac1 = getMac_v1();
        if (isValidMac(mac1, filters)) {
            return mac1;
        }
        final String mac2 = getMac_v2();
        if (isValidMac(mac2, filters)) {
            return mac2;
        }

        // Starts at the placeholder, so a missing service, null info or empty address fails the
        // final check and yields an empty string.
        String defaultMac = "02:00:00:00:00:00";
        try {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    String macAddress = connectionInfo.getMacAddress();
                    if (!TextUtils.isEmpty(macAddress)) {
                        defaultMac = macAddress;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValidMac(defaultMac, filters)) {
            return defaultMac;
        }
        return "";
    }

    private static String getMac_v1() {
        String address = "02:00:00:00:00:00";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface nextElement = networkInterfaces.nextElement();
                // Only an interface named wlan0 (any case) is read, and the loop stops at the
                // first one with a non-empty hardware address.
                if (nextElement != null && nextElement.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = nextElement.getHardwareAddress();
                    if (hardwareAddress != null && hardwareAddress.length > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        int length = hardwareAddress.length;
                        for (int i = 0; i < length; i++) {
                            // Formatter treats a Byte as unsigned for %x, so bytes {0x0A, -1} give
                            // "0a:ff:" and the substring drops the trailing colon to "0a:ff".
                            stringBuilder.append(String.format("%02x:", new Object[]{Byte.valueOf(hardwareAddress[i])}));
                        }
                        address = stringBuilder.substring(0, stringBuilder.length() - 1);
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return address;
    }

    private static String getMac_v2() {
        String str = "02:00:00:00:00:00";
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            InetAddress inetAddress = null;
            loop0:
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                // Down interfaces are skipped; in an up one, the first address that is not
                // loopback and whose text has no colon is taken, which excludes IPv6 literals.
                if (networkInterface.isUp()) {
                    Enumeration InetAddresses = networkInterface.getInetAddresses();
                    while (true) {
                        if (!InetAddresses.hasMoreElements()) {
                            // An interface with no qualifying address moves the outer loop on to
                            // the next interface.
                            continue loop0;
                        }
                        InetAddress inetAddress2 = (InetAddress) InetAddresses.nextElement();
                        if (!inetAddress2.isLoopbackAddress() && inetAddress2.getHostAddress().indexOf(':') < 0) {
                            inetAddress = inetAddress2;
                            break loop0;
                        }
                    }
                }
            }
            if (inetAddress != null) {
                // Looks the interface up again from the chosen address; a null interface or an
                // empty hardware address keeps the placeholder.
                NetworkInterface byInetAddress = NetworkInterface.getByInetAddress(inetAddress);
                if (byInetAddress != null) {
                    byte[] hardwareAddress = byInetAddress.getHardwareAddress();
                    if (hardwareAddress != null && hardwareAddress.length > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (byte b : hardwareAddress) {
                            stringBuilder.append(String.format("%02x:", new Object[]{Byte.valueOf(b)}));
                        }
                        str = stringBuilder.substring(0, stringBuilder.length() - 1);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return str;
    }
}
