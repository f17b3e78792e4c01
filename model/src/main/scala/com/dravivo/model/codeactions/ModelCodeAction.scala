package com.dravivo.model.codeactions

import com.dravivo.model.projects.ModelDocument

/**
 * A document that code runs for, such as a Java or JavaScript action.
 */
trait ModelCodeAction extends ModelDocument
