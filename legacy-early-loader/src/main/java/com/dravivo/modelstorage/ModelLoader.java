package com.dravivo.modelstorage;

import com.dravivo.logging.ILogNode;
import com.dravivo.model.projects.ModelProject;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bson.BSONDecoder;
import org.bson.BasicBSONDecoder;

/**
 * Loads a model file of concatenated BSON documents and builds the project from it.
 */
public class ModelLoader {
	
	private final ModelClassRegistry classRegistry;

	public ModelLoader(ModelClassRegistry classRegistry) {
		
		this.classRegistry = classRegistry;
	}

	public ModelProject loadModel(ILogNode logger, String path) {
		
		logger.debug("Loading model file '" + path + "'...");

		// The same stream and builder serve both passes, so the first decode consumes exactly the
		// first document.
		try (InputStream is = getInputStream(path)) {
			
			ModelBuilder modelBuilder = new ModelBuilder(logger, classRegistry);
			BSONDecoder decoder = new BasicBSONDecoder();
			
			/*
			 * First pass: create the model structure. References to other model elements may still be missing because
			 * they might be found later on.
			 */
			
			decoder.decode(is, modelBuilder);
			
			/*
			 * Second pass: reuse the elements from the first pass and fill in their contents, including references.
			 */
			
			modelBuilder.setMode(ModelBuilder.Mode.CONTENTS);
			
			// The remaining documents are decoded until the end of the stream, which shows up as
			// an EOFException.
			try {
				while (true)
					decoder.decode(is, modelBuilder);
			}
			catch (EOFException e) {
				// end of the model file reached
			}
			
			logger.debug("Loading done.");
			
			return modelBuilder.getProject();
		}
		catch(Exception e) {
			// Every failure, including a missing class or a bad read, is wrapped with the file
			// path.
			throw new RuntimeException("An error occurred while reading the model file at " + path + ".", e);
		}
	}

	private InputStream getInputStream(String path) throws IOException {

		return new BufferedInputStream(Files.newInputStream(Paths.get(path)));
	}
}
