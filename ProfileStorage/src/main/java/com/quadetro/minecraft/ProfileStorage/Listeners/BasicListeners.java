/*
 * Keeps the stored profile row of each joining player in step with the texture data loaded for
 * them, and releases queued profile requests once a new row is saved. On join the listener loads
 * profile properties, then queries the stored Nick, Texture and TextureSignature by UUID. With no
 * row it inserts one and fires ProfileDataSaveEvent; otherwise it writes back only the columns
 * that differ. The save event handler hands each queued request keyed by the player's name or UUID
 * to the queue manager for removal and invocation.
 */
package com.quadetro.minecraft.ProfileStorage.Listeners;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Storage.Data.Query.SQLQueryResultValue;
import com.quadetro.minecraft.ADL.Common.Storage.Data.Query.SQLQueryVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLConditionData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.Update.SQLUpdateVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLDataType;
import com.quadetro.minecraft.ProfileStorage.API.Queue.ProfileAPIQueueManager;
import com.quadetro.minecraft.ProfileStorage.Core.Data.ProfileProperties;
import com.quadetro.minecraft.ProfileStorage.Core.ProfileService;
import com.quadetro.minecraft.ProfileStorage.Listeners.Events.ProfileDataSaveEvent;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class BasicListeners implements Listener {

    /**
     * The order of these three columns is relied on: the result list is read by index 0, 1 and 2
     * as Nick, Texture and TextureSignature.
     */
    private static final SQLQueryVariableData[]
            SQL_QVDs                    =   new SQLQueryVariableData[] {
                    new SQLQueryVariableData(SQLDataType.String, "Nick"),
                    new SQLQueryVariableData(SQLDataType.String, "Texture"),
                    new SQLQueryVariableData(SQLDataType.String, "TextureSignature")
            };


    /**
     * LOWEST priority makes this handler run before the other handlers of the join event.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        ProfileService.getInstance().loadProfileProperties(player, PP -> {
            // A null result means no properties were loaded, and the player's row is left
            // untouched.
            if(PP == null) return;

            SQLConditionData<String> SQL_CONDITION = new SQLConditionData<>("UUID", player.getUniqueId().toString());
            ProfileStorage.getInstance().getStorageManager().withCustomValues("ProfileStorage", SQL_QVDs, SQL_CONDITION, R -> {
                // A null query result is treated as no stored row, so a new row is created from
                // the current name and textures.
                if(R == null) {
                    ProfileStorage.getInstance().getStorageManager().createProfile(
                            player.getUniqueId().toString(),
                            player.getName(),
                            PP.getTexture(),
                            PP.getTextureSignature(),
                            CB -> {
                                ConsoleLogger.getInstance().log(
                                        ProfileStorage.getInstance().getName(),
                                        String.format("&7Profile data of &a%s &7were created!", player.getName()));
                                // Only this creation path fires ProfileDataSaveEvent; an update of
                                // an existing row only logs.
                                Bukkit.getServer().getPluginManager().callEvent(new ProfileDataSaveEvent(player));
                    });
                    return;
                }

                List<SQLQueryResultValue<String>> VALUES = (List<SQLQueryResultValue<String>>) R;
                List<SQLUpdateVariableData<String>> SQL_UVDsList = buildSQLUpdateVariableData(VALUES, PP);

                // Returns without a write when every stored column already matches, so an
                // unchanged rejoin costs only the query.
                if(SQL_UVDsList.isEmpty()) return;
                SQLUpdateVariableData<?>[] SQL_UVDs = SQL_UVDsList.toArray(new SQLUpdateVariableData[0]);

                ProfileStorage.getInstance().getStorageManager().updateField("ProfileStorage", SQL_UVDs, SQL_CONDITION, U_R ->
                        ConsoleLogger.getInstance().log(
                            ProfileStorage.getInstance().getName(),
                            String.format("&7Profile data of player &a%s &7were updated!", player.getName())));
            });
        });
    }

    @EventHandler
    public void onProfileDataSaveEvent(ProfileDataSaveEvent event) {
        Player player = event.getPlayer();

        // Both the name and the UUID string are passed so requests queued under either key are
        // served.
        ProfileAPIQueueManager.getInstance()
                .getQueueItems(Arrays.asList(player.getName(), player.getUniqueId().toString()))
                .forEach(ProfileAPIQueueManager.getInstance()::delAndInvokeQueueRequest);
    }

    /**
     * Compares each stored value with the current one through Objects.equals, so nulls compare
     * without error, and adds one update entry per differing column. For example, stored Nick
     * Steve and current name steve with identical textures gives one entry setting Nick to steve,
     * since the comparison is case-sensitive.
     */
    private List<SQLUpdateVariableData<String>> buildSQLUpdateVariableData(List<SQLQueryResultValue<String>> VALUES, ProfileProperties PP) {
        List<SQLUpdateVariableData<String>> SQL_UVDs = new ArrayList<>();
        String  Nick = VALUES.get(0).getResult(),
                Texture = VALUES.get(1).getResult(),
                TextureSignature = VALUES.get(2).getResult();

        if(!Objects.equals(Nick, PP.getPlayer().getName()))                  SQL_UVDs.add(new SQLUpdateVariableData<>("Nick",                PP.getPlayer().getName()));
        if(!Objects.equals(Texture, PP.getTexture()))                        SQL_UVDs.add(new SQLUpdateVariableData<>("Texture",             PP.getTexture()));
        if(!Objects.equals(TextureSignature, PP.getTextureSignature()))      SQL_UVDs.add(new SQLUpdateVariableData<>("TextureSignature",    PP.getTextureSignature()));
        return SQL_UVDs;
    }
}
