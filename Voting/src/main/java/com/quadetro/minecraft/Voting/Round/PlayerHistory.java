/*
 * Records a player's UUID together with the moment the record was built, taken from the system
 * clock by LocalDateTime.now() in the constructor.
 */
package com.quadetro.minecraft.Voting.Round;

import java.time.LocalDateTime;
import java.util.UUID;

public class PlayerHistory {
    private final UUID uuid;
    private final LocalDateTime lastStartDateTime;

    public PlayerHistory(UUID uuid) {
        this.uuid = uuid;
        this.lastStartDateTime = LocalDateTime.now();
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public LocalDateTime getLastStartDateTime() {
        return this.lastStartDateTime;
    }
}
