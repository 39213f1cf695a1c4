/*
 * Walks a short array from the start as a Kotlin ShortIterator, giving primitive shorts. index is
 * the next position to read.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

import kotlin.collections.ShortIterator;
import kotlin.jvm.internal.Intrinsics;

public final class ShortArrayIterator extends ShortIterator {
	public int index;
	public final short[] array;

	@Override
	public boolean hasNext() {
		return this.index < this.array.length;
	}

	@Override
	public short nextShort() {
		try {
			return this.array[this.index++];
		} catch (ArrayIndexOutOfBoundsException e) {
			// Undoes the increment so index stays at the array length; with 2 elements, a third
			// read leaves it at 2. The exception type follows the Iterator contract.
			--this.index;
			throw new NoSuchElementException(e.getMessage());
		}
	}

	public ShortArrayIterator(@NonNull short[] array) {
		super();
		Intrinsics.checkNotNullParameter(array, "array");
		this.array = array;
	}
}
