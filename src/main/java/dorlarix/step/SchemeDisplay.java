package dorlarix.step;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/* window of the SchemeConsole: a scheme, a mission to commit, one to leave and a goal to achieve */
public class SchemeDisplay extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * The scheme name is sent with each of the three commands, next to the field of the pressed
	 * button's row.
	 */
	protected JTextField schemeName = new JTextField(15);
	protected JTextField missionToCommit = new JTextField(15);
	protected JTextField missionToLeave = new JTextField(15);
	protected JTextField goalToAchieve = new JTextField(15);
	protected JButton commitMission = new JButton("commit mission");
	protected JButton leaveMission = new JButton("leave mission");
	protected JButton goalAchieved = new JButton("goal achieved");

	public SchemeDisplay(String title) {
		super(title);
		// One row a field: its label, the field, and the button that sends it.
		getContentPane().setLayout(new GridLayout(4, 3, 5, 5));
		getContentPane().add(new JLabel("Scheme :"));
		getContentPane().add(schemeName);
		// An empty label fills the third cell of the scheme row, which has no button: the 4 by 3
		// grid fills row by row in adding order.
		getContentPane().add(new JLabel());
		getContentPane().add(new JLabel("Mission to commit :"));
		getContentPane().add(missionToCommit);
		getContentPane().add(commitMission);
		getContentPane().add(new JLabel("Mission to leave :"));
		getContentPane().add(missionToLeave);
		getContentPane().add(leaveMission);
		getContentPane().add(new JLabel("Goal to achieve :"));
		getContentPane().add(goalToAchieve);
		getContentPane().add(goalAchieved);
		pack();
	}
}
