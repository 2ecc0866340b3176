// Sustituto de Epic Fight.
package yesman.epicfight.client.world.capabilites.entitypatch.player;

import net.minecraft.client.player.LocalPlayer;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class LocalPlayerPatch extends PlayerPatch<LocalPlayer> {

    private boolean epicFightMode;

    public boolean isEpicFightMode() {
        return epicFightMode;
    }

    /**
     * Both mode setters only set the flag and ignore synchronize; Epic Fight's LocalPlayerPatch
     * also sends the change to the server when synchronize is true.
     */
    public void toEpicFightMode(boolean synchronize) {
        epicFightMode = true;
    }

    public void toVanillaMode(boolean synchronize) {
        epicFightMode = false;
    }
}
