/*
 * Gives a transformer collection the publisher Collection interface as a read-only view. Elements
 * are read by index from the held BaseCollection as version identifiers, and each add or remove
 * call fails with PUB_027 naming the method. Keywords are read and written through a
 * KeywordFormatter over the same held object. updateInfo and update copy keywords between the info
 * and that object.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Collection;
import com.prilenor.one.services.publisher.info.CollectionInfo;
import com.garsaza.transformer.BaseCollection;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.MiniContainer;

public abstract class CollectionImpl extends BaseObjectImpl implements Collection
{

    public CollectionImpl( CommandDispatcher dispatcher, BaseCollection collection, CollectionInfo info )
        throws BaseException
    {
        super( dispatcher, collection, info );
    }

    public CollectionImpl( CommandDispatcher dispatcher, MiniContainer container, CollectionInfo info )
        throws BaseException
    {
        super( dispatcher, container, info );
    }

    public BaseCollection getTAPIBaseCollection()
    {
        return (BaseCollection) getTransferable();
    }

    public CollectionInfo getCollectionInfo()
    {
        return (CollectionInfo) getInfo();
    }

    void updateInfo( PrefetchAdvice advice )
        throws BaseException
    {
        super.updateInfo( advice );

        CollectionInfo info = getCollectionInfo();
        info.setKeywords( getKeywords() );
        info.setElements( elements() );
    }

    public void update()
        throws BaseException
    {
        // Keywords are written before the superclass update runs.
        CollectionInfo info = getCollectionInfo();
        setKeywords( info.getKeywords() );
        setDefaultKeywords( info.getDefaultKeywords() );
        super.update();
    }

    public Uuid[] elements()
        throws BaseException
    {
        // Each call re-reads the collection with one getMember per index; an empty collection
        // gives an empty array.
        Uuid[] result = new Uuid[size()];
        for ( int i = 0; i < result.length; i++ )
        {
            result[i] = elementAt( i );
        }
        return result;
    }

    /**
     * Returns the member's version identifier; the valid index range is whatever getMember
     * accepts.
     */
    public Uuid elementAt( int i )
        throws BaseException
    {
        return getTAPIBaseCollection().getMember( i ).getCVersionIdentifier();
    }

    public void addElement( Uuid elem )
        throws BaseException
    {
        throw new BaseException( "publisher", "PUB_027", new String[]
            { "addElement" } );
    }

    /**
     * Linear scan that calls size and elementAt at each step; member must be non-null, since
     * equals is called on it.
     */
    public boolean contains( Uuid member )
        throws BaseException
    {
        for ( int i = 0; i < size(); i++ )
        {
            if ( member.equals( elementAt( i ) ) )
            {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty()
        throws BaseException
    {
        return ( size() == 0 );
    }

    public void removeAllElements()
        throws BaseException
    {
        throw new BaseException( "publisher", "PUB_027", new String[]
            { "removeAllElements" } );
    }

    public void removeElement( Uuid member )
        throws BaseException
    {
        throw new BaseException( "publisher", "PUB_027", new String[]
            { "removeElement" } );
    }

    public void removeElementAt( int index )
        throws BaseException
    {
        throw new BaseException( "publisher", "PUB_027", new String[]
            { "removeElementAt" } );
    }

    public int size()
        throws BaseException
    {
        return getTAPIBaseCollection().size();
    }

    public String[] getKeywords()
        throws BaseException
    {
        KeywordFormatter formatter = new KeywordFormatter( (ControlledContainer) getTransferable() );
        return formatter.getKeywords();
    }

    public void setKeywords( String[] keywords )
        throws BaseException
    {
        KeywordFormatter formatter = new KeywordFormatter( (ControlledContainer) getTransferable() );
        formatter.setKeywords( keywords );
    }

    /**
     * false leaves the keywords untouched; true asks the formatter to set its default keywords.
     */
    public void setDefaultKeywords( boolean reset )
        throws BaseException
    {
        if ( reset )
        {
            KeywordFormatter formatter = new KeywordFormatter( (ControlledContainer) getTransferable() );
            formatter.setDefaultKeywords();
        }
    }

}
