/*
 * Writes one object of type T to the given file, or fails with IOException.
 */
package org.valvator.core.saveloadproject.abstractions;

import java.io.File;
import java.io.IOException;

public interface ISerializer<T> {

	void serialize(T obj, File file) throws IOException;
}
