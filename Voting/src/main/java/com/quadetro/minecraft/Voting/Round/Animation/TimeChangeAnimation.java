/*
 * Moves a world's clock toward a target time in small visible steps instead of jumping there. The
 * constructor starts a task that runs every tick, advances the time by up to the configured speed,
 * and cancels itself on reaching the target.
 */
package com.quadetro.minecraft.Voting.Round.Animation;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.Voting.Option.VotingOptions;
import com.quadetro.minecraft.Voting.Voting;

import org.bukkit.World;
import org.bukkit.scheduler.BukkitTask;

public class TimeChangeAnimation {

    private final World world;
    private final BukkitTask AnimationTask;
    private final int speed;
    private final int finalTime;
    private long currentTime;

    public TimeChangeAnimation(World world, int finalTime) {
        this.world = world;
        // Targets of 24000 or more are folded into one day, e.g. 30000 becomes 6000, so the
        // counter, which wraps at 24000, can meet them.
        this.finalTime = finalTime >= 24000 ? (finalTime % 24000) : finalTime;
        this.currentTime = world.getTime();
        this.speed = VotingOptions.get().getRoundSection().getTimeChangeAnimationSpeed();
        AnimationTask = Voting.getInstance().getServer().getScheduler().runTaskTimer(Voting.getInstance(), () -> {
            for(int i = 0; i < speed; i++) {
                // Checked before each step so the task stops on the exact target; when that
                // happens mid-tick, the weather lines below are skipped for that tick.
                if(currentTime == this.finalTime) {
                    cancelTask();
                    return;
                }
                increaseTime();
                this.world.setTime(currentTime);
            }
            this.world.setStorm(false);
            this.world.setThundering(false);
        }, 0L, 1L);
    }

    private void cancelTask() {
        if (AnimationTask == null) {
            ConsoleLogger.getInstance().error(Voting.getInstance().getName(), "An unexpected error at canceling animation occurred!");
            return;
        }
        AnimationTask.cancel();
    }

    private void increaseTime() {
        this.currentTime++;
        if (currentTime >= 24000) {
            currentTime = 0;
        }
    }

}
