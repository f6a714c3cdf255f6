/*
 * Represents an open numeric range whose lower bound is strictly below its upper bound, with
 * membership tests that include or exclude the bounds. It also has separate checks for hitting
 * each bound exactly. Equality and hashing use both bounds, and two text forms exist, one for
 * display and one for configuration.
 */
package com.quadetro.minecraft.ADL.Common.Tuples;

/**
 * Range between two numbers, `from` lower than `to`
 * @param <T> Type of numbers (Double, Integer...)
 */
public class Interval<T extends Number & Comparable<T>> {
    private static final String LEFT_EDGE = "<";
    private static final String RIGHT_EDGE = ">";
    private static final String DELIMITER = ";";
    private static final String CONFIG_DELIMITER = ":";

    private final T from;
    private final T to;

    public Interval(T from, T to) throws IllegalArgumentException {
        // Equal bounds are rejected as well, so every interval spans a non-empty range; a null
        // bound throws NullPointerException here.
        if (from.compareTo(to) >= 0)
            throw new IllegalArgumentException("Wrong format of interval! `from` is higher than `to`");

        this.from = from;
        this.to = to;
    }

    public boolean isValueIn(T value){
        // Strict test: for <1;5>, 3 is inside while 1 and 5 are not.
        return this.from.compareTo(value) < 0 && this.to.compareTo(value) > 0;
    }

    public boolean isValueInIncludingEdges(T value){
        // Same test with the bounds counted, so 1 and 5 are inside <1;5>.
        return this.from.compareTo(value) <= 0 && this.to.compareTo(value) >= 0;
    }

    public boolean isLeftEdge(T value){
        return this.from.compareTo(value) == 0;
    }

    public boolean isRightEdge(T value){
        return this.to.compareTo(value) == 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Interval<?> interval = (Interval<?>) object;
        // Bounds compare with equals, so an Integer interval <1;5> never equals a Long one with
        // the same numbers, even though erasure gives both the same class.
        return from.equals(interval.from) && to.equals(interval.to);
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 7;
        // For Integer bounds 1 and 5 the hash is 31 * (31 * 7 + 1) + 5 = 6763.
        result = prime * result + this.from.hashCode();
        result = prime * result + this.to.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // <1;5> prints as "<1;5>".
        return LEFT_EDGE + this.from.toString() + DELIMITER + this.to.toString() + RIGHT_EDGE;
    }

    public String toConfigString(){
        // Writes `to` before `from`, so <1;5> gives "5:1".
        return this.to.toString() + CONFIG_DELIMITER + this.from.toString();
    }
}
