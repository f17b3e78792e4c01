package com.dravivo.core.session;

import scala.reflect.api.Mirror;
import scala.reflect.api.TypeCreator;
import scala.reflect.api.Types;
import scala.reflect.api.Universe;

/**
 * Supplies the PersistentSession type for the tag createPersistentSession passes into apply, which
 * must match the check type.
 */
public final class PersistentSessionCreateType extends TypeCreator {
    public PersistentSessionCreateType() {
    }

    public <U extends Universe> Types.TypeApi apply(Mirror<U> mirror) {
        mirror.universe();
        return mirror.staticClass("com.dravivo.core.session.PersistentSession").asType().toTypeConstructor();
    }
}
