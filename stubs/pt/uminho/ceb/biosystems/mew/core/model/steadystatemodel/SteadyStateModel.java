// Small replacement for the modelling library's steady-state model, which no registry serves:
// the metabolites, the reactions in model order and their coefficients.
package pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel;

import java.util.List;

import pt.uminho.ceb.biosystems.mew.core.model.components.Metabolite;
import pt.uminho.ceb.biosystems.mew.core.model.components.Reaction;
import pt.uminho.ceb.biosystems.mew.core.model.components.StoichiometricMatrix;

public class SteadyStateModel implements ISteadyStateModel {

	private List<Metabolite> metabolites;
	private List<Reaction> reactions;
	private StoichiometricMatrix matrix;

	public SteadyStateModel(List<Metabolite> metabolites, List<Reaction> reactions, double[][] coefficients) {
		this.metabolites = metabolites;
		this.reactions = reactions;
		this.matrix = new StoichiometricMatrix(coefficients);
	}

	public List<Reaction> getReactions() {
		return reactions;
	}

	public Reaction getReaction(int index) {
		return reactions.get(index);
	}

	public Metabolite getMetabolite(int index) {
		return metabolites.get(index);
	}

	public StoichiometricMatrix getStoichiometricMatrix() {
		return matrix;
	}
}
