/*
 * Sends records through a LoggingHandler and checks the status and log it builds. A line
 * "iteration n/m" gives "Computing n/m", and "uncompressing modes" gives "Uncompressing EMs...".
 * Every record becomes one buffer line, "INFO @ ..." then two tabs and the message, and OutputView
 * shows the buffer unchanged.
 */
package org.valvator.efm.views.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.logging.Logger;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;
import org.valvator.efm.views.OutputView;

public class LoggingHandlerTest {

	@Test
	public void turnsProgressIntoStatusAndKeepsTheLogForTheOutputView() {
		StringBuffer log = new StringBuffer();
		StatusHandler status = new StatusHandler();
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new LoggingHandler(log, status));

		logger.info("iteration 3/10:");
		assertEquals("Computing 3/10", status.getStatus());
		assertEquals(0.3f, status.getPercent(), 1e-6);
		// the maximum of the first progress line stays
		logger.info("iteration 5/20: 12 modes");
		assertEquals("Computing 5/20", status.getStatus());
		// 5 divided by the first line's 10 gives 0.5, where 5/20 would give 0.25.
		assertEquals(0.5f, status.getPercent(), 1e-6);
		logger.info("uncompressing modes");
		assertEquals("Uncompressing EMs...", status.getStatus());

		String[] lines = log.toString().split("\n");
		assertEquals(3, lines.length);
		assertTrue(lines[0].startsWith("INFO @ ") && lines[0].endsWith("\t\titeration 3/10:"));
		assertTrue(lines[2].endsWith("\t\tuncompressing modes"));

		// The cast chain assumes the OutputView's first child is a scroll pane around a text area.
		JTextArea area = (JTextArea) ((JScrollPane) new OutputView(log.toString()).getComponent(0)).getViewport().getView();
		assertEquals(log.toString(), area.getText());
	}
}
