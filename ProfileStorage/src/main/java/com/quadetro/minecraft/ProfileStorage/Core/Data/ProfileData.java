/*
 * Loads one profile row from the storage table and exposes its fields. The constructor builds a
 * condition on the column named after the lookup type, asks the storage manager for the six
 * columns listed in SQL_QVDs, and fills the fields only inside the result callback. It then hands
 * itself to the caller's callback, or null when no result came back, so the fields stay null until
 * that callback fires. Most getters refresh lastAccess, which getLastAccess reports in
 * milliseconds for least-recently-used ordering.
 */
package com.quadetro.minecraft.ProfileStorage.Core.Data;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Storage.Data.Query.SQLQueryResultValue;
import com.quadetro.minecraft.ADL.Common.Storage.Data.Query.SQLQueryVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLConditionData;
import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLDataType;
import com.quadetro.minecraft.ADL.Common.Utilities.Date.DateUtilities;
import com.quadetro.minecraft.ProfileStorage.Callback.ProfileCallback;
import com.quadetro.minecraft.ProfileStorage.Enums.ProfileDataType;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import java.time.LocalDateTime;
import java.util.List;

public class ProfileData {

    // Подготавливаем используем данные
    private static final SQLQueryVariableData[] SQL_QVDs = new SQLQueryVariableData[] {
            new SQLQueryVariableData(SQLDataType.String, "UUID"),
            new SQLQueryVariableData(SQLDataType.String, "Nick"),
            new SQLQueryVariableData(SQLDataType.String, "Texture"),
            new SQLQueryVariableData(SQLDataType.String, "TextureSignature"),
            new SQLQueryVariableData(SQLDataType.Date, "Date_Created"),
            new SQLQueryVariableData(SQLDataType.Date, "Date_Updated")
    };

    private String uuid;
    private String nick;

    private String texture;
    private String textureSignature;

    private LocalDateTime dateCreated;
    private LocalDateTime dateUpdated;

    // Записываем последний аксессор при нужде
    // очистить профиль
    private LocalDateTime lastAccess = LocalDateTime.now();

    // Загружаем данные профиля из хранилища и передаем результат в callback
    public ProfileData(ProfileDataType PDT, String V, ProfileCallback<ProfileData> PCB) {
        // The enum constant's name is used as the column name, so each ProfileDataType constant
        // must match a column, and V is the value that column must equal.
        SQLConditionData<String> SQL_CONDITION = new SQLConditionData<>(PDT.name(), V);
        // Как только получили данные, присваиваем
        ProfileStorage.getInstance().getStorageManager().withCustomValues("ProfileStorage", SQL_QVDs, SQL_CONDITION, (R) -> {
            // A null result reports failure to the callback and leaves every field null.
            if(R == null) {
                ConsoleLogger.getInstance().error(ProfileStorage.getInstance().getName(), String.format("Cannot load data of %s!", V));
                PCB.workDone(null); return;
            }

            List<SQLQueryResultValue<?>> VALUES = (List<SQLQueryResultValue<?>>) R;

            // Result indexes follow the order of SQL_QVDs; reordering that array changes which
            // value lands in which field.
            this.uuid = (String) VALUES.get(0).getResult();
            this.nick = (String) VALUES.get(1).getResult();
            this.texture = (String) VALUES.get(2).getResult();
            this.textureSignature = (String) VALUES.get(3).getResult();
            this.dateCreated = (LocalDateTime) VALUES.get(4).getResult();

            // Переменная может не изменяться и быть null
            if(VALUES.get(5) != null)
                this.dateUpdated = (LocalDateTime) VALUES.get(5).getResult();

            // Passes the same object the caller created, now filled.
            PCB.workDone(this);
        });
    }

    /**
     * Does not refresh lastAccess, so reading the UUID or nick does not count as use.
     */
    public String getUUID() {
        return uuid;
    }

    public String getNick() {
        return nick;
    }

    public String getTexture() {
        updateLastAccess(); return texture;
    }

    public String getTextureSignature() {
        updateLastAccess(); return textureSignature;
    }

    public LocalDateTime getDateCreated() {
        updateLastAccess(); return dateCreated;
    }

    public LocalDateTime getDateUpdated() {
        updateLastAccess(); return dateUpdated;
    }

    /**
     * Converted from the stored LocalDateTime on each call.
     */
    public Long getLastAccess() {
        return DateUtilities.getDateInMillis(lastAccess);
    }

    private void updateLastAccess() {
        lastAccess = LocalDateTime.now();
    }
}
