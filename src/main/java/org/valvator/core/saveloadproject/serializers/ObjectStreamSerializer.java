/*
 * Saves a structure as one Java-serialized object, replacing any file already at that path.
 */
package org.valvator.core.saveloadproject.serializers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.valvator.core.saveloadproject.SerializeValvaTorStructure;
import org.valvator.core.saveloadproject.abstractions.ISerializer;

/** Writes a structure to its file with Java object serialization. */
public class ObjectStreamSerializer implements ISerializer<SerializeValvaTorStructure> {

	@Override
	public void serialize(SerializeValvaTorStructure obj, File file) throws IOException {
		// The try block closes and flushes the stream even when writeObject throws. A missing
		// parent folder makes FileOutputStream throw FileNotFoundException, so callers must create
		// the folders first.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(obj);
		}
	}
}
