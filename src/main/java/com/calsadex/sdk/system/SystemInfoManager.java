/*
 * Keeps string settings in a private SharedPreferences file named systemInfo, behind a lazily
 * created singleton. The first construction seeds fixed INFO_* defaults once, guarded by a stored
 * flag.
 */
package com.calsadex.sdk.system;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemInfoManager {
    private Context mContext;
    private SharedPreferences share;
    /**
     * Created by the first getInstance call and reused after that.
     */
    private static SystemInfoManager sigle;

    private SystemInfoManager(Context mContext) {
        this.mContext = mContext;
        share = mContext.getSharedPreferences("systemInfo", Context.MODE_PRIVATE);
        init();
    }

    private void init(){
        if(share ==null){
            return;
        }
        // The flag is saved along with the defaults, so seeding runs only while the file lacks it
        // and never overwrites values changed by setString.
        boolean mInfoFlag = share.getBoolean("mInfoFlag", false);
        if(!mInfoFlag){
            SharedPreferences.Editor editor =  share.edit();
            editor.putString("INFO_LCD_TYPE", "00000008");
            editor.putString("INFO_ENUM_KEY", "08");
            editor.putString("INFO_ENUM_ICC", "01,02");
            editor.putString("INFO_ENUM_MAG", "3");
            editor.putString("INFO_ENUM_UART", "1,2");
            editor.putString("INFO_ENUM_NET", "05");
            editor.putString("INFO_ENUM_PLAY", "01,02");
            editor.putString("INFO_ENUM_IMAGE", "01,02,04");
            editor.putString("INFO_ENUM_LED", "00000001,00000002,00000004,00000008");
            editor.putBoolean("mInfoFlag", true);
            // commit writes synchronously, so the defaults are stored before the constructor
            // returns.
            editor.commit();
        }
    }

    public static SystemInfoManager getInstance(Context context){
        // Only the first caller's Context is used; later arguments are ignored.
        if(sigle ==null){
            sigle = new SystemInfoManager(context);
        }
        return sigle;
    }

    public String getString(String key) {
        return share!=null?share.getString(key, null):null;
    }

    public void setString(String key, String value) {
        if(share!=null){
            SharedPreferences.Editor editor = share.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }
}
