/*
 * Pairs each database kind with the JDBC driver class name SQLManager loads before connecting.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Enums;

public enum SQLType {
    MYSQL("com.mysql.jdbc.Driver"),
    SQLITE("org.sqlite.JDBC");

    private final String driver;

    SQLType(String driver) {
        this.driver = driver;
    }

    public String getDriver() {
        return this.driver;
    }
}
