/*
 * Client-only Forge event handlers that turn Epic Fight's combat mode off while the local player
 * rides an entity from a listed mod, and turn it back on afterwards. The periodic tick check and
 * the mount event both pass into updateForMountState. That method keeps the static flag
 * weDisabledBattleMode, so it only restores a mode this class switched off itself. All Epic Fight
 * access goes through the player's LocalPlayerPatch, and any failure is logged and changes
 * nothing.
 */
package com.syredex.dragonfix;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Cliente-only. Alterna el modo de combate propio de Epic Fight:
 *  - OFF al montar/estar sobre un dragón de los mods listados.
 *  - RESTAURA el estado al desmontar, solo si fue este mod quien lo desactivó.
 */
@Mod.EventBusSubscriber(modid = DragonFixMod.MOD_ID,
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public class DragonMountListener {

    /**
     * Matched against a component of the entity type's registry key in isProblematicMount, so
     * every entity type registered under these ids counts, not only dragons.
     */
    private static final Set<String> PROBLEMATIC_MOUNT_MODIDS = Set.of(
            "iceandfire",
            "saintsdragons"
    );

    /**
     * True only between this class switching Epic Fight mode off and restoring it. This keeps a
     * mode the player had turned off themselves from being switched on.
     */
    private static boolean weDisabledBattleMode = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Forge fires this event in both START and END phases, so filtering to END runs the check
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Null while no world is loaded, for example on the title screen.
        if (player == null) return;
        // Revisa la montura cada 10 ticks
        if (player.f_19797_ % 10 != 0) return;
        // Re-checks the actual riding state independently of events, so a dismount that raised no
        // event still restores the mode within 10 ticks.
        updateForMountState(player, isProblematicMount(player.m_20202_()));
    }

    @SubscribeEvent
    public static void onMount(EntityMountEvent event) {
        if (!(event.getEntityMounting() instanceof Player player)) return;
        // Mount events arrive for any player in the client world, but only the local player's own
        // combat mode is toggled.
        if (Minecraft.m_91087_().f_91074_ != player) return;

        // On dismount isMounting() is false, so even a listed mount goes down the restore path.
        updateForMountState(player, event.isMounting() && isProblematicMount(event.getEntityBeingMounted()));
    }

    private static void updateForMountState(Player player, boolean onProblematicMount) {
        if (onProblematicMount) {
            if (weDisabledBattleMode) {
                return;
            }
            // Boolean.TRUE.equals treats a null (failed query) as not in Epic Fight mode, so
            // nothing is switched and the flag stays false.
            if (Boolean.TRUE.equals(isCurrentlyInEpicFightMode(player))) {
                setBattleMode(player, false);
                weDisabledBattleMode = true;
            }
        } else if (weDisabledBattleMode) {
            setBattleMode(player, true);
            weDisabledBattleMode = false;
        }
    }

    private static boolean isProblematicMount(Entity mount) {
        if (mount == null) {
            return false;
        }

        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(mount.m_6095_());
        return key != null && PROBLEMATIC_MOUNT_MODIDS.contains(key.m_135827_());
    }

    /** Devuelve el estado actual, o null si no se pudo consultar Epic Fight en runtime. */
    private static Boolean isCurrentlyInEpicFightMode(Player player) {
        try {
            LocalPlayerPatch localPatch = getLocalPatch(player);
            if (localPatch == null) return null;
            return localPatch.isEpicFightMode();
        } catch (Throwable t) {
            DragonFixMod.LOGGER.error(
                    "[DragonFix] No se pudo leer el estado actual de Epic Fight (isEpicFightMode). "
                            + "Revisa el README paso 4.", t);
            return null;
        }
    }

    private static void setBattleMode(Player player, boolean epicFightModeEnabled) {
        try {
            LocalPlayerPatch localPatch = getLocalPatch(player);
            if (localPatch == null) return;

            if (epicFightModeEnabled) {
                localPatch.toEpicFightMode(true);
            } else {
                localPatch.toVanillaMode(true);
            }
        } catch (Throwable t) {
            // Loguea el error completo para poder diagnosticarlo con el stack trace real
            DragonFixMod.LOGGER.error(
                    "[DragonFix] No se pudo cambiar el modo de combate de Epic Fight. "
                            + "Revisa el README (paso 4) para verificar los nombres de metodo de tu "
                            + "version exacta de Epic Fight.", t);
        }
    }

    private static LocalPlayerPatch getLocalPatch(Player player) {
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        // Null when the capability is absent or is not the local-player patch, and both callers
        // then do nothing.
        return patch instanceof LocalPlayerPatch localPatch ? localPatch : null;
    }
}
