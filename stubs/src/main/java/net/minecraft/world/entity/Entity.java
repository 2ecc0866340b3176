// Sustituto de Minecraft.
package net.minecraft.world.entity;

public class Entity {

    public int f_19797_;
    public EntityType type;
    /**
     * A plain public field; setting it updates no passenger list, unlike Minecraft's riding
     * methods.
     */
    public Entity vehicle;

    public Entity m_20202_() {
        return vehicle;
    }

    public EntityType m_6095_() {
        return type;
    }
}
