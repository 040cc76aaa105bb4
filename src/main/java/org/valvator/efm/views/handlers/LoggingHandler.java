/*
 * A java.util.logging handler that appends every record to a shared StringBuffer as "LEVEL @
 * time", two tabs and the message, one line per record. Messages containing "iteration" are parsed
 * as "current/total" progress, which sets a status text and a fraction on the StatusHandler.
 * Messages containing "uncompressing" set a fixed status instead. The total is read from the first
 * progress message only and kept for all later ones.
 */
package org.valvator.efm.views.handlers;

import java.util.Date;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class LoggingHandler extends Handler{

	private StringBuffer logBuffer;
	private StatusHandler statusHandler;
	/**
	 * Total iteration count; -1 means no progress message has been seen yet.
	 */
	private int maxIt = -1;
	
	public LoggingHandler(StringBuffer logBuffer, StatusHandler statusHandler) {
		super();
		this.logBuffer = logBuffer;
		this.statusHandler = statusHandler;
	}

	@Override
	public void close() throws SecurityException {
	}

	@Override
	public void flush() {
		
	}

	@Override
	public void publish(LogRecord record) {
		
		String level = record.getLevel().toString();
		String time = new Date(record.getMillis()).toString();
		String message = record.getMessage();
		
		//processing the PROGRESS message
		if(message.contains("iteration")) 
			process(message);
		else if(message.contains("uncompressing"))
			statusHandler.setStatus("Uncompressing EMs...");
		
		logBuffer.append(level + " @ " + time + "\t\t" + message + "\n");
	}
	
	private void process(String message){
		// The second whitespace token holds the counts: for "iteration 3/10: ..." it is "3/10:",
		// so it becomes "3/10", currentIt is 3, maxIt is 10 and the percent is 0.3.
		String[] subs = message.split("\\s");
		String it = subs[1].replaceAll(":", "");
		int currentIt = Integer.parseInt(it.split("/")[0]);
		
		if(this.maxIt < 0)
			processMaxIteration(it);
		
		this.statusHandler.setStatus("Computing " + it);
		this.statusHandler.setPercent((float)currentIt / this.maxIt);
	}
	
	private void processMaxIteration(String it) {
		this.maxIt = Integer.parseInt(it.split("/")[1]);
	}
}
