package com.github.alexthe666.iceandfire.entity;

/**
 * Clase shim vacía con el nombre de la clase base del dragón de Ice and Fire.
 * No debe instanciarse: el constructor privado lanza una excepción.
 */
public final class EntityDragonBase {

    private EntityDragonBase() {
        throw new UnsupportedOperationException(
                "EntityDragonBase es una clase shim de DragonFix y nunca debe instanciarse."
        );
    }
}
