/*
 * Static helpers for the SDK: request signing, manifest meta-data lookup, directory removal,
 * toasts, device identifiers, random digit strings, and a private SharedPreferences file named
 * data_sdk_preferences.xml. saveAccount and loadAccount pair up through that file. The account
 * name is stored as plain text and the password as AesCipher hex under the fixed KEY, which is
 * decrypted again on load. Several helpers catch their exceptions and fall back to empty or null
 * results instead of throwing.
 */
package com.cyvatix.sdk.inner.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import com.cyvatix.sdk.inner.base.AccountInfo;
import com.cyvatix.sdk.inner.device.DeviceInfo;

public class SdkUtils {

    private static final String SPACCOUNT = "qiqu_account";
    private static final String SPPASSWORD = "qiqu_password";
    private static final String KEY = "YOUR_ENCRYPTION_KEY";// 加密key

    /**
     * Builds appId, then service, then the params sorted by key as key=value pairs joined by "&",
     * then appKey. It URL-encodes that string and passes it to DigestUtils.digest. Sorting makes
     * the result independent of the JSON key order. Any exception, such as a failing getString, is
     * caught and an empty string is returned.
     */
    public static String sign(String service, String appId, String appKey, JSONObject params) {
        String genSign = "";
        try {
            StringBuilder signBuilder = new StringBuilder();
            List<String> names = new ArrayList<>();
            Iterator<?> it = params.keys();
            while (it.hasNext()) {
                names.add(it.next().toString());
            }
            Object[] keys = names.toArray();
            Arrays.sort(keys);
            signBuilder.append(appId);
            signBuilder.append(service);
            String and = "";
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i].toString();
                signBuilder.append(and).append(key).append("=").append(params.getString(key));
                and = "&";
            }

            signBuilder.append(appKey);

            // Re-decodes the platform-default bytes as UTF-8, which leaves the string unchanged on
            // a platform whose default is UTF-8.
            String signSource = new String(signBuilder.toString().getBytes(),"UTF8");
            // For example, appId "A", service "S", params {"b":"2","a":"1"} and appKey "K" give
            // "ASa=1&b=2K". That string encodes to "ASa%3D1%26b%3D2K" before digesting.
            signSource = URLEncoder.encode(signSource,"UTF8");
            genSign = DigestUtils.digest(signSource);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return genSign;
    }

    /**
     * Returns the manifest meta-data value as text through toString, so an integer entry 123
     * becomes "123". The result is null when the bundle is absent, the key is missing or the
     * package lookup fails.
     */
    public static String getMetaData(Context context, String key) {
        String result = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData == null ? null : appInfo.metaData.get(key);
            if (value != null) {
                result = value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 删除文件夹
     *
     * @param absolutePath 文件夹路径
     */
    public static void deleteDirectory(String absolutePath) {
        File file = new File(absolutePath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!file.exists() || (!file.isDirectory())) {
            return;
        }

        // File.delete removes a directory only once it is empty, so the children are removed first
        // and the directory itself last.
        if (file.listFiles().length == 0) {
            file.delete();
        } else {
            // 删除子文件夹和子文件
            File[] files = file.listFiles();
            int num = file.listFiles().length;
            for (int i = 0; i < num; i++) {
                // 删除子文件夹
                if (files[i].isDirectory()) {
                    // The recursive call already deletes the subdirectory itself, so the delete
                    // that follows has nothing left to remove for it.
                    deleteDirectory(files[i].getAbsolutePath());
                }
                files[i].delete();
            }
            file.delete();
        }
    }

    /**
     * 删除文件夹内所有文件
     *
     * @param absolutePath 文件夹路径
     */
    public static void clearDirectory(String absolutePath) {
        File file = new File(absolutePath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!file.exists() || (!file.isDirectory())) {
            return;
        }

        // 删除子文件夹和子文件
        File[] files = file.listFiles();
        // Unlike deleteDirectory, this keeps the directory at absolutePath and removes only its
        // contents.
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDirectory(f.getAbsolutePath());
            } else {
                f.delete();
            }
        }
    }


    /**
     * 显示Toast
     *
     * @param context Context对象
     * @param text    显示的文字
     */
    public static void showToast(Context context, String text) {
        // Any exception from creating or showing the toast is swallowed, so callers never see a
        // failure.
        try {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }

    /**
     * 获取唯一标识码
     * @param context Context对象
     * @return android_id 与 deviceId 拼接的标识码
     */
    public static String getDeviceUniqueId(Context context) {
        // Joins ANDROID_ID and the telephony device ID with "-", stores the result in DeviceInfo's
        // uniqueId and returns that field. A null device ID is appended as the text "null".
        // getDeviceId needs the phone-state permission and throws SecurityException without it.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        DeviceInfo.getInstance().uniqueId = android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) +
                "-" + tm.getDeviceId();
        return DeviceInfo.getInstance().uniqueId;
    }

    /**
     * Builds six independent digits, each from Math.random()*10 truncated to 0–9. Concatenating
     * them as strings keeps leading zeros, as in "045193".
     */
    public static String randomPin() {
        return String.valueOf((int) (Math.random() * 10.0)) + String.valueOf((int) (Math.random() * 10.0)) +
                String.valueOf((int) (Math.random() * 10.0)) + String.valueOf((int) (Math.random() * 10.0)) +
                String.valueOf((int) (Math.random() * 10.0)) + String.valueOf((int) (Math.random() * 10.0));
    }

    /**
     * Uses the same scheme as randomPin but with eight digits, as in "00731946".
     */
    public static String randomDigits() {
        return String.valueOf((int) (Math.random() * 10.0)) + String.valueOf((int) (Math.random() * 10.0)) +
                String.valueOf((int) (Math.random() * 10.0)) + String.valueOf((int) (Math.random() * 10.0)) +
                String.valueOf((int) (Math.random() * 10.0)) + String.valueOf((int) (Math.random() * 10.0)) +
                String.valueOf((int) (Math.random() * 10.0)) + String.valueOf((int) (Math.random() * 10.0));
    }

    /**
     * shared_preference方式持久化存储
     *
     * @param context Context对象
     * @param key     关键字
     * @param value   待保存的值
     */
    public static void saveString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("data_sdk_preferences.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    /**
     * shared_preference方式持久化存储
     *
     * @param context Context对象
     * @param key     关键字
     * @param value   待保存的值
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("data_sdk_preferences.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * shared_preference方式持久化存储密文
     *
     * @param context Context对象
     * @param info    待保存的用户信息
     */
    public static void saveAccount(Context context, String[] info) {
        // info[0] is the account and info[1] the password, so a shorter array throws. If
        // encryption fails, no new password is put, the account is still committed and any
        // ciphertext stored earlier stays.
        SharedPreferences preferencesAccount = context.getSharedPreferences("data_sdk_preferences.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencesAccount.edit();
        editor.putString(SPACCOUNT, info[0]);
        try {
            editor.putString(SPPASSWORD, AesCipher.encrypt(KEY, info[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.commit();
    }

    /**
     * shared_preference方式获取密文
     *
     * @param context Context对象
     */
    public static AccountInfo loadAccount(Context context) {
        SharedPreferences preferencesAccount = context.getSharedPreferences("data_sdk_preferences.xml", Context.MODE_PRIVATE);
        AccountInfo accountInfo = new AccountInfo();
        try {
            String account = preferencesAccount.getString(SPACCOUNT, "");
            String password = preferencesAccount.getString(SPPASSWORD, "");
            // An empty stored password is not decrypted. A decrypt failure skips both setters, so
            // the result then has an empty account and an empty password.
            if (!TextUtils.isEmpty(password)) {
                password = AesCipher.decrypt(KEY, password);
            }
            accountInfo.setAccount(account);
            accountInfo.setPassword(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountInfo;
    }

    /**
     * shared_preference方式获取持久化存储的数据
     *
     * @param context Context对象
     * @param key     关键字
     */
    public static String getPreference(Context context, String key) {
        // Returns "" for an absent key. A boolean stored under the same key by saveBoolean makes
        // getString throw ClassCastException.
        SharedPreferences preferences = context.getSharedPreferences("data_sdk_preferences.xml", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * 判断应用是否不可调试
     *
     * @param context Context对象
     * @return boolean true不可调试；false可调试
     */
    public static boolean isDebugDisabled(Context context) {
        // The flag is nonzero only when the manifest marks the app debuggable, so a non-debuggable
        // build returns true.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    /**
     * Maps "1" to 0 and maps any other number, an empty string or null to -2, so "3" gives -2. A
     * non-numeric string throws NumberFormatException from Integer.valueOf.
     */
    public static int parseStatus(String status) {
        int state = -2;
        if (!TextUtils.isEmpty(status)) {
            int code = Integer.valueOf(status);
            if (code == 1) {
                state = 0;
            }
        }
        return state;
    }

    /**
     * 判断deviceid是否无效
     *
     * @param context Context对象
     * @return boolean true无效；false有效
     */
    public static boolean isDeviceIdInvalid(Context context) {
        // Treats a null ID and the literal fifteen-zero string as invalid. Reading the ID needs
        // the same phone-state permission as getDeviceUniqueId.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        return deviceId == null || deviceId.equals("000000000000000");
    }
}
