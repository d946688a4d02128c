/*
 * Reads and writes the motto text and background drawable ID in the "motto" SharedPreferences
 * file, under the keys mottotext and mottobg. Reads fall back to the R.string.motto resource and
 * to bg_red when nothing is stored.
 */
package example.com.widgetdemo;

import android.content.Context;
import android.content.SharedPreferences;

public class Utility {
    public static String getMottoText(Context context) {
        SharedPreferences share = context.getSharedPreferences("motto", Context.MODE_WORLD_READABLE);
        return share.getString("mottotext", context.getResources().getString(R.string.motto));
    }

    public static int getMottoBg(Context context) {
        SharedPreferences share = context.getSharedPreferences("motto",Context.MODE_WORLD_READABLE);
        return share.getInt("mottobg", R.drawable.bg_red);
    }

    /**
     * 存储数据到本地文件
     */
    public static void saveMottoText(Context context, String motto) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("motto", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mottotext", motto);
        // apply() updates the in-memory values at once and writes to disk in the background, so an
        // immediate read, as in updateWidget, already sees the new value.
        editor.apply();
    }

    /**
     * 存储数据到本地文件
     */
    public static void saveMottoBg(Context context, int drawableResource) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("motto", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("mottobg", drawableResource);
        editor.apply();
    }
}
