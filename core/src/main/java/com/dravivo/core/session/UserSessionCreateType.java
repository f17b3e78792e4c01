/*
 * Resolves UserSession by class name in the mirror for the tag that createUserSession passes to
 * the factory's apply.
 */
package com.dravivo.core.session;

import scala.reflect.api.Mirror;
import scala.reflect.api.TypeCreator;
import scala.reflect.api.Types;

public final class UserSessionCreateType extends TypeCreator {
    public UserSessionCreateType() {
    }

    public Types.TypeApi apply(Mirror mirror) {
        return mirror.staticClass("com.dravivo.core.session.UserSession").asType().toTypeConstructor();
    }
}
