/*
 * Base for suspending lambdas. It is a ContinuationImpl that also reports its parameter count
 * through FunctionBase and marks itself as a SuspendFunction. The arity is fixed when the object
 * is constructed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.SinceKotlin;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@SinceKotlin(
   version = "1.3"
)
public abstract class ArityLambdaBase extends ContinuationImpl implements FunctionBase<Object>, SuspendFunction {
   /**
    * Parameter count given to the constructor; getArity returns it unchanged.
    */
   public final int arity;

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   @NonNull
   public String toString() {
      String result;
      // Without a completion, the text comes from Reflection.renderLambdaToString. With one, the
      // base class text is used.
      if (this.getCompletion() == null) {
         result = Reflection.renderLambdaToString(this);
         // Fails with an exception if the rendered text is null, so this branch never returns
         // null.
         Intrinsics.checkExpressionValueIsNotNull(result, "Reflection.renderLambdaToString(this)");
      } else {
         result = super.toString();
      }

      return result;
   }

   public ArityLambdaBase(int arity, @Nullable Continuation<Object> completion) {
      super(completion);
      this.arity = arity;
   }

   /**
    * Same as passing a null completion.
    */
   public ArityLambdaBase(int arity) {
      this(arity, null);
   }
}
