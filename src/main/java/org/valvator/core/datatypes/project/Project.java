package org.valvator.core.datatypes.project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A project saved under its own folder in the workspace, holding the analysis results added to
 * it in named lists.
 */
public class Project {

	private String projectFolderName;
	private Map<String, List<Object>> analysisResults = new HashMap<String, List<Object>>();

	public Project(String projectFolderName) {
		this.projectFolderName = projectFolderName;
	}

	public String getProjectFolderName() {
		return projectFolderName;
	}

	public List<Object> getAnalysisResults(String listName) {
		return analysisResults.computeIfAbsent(listName, name -> new ArrayList<Object>());
	}
}
