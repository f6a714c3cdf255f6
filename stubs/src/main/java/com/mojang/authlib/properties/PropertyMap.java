// Stand-in for Mojang's authlib: only the members the plug-ins call (a plain multimap of properties by name).
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PropertyMap {
    private final Map<String, List<Property>> map = new LinkedHashMap<>();

    /**
     * This stub stores an empty list for an unknown name, which Guava's multimap get does not, so
     * toString then shows that name.
     */
    public Collection<Property> get(String name) {
        return map.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public boolean put(String name, Property property) {
        return map.computeIfAbsent(name, k -> new ArrayList<>()).add(property);
    }

    public Collection<Property> removeAll(String name) {
        List<Property> removed = map.remove(name);
        return removed == null ? new ArrayList<>() : removed;
    }

    public boolean isEmpty() {
        return map.values().stream().allMatch(List::isEmpty);
    }

    @Override
    public String toString() { return map.toString(); }
}
