/*
 * A serializable name-to-value map that a builder fills with one object's fields before the
 * serializer writes it.
 */
package org.valvator.core.saveloadproject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The named fields that a builder saves for one object. */
public class SerializeValvaTorStructure implements Serializable {
	private static final long serialVersionUID = 1L;
	private Map<String, Object> containedFields = new HashMap<String, Object>();

	public static SerializeValvaTorStructure createEmptyStructure() {
		return new SerializeValvaTorStructure();
	}

	public void putContainedField(String name, Object value) {
		// A second put under the same name replaces the first value. Get gives null for a name
		// never put. Every value must itself be serializable for an object-stream write to
		// succeed.
		containedFields.put(name, value);
	}

	public Object getContainedField(String name) {
		return containedFields.get(name);
	}
}
