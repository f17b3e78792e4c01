/*
 * Declares a settings part that adds no members and passes its id and container unchanged to
 * ModelProjectSettingsPart.
 */
package com.dravivo.model.settings

import java.util.UUID
import com.dravivo.modelstorage.ModelElement

class ModelJavaActionsSettings(id: UUID, container:ModelElement) extends ModelProjectSettingsPart(id, container)
