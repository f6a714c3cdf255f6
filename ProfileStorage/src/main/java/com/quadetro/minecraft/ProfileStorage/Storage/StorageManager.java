/*
 * Creates and writes the ProfileStorage table on a MySQL or SQLite backend through the inherited
 * SQLBridge update method. The constructor creates the table with dialect-specific clauses. On
 * SQLite it adds a trigger that stamps Date_Updated and can run a one-time migration making the
 * Nick column case-insensitive. createProfile inserts a row off the server thread and reports back
 * on it, building its SQL with the escape helper.
 */
package com.quadetro.minecraft.ProfileStorage.Storage;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Storage.Callback;
import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLType;
import com.quadetro.minecraft.ADL.Common.Storage.Exceptions.StorageConnectionException;
import com.quadetro.minecraft.ADL.Common.Storage.Lambdas.ConnectionService;
import com.quadetro.minecraft.ADL.Common.Storage.SQLBridge;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

public class StorageManager extends SQLBridge {

    public StorageManager(SQLType sqlType, ConnectionService connectionService) throws StorageConnectionException {
        super(ProfileStorage.getInstance(), sqlType, connectionService);

        // UUID is the primary key, so the table holds one row per player id; MySQL stamps
        // Date_Updated through ON UPDATE, while SQLite instead gets NOCASE collation on Nick and
        // the trigger below.
        super.update(
                "CREATE TABLE IF NOT EXISTS ProfileStorage(" +
                        "UUID varchar(36), " +
                        "Date_Created DATETIME DEFAULT CURRENT_TIMESTAMP, " +
                        "Date_Updated DATETIME DEFAULT NULL" + (sqlType == SQLType.MYSQL ? " ON UPDATE CURRENT_TIMESTAMP, " : ", ") +
                        "Nick varchar(16)" + (sqlType == SQLType.SQLITE ? " COLLATE NOCASE, " : ", ") +
                        "Texture varchar(1024), " +
                        "TextureSignature varchar(1024), " +
                        "PRIMARY KEY (`UUID`)" +
                ");"
        );

        // SQLite has no ON UPDATE column clause, so this trigger sets Date_Updated after each row
        // update.
        if(sqlType == SQLType.SQLITE) {
            super.update(
                    "CREATE TRIGGER IF NOT EXISTS PSUpdateTrigger " +
                            "AFTER UPDATE ON ProfileStorage " +
                            "FOR EACH ROW " +
                            "BEGIN " +
                            "UPDATE ProfileStorage SET Date_Updated = CURRENT_TIMESTAMP WHERE UUID = OLD.UUID; " +
                            "END;"
            );

            // The migration runs only when the config key exists and is true.
            if(ProfileStorage.getInstance().getConfig().get("Storage.NickCaseColumnRepair") != null &&
                    ProfileStorage.getInstance().getConfig().getBoolean("Storage.NickCaseColumnRepair")) {
                ConsoleLogger.getInstance().log(
                        ProfileStorage.getInstance().getName(),
                        "&9Table repairing &7(CaseSensitive Column)");
                // SQLite cannot change a column's collation in place, so the data is copied into a
                // new NOCASE column and the two columns swap names, leaving the old data under
                // Nick_CaseSensitive.
                super.update("ALTER TABLE ProfileStorage ADD COLUMN Nick_CaseInSensitive varchar(16) COLLATE NOCASE;");
                ConsoleLogger.getInstance().log(
                        ProfileStorage.getInstance().getName(), "  &7Column added.");
                super.update("UPDATE ProfileStorage SET Nick_CaseInSensitive = Nick;");
                ConsoleLogger.getInstance().log(
                        ProfileStorage.getInstance().getName(), "  &7Data inserted into column.");
                super.update("ALTER TABLE ProfileStorage RENAME COLUMN Nick TO Nick_CaseSensitive;");
                ConsoleLogger.getInstance().log(
                        ProfileStorage.getInstance().getName(), "  &7Column #1 Renamed.");
                super.update("ALTER TABLE ProfileStorage RENAME COLUMN Nick_CaseInSensitive TO Nick;");
                ConsoleLogger.getInstance().log(
                        ProfileStorage.getInstance().getName(), "  &7Column #2 Renamed.");
                // Removing the key and saving the config keeps the migration from running again on
                // the next start, where ADD COLUMN would meet an existing column.
                ProfileStorage.getInstance().getConfig().set("Storage.NickCaseColumnRepair", null);
                ProfileStorage.getInstance().saveConfig();
                ConsoleLogger.getInstance().log(
                        ProfileStorage.getInstance().getName(), "  &aDONE");
            }
        }
    }

    //***********************************
    //
    //          INSERT METHODS
    //
    //***********************************

    /**
     * Creates profile DATA field in database with callback.
     *
     * @param UUID will being in the creating process
     * @param Nick will being in the creating process
     * @param Texture will being in the creating process
     * @param TextureSignature will being in the creating process
     * @param CB will being after the process
     */
    public void createProfile(String UUID, String Nick, String Texture, String TextureSignature, Callback<?> CB) {
        // The insert runs in an asynchronous scheduler task so the database call stays off the
        // main server thread.
        ProfileStorage.getInstance().getServer().getScheduler().runTaskAsynchronously(ProfileStorage.getInstance(), () -> {
            super.update(
                    "INSERT INTO ProfileStorage(UUID, Nick, Texture, TextureSignature) " +
                            "VALUES (" + escape(UUID) + ", " + escape(Nick) + ", " + escape(Texture) + ", " + escape(TextureSignature) + ")");

            // The callback is scheduled back onto the main thread and always receives null, so
            // callers such as the join listener can fire Bukkit events from it.
            ProfileStorage.getInstance().getServer().getScheduler().runTask(ProfileStorage.getInstance(), () -> {
                CB.onSuccess(null);
            });
        });
    }

    // Turns a value into a single-quoted SQL literal, or NULL when there is none
    private static String escape(String value) {
        // Backslashes and single quotes are both doubled, so O'Brien becomes 'O''Brien', and a
        // null value becomes the bare keyword NULL.
        return value == null ? "NULL" : "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
    }
}
