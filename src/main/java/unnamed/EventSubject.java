package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * A relay of events: accept(value) passes it to the current subscribers only; nothing is kept for
 * later ones. As a Consumer it can be the onNext of a subscribe; errors and completion of that
 * source do not reach it.
 */
public class EventSubject<T> extends Observable<T> implements Consumer<T> {

    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public static <T> EventSubject<T> create() {
        return new EventSubject<>();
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
