// Stand-in for Minecraft 1.20.1 (stubs/): chat text, literal or a translation key.
package net.minecraft.network.chat;

public record Component(String text, boolean translatable) {
    /** literal */
    public static Component m_237113_(String text) { return new Component(text, false); }

    /** translatable */
    public static Component m_237115_(String key) { return new Component(key, true); }

    public String getString() { return text; }
}
