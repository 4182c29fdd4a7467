/*
 * SQLiteOpenHelper for the address table. onCreate builds the table once, when the database file
 * is first created. onUpgrade does nothing, so raising the version keeps the old schema and rows.
 */
package com.melvirel.cartownegou.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 地址表 address(area_name, area_id, parent_id)
 */
public class SqlHelper extends SQLiteOpenHelper {

    public SqlHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table address(_id integer primary key autoincrement, area_name text, area_id integer, parent_id integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
