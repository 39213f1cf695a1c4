package unnamed;

import androidx.annotation.Nullable;

/**
 * Base of lambdas that may continue into a completion; the completion may be null.
 */
public abstract class LambdaBase {
  public final Completion<Object> completion;

  public LambdaBase(@Nullable Completion<Object> completion) {
    this.completion = completion;
  }

  @Nullable
  public Completion<Object> getCompletion() {
    return completion;
  }
}
