// Sustituto de Epic Fight.
package yesman.epicfight.world.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class EpicFightCapabilities {

    /**
     * A static map filled by hand and never cleared; Epic Fight reads a patch from the entity's
     * own capability instead.
     */
    public static final Map<Entity, Object> PATCHES = new HashMap<>();

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        Object patch = PATCHES.get(entity);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
