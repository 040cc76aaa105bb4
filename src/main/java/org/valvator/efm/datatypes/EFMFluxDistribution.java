/*
 * Holds the fluxes of one elementary mode, with an id and its project. toString joins the id, the
 * flux map's own text and the project's folder name, so the project must not be null when it is
 * printed.
 */
package org.valvator.efm.datatypes;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;

/** The fluxes of one elementary mode, as a result of its project. */
public class EFMFluxDistribution {

	private String id;
	private FluxValueMap fluxes;
	private Project project;

	public EFMFluxDistribution(String id, FluxValueMap fluxes, Project project) {
		this.id = id;
		this.fluxes = fluxes;
		this.project = project;
	}

	public FluxValueMap getFluxes() {
		return fluxes;
	}

	@Override
	public String toString() {
		return id + " " + fluxes + " in " + project.getProjectFolderName();
	}
}
