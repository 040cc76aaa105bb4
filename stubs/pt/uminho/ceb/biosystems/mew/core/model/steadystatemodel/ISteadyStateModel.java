// Small replacement for the modelling library's steady-state model, which no registry serves.
package pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel;

import java.util.List;

import pt.uminho.ceb.biosystems.mew.core.model.components.Metabolite;
import pt.uminho.ceb.biosystems.mew.core.model.components.Reaction;
import pt.uminho.ceb.biosystems.mew.core.model.components.StoichiometricMatrix;

public interface ISteadyStateModel {

	List<Reaction> getReactions();

	Reaction getReaction(int index);

	Metabolite getMetabolite(int index);

	StoichiometricMatrix getStoichiometricMatrix();
}
