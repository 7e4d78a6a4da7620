/* Stand-in for CArtAgO (served by no registry here): an observable property of an artifact. */
package cartago;

public class ObsProperty {

	protected Artifact artifact;
	protected String name;
	protected Object value;

	ObsProperty(Artifact artifact, String name, Object value) {
		this.artifact = artifact;
		this.name = name;
		this.value = value;
	}

	public int intValue() {
		return ((Number) value).intValue();
	}

	/* every observer of the artifact perceives the new value */
	public void updateValue(Object value) {
		// Observers hear at once, while CArtAgO waits for the operation's end.
		this.value = value;
		for (ArtifactObserver observer : artifact.observers) {
			observer.propertyChanged(artifact.getId(), name, value);
		}
	}
}
