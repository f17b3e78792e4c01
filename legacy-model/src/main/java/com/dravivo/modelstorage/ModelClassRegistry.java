package com.dravivo.modelstorage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * The model classes a model file may name, by the full name its $Type gives.
 */
public class ModelClassRegistry {
	private static final int MODEL_CLASSES_WAITING_SECONDS = 10;

	private final Map<String, ClassInfo> classes = new ConcurrentHashMap<>();
	private final Semaphore modelReadLock = new Semaphore(0);

	/**
	 * Every entry is checked before any is stored, so one failing entry leaves the registry
	 * unchanged.
	 */
	public void registerClasses(Map<String, ClassInfo> newClasses) {
		for (Map.Entry<String, ClassInfo> entry : newClasses.entrySet()) {
			if (classes.containsKey(entry.getKey()))
				throw new IllegalArgumentException("ModelClassRegistry already contains an entry with qualified name '" + entry.getKey() + "'.");
			if (classes.containsValue(entry.getValue()))
				throw new IllegalArgumentException("ModelClassRegistry already contains an entry with class '" + entry.getValue().getClazz().getName() + "'.");
		}
		classes.putAll(newClasses);
		modelReadLock.release();
	}

	/**
	 * Returns null when no class is registered under the name.
	 */
	public ClassInfo getClassInfo(String qualifiedName) {
		return classes.get(qualifiedName);
	}

	/**
	 * Returns false when no registration arrives within ten seconds.
	 */
	public boolean waitForNewModelClasses() {
		try {
			return modelReadLock.tryAcquire(MODEL_CLASSES_WAITING_SECONDS, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		}
	}
}
