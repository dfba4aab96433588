/*
 * Wraps an iterator and reads one element ahead, so a caller can inspect the next element with
 * peek before consuming it with next.
 */
package lanveZa;

import java.util.Iterator;

/**
 * Peekable iterators let you see the value of the next iteration element
 * without removing it from the iterator
 *
 */
public class PeekableIterator implements Iterator {

	// The element most recently returned by next()
	Object next;

	// The element that will be returned on the next call to next()
	Object peek;

	// The iterator that we're wrapping
	Iterator iter;

	PeekableIterator(Iterator iter) {
		this.iter = iter;
		if (iter.hasNext())
			this.peek = iter.next();
	}

	public boolean hasNext() {
		// A null in peek means exhausted, so a null element from the wrapped iterator ends
		// iteration there; next past the end returns null.
		if (this.peek != null)
			return true;
		else 
			return false;
	}

	public Object next() {
		this.next = this.peek;
		if (iter.hasNext())
			this.peek = iter.next();
		else
			peek = null;
		return this.next;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

	public Object peek() {
		return this.peek;
	}

}
