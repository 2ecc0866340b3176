// Sustituto de Forge.
package net.minecraftforge.event;

public class TickEvent {

    public enum Phase { START, END }

    /**
     * Only a mutable phase; Forge's TickEvent also carries a type and side, all final.
     */
    public Phase phase;

    public static class ClientTickEvent extends TickEvent {

        public ClientTickEvent(Phase phase) {
            this.phase = phase;
        }
    }
}
