/*
 * Single-method task contract whose execute may fail with an ExecutionException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface Executable {
   void execute() throws ExecutionException;
}
