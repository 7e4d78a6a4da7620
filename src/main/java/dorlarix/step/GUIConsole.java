/*
 * Shows messages from agents in a window and keeps their running count in the observable property
 * numMsg.
 */
package dorlarix.step;

import cartago.Artifact;
import cartago.OPERATION;
import cartago.ObsProperty;

public class GUIConsole extends Artifact {
	
	private Display display;
	
	void init(){
		defineObsProperty("numMsg", 0);
		display = new Display();
		display.setVisible(true);			
	}
	
	@OPERATION 
	void printMsg(String msg){
		String agentName = this.getOpUserName();
		ObsProperty prop = getObsProperty("numMsg");
		// Raising numMsg first lets the display show a count that includes this message.
		prop.updateValue(prop.intValue() + 1);
		display.addText("Message from " + agentName + ": " + msg);
		display.updateNumMsgField(prop.intValue());		
	}
	
}
