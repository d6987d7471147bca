// Stand-in for Minecraft 1.20.1 (stubs/): a save-data compound.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    /** putString */
    public void m_128359_(String key, String value) { values.put(key, value); }

    /** putBoolean */
    public void m_128379_(String key, boolean value) { values.put(key, value); }

    /** getString, "" when absent */
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    /** getBoolean, false when absent */
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }

    public boolean contains(String key) { return values.containsKey(key); }
}
