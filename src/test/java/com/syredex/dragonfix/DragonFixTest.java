// Pruebas de DragonFix y, en main, el ejemplo sin Forge.
package com.syredex.dragonfix;

import static org.junit.Assert.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.Test;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class DragonFixTest {

    /**
     * Drives the listener by hand for each entity id given as an argument: mount, ten START/END
     * tick pairs, read the mode, dismount, then read it again. The tick counter is never reset, so
     * a second id ticks from 10 to 19.
     */
    public static void main(String[] args) throws Exception {
        new DragonFixMod();
        LocalPlayer player = new LocalPlayer();
        LocalPlayerPatch patch = join(player, new LocalPlayerPatch());
        for (String id : args) {
            Entity mount = entity(id);
            post(new EntityMountEvent(player, mount, true));
            player.vehicle = mount;
            for (int tick = 0; tick < 10; tick++) {
                post(new ClientTickEvent(Phase.START));
                player.f_19797_++;
                post(new ClientTickEvent(Phase.END));
            }
            boolean riding = patch.isEpicFightMode();
            post(new EntityMountEvent(player, mount, false));
            player.vehicle = null;
            System.out.println(id + ": modo Epic Fight montado " + riding + ", desmontado " + patch.isEpicFightMode());
        }
    }

    /**
     * Starts the patch in Epic Fight mode, maps it to the player in the shared patch map and makes
     * that player the client's own. A second call for the same player replaces its patch.
     */
    static LocalPlayerPatch join(LocalPlayer player, LocalPlayerPatch patch) {
        patch.toEpicFightMode(true);
        EpicFightCapabilities.PATCHES.put(player, patch);
        Minecraft.m_91087_().f_91074_ = player;
        return patch;
    }

    /**
     * Each call makes a new EntityType, so every entity gets its own registry entry under the
     * given id.
     */
    static Entity entity(String id) {
        Entity entity = new Entity();
        entity.type = new EntityType();
        ForgeRegistries.ENTITY_TYPES.put(entity.type, new ResourceLocation(id));
        return entity;
    }

    static void post(Object event) throws Exception {
        for (var method : DragonMountListener.class.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(null, event);
            }
        }
    }

    private final LocalPlayer player = new LocalPlayer();
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh player, patch and dragon
     * and re-points the shared client player.
     */
    private final LocalPlayerPatch patch = join(player, new LocalPlayerPatch());
    private final Entity dragon = entity("iceandfire:fire_dragon");

    /**
     * Sets the tick counter to an absolute value, then posts only an END tick.
     */
    private void tick(int count) throws Exception {
        player.f_19797_ = count;
        post(new ClientTickEvent(Phase.END));
    }

    private void mount(boolean mounting) throws Exception {
        post(new EntityMountEvent(player, dragon, mounting));
    }

    @Test
    public void tickWhileRidingTogglesMode() throws Exception {
        player.vehicle = dragon;
        tick(10);
        assertFalse(patch.isEpicFightMode());
        player.vehicle = null;
        tick(20);
        assertTrue(patch.isEpicFightMode());
    }

    @Test
    public void mountEventTogglesWhatItTurnedOff() throws Exception {
        mount(true);
        assertFalse(patch.isEpicFightMode());
        mount(false);
        assertTrue(patch.isEpicFightMode());
        // After a manual switch to vanilla, the mount and dismount pair is expected to leave the
        // mode off.
        patch.toVanillaMode(true);
        mount(true);
        mount(false);
        assertFalse(patch.isEpicFightMode());
    }

    @Test
    public void ignoresOtherCases() throws Exception {
        // Each step is expected to keep Epic Fight mode on: a horse at tick 10, a START phase, a
        // dragon at tick 7, a mount while another player is the client's, and a tick with no
        // client player.
        player.vehicle = entity("minecraft:horse");
        tick(10);
        player.vehicle = dragon;
        post(new ClientTickEvent(Phase.START));
        tick(7);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer();
        mount(true);
        Minecraft.m_91087_().f_91074_ = null;
        tick(10);
        assertTrue(patch.isEpicFightMode());
    }

    @Test
    public void epicFightFailureIsNotThrown() throws Exception {
        // Any throwable from the listener reaches this test wrapped by reflection, so it passes
        // only if the listener catches the error.
        join(player, new LocalPlayerPatch() {
            @Override
            public boolean isEpicFightMode() {
                throw new NoSuchMethodError();
            }
        });
        mount(true);
    }

    @Test
    public void modsTomlNamesTheMod() throws Exception {
        String toml = new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes());
        assertTrue(toml.contains("modId=\"" + DragonFixMod.class.getAnnotation(Mod.class).value() + "\""));
    }
}
