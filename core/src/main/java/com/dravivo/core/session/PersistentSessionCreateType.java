/*
 * Resolves PersistentSession by class name in the mirror for the tag that createPersistentSession
 * with a User passes to the factory.
 */
package com.dravivo.core.session;

import scala.reflect.api.Mirror;
import scala.reflect.api.TypeCreator;
import scala.reflect.api.Types;

public final class PersistentSessionCreateType extends TypeCreator {
    public PersistentSessionCreateType() {
    }

    public Types.TypeApi apply(Mirror mirror) {
        return mirror.staticClass("com.dravivo.core.session.PersistentSession").asType().toTypeConstructor();
    }
}
