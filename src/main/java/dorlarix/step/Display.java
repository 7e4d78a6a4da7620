/*
 * A Swing window with a read-only scrolling text area that takes one line per message and a
 * read-only count field beneath it. Appending text does not change the count, so callers must set
 * both.
 */
package dorlarix.step;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/* window of the GUIConsole: the messages, one a line, and their number */
public class Display extends JFrame {
	private static final long serialVersionUID = 1L;

	protected JTextArea text = new JTextArea(15, 50);
	protected JTextField numMsgField = new JTextField("0", 5);

	public Display() {
		super("Console");
		text.setEditable(false);
		numMsgField.setEditable(false);
		JPanel count = new JPanel();
		count.add(new JLabel("Number of messages :"));
		count.add(numMsgField);
		getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		getContentPane().add(count, BorderLayout.SOUTH);
		pack();
	}

	public void addText(String msg) {
		// The newline keeps each message on its own line of the area.
		text.append(msg + "\n");
	}

	public void updateNumMsgField(int numMsg) {
		numMsgField.setText(String.valueOf(numMsg));
	}
}
