package com.dravivo.modules.microflowengine.microflow

/**
 * A microflow that the engine runs.
 */
trait Microflow
