// Stand-in for Minecraft 1.20.1 (stubs/): a model animated from its entity.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    /** attackTime: swing progress 0..1 */
    public float f_102608_;
    public boolean riding;

    /** setupAnim */
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    /** copyPropertiesTo */
    public void m_102624_(EntityModel<T> other) {
        // Minecraft also copies young, which this stub lacks.
        other.f_102608_ = f_102608_;
        other.riding = riding;
    }
}
