/*
 * Resolves PersistentSession by class name in the mirror for the tag used when a session is built
 * from a user object.
 */
package com.dravivo.core.session;

import scala.reflect.api.Mirror;
import scala.reflect.api.TypeCreator;
import scala.reflect.api.Types;

public final class PersistentSessionObjectType extends TypeCreator {
    public PersistentSessionObjectType() {
    }

    public Types.TypeApi apply(Mirror mirror) {
        return mirror.staticClass("com.dravivo.core.session.PersistentSession").asType().toTypeConstructor();
    }
}
