package unnamed;

public interface Executable {
   void execute() throws ExecutionException;
}
