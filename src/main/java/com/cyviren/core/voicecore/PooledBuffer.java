package com.cyviren.core.voicecore;

/**
 * Expose a buffer interface.
 *
 * @param <E>
 */
public abstract class PooledBuffer<E> {
	/** The index in the buffer pool. */
	private int mIndex;

	/** The caller who allocates this pooled one. **/
	protected String mAllocateCaller = null;
	/** The caller who returns this pooled one. */
	protected String mFreeCaller = null;

	/**
	 * A buffer instance.
	 */
	private E mBuffer = null;

	public PooledBuffer(int size, int index) {
		mIndex = index;
		// allocateBuffer runs from this constructor, before subclass field initializers have run,
		// so it must not depend on subclass fields.
		mBuffer = allocateBuffer(size);
	}

	public E getBuffer() {
		return mBuffer;
	}

	/**
	 * Subclass should allocate the internal buffer.
	 * 
	 * @param size a size to allocate
	 * @return the buffer object type of E
	 */
	abstract protected E allocateBuffer(int size);
	
	public abstract void clear();
	
	@Override
	public boolean equals(Object o) {
		// Identity only: two buffers are equal only if they are the same object.
		return ((o != null) && (o == this));
	}

	@Override
	public int hashCode() {
		// Index 3 gives 34. Buffers with the same index share a hash but stay unequal unless
		// identical.
		return mIndex + 31;
	}

	@Override
	public String toString() {
		// Shows only the pool index, not the buffer contents.
		return String.valueOf(mIndex);
	}
	
	public void setAllocateCaller(String caller) {
		mAllocateCaller = caller;
	}

	public String getAllocateCaller() {
		return mAllocateCaller;
	}

	public void setReleaseCaller(String caller) {
		mFreeCaller = caller;
	}

	public String getReleaseCaller() {
		return mFreeCaller;
	}
}
