package com.prilenor.one.common;

import com.prilenor.one.common.proxy.IdentityProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IdentityComparator implements Comparator {
  
    private byte compareAttribute;
    private byte sortType;
    
    /**
     * Create a comparison type
     */
    protected static final byte COMPARE_NAME = 0;
    protected static final byte COMPARE_DESCRIPTION = 1;
    
    protected static final byte NORMAL = 0;
    protected static final byte REVERSE = 1;
    
    /**
     * The constructor is private, so these four shared instances are the only ones.
     */
    public static final IdentityComparator NAME_COMPARATOR =
            new IdentityComparator(COMPARE_NAME, NORMAL);
    
    public static final IdentityComparator DESCRIPTION_COMPARATOR =
            new IdentityComparator(COMPARE_DESCRIPTION, NORMAL);
    
    public static final IdentityComparator REVERSE_NAME_COMPARATOR =
            new IdentityComparator(COMPARE_NAME, REVERSE);
    
    public static final IdentityComparator REVERSE_DESCRIPTION_COMPARATOR =
            new IdentityComparator(COMPARE_DESCRIPTION, REVERSE);
    
    /**
     * This constructor creates an object that sorts based upon the passed in
     * parameters.
     *
     * @param compareAttribute byte
     * @param sortType byte
     */
    private IdentityComparator
        (
            final byte compareAttribute,
            final byte sortType
        )
    {
        super();
        
        this.compareAttribute = compareAttribute;
        this.sortType = sortType;
    }
    
    /**
     * This method is responsible for comparing two Identity Proxy objects
     * based upon the requested compare field.  The method returns
     * an integer:
     * nLT0 indicates that o1<o2
     * n0 indicates that o1==o2
     * nGT0 indicates that o1>o2
     *
     * @param o1 Object
     * @param o2 Object
     * @return int
     */
    public int compare
        (
            final Object o1,
            final Object o2
        )
    {
        IdentityProxy l;
        IdentityProxy r;
        
        if (this.sortType == NORMAL)
        {
            // Reverse order swaps the operands so both directions share one comparison. Elements
            // must be IdentityProxy, or the cast throws ClassCastException.
            l = (IdentityProxy)o1;
            r = (IdentityProxy)o2;
        }
        else
        {
            l = (IdentityProxy)o2;
            r = (IdentityProxy)o1;
        }
        
        switch (this.compareAttribute)
        {
            case COMPARE_NAME:
                return l.getName().compareTo(r.getName());
            
            case COMPARE_DESCRIPTION:
                try
                {
                    return l.getDescription().compareTo(r.getDescription());
                }
                catch (BaseException e)
                {
                    // Comparator.compare cannot throw a checked exception, so the BaseException
                    // leaves as a RuntimeException. The sort methods then wrap it back into a
                    // BaseException.
                    throw new RuntimeException(e.toString());
                }
        }
        
        return 0;
    }
    
    public boolean equals
        (
            final Object o
        )
    {
        // Identity equality only, which stays consistent with the inherited hashCode.
        return this == o;
    }
    
    /** helpful method */
    public void sort
        (
            Identity[] objs
        )
            throws BaseException
    {
        try
        {
            // Any runtime failure during sorting, such as a ClassCastException or a null name,
            // comes out as a BaseException.
            Arrays.sort(objs, this);
        }
        catch (RuntimeException e)
        {
            throw new BaseException(e);
        }
    }
    
    /** helpful method */
    public void sort
        (
            List objs
        )
            throws BaseException
    {
        try
        {
            Collections.sort(objs, this);
        }
        catch (RuntimeException e)
        {
            throw new BaseException(e);
        }
    }
    
}
