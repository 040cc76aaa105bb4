package org.valvator.core.saveloadproject;

import java.io.File;

/** The layout of a saved project: workspace/projectFolder/BASE_DATATYPE_FOLDER/... */
public class SaveLoadManager {

	public static final String SYSTEM_SEPARATOR = File.separator;
	public static final String BASE_DATATYPE_FOLDER = "datatypes";
}
