/*
 * Pools Lucene IndexReaders over one directory by supplying PassiveObjectPool's create, check and
 * close hooks. On checkout, a reader whose isCurrent is false (the index changed after it was
 * opened) is closed and replaced by a newly opened one. Callers must pair each getIndexReader with
 * releaseIndexReader.
 */
package com.brinera.wsearch.util;

import java.io.IOException;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.store.FSDirectory;

/** A pool of IndexReaders.
 */
public class IndexReaderPool extends PassiveObjectPool
{        
    /**
     * The pool starts empty, and the first checkout opens four readers.
     */
    private static final int INITIAL_POOL_SIZE= 4;
    private FSDirectory fsDirectory;

    public IndexReaderPool(FSDirectory fsDirectory)
    {
        super(INITIAL_POOL_SIZE);
        this.fsDirectory= fsDirectory;
    }

    public IndexReader getIndexReader() throws IOException 
    {
        try
        {
            return (IndexReader)getPoolItem();
        }
        catch(IOException iox)
        {
            throw iox;
        }
        catch(Exception ex)
        {
            // Checked exceptions and runtime ones are wrapped here, including the
            // IllegalStateException thrown when the pool is closing.
            throw new RuntimeException("getIndexReader(), unexpected exception: ",ex);
        }
    }

    public void releaseIndexReader(IndexReader reader)
    {
         releasePoolItem(reader);
    }

    protected Object newObjectInstance() throws IOException 
    {
        return IndexReader.open(fsDirectory);
    }

    protected boolean isObjectInstanceInWorkingState(Object pooledObject) throws IOException 
    {
        return ((IndexReader)pooledObject).isCurrent();  
    }

    protected void closeObjectInstance(Object pooledObject) throws IOException 
    {
        ((IndexReader)pooledObject).close();   
    }
}
