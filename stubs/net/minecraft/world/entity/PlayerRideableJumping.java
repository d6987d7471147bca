// Stand-in for Minecraft 1.20.1 (stubs/): a mount whose player rider can charge a jump.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    /** onPlayerJump */
    void m_7888_(int power);

    /** canJump */
    boolean m_7132_();

    /** handleStartJump */
    void m_7199_(int power);

    /** handleStopJump */
    void m_8012_();

    /** getJumpCooldown */
    default int m_245614_() { return 0; }
}
