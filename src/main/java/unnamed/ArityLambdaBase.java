package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SinceVersion(
   version = "1.3"
)
public abstract class ArityLambdaBase extends LambdaBase implements ArityFunction<Object>, FunctionMarker {
   public final int arity;

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   @NonNull
   public String toString() {
      String result;
      // Without a completion, the text comes from LambdaRenderer. With one, the base class text is
      // used.
      if (this.getCompletion() == null) {
         result = LambdaRenderer.render(this);
         NullCheck.checkResult(result, "Reflection.renderLambdaToString(this)");
      } else {
         result = super.toString();
      }

      return result;
   }

   /**
    * The arity is stored as given, without any check.
    */
   public ArityLambdaBase(int arity, @Nullable Completion<Object> completion) {
      super(completion);
      this.arity = arity;
   }

   public ArityLambdaBase(int arity) {
      this(arity, null);
   }
}
