// Small replacement for the modelling library's reaction types, which no registry serves.
package pt.uminho.ceb.biosystems.mew.core.model.components.enums;

public enum ReactionType {
	DRAIN, INTERNAL
}
