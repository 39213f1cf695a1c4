/*
 * Fold step that joins coroutine context elements into one text, separated by a comma and a space.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringJoinReducer extends Lambda<String> implements Function2<String, CoroutineContext.Element, String> {
   /**
    * One shared instance; invoke keeps no state.
    */
   public static final StringJoinReducer INSTANCE = new StringJoinReducer();

   @Override
   @NonNull
   public final String invoke(@NonNull String acc, @NonNull CoroutineContext.Element element) {
      Intrinsics.checkNotNullParameter(acc, "acc");
      Intrinsics.checkNotNullParameter(element, "element");
      boolean isEmpty = acc.length() == 0;
      String result;
      if (isEmpty) {
         result = element.toString();
      } else {
         // For acc "A" and element B, the result is "A, B". An empty acc skips the separator.
         result = acc + ", " + element;
      }

      return result;
   }

   public StringJoinReducer() {
      // 2 is the arity, matching invoke's two parameters.
      super(2);
   }
}
