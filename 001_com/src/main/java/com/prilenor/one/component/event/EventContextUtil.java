package com.prilenor.one.component.event;

import com.prilenor.one.utils.BitVector;

/**
 * This utility class provides static helper functions for dealing
 * with the event context types.
 */
public class EventContextUtil {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private EventContextUtil()  {}

    /**
     * Returns a vector with the bit indexed by the integer position
     * set where position is a zero indexed value.
     *
     * @param position position of the bit in the vector to set
     * @param size total number of bits in the vector
     * @return bit vector with bit in a position set
     */
    public static BitVector constructVector(int position, int size) {
        // position is expected in 0..size-1.
        BitVector vector = new BitVector(size);
        vector.set(position);
        return vector;
    }
    
    /**
     * Returns a vector with the bits indexed by the values in the
     * array of integers positions set to true.  Note all values in the array
     * map to a zero indexed offset.
     *
     * @param positions positions to set to true
     * @param size number of bits in the vector
     * @return vector with positions set to true
     */
    public static BitVector constructVector(int[] positions, int size) {
        BitVector vector = new BitVector(size);
        
        // A repeated position sets the same bit again; a null array throws NullPointerException.
        for (int i = 0; i < positions.length; i++) {
            vector.set(positions[i]);
        }
        
        return vector;
    }
    
    /**
     * Returns true if the bit vector is set at the position specified.
     * Note, position is 0 indexed.
     *
     * @param vector BitVector, must be non null
     * @param position zero indexed bit position to check
     * @return boolean, if the vector has the bit at position set.
     */
    public static boolean isSet(BitVector vector, int position) {  
        return vector.get(position);
    }
    
    /** 
     * Index of the first true item in the bit vector.
     *
     * @param vector BitVector to operate on
     * @param size the number of bits in the vector
     * @return the first bit set to true, -1 if no items set to true
     */
    public static int first(BitVector vector, int size) {
        // Scans only the first size bits. Example: bits 3 and 5 set with size 8 gives 3; with size
        // 3 it gives -1.
        int returnValue = -1;
        
        for (int i = 0; i < size; i++) {
            if (vector.get(i)) {
                returnValue = i;
                break;
            }
        }
        
        return returnValue;
    }
}
