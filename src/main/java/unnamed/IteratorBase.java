package unnamed;

import java.util.Iterator;

/**
 * An iterator over shorts: next() boxes what nextShort() returns. remove() is not supported.
 */
public abstract class IteratorBase implements Iterator<Short> {

  @Override
  public final Short next() {
    return nextShort();
  }

  public abstract short nextShort();
}
