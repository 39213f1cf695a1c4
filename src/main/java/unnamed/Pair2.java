package unnamed;

/**
 * Two values carried together.
 */
public class Pair2<A, B> {

    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> create(A first, B second) {
        return new Pair2<>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2))
            return false;
        Pair2<?, ?> other = (Pair2<?, ?>) o;
        return equal(first, other.first) && equal(second, other.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair2{" + first + " " + second + "}";
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
