/*
 * Stand-in for the terminal SDK's DAO interface over one table addressed by a key column.
 */
package com.tormerix.database.dao;

import com.tormerix.database.exception.BwDatabaseException;

import java.util.List;

public interface BaseDao<T> {
    void insert(T model) throws BwDatabaseException;

    void deleteBy(String condition) throws BwDatabaseException;

    void deleteAll() throws BwDatabaseException;

    void modifyBy(String condition, T model) throws BwDatabaseException;

    T queryBy(String condition) throws BwDatabaseException;

    List<T> queryAll() throws BwDatabaseException;
}
