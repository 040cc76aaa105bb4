/*
 * A checked exception, with no message or cause, that deserializeAndBuild declares for loading.
 */
package org.valvator.core.saveloadproject.serializers;

public class UnsuportedModelTypeException extends Exception {
	private static final long serialVersionUID = 1L;
}
