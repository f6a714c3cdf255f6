package com.quadetro.minecraft.SSDLib.Storage.Lambdas;

import java.sql.Connection;
import java.sql.SQLException;

public interface ConnectionService {
    Connection getConnection() throws SQLException;
}
