package unnamed;

/**
 * Elements that reducers such as StringJoinReducer combine by their text.
 */
public interface Element {

  interface Entry {
  }
}
