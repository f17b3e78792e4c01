/*
 * Reads a BSON model file into a ModelProject by feeding a stream of documents to one
 * ModelBuilder. The first document is decoded in the builder's default mode. The builder then
 * switches to Contents, and each later document is decoded until the stream ends.
 */
package com.dravivo.modelstorage

import com.dravivo.logging.ILogNode
import com.dravivo.model.projects.ModelProject
import org.bson.BasicBSONDecoder

import java.io.{BufferedInputStream, EOFException}
import java.nio.file.{Files, Paths}
import scala.util.{Failure, Success, Try, Using}

class ModelLoader (classRegistry: ModelClassRegistry) {
  def loadModel(logger: ILogNode, modelFilePath: String): Try[ModelProject] = {
    logger.debug(s"Loading model file '$modelFilePath'...")

    // Using closes the stream; flatten merges its Try, which fails if opening or closing fails,
    // with the Try from decoding.
    Using(getInputStream(modelFilePath)) {inputStream =>
      val builder = new ModelBuilder(logger, classRegistry)

      // Read all elements.
      val decoder = new BasicBSONDecoder()
      decoder.decode(inputStream, builder)

      builder.mode = Contents

      // Keeps decoding documents until the end of the stream is reached.
      def decodeRecursive(): Try[ModelProject] = {
        Try(decoder.decode(inputStream, builder)) match {
          case Success(_) =>
            decodeRecursive()
          // Reaching the end of the stream is the normal exit, but it succeeds only if the builder
          // produced a project.
          case Failure(_: EOFException) =>
            logger.debug("Loading done.")

            builder.project match {
              case Some(project) =>
                Success(project)
              case None =>
                Failure(new RuntimeException(s"Unable to load project from model file at $modelFilePath."))
            }
          case Failure(e) =>
            Failure(new RuntimeException(s"An error occurred while reading the model file at $modelFilePath.", e))
        }
      }

      decodeRecursive()
    }.flatten
  }

  private def getInputStream(modelFilePath: String) = new BufferedInputStream(Files.newInputStream(Paths.get(modelFilePath)))
}
