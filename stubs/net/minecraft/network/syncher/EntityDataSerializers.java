// Stand-in for Minecraft 1.20.1 (stubs/): synched value types.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    /** STRING */
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>(String.class);
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>(Boolean.class);

    private EntityDataSerializers() {}
}
