/*
 * Holds a fixed number of bits in a BitSet and checks every set and get against that number, so an
 * index past the end throws even though BitSet itself would grow. toArray and toString both walk
 * all positions from 0 upward.
 */
package com.prilenor.one.utils;

import java.io.Serializable;
import java.util.BitSet;

/**
 * A fixed-size vector of bits. toArray gives one long per bit (1 when set, 0 when clear), the
 * form in which the event subcontext travels over IDL.
 */
public class BitVector implements Serializable
{
    private final int m_size;
    private final BitSet m_bits;

    public BitVector(int size)
    {
        m_size = size;
        m_bits = new BitSet(size);
    }

    public void set(int position)
    {
        if (position < 0 || position >= m_size)
            throw new IndexOutOfBoundsException("BitVector index " + position + " of " + m_size);
        m_bits.set(position);
    }

    public boolean get(int position)
    {
        if (position < 0 || position >= m_size)
            throw new IndexOutOfBoundsException("BitVector index " + position + " of " + m_size);
        return m_bits.get(position);
    }

    public int size()
    {
        return m_size;
    }

    public long[] toArray()
    {
        // One long per position, e.g. size 4 with only bit 1 set gives {0, 1, 0, 0}, and toString
        // gives "0100".
        long[] result = new long[m_size];
        for (int i = 0; i < m_size; i++)
        {
            result[i] = m_bits.get(i) ? 1 : 0;
        }
        return result;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(m_size);
        for (int i = 0; i < m_size; i++)
        {
            sb.append(m_bits.get(i) ? '1' : '0');
        }
        return sb.toString();
    }
}
