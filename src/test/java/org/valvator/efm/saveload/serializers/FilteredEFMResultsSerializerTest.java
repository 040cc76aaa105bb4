/*
 * Saves the example result twice into a temporary workspace and checks the files. Each save takes
 * the next free name, so the two saves give Filter0.ss and Filter1.ss. The stored structure holds
 * the filter options as their names rather than enum values, and the externals list as given.
 */
package org.valvator.efm.saveload.serializers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.valvator.core.saveloadproject.SerializeValvaTorStructure;
import org.valvator.core.saveloadproject.serializers.ObjectStreamSerializer;
import org.valvator.efm.EFMExample;
import org.valvator.efm.datatypes.FilteredEFMResults;

public class FilteredEFMResultsSerializerTest {

	@Rule
	public TemporaryFolder workspace = new TemporaryFolder();

	@Test
	public void eachSaveWritesTheNextFilterFileWithTheOptionsAsText() throws Exception {
		FilteredEFMResults results = EFMExample.createResults(new Project("project"), "relTable", "ems");
		// The folder is made before saving because the object stream cannot create missing
		// folders. Its path is workspace/project/datatypes/EFMRes.example.fl/Filtered_EFMs, after
		// the result name "example".
		File folder = workspace.newFolder("project", SaveLoadManager.BASE_DATATYPE_FOLDER, "EFMRes.example.fl", "Filtered_EFMs");
		FilteredEFMResultsSerializer serializer = new FilteredEFMResultsSerializer(new ObjectStreamSerializer());
		serializer.setWorkspace(workspace.getRoot().getPath());
		serializer.buildAndSerialize(results);
		serializer.buildAndSerialize(results);

		String[] files = folder.list();
		// File.list returns names in no set order, so they are sorted before comparing.
		Arrays.sort(files);
		assertArrayEquals(new String[] {"Filter0.ss", "Filter1.ss"}, files);
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(folder, "Filter1.ss")))) {
			SerializeValvaTorStructure saved = (SerializeValvaTorStructure) in.readObject();
			// The expected value is the string "CONSUMED", so a map holding the enum constant
			// itself would fail here.
			assertEquals("CONSUMED", ((Map<?, ?>) saved.getContainedField("FILTERS")).get("A"));
			// List equality checks element by element, so the saved externals must be A, C and D
			// in that order.
			assertEquals(results.getExternals(), saved.getContainedField("EXTERNAL_FILTERS"));
		}
	}
}
