package com.dravivo.modelstorage

/**
 * The pass a ModelBuilder is in: Structure first, then Contents.
 */
trait BuilderMode
