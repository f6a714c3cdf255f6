/*
 * Holds a key and a value that cannot be reassigned; SQLManager.query returns a result set with
 * its statement through it.
 */
package com.quadetro.minecraft.ADL.Common.Tuples;

public class Pair<K, V> {
    private final K key;
    private final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return this.key;
    }

    public V getValue() {
        return this.value;
    }
}
