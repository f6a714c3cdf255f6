/*
 * Parts keep the order they were added in, which is their order in the final text. For example,
 * new LocaleMessage("Prefix").append("Success.Reload") gives the prefix text, the joining
 * character, then the reload text.
 */
package com.quadetro.minecraft.Voting.Locale;

import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.ADL.Common.Tuples.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of locale keys, each with its own replacements, kept until LocaleManager.localize
 * turns it into one message.
 */
public class LocaleMessage {
    private final List<Pair<String, ReplacementData>> parts = new ArrayList<>();

    /**
     * A part without replacements gets an empty ReplacementData, so localize can apply
     * replacements to every part alike.
     */
    public LocaleMessage(String key) {
        this(key, new ReplacementData());
    }

    public LocaleMessage(String key, ReplacementData replacementData) {
        this.append(key, replacementData);
    }

    public LocaleMessage append(String key) {
        return this.append(key, new ReplacementData());
    }

    public LocaleMessage append(String key, ReplacementData replacementData) {
        // Changes this message and returns it for chaining; the same key added twice gives two
        // parts.
        this.parts.add(new Pair<>(key, replacementData));
        return this;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Pair<String, ReplacementData>> getParts() {
        return this.parts;
    }
}
