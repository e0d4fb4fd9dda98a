/*
 * Iterates over a circular-array deque from a start index to an end index captured at
 * construction, stepping through slots with wraparound. Each next() checks the deque's current end
 * index against the captured one and treats a null slot as a concurrent change. remove() must
 * follow a successful next(). When the deque's removal call returns true, remove() moves the
 * cursor back one slot and re-reads the end index.
 */
package unnamed;

import com.koushikdutta.async.ArrayDeque;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayDequeIterator implements Iterator {
    final ArrayDeque deque;
    private int nextIndex;
    private int tailIndex;
    private int lastReturnedIndex;

    private ArrayDequeIterator(ArrayDeque deque) {
        this.deque = deque;
        nextIndex = ArrayDeque.a(deque);
        tailIndex = ArrayDeque.b(deque);
        lastReturnedIndex = -1;

    }

    /**
     * The byte parameter is ignored and only selects this public constructor.
     */
    public ArrayDequeIterator(ArrayDeque deque, byte marker) {
        this(deque);
    }

    public boolean hasNext() {
        return nextIndex != tailIndex;
    }

    public Object next() {
        if (nextIndex == tailIndex) throw new NoSuchElementException();
        Object object = ArrayDeque.c(this.deque)[nextIndex];
        if (ArrayDeque.b(deque) != tailIndex || object == null) {
            throw new ConcurrentModificationException();
        }
        lastReturnedIndex = nextIndex;
        // The wrap uses a bit mask, which relies on the array length being a power of two. For
        // example, with length 8, index 7 becomes (7 + 1) & 7 = 0.
        nextIndex = nextIndex + 1 & ArrayDeque.c(deque).length - 1;
        return object;
    }

    public void remove() {
        if (lastReturnedIndex < 0) {
            throw new IllegalStateException();
        } else {
            if (ArrayDeque.a(deque, lastReturnedIndex)) {
                // Steps back one slot with the same mask, so with length 8, index 0 becomes (0 -
                // 1) & 7 = 7.
                nextIndex = nextIndex - 1 & (-1 + ArrayDeque.c(deque).length);
                tailIndex = ArrayDeque.b(deque);
            }
            // The reset makes a second remove() without an intervening next() throw
            // IllegalStateException.
            lastReturnedIndex = -1;
            return;
        }
    }
}
