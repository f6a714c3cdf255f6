/*
 * Reads one typed value from a JDBC ResultSet's current row, given an SQLType, and may throw
 * SQLException.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Lambdas;

import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLType;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetValue<T> {
    T getValue(final ResultSet resultSet, final SQLType sqlType) throws SQLException;
}
