/*
 * Stand-in for CArtAgO (served by no registry here): the host's side, which makes artifacts,
 * runs operations for named agents and lets observers focus artifacts.
 */
package cartago;

public class Workspace {

	/* makes the artifact and runs its init with the given arguments, when it has one */
	public <T extends Artifact> T makeArtifact(String name, Class<T> type, Object... initArgs) {
		try {
			T artifact = type.getDeclaredConstructor().newInstance();
			artifact.id = new ArtifactId(name);
			if (artifact.findMethod("init", initArgs.length, null) != null) {
				artifact.execute(null, "init", null, initArgs);
			}
			return artifact;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/* runs an operation of the artifact as the agent; it returns when the operation is over */
	public Object doAction(String agentName, Artifact artifact, String operation, Object... args) {
		return artifact.execute(agentName, operation, OPERATION.class, args);
	}

	public void focus(Artifact artifact, ArtifactObserver observer) {
		// Unlike CArtAgO, focusing sends no current property values here, only later changes.
		artifact.observers.add(observer);
	}
}
