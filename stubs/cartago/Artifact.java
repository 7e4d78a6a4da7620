/*
 * Stand-in for CArtAgO (served by no registry here): an artifact runs one operation at a time,
 * as the agent that asked for it; await gives the artifact up to the other operations until its
 * guard holds; signals and property changes go to the observers that focus it.
 */
package cartago;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Artifact {

	protected ArtifactId id;
	protected HashMap<String, ObsProperty> obsProperties = new HashMap<String, ObsProperty>();
	protected List<ArtifactObserver> observers = new CopyOnWriteArrayList<ArtifactObserver>();
	protected ThreadLocal<String> opUserName = new ThreadLocal<String>();

	public ArtifactId getId() {
		return id;
	}

	protected ObsProperty defineObsProperty(String name, Object value) {
		ObsProperty prop = new ObsProperty(this, name, value);
		obsProperties.put(name, prop);
		return prop;
	}

	protected ObsProperty getObsProperty(String name) {
		return obsProperties.get(name);
	}

	/* the agent whose operation is running in this thread */
	protected String getOpUserName() {
		return opUserName.get();
	}

	protected void signal(String type, Object... args) {
		for (ArtifactObserver observer : observers) {
			observer.signalled(id, type, args);
		}
	}

	/* called within an operation: lets the other operations run until the guard holds */
	protected void await(String guardName) {
		// Only zero-argument guards are found, while CArtAgO's await can also pass arguments to
		// the guard.
		Method guard = findMethod(guardName, 0, GUARD.class);
		try {
			notifyAll();
			while (!(Boolean) guard.invoke(this)) {
				wait();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/* runs the method of that name and number of arguments, carrying the annotation when one is given */
	protected synchronized Object execute(String userName, String name, Class<? extends Annotation> annotation, Object... args) {
		Method method = findMethod(name, args.length, annotation);
		if (method == null) {
			throw new IllegalArgumentException("no operation " + name + "/" + args.length + " in " + id);
		}
		String previous = opUserName.get();
		opUserName.set(userName);
		try {
			return method.invoke(this, args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			opUserName.set(previous);
			notifyAll();
		}
	}

	protected Method findMethod(String name, int nArgs, Class<? extends Annotation> annotation) {
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == nArgs
						&& (annotation == null || m.isAnnotationPresent(annotation))) {
					m.setAccessible(true);
					return m;
				}
			}
		}
		return null;
	}
}
