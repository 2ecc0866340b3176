// Sustituto de Forge.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {

    public static final Registry ENTITY_TYPES = new Registry();

    /**
     * A mutable HashMap that any code can fill at any time; Forge's registries take entries only
     * during registration and are frozen afterwards.
     */
    public static class Registry extends HashMap<EntityType, ResourceLocation> {

        public ResourceLocation getKey(EntityType type) {
            return get(type);
        }
    }
}
