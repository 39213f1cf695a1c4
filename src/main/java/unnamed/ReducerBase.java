package unnamed;

/**
 * Base of reducers; holds the number of parameters the reducer takes.
 */
public abstract class ReducerBase<R> {
  public final int arity;

  public ReducerBase(int arity) {
    this.arity = arity;
  }
}
