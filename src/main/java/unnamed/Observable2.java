package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * A relay that keeps its latest value: accept(value) passes it on, and a new subscriber gets the
 * latest value first. As a Consumer it can be the onNext of a subscribe; errors and completion of
 * that source do not reach it.
 */
public class Observable2<T> extends Observable<T> implements Consumer<T> {

    private final Subject<T> subject = BehaviorSubject.<T>create().toSerialized();

    public static <T> Observable2<T> create() {
        return new Observable2<>();
    }

    @Override
    public void accept(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
