// Sustituto de Forge.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

/**
 * Plain record; Forge's version is a cancelable EntityEvent that also holds a level.
 */
public record EntityMountEvent(Entity getEntityMounting, Entity getEntityBeingMounted, boolean isMounting) {
}
