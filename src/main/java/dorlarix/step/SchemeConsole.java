/*
 * Opens a window with three buttons and turns each press into a cmd signal naming the action, the
 * scheme and the mission or goal typed in the window's fields.
 */
package dorlarix.step;

import cartago.INTERNAL_OPERATION;
import cartago.tools.GUIArtifact;

import java.awt.event.ActionEvent;

public class SchemeConsole extends GUIArtifact {

	private SchemeDisplay display;

	public void init(String title) {
		display = new SchemeDisplay(title);
		// Each link sends a button's action event to the internal operation whose method name
		// matches the string.
		linkActionEventToOp(display.commitMission, "commitMission");
		linkActionEventToOp(display.leaveMission, "leaveMission");
		linkActionEventToOp(display.goalAchieved, "goalAchieved");
		display.setVisible(true);
		init();
	}

	@INTERNAL_OPERATION void commitMission(ActionEvent ev) {
		signal("cmd", "commitMission", display.schemeName.getText(), display.missionToCommit.getText());
	}
	@INTERNAL_OPERATION void leaveMission(ActionEvent ev) {
		signal("cmd", "leaveMission", display.schemeName.getText(), display.missionToLeave.getText());
	}
	@INTERNAL_OPERATION void goalAchieved(ActionEvent ev) {
		signal("cmd", "goalAchieved", display.schemeName.getText(), display.goalToAchieve.getText());
	}

}
