package com.dravivo.model.settings

import com.dravivo.modelstorage.ModelElement

/**
 * One part of the project settings, such as the runtime settings.
 */
trait ModelProjectSettingsPart extends ModelElement
