/*
 * Publisher-side function descriptor built on PortalEntityImpl. It can be constructed either from
 * a persistent transformer object or from a FunctionDescriptorInfo, and both constructors pass
 * their arguments straight to the base class.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.FunctionDescriptor;
import com.prilenor.one.services.publisher.info.FunctionDescriptorInfo;
import com.garsaza.transformer.Persistent;

public class FunctionDescriptorImpl extends PortalEntityImpl
    implements FunctionDescriptor
{
    public static void setBuiltinFunctions(CommandDispatcher dispatcher, FunctionDescriptorInfo[] infos)
        throws BaseException
    {
    }

    public static FunctionDescriptor[] getBuiltinFunctions(CommandDispatcher m_dispatcher) 
        throws BaseException
    {
        // The array is created as FunctionDescriptorImpl[] but returned as FunctionDescriptor[],
        // which Java's array covariance allows.
        return new FunctionDescriptorImpl[0];
    }
    
    /**
     * Wraps a persistent object that is already loaded; all state handling is left to
     * PortalEntityImpl.
     */
    public FunctionDescriptorImpl(
        CommandDispatcher dispatcher,
        Persistent persistent)
        throws BaseException
    {
        super(dispatcher, persistent);
    }


    /**
     * Builds the descriptor from an info object; PortalEntityImpl decides how that info is turned
     * into a persistent object.
     */
    public FunctionDescriptorImpl(CommandDispatcher dispatcher, FunctionDescriptorInfo info) 
        throws BaseException
    {
        super(dispatcher, info);
    }

    /**
     * @see com.prilenor.one.services.publisher.FunctionDescriptor#getArgumentCount()
     */
    public int getArgumentCount()
    {
        throw new RuntimeException("not implemented");
    }

    /**
     * @see com.prilenor.one.services.publisher.FunctionDescriptor#getHasEditMasks()
     */
    public boolean getHasEditMasks()
    {
        throw new RuntimeException("not implemented");
    }

    /**
     * @see com.prilenor.one.services.publisher.FunctionDescriptor#getSampleEditMasks()
     */
    public String[] getSampleEditMasks()
    {
        throw new RuntimeException("not implemented");
    }

}
