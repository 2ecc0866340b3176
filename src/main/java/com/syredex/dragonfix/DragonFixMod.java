package com.syredex.dragonfix;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Punto de entrada del mod.
 *
 * <p>El constructor de esta clase solo registra un mensaje en el log para confirmar
 * que el mod fue cargado. La lógica vive en {@link DragonMountListener}.</p>
 */
@Mod(DragonFixMod.MOD_ID)
public class DragonFixMod {

    /**
     * Must match the mod id in the mod metadata, as Forge requires; the event subscriber reuses it
     * too.
     */
    public static final String MOD_ID = "dragonfix";
    public static final Logger LOGGER = LoggerFactory.getLogger("DragonFix");

    public DragonFixMod() {
        LOGGER.info("[DragonFix] Cargado. Desactivará el modo batalla de Epic Fight al montar dragones.");
    }
}
