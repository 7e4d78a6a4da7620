/* Stand-in for CArtAgO (served by no registry here): an artifact with a window whose events run its internal operations. */
package cartago.tools;

import cartago.Artifact;
import cartago.INTERNAL_OPERATION;

import javax.swing.AbstractButton;

public abstract class GUIArtifact extends Artifact {

	/* nothing more to set up in this stand-in once the window is built */
	protected void init() {
	}

	/* a press of the button runs the internal operation with its event */
	protected void linkActionEventToOp(AbstractButton button, String opName) {
		button.addActionListener(ev -> execute(null, opName, INTERNAL_OPERATION.class, ev));
	}
}
