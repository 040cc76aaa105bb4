package org.valvator.efm.views.handlers;

/** The status text and the completion fraction of a computation, for the progress display. */
public class StatusHandler {

	private String status;
	private float percent;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public float getPercent() {
		return percent;
	}

	public void setPercent(float percent) {
		this.percent = percent;
	}
}
