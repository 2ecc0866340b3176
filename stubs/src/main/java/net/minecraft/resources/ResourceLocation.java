// Sustituto de Minecraft.
package net.minecraft.resources;

public class ResourceLocation {

    private final String id;

    /**
     * Stores any string unchecked; Minecraft's ResourceLocation throws on characters it does not
     * allow.
     */
    public ResourceLocation(String id) {
        this.id = id;
    }

    public String m_135827_() {
        return id.split(":")[0];
    }
}
