package com.quadetro.minecraft.Voting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quadetro.minecraft.ADL.Common.Utilities.ItemStack.ItemStackUtilities;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class VotingGUITest extends VotingHost {

    /** The Rain item's skull data in the bundled GUI.yml. */
    private static final String RAIN_TEXTURE = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMCJ9fX0=";

    @Test
    void unitGUI() throws Exception {
        start("config.yml", CONFIG);
        run("join Alice", "join Bob", "join Dave world_nether");
        has(run("as Alice voting"), "[Alice] inventory opened: Voting",
                "[Alice]   slot 10: SUNFLOWER \"Day\" lore: Start: 100.0 | Vote: 10.0",
                "[Alice]   slot 12: CLOCK \"Night\" lore: Start: 0.0 | Vote: 0.0",
                "[Alice]   slot 14: PLAYER_HEAD \"Rain\" lore: Start: 0.0 | Vote: 0.0",
                "[Alice]   slot 16: PLAYER_HEAD \"Gift\" lore: /voting Gift <player> [message] | Start: 0.0");
        Inventory top = Bukkit.getPlayerExact("Alice").getOpenInventory().getTopInventory();
        assertEquals("Steve", ((SkullMeta) top.getItem(16).getItemMeta()).getOwner());
        assertEquals(RAIN_TEXTURE, ItemStackUtilities.getTexture(top.getItem(14)));

        // A slot without a unit does nothing; a unit that needs arguments is refused.
        assertEquals(List.of(), run("click Alice 0"));
        has(run("click Alice 16"), "[Alice] inventory closed: Voting", "[Alice] [Voting] Unknown voting or wrong arguments.");

        // A per-world round closes the unit GUIs of its own world only.
        List<String> start = run("as Bob voting", "as Dave voting", "as Alice voting", "click Alice 12");
        has(start, "[Alice] inventory closed: Voting", "[Alice] [Voting] Your voting has started.", "[Bob] inventory closed: Voting");
        lacks(start, "[Dave] inventory closed: Voting");
    }

    @Test
    void voteGUI() {
        start("config.yml", CONFIG);
        run("join Alice", "join Bob", "join Carol", "join Dave world_nether", "perm Carol voting.vote.place false");
        has(run("as Alice voting Day", "tick 1", "as Bob voting"), "[Bob] inventory opened: Vote",
                "[Bob]   slot 4: PAPER \"day in Overworld\" lore: Started by Alice | 4s left",
                "[Bob]   slot 20: LIME_WOOL \"Agree\" lore: Costs 10.0", "[Bob]   slot 24: RED_WOOL \"Disagree\" lore: Costs 10.0");
        has(run("tick 40"), "[Bob]   slot 4: PAPER \"day in Overworld\" lore: Started by Alice | 3s left");

        // A click outside the buttons casts no vote; a button casts one and gives way to the lock.
        lacks(run("click Bob 4"), "[Bob] [Voting] Your vote has been counted.", "[Bob]   slot 22: BARRIER \"You have voted\"");
        has(run("click Bob 20"), "[Bob] [Voting] Your vote has been counted.", "[Bob]   slot 20: empty", "[Bob]   slot 22: BARRIER \"You have voted\"");
        List<String> reopened = run("as Bob voting");
        has(reopened, "[Bob] inventory opened: Vote", "[Bob]   slot 22: BARRIER \"You have voted\"");
        lacks(reopened, "[Bob]   slot 20: LIME_WOOL \"Agree\" lore: Costs 10.0");
        // A refused vote locks too.
        has(run("as Carol voting", "click Carol 24"), "[Carol] [Voting] You do not have permission for this.", "[Carol]   slot 22: BARRIER \"You have voted\"");

        // The end closes every open vote GUI of a GLOBAL round; a closed one takes no more clicks.
        has(run("as Dave voting", "tick 100"), "[Bob] inventory closed: Vote", "[Carol] inventory closed: Vote", "[Dave] inventory closed: Vote");
        lacks(run("click Bob 20"), "[Bob] [Voting] No voting is running.");

        // A per-world round's end leaves the vote GUIs of other worlds open.
        run("tick 60", "join Erin world_nether", "as Alice voting Night", "tick 40", "voting Night world_nether", "as Dave voting");
        List<String> end = run("as Bob voting", "click Bob 20", "tick 80");
        has(end, "[Bob] inventory closed: Vote");
        lacks(end, "[Dave] inventory closed: Vote");
    }
}
