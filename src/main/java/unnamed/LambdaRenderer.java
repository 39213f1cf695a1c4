package unnamed;

/**
 * Renders a function as the text of its type, one Object parameter per arity: arity 2 gives
 * "(Object, Object) -> Object".
 */
public final class LambdaRenderer {

  private LambdaRenderer() {}

  public static String render(ArityFunction<?> function) {
    StringBuilder text = new StringBuilder("(");
    for (int i = 0; i < function.getArity(); i++) {
      text.append(i == 0 ? "Object" : ", Object");
    }
    return text.append(") -> Object").toString();
  }
}
