/* Stand-in for CArtAgO (served by no registry here): what an agent focusing an artifact perceives. */
package cartago;

public interface ArtifactObserver {

	/* a signal of the artifact */
	void signalled(ArtifactId source, String type, Object[] args);

	/* a new value of one of its observable properties */
	default void propertyChanged(ArtifactId source, String name, Object value) {
	}
}
