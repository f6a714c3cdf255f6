/*
 * Keeps pending API requests until each is answered or times out. addQueueItem lists a request and
 * schedules a delayed check on the main thread; if that same object is still listed, the check
 * logs a timeout and runs it like an answer. Answered requests are found by key through
 * getQueueItems and passed to delAndInvokeQueueRequest, which runs the callback and unlists the
 * request.
 */
package com.quadetro.minecraft.ProfileStorage.API.Queue;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ProfileAPIQueueManager {

    /**
     * Timeout in server ticks; 200 is ten seconds at the usual 20 ticks per second.
     */
    private static final Long QUEUE_ITEM_LIVE = 200L;

    private static final ProfileAPIQueueManager instance = new ProfileAPIQueueManager();

    public static ProfileAPIQueueManager getInstance() { return instance; }

    private final List<ProfileAPIQueueRequest> QUEUE_REQUESTS = new ArrayList<>();

    private ProfileAPIQueueManager() {}

    public void addQueueItem(ProfileAPIQueueRequest PQR) {
        QUEUE_REQUESTS.add(PQR);
        ProfileStorage.getInstance().getServer().getScheduler().runTaskLaterAsynchronously(ProfileStorage.getInstance(), () -> {
            // Проверяем
            ProfileStorage.getInstance().getServer().getScheduler().runTask(ProfileStorage.getInstance(), () -> {
                // A request that was already delivered and removed is skipped, even while another
                // request with the same key waits.
                if(!QUEUE_REQUESTS.contains(PQR)) return; // Если реквест уже обработан
                // Иначе логируем таймаут и обрабатываем
                ConsoleLogger.getInstance().error(ProfileStorage.getInstance().getName(), String.format("&7QueueRequest with key &9%s &7timed out! Executing...", PQR.getKey()));
                delAndInvokeQueueRequest(PQR);
            });
        }, QUEUE_ITEM_LIVE);
    }

    public void delAndInvokeQueueRequest(ProfileAPIQueueRequest PQR) {
        // The callback runs before removal, so a throwing callback leaves the request listed and
        // skips the log.
        PQR.getCallback().invoke();
        QUEUE_REQUESTS.remove(PQR);
        ConsoleLogger.getInstance().log(ProfileStorage.getInstance().getName(), String.format("&7QueueRequest with key &9%s &7executed!", PQR.getKey()));
    }

    public List<ProfileAPIQueueRequest> getQueueItems(List<String> keys) {
        // Returns a new list, so callers may unlist matches while iterating it; no matching key
        // gives an empty list.
        return QUEUE_REQUESTS.stream().filter(PQR -> keys.contains(PQR.getKey())).collect(Collectors.toList());
    }

}
