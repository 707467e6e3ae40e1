/*
 * Copies each write, flush and close to two wrapped output streams, always calling the first
 * before the second.
 */
package com.prilenor.one.utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An OutputStream that writes everything to two streams, the first one first.
 */
public class DualStream extends OutputStream
{
    private final OutputStream m_first;
    private final OutputStream m_second;

    public DualStream(OutputStream first, OutputStream second)
    {
        m_first = first;
        m_second = second;
    }

    public void write(int b) throws IOException
    {
        // An IOException from the first stream propagates before the second is written, so the two
        // can then differ.
        m_first.write(b);
        m_second.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException
    {
        m_first.write(b, off, len);
        m_second.write(b, off, len);
    }

    public void flush() throws IOException
    {
        m_first.flush();
        m_second.flush();
    }

    public void close() throws IOException
    {
        m_first.close();
        m_second.close();
    }
}
