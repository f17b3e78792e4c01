package com.dravivo.core.session;

import scala.reflect.api.Mirror;
import scala.reflect.api.TypeCreator;
import scala.reflect.api.Types;
import scala.reflect.api.Universe;

/**
 * Builds the PersistentSession type at runtime so apply can compare a requested type tag against
 * it.
 */
public final class PersistentSessionCheckType extends TypeCreator {
    public PersistentSessionCheckType() {
    }

    public <U extends Universe> Types.TypeApi apply(Mirror<U> mirror) {
        mirror.universe();
        return mirror.staticClass("com.dravivo.core.session.PersistentSession").asType().toTypeConstructor();
    }
}
