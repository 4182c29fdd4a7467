/*
 * Opens or creates the address SQLite database in the app's default database directory. The
 * constructor must run before openDatabase, because it fills the static DB_PATH that openDatabase
 * builds its path from. closeDatabase does nothing when no database was opened.
 */
package com.melvirel.cartownegou.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 地址数据库 address 的创建和打开
 */
public class DBManager {
    private static final String DB_NAME = "address";
    /**
     * 数据库所在的目录
     */
    public static String DB_PATH;
    private SQLiteDatabase mDatabase;

    public DBManager(Context context) {
        // getDatabasePath returns the full file path, and getParent keeps only its directory.
        // DB_PATH is static, so every new instance overwrites it.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent();
    }

    public void openDatabase() {
        // openOrCreateDatabase does not create missing parent directories, so the directory is
        // made first. The mkdirs result is not checked.
        new File(DB_PATH).mkdirs();
        mDatabase = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "/" + DB_NAME, null);
    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }
}
