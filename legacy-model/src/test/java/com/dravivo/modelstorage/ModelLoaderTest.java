/*
 * Loads STRUCTURE followed by CONTENTS from a temporary file and runs the shared checks in
 * ModelFiles. load() is also what ComponentModelStoreImplTest uses to get its project.
 */
package com.dravivo.modelstorage;

import com.dravivo.logging.ILogNode;
import com.dravivo.model.projects.ModelProject;
import org.junit.jupiter.api.Test;

class ModelLoaderTest {
	static ModelProject load() throws Exception {
		return new ModelLoader(ModelFiles.registry()).loadModel(ILogNode.apply("test"), ModelFiles.write(ModelFiles.STRUCTURE, ModelFiles.CONTENTS).toString());
	}

	@Test
	void loadsEveryElementOfTheFile() throws Exception {
		ModelFiles.assertLoaded(load());
	}

	@Test
	void failsOnAMissingFileOrAnUnregisteredType() throws Exception {
		ModelLoader loader = new ModelLoader(ModelFiles.registry());
		ModelFiles.assertFailures(path -> loader.loadModel(ILogNode.apply("test"), path));
	}
}
