/*
 * Generic DAO base that makes each subclass use MyDatabaseHelper.
 */
package com.a90.xinyang.db.helper;

import com.yq008.basepro.applib.db.helper.DaoHelper;
import com.yq008.basepro.applib.db.helper.DatabaseHelper;

public class MyDaoHelper<T> extends DaoHelper<T> {
    public MyDaoHelper(Class<T> beanClass) {
        super(beanClass);
    }

    @Override
    public DatabaseHelper getDatabaseHelper(String DATABASE_NAME) {
        return   new MyDatabaseHelper<>();
    }
}
