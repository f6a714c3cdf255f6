/*
 * Fills {key} placeholders in a text from key/value pairs given as an alternating list of strings.
 */
package com.quadetro.minecraft.ADL.Common.Data;

import com.quadetro.minecraft.ADL.Common.Tuples.Pair;

import java.util.ArrayList;
import java.util.List;

public class ReplacementData {
    private static final String LEFT_EDGE = "{";
    private static final String RIGHT_EDGE = "}";

    private final List<Pair<String, String>> data;

    /**
     * Arguments are read as key, value, key, value; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    public ReplacementData(String ... payload) {
        this.data = new ArrayList<>();

        for(int i = 0; i < payload.length; i += 2) {
            this.data.add(new Pair<>(payload[i], payload[i + 1]));
        }
    }

    public String applyOn(String rawContent) {
        String result = rawContent;

        // Pairs apply in order on the running result, so ("a","{b}","b","c") turns "{a}" into
        // "{b}" and then "c".
        for(Pair<String, String> pair : data) {
            result = result.replace(LEFT_EDGE + pair.getKey() + RIGHT_EDGE, pair.getValue());
        }

        return result;
    }
}
