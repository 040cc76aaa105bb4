/*
 * Base for the builders that save, load and remove one project type; it holds the serializer and
 * the workspace folder for them. Callers set the workspace before saving, as the example and the
 * test do. deserializeAndBuild rebuilds an object from one saved file, and it gets by name the
 * objects that object depends on, which must already be loaded.
 */
package org.valvator.core.saveloadproject.abstractions;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.valvator.core.saveloadproject.SerializeValvaTorStructure;
import org.valvator.core.saveloadproject.serializers.UnsuportedModelTypeException;

/**
 * Saves and loads one type of project object under the workspace folder, writing its fields with
 * the serializer.
 */
public abstract class AbstractBuilder<T> {

	private ISerializer<SerializeValvaTorStructure> serializer;
	private String workspace;

	public ISerializer<SerializeValvaTorStructure> getSerializer() {
		return serializer;
	}

	public void setSerializer(ISerializer<SerializeValvaTorStructure> serializer) {
		this.serializer = serializer;
	}

	public String getWorkspace() {
		return workspace;
	}

	public void setWorkspace(String workspace) {
		this.workspace = workspace;
	}

	public abstract void buildAndSerialize(T obj) throws Exception;

	public abstract T deserializeAndBuild(File file, Map<String, Object> dependentObjects) throws IOException, ClassNotFoundException, UnsuportedModelTypeException;

	public abstract void remove(T obj);
}
