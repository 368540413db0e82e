/*
 * ORMLite helper for the app's SQLite database, opened through the application context; it creates
 * the User table on first creation and, on a version change, drops and recreates it, so stored
 * users do not survive an upgrade.
 */
package com.a90.xinyang.db.helper;

import android.database.sqlite.SQLiteDatabase;

import com.a90.xinyang.db.bean.User;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yq008.basepro.applib.AppApplication;
import com.yq008.basepro.applib.db.helper.DatabaseHelper;

import java.sql.SQLException;

/**
 * The app's database, xinyang.db, holding the user table.
 */
public class MyDatabaseHelper<T> extends DatabaseHelper<T> {
    private static final String DATABASE_NAME = "xinyang.db";
    private static final int DATABASE_VERSION = 1;

    public MyDatabaseHelper() {
        super(AppApplication.context, DATABASE_NAME, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, User.class);
        } catch (SQLException e) {
            // SQLException is checked, so it is wrapped to make a failed table creation surface as
            // an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors such as a missing table, so the recreate below still
            // runs.
            TableUtils.dropTable(connectionSource, User.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
