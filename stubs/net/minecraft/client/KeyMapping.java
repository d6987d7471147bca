// Stand-in for Minecraft 1.20.1 (stubs/): a key binding, to a mouse button or a key.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private boolean mouse;
    private int code;

    public KeyMapping(String name, boolean mouse, int code) {
        this.name = name;
        this.mouse = mouse;
        this.code = code;
    }

    public void setKey(boolean mouse, int code) {
        this.mouse = mouse;
        this.code = code;
    }

    /** matchesMouse */
    public boolean m_90830_(int button) { return mouse && code == button; }

    /** matches(key, scanCode) */
    public boolean m_90832_(int key, int scanCode) { return !mouse && code == key; }

    @Override
    public String toString() { return name; }
}
