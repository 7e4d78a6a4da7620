/*
 * Makes callers of synch wait until the number of participants given to init have all called it,
 * then lets every one proceed.
 */
package dorlarix.step;

import cartago.Artifact;
import cartago.GUARD;
import cartago.OPERATION;

public class Barrier extends Artifact {
	private int nBarrierParticipants;
	
	void init(int nParticipants){
		nBarrierParticipants = nParticipants;
	}

	
    @OPERATION
	void synch(){
		nBarrierParticipants--;
		await("allArrived");
	}

    @GUARD boolean allArrived(){
		if (nBarrierParticipants == 0)
			return true;
		else return false;
	}
	
	
}
