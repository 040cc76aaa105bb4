package org.valvator.core.operations;

import org.valvator.core.datatypes.project.Project;

public class GenericOperation {

	/** Adds the result, as the given class, to the project's list of that name. */
	public static <T> void addAnalysisResult(Project project, Class<T> resultClass, T result, String listName) {
		project.getAnalysisResults(listName).add(resultClass.cast(result));
	}
}
