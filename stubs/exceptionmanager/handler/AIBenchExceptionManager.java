// Stand-in for the AIBench host framework's exception manager, which no registry serves: it
// writes the exception to standard error.
package exceptionmanager.handler;

public class AIBenchExceptionManager {

	private static final AIBenchExceptionManager INSTANCE = new AIBenchExceptionManager();

	public static AIBenchExceptionManager getInstance() {
		return INSTANCE;
	}

	public void handleException(Throwable t) {
		t.printStackTrace();
	}
}
