package com.yq008.basepro.applib.db.helper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import java.sql.SQLException;

/**
 * The table of one bean class. Each call opens the app's database helper and closes it again, so
 * no connection outlives the call.
 */
public abstract class DaoHelper<T> {
    private static final String DATABASE_NAME = "app.db";
    private final Class<T> beanClass;

    public DaoHelper(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    public abstract DatabaseHelper getDatabaseHelper(String databaseName);

    /**
     * The first row, or null on an empty table.
     */
    public T queryForFirst() {
        return run(new DaoCall<T, T>() {
            @Override
            public T run(Dao<T, ?> dao) throws SQLException {
                return dao.queryBuilder().queryForFirst();
            }
        });
    }

    /**
     * Creates the row, or updates it when its id is already stored.
     */
    public void save(final T bean) {
        run(new DaoCall<T, Object>() {
            @Override
            public Object run(Dao<T, ?> dao) throws SQLException {
                return dao.createOrUpdate(bean);
            }
        });
    }

    public void deleteAll() {
        run(new DaoCall<T, Integer>() {
            @Override
            public Integer run(Dao<T, ?> dao) throws SQLException {
                return dao.deleteBuilder().delete();
            }
        });
    }

    private <R> R run(DaoCall<T, R> call) {
        DatabaseHelper helper = getDatabaseHelper(DATABASE_NAME);
        try {
            Dao<T, ?> dao = helper.getDao(beanClass);
            return call.run(dao);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        } finally {
            helper.close();
            // ORMLite caches DAOs by connection; this one is closed.
            DaoManager.clearCache();
        }
    }

    private interface DaoCall<T, R> {
        R run(Dao<T, ?> dao) throws SQLException;
    }
}
