/*
 * Reads an input stream to its end on its own thread into a text buffer, keeping any exception
 * from the read instead of throwing it, so the caller can fetch both afterwards.
 */
package com.garsaza.jobfactory;

import com.prilenor.one.utils.Configuration;

import java.io.InputStream;

public class StreamMonitor implements Runnable {

    private InputStream is = null;
    private StringBuffer sb = new StringBuffer();
    private Exception ex = null;

    public StreamMonitor(InputStream is) {
        this.is=is;
    }


    @Override
    public void run() {
        int i=0;
        byte[] buffer = new byte[512];

        if (null==this.is)
            return ;

        try
        {
            // Reads up to 512 bytes at a time and decodes each chunk with the configured
            // shell-script encoding; the loop ends when read returns 0 or -1.
            while ((i=is.read(buffer))>0)
            {
                sb.append(new String(buffer, 0, i, Configuration.JF_SHELL_SCRIPT_ENCODING));
            }
        }

        catch (Exception inner)
        {
            this.ex = inner;
        }
    }

    public StringBuffer getStringBuffer() {
        return sb;
    }

    public Exception getException() {
        return ex;
    }


}
