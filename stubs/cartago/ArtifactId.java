/* Stand-in for CArtAgO (served by no registry here): the name by which an artifact is known. */
package cartago;

public class ArtifactId {

	protected String name;

	public ArtifactId(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
