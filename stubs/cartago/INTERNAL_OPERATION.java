/* Stand-in for CArtAgO (served by no registry here): marks an operation that the artifact runs itself, such as on a button press. */
package cartago;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface INTERNAL_OPERATION {
}
