/*
 * Runs slow profile work off the main server thread and hands results back on it. Each public
 * method schedules an asynchronous task that calls the property loader or SkullService, then
 * schedules the callback with runTask. Callers therefore receive results on the main thread in a
 * later tick, never inside the call. The loader is chosen once, when the singleton is built, from
 * the server's online-mode flag.
 */
package com.quadetro.minecraft.ProfileStorage.Core;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ProfileStorage.Callback.ProfileCallback;
import com.quadetro.minecraft.ProfileStorage.Core.Data.ProfileProperties;
import com.quadetro.minecraft.ProfileStorage.Core.PropertyLoader.OfflinePropertiesLoader;
import com.quadetro.minecraft.ProfileStorage.Core.PropertyLoader.OnlinePropertiesLoader;
import com.quadetro.minecraft.ProfileStorage.Core.PropertyLoader.PropertiesLoader;
import com.quadetro.minecraft.ProfileStorage.Core.Skull.SkullService;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ProfileService {

    // Профайл сервис предоставляет возможность асинхронно и не только получить свойства
    // профиля, для этого используется PropertiesLoader и в зависимости от онлайн мода
    // сервера, получаем реализацию

    private static final ProfileService instance = new ProfileService();

    public static ProfileService getInstance() { return instance; }

    private final PropertiesLoader PL;

    /**
     * Built eagerly at class load, so this class must not load before the Bukkit server exists.
     */
    private ProfileService() {
        // The choice and the log below test the same flag, so the logged mode names the loader
        // class in use.
        PL = (Bukkit.getServer().getOnlineMode() ? new OfflinePropertiesLoader() : new OnlinePropertiesLoader());

        ConsoleLogger.getInstance().log(ProfileStorage.getInstance().getName(), String.format("&9Using %s mode for loading properties!", (Bukkit.getServer().getOnlineMode() ? "Offline" : "Online")));
    }

    public void loadProfileProperties(Player player, ProfileCallback<ProfileProperties> PC) {
        ProfileStorage.getInstance().getServer().getScheduler().runTaskAsynchronously(ProfileStorage.getInstance(), () -> {
            // PL is shared by every call and may run on several async threads at once.
            ProfileProperties PP = PL.getProfileProperties(player);
            ProfileStorage.getInstance().getServer().getScheduler().runTask(ProfileStorage.getInstance(), () -> PC.workDone(PP));
        });
    }

    public void createSkullItemWithTexture(String texture, ProfileCallback<ItemStack> PC) {
        ProfileStorage.getInstance().getServer().getScheduler().runTaskAsynchronously(ProfileStorage.getInstance(), () -> {
            ItemStack I = SkullService.createSkullItem(texture);
            ProfileStorage.getInstance().getServer().getScheduler().runTask(ProfileStorage.getInstance(), () -> PC.workDone(I));
        });
    }



}
