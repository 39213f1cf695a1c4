package unnamed;

import androidx.annotation.NonNull;

public final class StringJoinReducer extends ReducerBase<String> implements Reducer<String, Element.Entry, String> {
   public static final StringJoinReducer INSTANCE = new StringJoinReducer();

   @Override
   @NonNull
   public final String reduce(@NonNull String acc, @NonNull Element.Entry element) {
      NullCheck.checkParameter(acc, "acc");
      NullCheck.checkParameter(element, "element");
      boolean isEmpty = acc.length() == 0;
      String result;
      if (isEmpty) {
         result = element.toString();
      } else {
         result = acc + ", " + element;
      }

      return result;
   }

   public StringJoinReducer() {
      super(2);
   }
}
