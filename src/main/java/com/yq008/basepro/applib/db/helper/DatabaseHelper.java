package com.yq008.basepro.applib.db.helper;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

/**
 * The app's ORMLite open helper: the app's subclass creates and upgrades the tables of its beans
 * (T).
 */
public abstract class DatabaseHelper<T> extends OrmLiteSqliteOpenHelper {

    public DatabaseHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
    }
}
