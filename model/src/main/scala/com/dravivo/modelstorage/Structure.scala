/*
 * Declares Structure as a single shared case object value of BuilderMode.
 */
package com.dravivo.modelstorage

case object Structure extends BuilderMode
