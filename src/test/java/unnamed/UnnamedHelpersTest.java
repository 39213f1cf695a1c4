/*
 * Unit tests for helper classes in the package unnamed. Enclosed runs each static nested class as
 * its own test class with its own runner. Jvm needs no Android. It covers a short iterator,
 * joining context entries, sorting by a chain of selectors, lambda arity and text, and reading an
 * annotation at runtime. OnAndroid runs under Robolectric on a MaterialComponents-themed context.
 * It covers view offsets, corner shapes, a Parcel round trip, typed dates in a pair of range
 * inputs, and an Epoxy section row.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.SimpleEpoxyAdapter;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.textfield.TextInputLayout;
import com.rallemex.terminus.R;
import com.rallemex.terminus.ui.orderlist.adapter.OrderListSectionHolder_;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(Enclosed.class)
public class UnnamedHelpersTest {

  /** Plain Java helpers. */
  public static class Jvm {
    /**
     * Each call makes a new anonymous key, so two entries never share a key. toString supplies the
     * text the reducer joins.
     */
    static CoroutineContext.Element entry(String text) {
      return new AbstractCoroutineContextElement(
          new CoroutineContext.Key<CoroutineContext.Element>() {}) {
        @Override public String toString() { return text; }
      };
    }

    @Test
    public void shortIteratorStaysAtEndAndRejectsNull() {
      ShortArrayIterator it = new ShortArrayIterator(new short[] {1, 2});
      assertEquals(Short.valueOf((short) 1), it.next());
      assertEquals(2, it.nextShort());
      assertFalse(it.hasNext());
      // Past the end, nextShort throws, and index stays at the array length of 2 instead of
      // running on.
      assertThrows(NoSuchElementException.class, it::nextShort);
      assertEquals(2, it.index);
      // A null array is rejected when the iterator is built, with a message ending in the
      // parameter name.
      NullPointerException e = assertThrows(NullPointerException.class, () -> new ShortArrayIterator(null));
      assertTrue(e.getMessage().endsWith("array"));
    }

    @Test
    public void joinsTwoEntries() {
      // Joining onto "" gives the entry text alone with no separator; the second join adds ", b".
      String one = StringJoinReducer.INSTANCE.invoke("", entry("a"));
      assertEquals("a, b", StringJoinReducer.INSTANCE.invoke(one, entry("b")));
    }

    @Test
    public void comparesBySelectorsInTurn() {
      List<String> words = new ArrayList<>(Arrays.asList("bb", "a", null, "ab"));
      // The comparator tries the selectors in turn. Length comes first, with null for a null word,
      // so the null word sorts first and "a" (length 1) follows. "ab" and "bb" both have length 2
      // and are split by the second selector, the word itself.
      words.sort(new ArrayComparator<>(new Function1[] {
          s -> s == null ? null : ((String) s).length(), s -> (String) s}));
      assertEquals(Arrays.asList(null, "a", "ab", "bb"), words);
    }

    /** A two-parameter lambda as the Kotlin compiler writes one: it names its function type. */
    static class Lambda2 extends ArityLambdaBase implements Function2<Object, Object, Object> {
      /**
       * The base keeps the arity 2, and the completion may be null.
       */
      Lambda2(Continuation<Object> completion) { super(2, completion); }
      @Override protected Object invokeSuspend(Object result) { return result; }
      @Override public Object invoke(Object a, Object b) { return b; }
    }

    @Test
    public void lambdaKeepsArityAndRendersText() {
      assertEquals(2, new Lambda2(null).getArity());
      // Without a completion the text names the function type and its three Object type arguments.
      assertEquals("Function2<java.lang.Object, java.lang.Object, java.lang.Object>",
          new Lambda2(null).toString());
      ArityLambdaBase withCompletion = new Lambda2(new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) {}
      });
      // With a completion the text switches to "Continuation at" and the class name.
      assertEquals("Continuation at " + Lambda2.class.getName(), withCompletion.toString());
    }

    @Test
    @ApiName(name = "probe")
    public void apiNameIsReadAtRuntime() throws Exception {
      // getAnnotation finds ApiName only if it has runtime retention.
      assertEquals("probe",
          getClass().getMethod("apiNameIsReadAtRuntime").getAnnotation(ApiName.class).name());
    }
  }

  /** Helpers that need Android classes. */
  @RunWith(RobolectricTestRunner.class)
  public static class OnAndroid {
    /**
     * TextInputLayout needs a MaterialComponents theme, so the application is wrapped in one.
     */
    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void offsetsFromSavedLayout() {
      View view = new View(context);
      view.layout(0, 100, 10, 110);
      ViewOffsetHelper helper = new ViewOffsetHelper(view);
      // Records the laid-out top of 100 as the base for later offsets.
      helper.saveLayout();
      view.offsetTopAndBottom(10);
      // The top is set to the saved 100 plus 25, giving 125, whatever the earlier move of 10 did.
      // It returns true because the offset changed.
      assertTrue(helper.setTopOffset(25));
      assertEquals(125, view.getTop());
      // Applying again keeps 125, since the offset is measured from the saved layout.
      helper.applyOffsets();
      assertEquals(125, view.getTop());
      helper.setVerticalEnabled(false);
      // With vertical offsets off, setting one is refused and returns false.
      assertFalse(helper.setTopOffset(40));
    }

    @Test
    public void shapeModelFallsBackToDefault() {
      assertTrue(ShapeAppearanceHelper.createShapeModel(0) instanceof RoundedCornerTreatment);
      assertTrue(ShapeAppearanceHelper.createShapeModel(1) instanceof CutCornerTreatment);
      // 0 gives rounded corners and 1 gives cut corners; an unknown value such as 7 falls back to
      // rounded.
      assertTrue(ShapeAppearanceHelper.createShapeModel(7) instanceof RoundedCornerTreatment);
    }

    @Test
    public void savedStateTravelsThroughParcel() {
      Bundle inner = new Bundle();
      inner.putString("k", "v");
      Parcel parcel = Parcel.obtain();
      new SavedState(inner).writeToParcel(parcel, 0);
      // The parcel is rewound so reading starts where writing began.
      parcel.setDataPosition(0);
      SavedState read = new ParcelableClassLoaderCreator()
          .createFromParcel(parcel, getClass().getClassLoader());
      parcel.recycle();
      // The inner Bundle comes back as the super state.
      assertEquals("v", ((Bundle) read.getSuperState()).getString("k"));
    }

    @Test
    public void typedDateUpdatesBothRangeInputs() {
      TextInputLayout start = new TextInputLayout(context);
      TextInputLayout end = new TextInputLayout(context);
      SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
      // UTC and strict parsing make "02.01.1970" exactly one day, 24 × 3600 × 1000 = 86,400,000
      // ms. They also make "31.02.1970" fail instead of rolling into March.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      format.setLenient(false);
      DatePickerController owner = new DatePickerController();
      // A one-element array lets the lambda record the value it was told.
      Long[] told = {0L};
      DateInputWatcher watcher = new DateInputWatcher(owner, "dd.MM.yyyy", format, start,
          DateValidatorPointForward.from(0), start, end, d -> told[0] = d);

      // An old error on the end input shows that a valid date clears both inputs.
      end.setError("old");
      watcher.onTextChanged("02.01.1970", 0, 0, 10);
      assertEquals(Long.valueOf(86_400_000L), owner.date);
      assertEquals(owner.date, told[0]);
      assertNull(start.getError());
      assertNull(end.getError());

      // An impossible date clears the stored date and tells the callback null. The start input
      // shows the pattern as its error, and the end input is marked too.
      watcher.onTextChanged("31.02.1970", 0, 0, 10);
      assertNull(owner.date);
      assertNull(told[0]);
      assertEquals("dd.MM.yyyy", start.getError().toString());
      assertNotNull(end.getError());
    }

    @Test
    public void sectionRowShowsItsText() {
      SimpleEpoxyAdapter adapter = new SimpleEpoxyAdapter();
      adapter.addModels(new OrderListSectionHolder_().id(1).textResId(R.string.order_list));
      // The holder is created for model 0's view type and then bound, which sets the text from
      // textResId.
      EpoxyViewHolder row = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
      adapter.bindViewHolder(row, 0);
      assertEquals(context.getString(R.string.order_list),
          ((TextView) row.itemView.findViewById(R.id.section_tv)).getText().toString());
    }
  }
}
