/*
 * Creates one DataBaseHandler on first use and returns that stored instance while the public field
 * stays non-null, ignoring later Contexts.
 */
package com.ralretor.cmrlparking.database;

import android.content.Context;

public class DataBaseConnection {
    public static DataBaseHandler dataBaseHandler = null;


    public static DataBaseHandler getDataBaseInstance(Context context){
        if (dataBaseHandler!=null) return dataBaseHandler;
        dataBaseHandler = new DataBaseHandler(context);
        return dataBaseHandler;
    }
}
