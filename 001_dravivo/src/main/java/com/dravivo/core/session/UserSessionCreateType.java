package com.dravivo.core.session;

import scala.reflect.api.Mirror;
import scala.reflect.api.TypeCreator;
import scala.reflect.api.Types;
import scala.reflect.api.Universe;

/**
 * Supplies the UserSession type for the tag createUserSession passes into apply, which must match
 * the check type.
 */
public final class UserSessionCreateType extends TypeCreator {
    public UserSessionCreateType() {
    }

    public <U extends Universe> Types.TypeApi apply(Mirror<U> mirror) {
        mirror.universe();
        return mirror.staticClass("com.dravivo.core.session.UserSession").asType().toTypeConstructor();
    }
}
