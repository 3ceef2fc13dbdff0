/*
 * Stores distinct longs in an open-addressing hash table. One control byte per slot is packed
 * eight to a long in control, and the values sit in slots. A control byte below 128 marks an
 * occupied slot. contains and findInsertSlot scan eight control bytes at a time along the same
 * probe sequence. equals, hashCode and toString walk the control words group by group to visit the
 * occupied slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongSet {

	public int capacityMask;
	public int size;
	public int growthLeft;
	public long[] control;
	public long[] slots;

	public LongSet(int capacity) {
		this.control = HashTables.EMPTY_CONTROL;
		this.slots = EmptyArrays.LONGS;
		if (capacity < 0) {
			CoroutineErrors.throwIllegalArgument("Capacity must be a positive value.");
			throw null;
		}
		this.resize(HashTables.capacityFor(capacity));
	}

	public final boolean contains(long key) {
		// spread the key's hash before splitting it into probe start and 7-bit tag
		int hash = Long.hashCode(key) * -862048943;
		int hash1 = hash ^ hash << 16;
		int h2 = hash1 & 127;
		int pos = (hash1 >>> 7) & this.capacityMask;
		int probeOffset = 0;
		while (true) {
			// eight control bytes starting at pos
			long doubleGroup = this.control[pos >> 3] >>> ((pos & 7) << 3)
					| this.control[(pos >> 3) + 1] << (64 - ((pos & 7) << 3)) & -((pos & 7) << 3) >> 63;
			long compared = doubleGroup ^ ((long) h2 * 72340172838076673L);
			long result = (compared - 72340172838076673L) & ~compared & -9187201950435737472L;
			int index = -1;
			// Each set bit marks only a candidate byte, so the stored value is compared to confirm
			// the match before the lowest bit is cleared.
			while (result != 0) {
				int bitPos = (Long.numberOfTrailingZeros(result) >> 3) + pos & this.capacityMask;
				if (this.slots[bitPos] == key) {
					index = bitPos;
					break;
				}
				result &= result - 1;
			}
			if (index < 0) {
				// an empty slot in the group ends the probe sequence
				if ((doubleGroup & (~doubleGroup << 6) & -9187201950435737472L) != 0) {
					return false;
				}
				// The step grows by eight each round. With a start of 3 and a mask of 31, the
				// probe visits 3, 11, 27, then (27 + 24) & 31 = 19.
				probeOffset += 8;
				pos = pos + probeOffset & this.capacityMask;
			} else {
				return true;
			}
		}
	}

	public final int findInsertSlot(int hash) {
		int pos = hash & this.capacityMask;
		int probeOffset = 0;
		while (true) {
			// When pos is a multiple of eight, the second word would be shifted by 64, which Java
			// treats as a shift by 0. The sign-derived mask removes that word entirely.
			long doubleGroup = (this.control[pos >> 3] >>> ((pos & 7) << 3))
					| (this.control[(pos >> 3) + 1] << (64 - ((pos & 7) << 3))
					& -((long) (pos & 7) << 3) >> 63);
			// A usable byte has its high bit set and its lowest bit clear. This excludes the 255
			// sentinel, so the first slot that is neither occupied nor the sentinel is returned.
			long free = doubleGroup & (~doubleGroup << 7) & -9187201950435737472L;
			if (free != 0) {
				return pos + (Long.numberOfTrailingZeros(free) >> 3) & this.capacityMask;
			}
			probeOffset += 8;
			pos = pos + probeOffset & this.capacityMask;
		}
	}

	public final void resize(int capacity) {
		this.capacityMask = capacity > 0 ? Math.max(7, HashTables.normalizeCapacity(capacity)) : 0;
		if (this.capacityMask == 0) {
			this.control = HashTables.EMPTY_CONTROL;
		} else {
			// One extra control word lets an eight-byte read near the end pull bytes from the next
			// word. For a mask of 7, (7 + 15 & ~7) >> 3 gives 2 words.
			int groupCount = (this.capacityMask + 15 & ~7) >> 3;
			long[] borrow1 = new long[groupCount];
			Arrays.fill(borrow1, 0, groupCount, -9187201950435737472L);
			this.control = borrow1;
		}
		// mark the sentinel byte after the last slot
		this.control[this.capacityMask >> 3] =
				this.control[this.capacityMask >> 3] & ~(255L << ((this.capacityMask & 7) << 3))
						| 255L << ((this.capacityMask & 7) << 3);
		this.growthLeft = HashTables.loadedCapacity(this.capacityMask) - this.size;
		this.slots = new long[this.capacityMask];
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other instanceof LongSet) {
			LongSet set = (LongSet) other;
			if (set.size != this.size) {
				return false;
			}

			long[] values = this.slots;
			long[] metadata = this.control;
			int indexLimit = metadata.length - 2;
			if (indexLimit >= 0) {
				// totalSize is 8 for every group before indexLimit and 7 for the last one, because
				// ~(i - indexLimit) >>> 31 is 1 only when i equals indexLimit.
				for (int i = 0; ; i++) {
					long slot = metadata[i];
					// A group is skipped only when none of its bytes can be occupied. Since the
					// sizes already match, finding every element of this set in the other set
					// proves equality.
					if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
						int totalSize = 8 - (~(i - indexLimit) >>> 31);
						for (int index = 0; index < totalSize; index++) {
							if ((255L & slot) < 128L && !set.contains(values[(i << 3) + index])) {
								return false;
							}
							slot >>= 8;
						}
						if (totalSize != 8) {
							break;
						}
					}
					if (i == indexLimit) {
						break;
					}
				}
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		long[] slotArray = this.slots;
		long[] metadata = this.control;
		int indexLimit = metadata.length - 2;
		int total = 0;
		if (indexLimit >= 0) {
			for (int i = 0; ; i++) {
				long slot = metadata[i];
				if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
					int totalSize = 8 - (~(i - indexLimit) >>> 31);
					for (int index = 0; index < totalSize; index++) {
						if ((255L & slot) < 128L) {
							// Summing the hashes makes the result independent of slot order, so
							// sets that are equal give the same hash.
							total += Long.hashCode(slotArray[(i << 3) + index]);
						}
						slot >>= 8;
					}
					if (totalSize != 8) {
						break;
					}
				}
				if (i == indexLimit) {
					break;
				}
			}
		}
		return total;
	}

	@Override
	public String toString() {
		long[] slotsArray = this.slots;
		long[] metadata = this.control;
		StringBuilder stringVal = new StringBuilder("[");
		int j = 0;
		int indexLimit = metadata.length - 2;
		if (indexLimit >= 0) {
			for (int i = 0; ; i++) {
				long slot = metadata[i];
				if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
					int totalSize = 8 - (~(i - indexLimit) >>> 31);
					for (int index = 0; index < totalSize; index++) {
						if ((255L & slot) < 128L) {
							long element = slotsArray[(i << 3) + index];
							if (j == -1) {
								stringVal.append("...");
								return stringVal.toString();
							}

							if (j != 0) {
								stringVal.append(", ");
							}

							stringVal.append(element);
							++j;
						}

						slot >>= 8;
					}

					if (totalSize != 8) {
						break;
					}
				}

				if (i == indexLimit) {
					break;
				}
			}
		}

		stringVal.append("]");
		return stringVal.toString();
	}
}
