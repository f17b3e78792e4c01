/*
 * A session built from a component and the user it runs for.
 */
package com.dravivo.core.session

import com.dravivo.core.component.LocalComponent

class UserSession(component: LocalComponent, val user: User) extends Session(component)
