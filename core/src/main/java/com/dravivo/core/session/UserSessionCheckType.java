/*
 * Gives a TypeTag the UserSession type, found by class name in the mirror; the factory matches
 * requested tags against it.
 */
package com.dravivo.core.session;

import scala.reflect.api.Mirror;
import scala.reflect.api.TypeCreator;
import scala.reflect.api.Types;

public final class UserSessionCheckType extends TypeCreator {
    public UserSessionCheckType() {
    }

    public Types.TypeApi apply(Mirror mirror) {
        return mirror.staticClass("com.dravivo.core.session.UserSession").asType().toTypeConstructor();
    }
}
