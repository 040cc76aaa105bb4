// Small replacement for the modelling library's reaction, which no registry serves.
package pt.uminho.ceb.biosystems.mew.core.model.components;

import pt.uminho.ceb.biosystems.mew.core.model.components.enums.ReactionType;

public class Reaction {

	private String id;
	private ReactionType type;
	private boolean reversible;

	public Reaction(String id, ReactionType type, boolean reversible) {
		this.id = id;
		this.type = type;
		this.reversible = reversible;
	}

	public String getId() {
		return id;
	}

	public ReactionType getType() {
		return type;
	}

	public boolean isReversible() {
		return reversible;
	}
}
