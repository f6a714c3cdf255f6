package com.quadetro.minecraft.ProfileStorage.Cache;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ProfileStorage.Callback.ProfileCallback;
import com.quadetro.minecraft.ProfileStorage.Core.Data.ProfileData;
import com.quadetro.minecraft.ProfileStorage.Enums.ProfileDataType;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Coalesces concurrent loads for the same lookup value and keeps at most MAX_CACHE_SIZE profiles.
 */
public class ProfileCacheManager {

    // Делаем менеджер кэша экземпляром
    private static final ProfileCacheManager instance = new ProfileCacheManager();
    public static ProfileCacheManager getInstance() { return instance; }

    /*

        Данные профилей хранятся через Soft-ссылки, поэтому сборщик мусора
        может освободить их при нехватке памяти.

     */

    // Определяем можем ли вместить ProfileData

    private final int MAX_CACHE_SIZE;

    /**
     * Keyed by profile UUID, whatever value the lookup used. The collector may clear values, so
     * get() can return null.
     */
    private final ConcurrentHashMap<String, SoftReference<ProfileData>> CACHE = new ConcurrentHashMap<>();
    /**
     * Keyed by the raw lookup value V. A nick lookup and a UUID lookup for the same player
     * therefore load separately.
     */
    private final ConcurrentHashMap<String, List<ProfileCallback<ProfileData>>> CACHE_QUEUE = new ConcurrentHashMap<>();

    private ProfileCacheManager() {
        // Read once here, so config changes need a new instance.
        MAX_CACHE_SIZE = ProfileStorage.getInstance().getConfig().getInt("ProfileCacheSize");

        ConsoleLogger.getInstance().log(ProfileStorage.getInstance().getName(), "§9ProfileCache");
        ConsoleLogger.getInstance().log(ProfileStorage.getInstance().getName(), String.format("  &7Able to store \u00A7a%s &7items of ProfileCacheData at the same time", MAX_CACHE_SIZE));
    }

    private void loadProfileData(ProfileDataType PDT, String V, ProfileCallback<ProfileData> PCB) {
        // Если данные об игроке уже запрашиваются
        if(CACHE_QUEUE.containsKey(V)) {
            // A load is already running, so this callback waits for its result instead of starting
            // a second query.
            CACHE_QUEUE.get(V).add(PCB); return;
        }

        // Иначе добавляем запрос в очередь
        CACHE_QUEUE.put(V, new ArrayList<>(Collections.singletonList(PCB)));

        // Every waiter gets the same result, including null when loading failed.
        new ProfileData(PDT, V, (PD) -> {
            // Вызываем всех ожидающих работу
            CACHE_QUEUE.get(V).forEach(C -> C.workDone(PD));
            // Удаляем запрос с очереди
            CACHE_QUEUE.remove(V);
            // Если ProfileData не существует
            if(PD == null) return;

            // Убираем давно не использованный профиль, если мест нет
            if(CACHE.size() >= MAX_CACHE_SIZE) {
                // Eviction needs a live entry. If every reference was cleared, or the size is zero,
                // nothing is removed and the profile is cached all the same.
                CACHE.values().stream().map(SoftReference::get).filter(Objects::nonNull).min(Comparator.comparingLong(ProfileData::getLastAccess)).ifPresent(OLD_PD -> { // Получаем где последний доступ наименьший
                    ConsoleLogger.getInstance().log(ProfileStorage.getInstance().getName(), String.format("&eRemoving profile %s from Cache!", OLD_PD.getNick())); // Логируем до того, как удалим
                    CACHE.remove(OLD_PD.getUUID());
                });
            }

            // Добавляем данные об игроке в кэш
            CACHE.put(PD.getUUID(), new SoftReference<>(PD));
        });
    }

    // Получаем реализацию ProfileData из кэша (Если данные отсутствуют, то вернет null)
    private ProfileData getProfileData(ProfileDataType PDT, String V) {
        switch (PDT) {
            case UUID:
                SoftReference<ProfileData> R_BY_UUID = CACHE.getOrDefault(V, null);
                return R_BY_UUID == null ? null : R_BY_UUID.get();
            case Nick:
                // A linear, case-insensitive scan of live entries. The first match wins.
                SoftReference<ProfileData> R_BY_Nick = CACHE.values().stream().filter(SR -> {
                    ProfileData PD = SR.get();
                    return PD != null && PD.getNick().equalsIgnoreCase(V);
                }).findFirst().orElse(null);
                return R_BY_Nick == null ? null : R_BY_Nick.get();
            default:
                return null;
        }
    }

    /**
     * The callback runs immediately on a hit, and later from the load on a miss.
     */
    public void withProfileData(ProfileDataType PDT, String V, ProfileCallback<ProfileData> PCB) {
        ProfileData PD = getProfileData(PDT, V);

        if(PD == null) {

            // Чистим от null-ов
            clearEmptySoftReferences();
            // Загружаем их
            loadProfileData(PDT, V, PCB); return;
        }

        PCB.workDone(PD);
    }

    // Очистить кэш
    public void clear() {
        CACHE.clear();
        ConsoleLogger.getInstance().log(ProfileStorage.getInstance().getName(), "&9ProfileCache");
        ConsoleLogger.getInstance().log(ProfileStorage.getInstance().getName(), "  &7Cleared");
    }

    // Отчистка отсутствующих ссылок
    private void clearEmptySoftReferences() {
        // Removing while streaming works here because ConcurrentHashMap iterators are weakly
        // consistent.
        CACHE.entrySet().stream().filter(E -> Objects.isNull(E.getValue().get())).forEach(E -> CACHE.remove(E.getKey()));
    }

}
