/*
 * Runs a per-second countdown for a unit and world, showing the remaining seconds on matching
 * signs in the PAUSING state. When the countdown reaches zero it stops its timer, sets those signs
 * to SLEEPING and asks the round manager to drop this pause. The countdown starts at the
 * configured global pause duration, and the timer is scheduled in the constructor, so a pause is
 * live as soon as it is built. A GLOBAL unit covers every sign, and any other unit covers only
 * signs in the pause's world.
 */
package com.quadetro.minecraft.Voting.Round;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.Voting.Option.VotingOptions;
import com.quadetro.minecraft.Voting.Sign.Enum.VotingSignState;
import com.quadetro.minecraft.Voting.Sign.Lambda.VotingSignFilterCriteria;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitType;
import com.quadetro.minecraft.Voting.Unit.VotingUnit;
import com.quadetro.minecraft.Voting.Voting;

import java.util.Objects;

import org.bukkit.World;
import org.bukkit.scheduler.BukkitTask;

public class VotingPause {
    private final VotingUnit unit;
    private final World world;
    private final BukkitTask pauseTask;
    private final VotingSignFilterCriteria signFilter;
    private int countDown;

    public VotingPause(VotingUnit unit, World world) {
        this.countDown = VotingOptions.get().getRoundSection().getGlobalPauseDuration();
        this.unit = unit;
        this.world = world;
        this.signFilter = this.unit.getType() == VotingUnitType.GLOBAL
                ? sign -> true
                : sign -> Objects.equals(sign.getLocation().getWorld(), this.world);
        this.pauseTask = getPauseTask();
    }

    private void cancel() {
        cancelTask();
        Voting.getInstance().getVotingSignManager().update(this.signFilter, VotingSignState.SLEEPING, new ReplacementData());
        Voting.getInstance().getVotingRoundManager().delPause(this);
    }

    @SuppressWarnings("unused")
    public void forcedCancel() {
        // Only stops the timer. The signs keep their last PAUSING text and the round manager is
        // not told.
        cancelTask();
    }

    private void cancelTask() {
        if (this.pauseTask == null) {
            ConsoleLogger.getInstance().error(Voting.getInstance().getName(), "An unexpected error at canceling pause occurred!");
            return;
        }

        this.pauseTask.cancel();
    }

    private BukkitTask getPauseTask() {
        // Runs every 20 ticks, one second at normal server speed, starting with no delay.
        return Voting.getInstance().getServer().getScheduler().runTaskTimer(
                Voting.getInstance(),
                () -> {
                    // The check comes before the sign update. With a duration of 3 the signs show
                    // 3, 2 and 1, and the fourth run ends the pause. With a duration of 0 the
                    // first run ends it.
                    if (this.countDown == 0) {
                        this.cancel();
                        return;
                    }

                    Voting.getInstance().getVotingSignManager().update(
                            this.signFilter,
                            VotingSignState.PAUSING,
                            new ReplacementData("time", this.countDown + "")
                    );

                    this.countDown--;
                },
                0, 20);
    }

    public World getWorld() {
        return this.world;
    }

    public VotingUnit getVotingUnit() {
        return this.unit;
    }

    public int getCountDown() {
        return this.countDown;
    }
}
