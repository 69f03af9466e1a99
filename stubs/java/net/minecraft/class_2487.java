// Stand-in for Minecraft 1.21.1's NbtCompound: boolean entries only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Boolean> entries = new HashMap<>();

    public void method_10556(String key, boolean value) {
        entries.put(key, value);
    }

    public boolean method_10577(String key) {
        return entries.getOrDefault(key, false);
    }
}
