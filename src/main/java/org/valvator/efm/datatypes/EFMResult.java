package org.valvator.efm.datatypes;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;

/**
 * An EFM computation on a model: the ems file holds one mode a line, and the relTable file pairs
 * each conversion with the lines of its modes.
 */
public class EFMResult {

	private String name;
	private Project ownerProject;
	private ISteadyStateModel model;
	private String relTableFile;
	private String emsFile;

	public EFMResult(String name, Project ownerProject, ISteadyStateModel model, String relTableFile, String emsFile) {
		this.name = name;
		this.ownerProject = ownerProject;
		this.model = model;
		this.relTableFile = relTableFile;
		this.emsFile = emsFile;
	}

	public String getName() {
		return name;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}

	public ISteadyStateModel getModel() {
		return model;
	}

	public String getRelTableFile() {
		return relTableFile;
	}

	public String getEmsFile() {
		return emsFile;
	}
}
