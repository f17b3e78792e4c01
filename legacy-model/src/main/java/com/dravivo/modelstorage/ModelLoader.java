package com.dravivo.modelstorage;

import com.dravivo.logging.ILogNode;
import com.dravivo.model.projects.ModelProject;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.bson.BSONDecoder;
import org.bson.BasicBSONDecoder;

/** The ModelLoader loads a full model using a ModelBuilder.
 * <p>
 * Model classes are looked up through a ModelClassRegistry.
 * That registry has to be given when constructing a ModelLoader.
 * <p>
 * Loading is given a logger object, as well as the path to a
 * file containing model data, and returns the loaded project.
 * 
 */
public class ModelLoader {
	/**
	 * Passed to every builder, so class lookups and waits for new classes go through this
	 * registry.
	 */
	private final ModelClassRegistry classRegistry;
	
	public ModelLoader(ModelClassRegistry classRegistry) {
		this.classRegistry = classRegistry;
	}
	
	public ModelProject loadModel(ILogNode logger, String filename) {
		logger.debug("Loading model file '" + filename + "'...");
		
		// The stream is closed by the try even when decoding fails.
		try (InputStream inputStream = this.getInputStream(filename)) {
			ModelBuilder builder = new ModelBuilder(logger, classRegistry);
			BSONDecoder decoder = new BasicBSONDecoder();
			
			// First we build the 'structure' of the model, which is a step
			// needed to correctly resolve all pointers and lists in the model.
			decoder.decode(inputStream, builder);
			
			// Once the structure of the model has been constructed,
			// the contents are loaded into the already constructed elements.
			builder.setMode(ModelBuilderMode.CONTENTS);
			
			try {
				for (;;) {
					// Decodes one document per call until the stream runs out; only end of file
					// ends the loop normally.
					decoder.decode(inputStream, builder);
				}
			} catch (EOFException ex) {
				// The document ends.
				// Stop decoding BSON documents and grab the results.
				logger.debug("Loading done.");
				// Returns from inside the try, so an unclosed object makes getProject throw and
				// the error is wrapped below.
				return builder.getProject();
			}
		} catch (Exception ex) {
			// Every failure, including a missing file, is rethrown unchecked with the file name.
			throw new RuntimeException(
					"An error occurred while reading the model file at "
							+ filename + ".", ex);
		}
	}
	
	private InputStream getInputStream(String filename)
			throws FileNotFoundException {
		return new BufferedInputStream(new FileInputStream(filename));
	}

}
