/*
 * Single-method supplier of a JDBC connection that may throw SQLException.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Lambdas;

import java.sql.Connection;
import java.sql.SQLException;

public interface ConnectionService {
    Connection getConnection() throws SQLException;
}
