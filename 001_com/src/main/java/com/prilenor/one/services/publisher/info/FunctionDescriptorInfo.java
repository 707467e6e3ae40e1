/*
 * Wraps an IFunctionDescriptorInfo record, which holds an argument count, an edit-mask flag and
 * sample edit masks on top of a mini info section handed to BaseObjectMiniInfo. The static convert
 * overloads build such records from an implementation or a proxy, while convert() puts this
 * wrapper's record into a new IPortalObject. When an implementation already carries a
 * FunctionDescriptorInfo, its existing record is refilled in place rather than replaced, so that
 * wrapper sees the new values. print appends the record's fields after the base output.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.FunctionDescriptor;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.impl.FunctionDescriptorImpl;
import com.prilenor.one.services.publisher.proxy.FunctionDescriptorProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class FunctionDescriptorInfo extends BaseObjectMiniInfo implements FunctionDescriptor, ConvertableToPortalObject
{
    private static Log log = Log.getLog(FunctionDescriptorInfo.class);

    private IFunctionDescriptorInfo m_func;

    public FunctionDescriptorInfo()
    {
        this(createIFunctionDescriptorInfo());
    }

    public FunctionDescriptorInfo(IFunctionDescriptorInfo baseFunc)
    {
        super(baseFunc.miniInfo);

        m_func = baseFunc;
    }

    public IFunctionDescriptorInfo getIFunctionDescriptorInfo()
    {
        return m_func;
    }

    public void print(StringBuffer sb, int indentLevel)
    {
        super.print(sb, indentLevel);

        // failures while printing the descriptor details are only logged
        try
        {
            PrintUtility.addLine(sb, indentLevel, "argcount", new Integer(getIFunctionDescriptorInfo().argumentCount));
            PrintUtility.addLine(sb, indentLevel, "haseditmasks", new Boolean(getIFunctionDescriptorInfo().hasEditMasks));
            String[] array = getIFunctionDescriptorInfo().sampleEditMasks;
            // The masks block is skipped when the array is null. Each mask is printed at the same
            // indent with its index, so two masks give a count line of 2, then editmask[0] and
            // editmask[1].
            if (array != null)
            {
                PrintUtility.addLine(sb, indentLevel, "editmask array elements: ", new Integer(array.length));
                for (int i = 0; i < array.length; i++)
                    PrintUtility.addLine(sb, indentLevel, "editmask[" + i + "]: ", array[i]);
            }
        }
        catch (Throwable t)
        {
            log.error(t);
        }
    }

    /**
     * Wraps the given IFunctionDescriptorInfo in a new FunctionDescriptorInfo.
     */
    public static FunctionDescriptorInfo convert(IFunctionDescriptorInfo info)
    {
        return new FunctionDescriptorInfo(info);
    }

    // ConvertableToPortalObject
    public IPortalObject convert()
    {
        IPortalObject portalObject = new IPortalObject();
        portalObject.functionDescriptorInfo(getIFunctionDescriptorInfo());
        return portalObject;
    }

    static public IFunctionDescriptorInfo convert(FunctionDescriptorImpl impl) throws BaseException
    {
        // A null implementation is reported as publisher error PUB_011 naming the argument, rather
        // than failing later with a NullPointerException.
        if (impl == null)
            throw new BaseException("publisher", "PUB_011", new String[] { "impl" });

        IFunctionDescriptorInfo info;

        if (impl.getInfo() != null)
        {  // reuse the info already attached to the implementation
            // Casts the attached info to FunctionDescriptorInfo and returns that same record after
            // its members are overwritten below.
            info = ((FunctionDescriptorInfo)impl.getInfo()).getIFunctionDescriptorInfo();
        }
        else
        {  // create and fillin the info for current implementation
            // The identifier is rebuilt as a Uuid from its string form. The members are then
            // copied from the implementation, with the argument count narrowed to short, so 40000
            // would be stored as -25536.
            info = FunctionDescriptorInfo.createIFunctionDescriptorInfo(new Uuid(impl.getIdentifier().toString()), impl.getName());
        }

        // fillin the members
        info.argumentCount       = (short)impl.getArgumentCount();
        info.hasEditMasks        = impl.getHasEditMasks();
        info.sampleEditMasks     = impl.getSampleEditMasks();

        return info;
    }

    static public IFunctionDescriptorInfo convert(FunctionDescriptorProxy proxy) throws BaseException
    {
        // create and fillin the info for current proxy
        IFunctionDescriptorInfo info = FunctionDescriptorInfo.createIFunctionDescriptorInfo(new Uuid(proxy.getIdentifier().toString()), proxy.getName());

        // fillin the members
        info.argumentCount       = (short)proxy.getArgumentCount();
        // The proxy path always builds a fresh record and does no null check first. The argument
        // count above is narrowed to short, as in the implementation path.
        info.hasEditMasks        = proxy.getHasEditMasks();
        info.sampleEditMasks     = proxy.getSampleEditMasks();
        return info;
    }

    // Type safe wrappers:
    public int getArgumentCount()
    {
        return getIFunctionDescriptorInfo().argumentCount;
    }

    public boolean getHasEditMasks()
    {
        return getIFunctionDescriptorInfo().hasEditMasks;
    }

    public String[] getSampleEditMasks()
    {
        // Returns the record's own array; this method makes no copy of it.
        return getIFunctionDescriptorInfo().sampleEditMasks;
    }

    static public IFunctionDescriptorInfo createIFunctionDescriptorInfo()
    {
        // Defaults to the null id and the name "fdesc".
        return createIFunctionDescriptorInfo(PublisherConst.NULL_UUID, "fdesc");
    }

    static public IFunctionDescriptorInfo createIFunctionDescriptorInfo(Uuid id, String name)
    {
        IFunctionDescriptorInfo info = new IFunctionDescriptorInfo();

        info.miniInfo = PublisherIDLUtility.createMiniInfo(id, name);

        info.argumentCount = 0;
        info.hasEditMasks = false;
        // Masks start as the shared empty list rather than null, so print shows "editmask array
        // elements: " with a count of 0.
        info.sampleEditMasks = PublisherIDLUtility.EMPTY_STRING_LIST;

        return info;
    }
}
