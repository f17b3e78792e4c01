/*
 * A session built only from a component, with no user.
 */
package com.dravivo.core.session

import com.dravivo.core.component.LocalComponent

class SystemSession(component: LocalComponent) extends Session(component)
