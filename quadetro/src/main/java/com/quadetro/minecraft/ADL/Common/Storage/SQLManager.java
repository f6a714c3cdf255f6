package com.quadetro.minecraft.ADL.Common.Storage;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLType;
import com.quadetro.minecraft.ADL.Common.Storage.Exceptions.StorageConnectionException;
import com.quadetro.minecraft.ADL.Common.Storage.Lambdas.ConnectionService;
import com.quadetro.minecraft.ADL.Common.Tuples.Pair;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The {@code SQLManager} class provides methods to interact with an SQL database,
 * including creating connections, querying data, updating data, and closing connections.
 * <p>
 * This class handles the connection to the database based on a specified SQL type
 * and provides functionality for both query execution and database updates.
 * It also includes error handling and logging using the
 * {@code ConsoleLogger} class to report any issues during connection or execution.
 * </p>
 * <p>
 * The {@code SQLManager} uses a {@code ConnectionService} lambda to establish a
 * connection to the database. It reconnects automatically if the connection is no longer valid.
 * </p>
 *
 */
public class SQLManager {

    private final String pluginName;
    private final SQLType type;
    private final ConnectionService connectionService;
    /**
     * Replaced on every reconnect. Every read and write of it happens inside a synchronized method
     * of this instance.
     */
    private Connection connection;

    /**
     * Constructs a new {@code SQLManager} instance.
     *
     * @param pluginName the name of the plugin using this SQL manager.
     * @param type the type of SQL database.
     * @param connectionService the connection service to establish database connection.
     * @throws StorageConnectionException if the driver is missing or an error occurs during connection creation.
     */
    public SQLManager(String pluginName, SQLType type, ConnectionService connectionService) throws StorageConnectionException {
        this.pluginName = pluginName;
        this.type = type;
        this.connectionService = connectionService;

        ConsoleLogger.getInstance().log(this.pluginName, "&9{type} Integration".replace("{type}", this.type.name()));

        // The driver is checked before any connection attempt. A missing driver therefore fails
        // with its own message instead of a connection error.
        if (!checkClass()) throw new StorageConnectionException("Cannot find driver on this machine!");

        try {
            createConnection();
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(this.pluginName, "  &cAn error at connecting to {type} occurred! Error &6» &f{error}"
                    .replace("{type}", this.type.name())
                    .replace("{error}", e.toString()));
            throw new StorageConnectionException("Cannot create connection!");
        }
    }

    /**
     * Checks if the required SQL driver class is available on the system.
     *
     * @return true if the driver class is found, false otherwise.
     */
    private boolean checkClass() {
        try {
            // Class.forName either returns a class or throws, so false comes only from the
            // exception path. Loading the class also runs its static initializer, which is where
            // JDBC drivers register themselves with DriverManager.
            Class<?> clazz = Class.forName(this.type.getDriver());
            return clazz != null;
        } catch (ClassNotFoundException e) {
            ConsoleLogger.getInstance().error(this.pluginName, "  &cCannot find {type} Driver on this machine! Plugin won't work correctly!"
                    .replace("{type}", this.type.name()));
            return false;
        }
    }

    /**
     * Tries to reconnect to the SQL database by closing the existing
     * connection and creating a new one.
     */
    private synchronized void reconnect() {
        // Failures here are logged, not thrown. Query and update then go on with whatever
        // connection is held, and report their own SQLException if it cannot be used.
        try {
            this.close();
            ConsoleLogger.getInstance().log(this.pluginName, "&9{type} Reconnecting".replace("{type}", this.type.name()));
            this.createConnection();
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(this.pluginName, "&cAn error at trying to reconnect to {type} occurred! Error &6» &f{error}"
                    .replace("{type}", this.type.name())
                    .replace("{error}", e.toString()));
        }
    }

    /**
     * Creates the connection to the SQL database.
     *
     * @throws SQLException if an error occurs during the connection creation.
     */
    private synchronized void createConnection() throws SQLException {
        this.connection = this.connectionService.getConnection();
        ConsoleLogger.getInstance().log(this.pluginName, "  &aConnected to {type}!".replace("{type}", this.type.name()));
    }

    /**
     * Executes a query on the database and returns the result.
     *
     * @param query the SQL query to execute.
     * @param parameters the values bound to the query's placeholders, in order.
     * @return a {@code Pair} containing the result set and prepared statement, or null on error.
     */
    public synchronized Pair<ResultSet, PreparedStatement> query(String query, Object... parameters) {
        try {
            try {
                // isValid(0) runs the check with no timeout. A driver built against an older JDBC
                // version may not implement the method and throws AbstractMethodError. That error
                // is swallowed, so the held connection is used without any check.
                if (!this.connection.isValid(0)) {
                    this.reconnect();
                }
            } catch (AbstractMethodError ignored) {}

            PreparedStatement statement = this.connection.prepareStatement(query);
            ResultSet resultSet;
            try {
                bind(statement, parameters);
                resultSet = statement.executeQuery();
            } catch (SQLException e) {
                statement.close();
                throw e;
            }

            // The caller owns both objects and must close the result set and the statement.
            // Closing the result set alone does not close its statement. On SQLException this
            // method returns null instead, so callers must check for it.
            return new Pair<>(resultSet, statement);
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(this.pluginName, "&cAn error at requesting {type}(Query) occurred! Error &6» &f{error}"
                    .replace("{type}", this.type.name())
                    .replace("{error}", e.toString()));
            return null;
        }
    }

    /**
     * Executes an update query on the database.
     *
     * @param query the SQL update query to execute.
     * @param parameters the values bound to the query's placeholders, in order.
     */
    public synchronized void update(String query, Object... parameters) {
        try {
            try {
                if (!this.connection.isValid(0)) {
                    this.reconnect();
                }
            } catch (AbstractMethodError ignored) {}

            try (PreparedStatement statement = this.connection.prepareStatement(query)) {
                bind(statement, parameters);
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(this.pluginName, "&cAn error at requesting {type}(Update) occurred! Error &6» &f{error}"
                    .replace("{type}", this.type.name())
                    .replace("{error}", e.toString()));
        }
    }

    private void bind(PreparedStatement statement, Object[] parameters) throws SQLException {
        for (int i = 0; i < parameters.length; i++) {
            statement.setObject(i + 1, parameters[i]);
        }
    }

    /**
     * Closes the SQL connection.
     */
    public synchronized void close() {
        // This does not clear the field. A later isValid call then sees a closed connection and
        // returns false, which makes query and update reconnect.
        if (this.connection == null) return;

        try {
            ConsoleLogger.getInstance().log(this.pluginName, "&9{type} Closing".replace("{type}", this.type.name()));
            this.connection.close();
            ConsoleLogger.getInstance().log(this.pluginName, "  &7Closed");
        } catch (SQLException e) {
            ConsoleLogger.getInstance().error(this.pluginName, "&cAn error at closing {type} occurred! Error &6» &f{error}".replace("{type}", this.type.name()).replace("{error}", e.toString()));
        }
    }

    /**
     * Gets the type of the SQL database used by this manager.
     *
     * @return the {@code SQLType} of the database.
     */
    public SQLType getType() {
        return type;
    }
}
