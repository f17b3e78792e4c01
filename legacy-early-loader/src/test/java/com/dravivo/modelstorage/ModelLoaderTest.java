package com.dravivo.modelstorage;

import com.dravivo.logging.ILogNode;
import org.junit.jupiter.api.Test;

/**
 * This module's own loader, builder and object states, on legacy-model's initial and array states.
 */
class ModelLoaderTest {
	@Test
	void loadsEveryElementOfTheFile() throws Exception {
		ModelFiles.assertLoaded(new ModelLoader(ModelFiles.registry()).loadModel(ILogNode.apply("test"), ModelFiles.write(ModelFiles.STRUCTURE, ModelFiles.CONTENTS).toString()));
	}

	@Test
	void failsOnAMissingFileOrAnUnregisteredType() throws Exception {
		ModelLoader loader = new ModelLoader(ModelFiles.registry());
		ModelFiles.assertFailures(path -> loader.loadModel(ILogNode.apply("test"), path));
	}
}
