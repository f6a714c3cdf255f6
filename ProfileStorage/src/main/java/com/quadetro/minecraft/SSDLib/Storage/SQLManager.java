/*
 * Wraps one JDBC connection for one plugin. The constructor first checks that the driver class of
 * the SQLType loads, then opens the connection through the ConnectionService, and throws
 * StorageConnectionException if either step fails. query and update test the connection with
 * isValid before each statement and reconnect through close and createConnection when it is no
 * longer valid. Each method that touches the connection is synchronized on the instance, so the
 * connection field is read and replaced under one lock. Outside the constructor, failures are
 * logged through ConsoleLogger and not thrown.
 */
package com.quadetro.minecraft.SSDLib.Storage;

import com.quadetro.minecraft.SSDLib.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.SSDLib.Storage.Enums.SQLType;
import com.quadetro.minecraft.SSDLib.Storage.Exceptions.StorageConnectionException;
import com.quadetro.minecraft.SSDLib.Storage.Lambdas.ConnectionService;
import com.quadetro.minecraft.SSDLib.Tuples.Pair;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLManager {
    private final String pluginName;
    private final SQLType type;
    private final ConnectionService connectionService;
    /**
     * Replaced by createConnection, and read by query, update and close under the instance lock.
     */
    private Connection connection;

    public SQLManager(final String pluginName, final SQLType type, final ConnectionService connectionService) throws StorageConnectionException {
        this.pluginName = pluginName;
        this.type = type;
        this.connectionService = connectionService;

        ConsoleLogger.getInstance().log(this.pluginName,"&9{type} Integration".replace("{type}",this.type.name()));

        // Checking the driver first gives a missing driver its own exception message, before any
        // connection attempt is made.
        if(!checkClass()) {
            throw new StorageConnectionException("Cannot find driver on this machine!");
        }

        try {
            createConnection();
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(this.pluginName,
                    "  &cAn error at connecting to {type} occurred! Error &6» &f{error}"
                    .replace("{type}",this.type.name())
                    .replace("{error}",e.toString()));

            throw new StorageConnectionException("Cannot create connection!");
        }
    }

    /**
     * Class.forName either returns a class or throws, so the result is true when the driver class
     * loads and false, after logging, on ClassNotFoundException.
     */
    private boolean checkClass() {
        try {
            if(Class.forName(type.getDriver()) != null) return true;
        } catch (ClassNotFoundException e) {
            ConsoleLogger.getInstance().error(pluginName,"  &cCannot find {type} Driver on this machine! Plugin won't work correctly!"
                    .replace("{type}",type.name()));
        }

        return false;
    }

    /**
     * Closes the old connection before opening a new one. A failure is only logged, so the field
     * may still hold the closed connection; the caller's next statement on it then ends in an
     * SQLException that the caller logs.
     */
    private synchronized void reconnect(){
        try {
            close();

            ConsoleLogger.getInstance().log(pluginName,"&9{type} Reconnecting".replace("{type}",type.name()));

            createConnection();
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(pluginName,"&cAn error at trying to reconnect to {type} occurred! Error &6» &f{error}"
                    .replace("{type}",type.name())
                    .replace("{error}",e.toString()));
        }
    }

    private synchronized void createConnection() throws SQLException {
        connection = connectionService.getConnection();

        ConsoleLogger.getInstance().log(pluginName,"  &aConnected to {type}!".replace("{type}",type.name()));
    }

    /**
     * Returns the result set together with its statement, so the caller must close both. Returns
     * null when preparing or executing fails.
     */
    public synchronized Pair<ResultSet,PreparedStatement> query(final String query){
        try {
            try {
                // A timeout of 0 means isValid waits without a time limit.
                if(!connection.isValid(0)) {
                    reconnect();
                }
            }catch (AbstractMethodError e) {
                // driver does not implement isValid, so the check is skipped
            }

            PreparedStatement statement = connection.prepareStatement(query);
            ResultSet resultSet;
            try {
                resultSet = statement.executeQuery();
            } catch (SQLException e) {
                // The statement is closed here on a failed execute, because the caller gets no
                // pair it could close.
                statement.close();
                throw e;
            }

            return new Pair<>(resultSet,statement);
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(pluginName,
                    "&cAn error at requesting {type}(Query) occurred! Error &6» &f{error}"
                            .replace("{type}",type.name())
                            .replace("{error}",e.toString()));
        }

        return null;
    }

    /**
     * Runs a statement that returns no rows, and try-with-resources closes the statement. Errors
     * are logged and not thrown, so a caller cannot tell whether the update took effect.
     */
    public synchronized void update(final String query){
        try {
            try {
                if(!connection.isValid(0)) {
                    reconnect();
                }
            }catch (AbstractMethodError e) {
                // driver does not implement isValid, so the check is skipped
            }

            try (PreparedStatement statement = connection.prepareStatement(query)) {
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(pluginName,
                    "&cAn error at requesting {type}(Update) occurred! Error &6» &f{error}"
                            .replace("{type}",type.name())
                            .replace("{error}",e.toString()));
        }
    }

    /**
     * Does nothing when no connection was ever set. The field is not cleared afterwards, so a
     * later call closes the same connection again.
     */
    public synchronized void close(){
        if(connection == null) return;

        try {
            ConsoleLogger.getInstance().log(pluginName,"&9{type} Closing".replace("{type}",type.name()));

            connection.close();

            ConsoleLogger.getInstance().log(pluginName,"  &7Closed");
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(pluginName,
                    "&cAn error at closing {type} occurred! Error &6» &f{error}"
                            .replace("{type}",type.name())
                            .replace("{error}",e.toString()));
        }
    }

    public SQLType getType() {
        return type;
    }
}
