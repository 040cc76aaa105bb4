/*
 * Read-only Swing panel that shows one block of text in a scrolling text area that fills the
 * panel.
 */
package org.valvator.efm.views;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class OutputView extends JPanel {
	private static final long serialVersionUID = 1L;
	private JTextArea textArea;
	private JScrollPane scrollPane;
	/**
	 * Read once, when initGUI fills the text area; the no-arg constructor leaves it null, so the
	 * area starts empty, and later changes to this field do not reach the area.
	 */
	protected String output;
	
	public OutputView() {
		super();
		initGUI();
	}
	
	public OutputView(String out) {
		this.output = out;
		initGUI();
	}
	
	private void initGUI() {
		try {
			BorderLayout thisLayout = new BorderLayout();
			this.setLayout(thisLayout);
			this.setPreferredSize(new Dimension(1000, 588));
			{
				scrollPane = new JScrollPane();
				this.add(scrollPane, BorderLayout.CENTER);
				{
					textArea = new JTextArea();
					scrollPane.setViewportView(textArea);
					// Kept read-only so the panel only displays the text.
					textArea.setEditable(false);
					textArea.setText(output);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

		
}
