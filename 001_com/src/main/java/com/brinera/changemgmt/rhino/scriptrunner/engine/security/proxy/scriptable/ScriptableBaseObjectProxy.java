/*
 * Exposes the base-object operations of a wrapped BaseObjectProxy as js_ methods. Each method
 * packages its call as a Request that names the target method, its arguments and its parameter
 * types. It hands the Request to the shared execution thread and casts the result. The instance
 * and thread fields come from the superclass, which the constructor fills once. Most methods
 * rethrow a BaseException unchanged and wrap any other exception in ImpactManagerRuntimeException,
 * while a few that declare no checked exception wrap everything. Setters that take Object check
 * the argument's type before any request is sent.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.services.publisher.info.BaseObjectInfo;
import com.prilenor.one.services.publisher.proxy.BaseObjectProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

import java.util.ArrayList;

/**
 * Abstract, so only subclasses for concrete object kinds are created; they inherit these
 * forwarding methods alongside the portal-entity ones from the superclass.
 */
public abstract class ScriptableBaseObjectProxy
    extends ScriptablePortalEntityProxy
{
    /**
     * Protected so only subclasses construct it; the instance and thread handed to the superclass
     * are the ones every request in this class uses.
     */
    protected ScriptableBaseObjectProxy(BaseObjectProxy instance, ExecutionThread thread)
    {
        super(instance, thread);
    }

    /**
     * Declares no checked exception, so any failure, a BaseException included, reaches the caller
     * as ImpactManagerRuntimeException.
     */
    public BaseObjectInfo js_getBaseObjectInfo()
    {
        BaseObjectInfo info;

        try
        {
            // The cast runs inside the try, so a result of another type raises ClassCastException
            // and is wrapped like any other failure.
            info = (BaseObjectInfo)thread.executeRequest(new Request(instance, "getBaseObjectInfo",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            throw new ImpactManagerRuntimeException(e);
        }

        return info;
    }

    /**
     * The empty parameter and type arrays select the no-argument method of that name; every getter
     * here follows this shape.
     */
    public java.util.Date js_getExpirationDate()
        throws com.prilenor.one.common.BaseException
    {
        java.util.Date result;

        try
        {
            result = (java.util.Date)thread.executeRequest(new Request(instance, "getExpirationDate",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            // A BaseException from the request is rethrown unchanged so the caller sees the
            // service's own error; anything else is wrapped in the unchecked
            // ImpactManagerRuntimeException.
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * Takes Object so a script can pass any value; the check below turns anything but a Date, null
     * included, into ImpactManagerRuntimeException before a request is made.
     */
    public void js_setExpirationDate(Object a)
        throws com.prilenor.one.common.BaseException
    {
        java.util.Date d1;

        if (a instanceof java.util.Date)
        {
            d1 = (java.util.Date)a;
        }
        else throw new ImpactManagerRuntimeException(new Exception("Unknown Parameter: " + a));

        try
        {
            // The argument and type arrays run in parallel, one entry per parameter, and must stay
            // the same length.
            thread.executeRequest(new Request(instance, "setExpirationDate",
                                   new Object[] {d1}, new Class[] {java.util.Date.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    public java.util.Date js_getCreationDate()
        throws com.prilenor.one.common.BaseException
    {
        java.util.Date result;

        try
        {
            result = (java.util.Date)thread.executeRequest(new Request(instance, "getCreationDate",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    public java.util.Date js_getLastModifiedDate()
        throws com.prilenor.one.common.BaseException
    {
        java.util.Date result;

        try
        {
            result = (java.util.Date)thread.executeRequest(new Request(instance, "getLastModifiedDate",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * Overrides the superclass method; this body sends getDescription to the wrapped instance and
     * lets a BaseException through unchanged.
     */
    @Override
    public String js_getDescription()
        throws com.prilenor.one.common.BaseException
    {
        String result;

        try
        {
            result = (String)thread.executeRequest(new Request(instance, "getDescription",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    @Override
    public void js_setDescription(String a)
        throws com.prilenor.one.common.BaseException
    {
        // No type check here: the String is passed straight through, so a null description is sent
        // as the argument.
        String s1 = a;

        try
        {
            thread.executeRequest(new Request(instance, "setDescription",
                                   new Object[] {s1}, new Class[] {String.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    public String js_getPath()
        throws com.prilenor.one.common.BaseException
    {
        String result;

        try
        {
            result = (String)thread.executeRequest(new Request(instance, "getPath",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * The category is returned as cast, without being passed through any scriptable wrapper.
     */
    public com.prilenor.one.services.publisher.Category js_getParentCategory()
        throws com.prilenor.one.common.BaseException
    {
        com.prilenor.one.services.publisher.Category result;

        try
        {
            result = (com.prilenor.one.services.publisher.Category)thread.executeRequest(new Request(instance, "getParentCategory",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    public com.prilenor.one.common.Uuid js_getParentIdentity()
        throws com.prilenor.one.common.BaseException
    {
        com.prilenor.one.common.Uuid result;

        try
        {
            result = (com.prilenor.one.common.Uuid)thread.executeRequest(new Request(instance, "getParentIdentity",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    public Boolean js_getAutoDelete()
        throws com.prilenor.one.common.BaseException
    {
        Boolean result;

        try
        {
            result = (Boolean)thread.executeRequest(new Request(instance, "getAutoDelete",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * The argument is a boxed Boolean, but the request declares the primitive boolean type, so the
     * setter taking boolean is the one named; a null value is still placed in the argument array.
     */
    public void js_setAutoDelete(Boolean a)
        throws com.prilenor.one.common.BaseException
    {
        Boolean b1 = a;

        try
        {
            thread.executeRequest(new Request(instance, "setAutoDelete",
                                   new Object[] {b1}, new Class[] {boolean.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    /**
     * Same boxed-argument, primitive-type pairing as the auto-delete setter.
     */
    public void js_setAutoGenKeywords(Boolean a)
        throws com.prilenor.one.common.BaseException
    {
        Boolean b1 = a;

        try
        {
            thread.executeRequest(new Request(instance, "setAutoGenKeywords",
                                   new Object[] {b1}, new Class[] {boolean.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    public Boolean js_getAutoGenKeywords()
        throws com.prilenor.one.common.BaseException
    {
        Boolean result;

        try
        {
            result = (Boolean)thread.executeRequest(new Request(instance, "getAutoGenKeywords",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    public Boolean js_getBrowsable()
        throws com.prilenor.one.common.BaseException
    {
        Boolean result;

        try
        {
            result = (Boolean)thread.executeRequest(new Request(instance, "getBrowsable",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * Uses the boxed-to-primitive pairing; changing the declared type to Boolean.class would name
     * a different setter signature.
     */
    public void js_setBrowsable(Boolean a)
        throws com.prilenor.one.common.BaseException
    {
        Boolean b1 = a;

        try
        {
            thread.executeRequest(new Request(instance, "setBrowsable",
                                   new Object[] {b1}, new Class[] {boolean.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    public com.prilenor.one.services.publisher.PropertyManager js_getPropertyManager()
        throws com.prilenor.one.common.BaseException
    {
        com.prilenor.one.services.publisher.PropertyManager result;

        try
        {
            result = (com.prilenor.one.services.publisher.PropertyManager)thread.executeRequest(new Request(instance, "getPropertyManager",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * Only a PropertyManager is accepted; passing the string x, for example, fails with the
     * message "Unknown Parameter: x" and no request is sent.
     */
    public void js_setPropertyManager(Object a)
        throws com.prilenor.one.common.BaseException
    {
        com.prilenor.one.services.publisher.PropertyManager p1;

        if (a instanceof com.prilenor.one.services.publisher.PropertyManager)
        {
            p1 = (com.prilenor.one.services.publisher.PropertyManager)a;
        }
        else throw new ImpactManagerRuntimeException(new Exception("Unknown Parameter: " + a));

        try
        {
            thread.executeRequest(new Request(instance, "setPropertyManager",
                                   new Object[] {p1}, new Class[] {com.prilenor.one.services.publisher.PropertyManager.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    public com.prilenor.one.common.Uuid js_getObjectType()
        throws com.prilenor.one.common.BaseException
    {
        com.prilenor.one.common.Uuid result;

        try
        {
            result = (com.prilenor.one.common.Uuid)thread.executeRequest(new Request(instance, "getObjectType",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * Object types and owners are both Uuid values and are checked the same way before sending.
     */
    public void js_setObjectType(Object a)
        throws com.prilenor.one.common.BaseException
    {
        com.prilenor.one.common.Uuid u1;

        if (a instanceof com.prilenor.one.common.Uuid)
        {
            u1 = (com.prilenor.one.common.Uuid)a;
        }
        else throw new ImpactManagerRuntimeException(new Exception("Unknown Parameter: " + a));

        try
        {
            thread.executeRequest(new Request(instance, "setObjectType",
                                   new Object[] {u1}, new Class[] {com.prilenor.one.common.Uuid.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    /**
     * Returns the boxed Boolean from the request, so the result can be null if the request yields
     * null.
     */
    public Boolean js_getInline()
        throws com.prilenor.one.common.BaseException
    {
        Boolean result;

        try
        {
            result = (Boolean)thread.executeRequest(new Request(instance, "getInline",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    public void js_setInline(Boolean a)
        throws com.prilenor.one.common.BaseException
    {
        Boolean b1 = a;

        try
        {
            thread.executeRequest(new Request(instance, "setInline",
                                   new Object[] {b1}, new Class[] {boolean.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    /**
     * Returns the owner's Uuid; the name form below differs in how it reports errors.
     */
    public com.prilenor.one.common.Uuid js_getOwner()
        throws com.prilenor.one.common.BaseException
    {
        com.prilenor.one.common.Uuid result;

        try
        {
            result = (com.prilenor.one.common.Uuid)thread.executeRequest(new Request(instance, "getOwner",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * Unlike the Uuid getter, this declares no checked exception, so a BaseException from the
     * request is wrapped too.
     */
    public String js_getOwnerName()
    {
        String result;

        try
        {
            result = (String)thread.executeRequest(new Request(instance, "getOwnerName",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * A non-Uuid argument, including a name string, is rejected before the request is built.
     */
    public void js_setOwner(Object a)
        throws com.prilenor.one.common.BaseException
    {
        com.prilenor.one.common.Uuid u1;

        if (a instanceof com.prilenor.one.common.Uuid)
        {
            u1 = (com.prilenor.one.common.Uuid)a;
        }
        else throw new ImpactManagerRuntimeException(new Exception("Unknown Parameter: " + a));

        try
        {
            thread.executeRequest(new Request(instance, "setOwner",
                                   new Object[] {u1}, new Class[] {com.prilenor.one.common.Uuid.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    public void js_setDashboard(Boolean a)
        throws com.prilenor.one.common.BaseException
    {
        Boolean b1 = a;

        try
        {
            thread.executeRequest(new Request(instance, "setDashboard",
                                   new Object[] {b1}, new Class[] {boolean.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    /**
     * The getter for this flag is named isDashboard, so the request string must be isDashboard,
     * not getDashboard; the name has to match the target method exactly.
     */
    public Boolean js_isDashboard()
        throws com.prilenor.one.common.BaseException
    {
        Boolean result;

        try
        {
            result = (Boolean)thread.executeRequest(new Request(instance, "isDashboard",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    public void js_setPushed(Boolean a)
        throws com.prilenor.one.common.BaseException
    {
        Boolean b1 = a;

        try
        {
            thread.executeRequest(new Request(instance, "setPushed",
                                   new Object[] {b1}, new Class[] {boolean.class}));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return;
    }

    /**
     * Paired with the pushed setter; like the dashboard flag, its getter uses the is prefix in the
     * method name.
     */
    public Boolean js_isPushed()
        throws com.prilenor.one.common.BaseException
    {
        Boolean result;

        try
        {
            result = (Boolean)thread.executeRequest(new Request(instance, "isPushed",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * Returns a raw ArrayList; the element types are not checked here.
     */
    public ArrayList js_getFormattedDefaultKeywords()
        throws com.prilenor.one.common.BaseException
    {
        ArrayList result;

        try
        {
            result = (java.util.ArrayList)thread.executeRequest(new Request(instance, "getFormattedDefaultKeywords",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            if (e instanceof com.prilenor.one.common.BaseException)
                throw (com.prilenor.one.common.BaseException)e;
            else throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }

    /**
     * Nothing is cast, so whatever the clone request yields is returned as is, and every failure
     * is wrapped because no checked exception is declared.
     */
    public Object js_clone()
    {
        Object result;

        try
        {
            // Any error here comes from the request itself.
            result = thread.executeRequest(new Request(instance, "clone",
                                   ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
        }
        catch(Exception e)
        {
            throw new ImpactManagerRuntimeException(e);
        }

        return result;
    }
}
