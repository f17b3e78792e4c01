/*
 * Gives a TypeTag the PersistentSession type, found by class name in the mirror; the factory
 * compares requested tags against it.
 */
package com.dravivo.core.session;

import scala.reflect.api.Mirror;
import scala.reflect.api.TypeCreator;
import scala.reflect.api.Types;

public final class PersistentSessionCheckType extends TypeCreator {
    public PersistentSessionCheckType() {
    }

    public Types.TypeApi apply(Mirror mirror) {
        return mirror.staticClass("com.dravivo.core.session.PersistentSession").asType().toTypeConstructor();
    }
}
