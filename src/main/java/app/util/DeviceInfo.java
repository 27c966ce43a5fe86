/*
 * Gathers device and install identifiers for the rest of the app: model name, OS release, a device
 * ID, IMEI, MAC addresses, a per-install UUID and the signing certificate's SHA1. Some values are
 * computed once and kept in static fields (deviceModel, cachedDeviceId, installationId). The first
 * two are recomputed while still empty, so an empty result is retried on the next call. MAC
 * lookups branch by API level between network-interface and sysfs reads. The file helpers near the
 * end back both the sysfs fallback and the installation file. Most failures are printed and turned
 * into an empty string instead of being thrown; getInstallationId is the exception.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.setting.base.AppSettings;
import app.util2.AppContext;
import app.util2.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

/**
 * Device information utility methods
 */
public class DeviceInfo {

    public static final String DEVICE_ID_KEY = "device_id";
    public static final String DEVICE_ID_FILE_NAME = "device_id.xml";
    public static UUID uuid;
    private static final String INSTALLATION_FILE_NAME = "INSTALLATION";
    private static String deviceModel;

    /**
     * Starts as "" so StringUtils2.isEmpty treats it as not yet read. An empty read leaves it
     * empty and causes another read on the next call.
     */
    private static String cachedDeviceId = "";
    /**
     * Null until getInstallationId first succeeds; after that, the file is not read again in this
     * process.
     */
    private static String installationId;

    /**
     * Compares case-insensitively, so "XIAOMI" and "xiaomi" both match. Returns false when
     * Build.MANUFACTURER is null or empty, and a null argument throws.
     */
    public static boolean isManufacturer(String manufacturer) {
        String currentManufacturer = Build.MANUFACTURER;
        return currentManufacturer != null && currentManufacturer.length() > 0 && manufacturer.equalsIgnoreCase(currentManufacturer.toLowerCase());
    }

    /**
     * Builds "brand model" with all whitespace removed from the model only, e.g. brand "Google"
     * and model " Pixel 7 Pro" give "Google Pixel7Pro". Synchronized so one thread at a time fills
     * the static cache.
     */
    public static synchronized String getDeviceModel() {
        if (StringUtils2.isEmpty(deviceModel)) {
            try {
                final String model = Build.MODEL;
                String brand = Build.BRAND;
                deviceModel = brand
                        + " "
                        + (model != null ? model.trim()
                        .replaceAll("\\s*", "") : "");
            } catch (Exception e) {
                e.printStackTrace();
                // Left empty, so the next call tries again.
                deviceModel = "";
            }
        }

        return deviceModel;
    }

    @SuppressLint("MissingPermission")
    private static String readDeviceId() {
        String deviceId = "";
        // When AppSettings.x5Available is false, no platform ID is read and the result is "".
        if (!AppSettings.x5Available) return deviceId;
        // From Android 10 on, the ANDROID_ID setting is used; below it, the telephony device ID is
        // tried first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            try {
                deviceId = ((TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
                // Any exception from the telephony call, such as a missing phone-state permission,
                // falls back to ANDROID_ID.
                deviceId = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        // Both platform calls can yield null; callers get "" in that case.
        return deviceId != null ? deviceId : "";
    }

    /**
     * Gets the device ID, reading it on first use and caching it in memory
     *
     * @return String device ID
     */
    @SuppressLint("MissingPermission")
    public static String getCachedDeviceId() {

        if (StringUtils2.isEmpty(cachedDeviceId)) {
            cachedDeviceId = readDeviceId();
        }

        return cachedDeviceId;
    }

    /**
     * Uses String.hashCode of the cached ID, so an unreadable ID ("") hashes to 0.
     */
    public static int getDeviceIdHash() {
        return getCachedDeviceId().hashCode();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取MAC 地址
     */
    public static String getMacAddress() {
        String strMac = "";
        try {
            // Uses the interface that owns the first non-loopback IPv4 address. When there is
            // none, the null address makes this call throw, and the catch turns that into "".
            NetworkInterface netWork = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] by = netWork.getHardwareAddress();
            if (by == null) {
                return "";
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < by.length; i++) {
                if (i != 0) {
                    stringBuffer.append(':');
                }
                // Masking with 0xff maps a negative byte into 0–255 before hex conversion, e.g.
                // (byte)0xAB is -85 and becomes "ab" instead of "ffffffab".
                String hex = Integer.toHexString(by[i] & 0xff);
                // Pads one-digit values: 0 + "a" concatenates to "0a", so bytes 0x0A,0x1B become
                // "0A:1B" after the upper-casing below.
                stringBuffer.append(hex.length() == 1 ? 0 + hex : hex);
            }
            strMac = stringBuffer.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strMac;
    }

    public static String getWlanMacAddress() {
        String mac = "";
        String path = "/sys/class/net/wlan0/address ";
        try {
            // Reads the sysfs file through a cat process and keeps only its first line, trimmed.
            Process process = Runtime.getRuntime().exec("cat " + path);
            InputStreamReader failed = new InputStreamReader(
                    process.getInputStream());
            LineNumberReader macStr = new LineNumberReader(failed);
            String line = "";
            while (line != null) {
                line = macStr.readLine();// 去掉多余的空格
                if (line != null) {
                    mac = line.trim();
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Falls back to eth0 only when the wlan0 read produced nothing.
            if (mac == null || "".equals(mac)) {
                String ethPath = "/sys/class/net/eth0/address";
                // substring(0, 17) keeps exactly six hex pairs and five colons (6*2+5 = 17),
                // dropping a trailing newline. A shorter file throws and is caught, leaving mac
                // empty.
                return readFile(ethPath).toUpperCase().substring(0, 17);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * 获取本机非回环的IPv4地址
     */
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();//得到一个ip地址的列举
                // Stops at the first address that is not loopback and has no ':' in its text,
                // which excludes IPv6. Each rejected address resets ip to null, so the outer check
                // below can tell whether a match was found.
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when no interface has such an address or the enumeration failed.
        return ip;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String m_szIMEI = null;
            // Below Lollipop, getDeviceId is used. Otherwise getImei is looked up by reflection,
            // so on releases lacking that method the lookup throws and the result stays "".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                m_szIMEI = telephonyManager.getDeviceId();
            } else {
                m_szIMEI = (String) telephonyManager.getClass()
                        .getMethod("getImei").invoke(telephonyManager);
            }

            // A null from the platform is passed through as null.
            imei = m_szIMEI;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    public static String getMacAddressCompat() {
        try {
            // Android 7.0 and up reads the interface address; older releases read sysfs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return getMacAddress();
            } else {
                return getWlanMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";

        }
    }

    /**
     * Synchronized so concurrent first calls cannot both write the file. The UUID file sits in the
     * app's files dir, so the ID survives restarts and changes only when that file is removed.
     * Read or write failures surface as RuntimeException.
     */
    public synchronized static String getInstallationId(Context context) {
        if (installationId != null) {
            return installationId;
        }

        File installation = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
        try {
            if (!installation.exists())
                writeRandomUuid(installation);
            installationId = readFileToString(installation);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return installationId;
    }

    /**
     * Rejects null, any text containing '*', and text made of one character repeated at least
     * twice, which the backreference regex ^(.)(\1)+$ matches, e.g. "aaaa".
     */
    public static boolean isValidUuid(UUID uuid) {
        if (uuid == null)
            return false;
        if (uuid.toString().contains("*"))
            return false;

        if (uuid.toString().matches("^(.)(\\1)+$"))//对重复字符串的校验
        {
            return false;
        }

        return true;
    }

    /**
     * Reads the whole file with the platform default charset.
     */
    public static String readFile(String name) throws Exception {
        FileReader fileReader = new FileReader(name);
        String fileReaderText = readAll(fileReader);
        fileReader.close();
        return fileReaderText;
    }

    /**
     * Appends 4096-char chunks until read returns -1.
     */
    public static String readAll(Reader reader) throws Exception {
        StringBuilder data = new StringBuilder();
        char[] buffer = new char[4096];

        for (int readCount = reader.read(buffer);
             readCount >= 0;
             readCount = reader.read(buffer)) {
            data.append(buffer, 0, readCount);
        }
        return data.toString();
    }


    /**
     * Sizes the buffer from the file length cast to int and decodes it with the default charset.
     * For the installation file, that is the UUID text written by writeRandomUuid.
     */
    private static String readFileToString(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeRandomUuid(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        // UUID.randomUUID().toString() is 36 characters: 32 hex digits in five hyphen-separated
        // groups.
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }

    /** The IMEI of the app's device (callers without a context). */
    public static String getImei() {
        return getImei(AppContext.getContext());
    }

    /** The screen width that StartActivity records at the first start (the layouts size from it). */
    private static int networkType;

    /**
     * Returns the last value given to setNetworkType, or 0 if it was never set.
     */
    public static int getNetworkType() {
        return networkType;
    }

    /**
     * Overwrites the stored int without any range check.
     */
    public static void setNetworkType(int width) {
        networkType = width;
    }

    /** Whether the app finished its start: the user agreed to the privacy policy. */
    public static boolean isInitDone() {
        // Reads the cached flag "checkIsAgreePrivacyPolicy", treating a missing entry as false.
        return app.util2.cache.CacheManager.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
    }

    /** The SHA1 of the certificate the app is signed with, as upper-case hex pairs joined by ":"; "" when unreadable. */
    public static String getSignatureSha1(Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES);
            // Hashes only the first signature in the package info. SHA1 yields 20 bytes, which
            // format to 59 characters (20*2 hex digits plus 19 colons).
            byte[] digest = java.security.MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) {
                    hex.append(':');
                }
                // %02X zero-pads and prints bytes unsigned, e.g. 0x0A gives "0A" and -1 gives
                // "FF".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean debugEnabled;

    /** Turns the debug state on or off (ImManager turns it on when the IM session is lost). */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
