/*
 * Serves IResourceCreator requests on the server side. An incoming request's operation name is
 * looked up in a table of reflected static handlers, and _invoke calls the matching one. Each
 * handler reads its arguments from the request stream in a fixed order and calls the
 * IResourceCreatorOperations implementation, which is this servant or a subclass of it. The
 * handler then builds either a normal reply or an exception reply. The table is filled once, when
 * the class loads, so handlers must keep the exact parameter signature that
 * _IResourceCreator_init_hash looks up.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IRequestContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IResourceCreatorPOA
    extends Servant
    implements InvokeHandler, IResourceCreatorOperations
{

    /**
     * Maps each operation name that arrives in a request to the static handler that unmarshals it.
     * The static block fills it once and _invoke only reads it.
     */
    private static HashMap _IResourceCreator_hashtable = new HashMap();

    /**
     * These cache the Class objects for the handler parameter types and for this class, filled
     * lazily through loadClass. They are declared before the static block, so their null
     * initializers run first and cannot wipe the values the block caches.
     */
    static Class inputStreamClass = null;
    static Class responseHandlerClass = null;
    static Class operationsClass = null;
    static Class creatorPoaClass = null;

    /**
     * Runs once at class load to build the dispatch table. An Exception here is printed and
     * swallowed, and the build stops at the first failure, leaving that name and later ones out of
     * the table. Errors such as the NoClassDefFoundError from loadClass are not caught here.
     */
    static
    {
        try
        {
            _IResourceCreator_hashtable = new HashMap();
            _IResourceCreator_init_hash(_IResourceCreator_hashtable);
        }  catch (Exception _ex)
        {
            _ex.printStackTrace();
        }
    }

    /**
     * Gets the CORBA object reference for this servant and narrows it to the typed
     * IResourceCreator interface through the helper.
     */
    public IResourceCreator _this()
    {
        return IResourceCreatorHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but hands the given ORB to _this_object so the reference is produced in
     * that ORB.
     */
    public IResourceCreator _this(ORB orb)
    {
        return IResourceCreatorHelper.narrow(_this_object(orb));
    }

    // Methods
    public OutputStream _invoke(String opName, InputStream inputstream,
                                ResponseHandler responsehandler)
    {
        // The argument order must match the Class[] signature built in
        // _IResourceCreator_init_hash: the stream, the response handler, then this servant as the
        // operations target. That last argument is how a subclass's operation implementations
        // receive the call.
        Object   args[] = {inputstream, responsehandler, this};
        OutputStream outputstream;
        Method   method;

        try
        {
            // An operation name that is not in the table, such as a misspelled "addResourceByID",
            // comes back null here and is answered with BAD_OPERATION.
            method = (Method) _IResourceCreator_hashtable.get(opName);
            if (method == null)
              throw new  BAD_OPERATION();
            outputstream = null;
            // The handlers are static, so Method.invoke ignores the this target and uses only
            // args. The stream it returns is the reply the handler built.
            outputstream = (OutputStream) method.invoke(this, args);
        }
        catch (InvocationTargetException invocationtargetexception)
        {
            // Unwraps the exception thrown inside the handler, so a CORBA system exception reaches
            // the ORB as itself rather than wrapped.
            throw (RuntimeException) invocationtargetexception.getTargetException();
        }
        catch (IllegalAccessException illegalaccessexception)
        {
            // Reflection refused access to the handler, so the caller is told the operation is
            // unknown.
            throw new BAD_OPERATION();
        }
        return outputstream;
    }

    /**
     * Reads addResourceById's arguments in wire order: caller context, target context, target
     * identifier. It calls the implementation and returns an empty normal reply. An IBaseException
     * becomes an exception reply carrying it, and any other exception propagates out through
     * _invoke. Reading in a different order from the one the client wrote would misparse every
     * later field.
     */
    public static OutputStream _addResourceById_static(InputStream inputstream, ResponseHandler responsehandler,
                                                        IResourceCreatorOperations operation)
    {
        IRequestContext context = null;
        IRequestContext targetContext;          // in type IRequestContext
        IIdentifier targetingID;         // in type IIdentifier

        OutputStream out = null;

        try
        {
            context = IRequestContextHelper.read(inputstream);
            targetContext = IRequestContextHelper.read(inputstream);
            targetingID = IIdentifierHelper.read(inputstream);
            operation.addResourceById(context, targetContext, targetingID);
            // The reply is created only after the implementation returns normally, so a failed
            // call never yields a normal reply.
            out = responsehandler.createReply();
        }
        catch(IBaseException ex)
        {
            // The exception reply stream must exist before the exception can be marshalled into it
            // as the reply body.
            out = responsehandler.createExceptionReply();
            IBaseExceptionHelper.write(out, ex);
        }

        return out;
    }

    /**
     * Works like _addResourceById_static, with a fourth argument, the role mask info, read last.
     * The implementation receives context, target context, identifier and mask in that order.
     */
    public static OutputStream _addResourceByContext_static(InputStream inputstream, ResponseHandler responsehandler,
                                                        IResourceCreatorOperations operation)
    {
        IRequestContext context = null;
        IRequestContext targetContext;          // in type IRequestContext
        IIdentifier targetingID;         // in type IIdentifier
        IRoleMaskInfo maskList;

        OutputStream out = null;

        try
        {
            context = IRequestContextHelper.read(inputstream);
            targetContext = IRequestContextHelper.read(inputstream);
            targetingID = IIdentifierHelper.read(inputstream);
            maskList = IRoleMaskInfoHelper.read(inputstream);
            operation.addResourceByContext(context, targetContext,  targetingID, maskList);
            out = responsehandler.createReply();
        }
        catch(IBaseException ex)
        {
            out = responsehandler.createExceptionReply();
            IBaseExceptionHelper.write(out, ex);
        }

        return out;
    }

    /**
     * Reads the caller context, then two bare identifiers (the target context ID, then the user
     * ID) in place of a target context, and finally the role mask info.
     */
    public static OutputStream _addResourceByOwner_static(InputStream inputstream, ResponseHandler responsehandler,
                                                        IResourceCreatorOperations operation)
    {
        IRequestContext context = null;
        IIdentifier targetContextID, targetingUserID;
        IRoleMaskInfo maskList;

        OutputStream out = null;

        try
        {
            context = IRequestContextHelper.read(inputstream);
            targetContextID = IIdentifierHelper.read(inputstream);
            targetingUserID = IIdentifierHelper.read(inputstream);
            maskList = IRoleMaskInfoHelper.read(inputstream);
            operation.addResourceByOwner(context, targetContextID, targetingUserID, maskList);
            out = responsehandler.createReply();
        }
        catch(IBaseException ex)
        {
            out = responsehandler.createExceptionReply();
            IBaseExceptionHelper.write(out, ex);
        }

        return out;
    }

   /**
    * Same layout as _addResourceByOwner_static, except that the last argument is a single mask ID
    * read as a UUID string rather than a mask info struct.
    */
   public static OutputStream _addResourceByMaskOwnerId_static(InputStream inputstream, ResponseHandler responsehandler,
                                                        IResourceCreatorOperations operation)
    {
        IRequestContext context = null;
        IIdentifier targetContextID, targetingUserID;
        String maskID;

        OutputStream out = null;

        try
        {
            context = IRequestContextHelper.read(inputstream);
            targetContextID = IIdentifierHelper.read(inputstream);
            targetingUserID = IIdentifierHelper.read(inputstream);
            maskID = IUuidHelper.read(inputstream);
            operation.addResourceByMaskOwnerId(context, targetContextID, targetingUserID, maskID);
            out = responsehandler.createReply();
        }
        catch(IBaseException ex)
        {
            out = responsehandler.createExceptionReply();
            IBaseExceptionHelper.write(out, ex);
        }

        return out;
    }

    /**
     * Reads the caller context, the target context and a UUID list decoded into a String array of
     * resource IDs, then replies with no body.
     */
    public static OutputStream _removeResource_static(InputStream inputstream, ResponseHandler responsehandler,
                                                        IResourceCreatorOperations operation)
    {
        IRequestContext context = null;
        IRequestContext targetContext;
        String resourceIDs[];

        OutputStream out = null;

        try
        {
            context = IRequestContextHelper.read(inputstream);
            targetContext = IRequestContextHelper.read(inputstream);
            resourceIDs = IUuidListHelper.read(inputstream);
            operation.removeResource(context, targetContext, resourceIDs);
            out = responsehandler.createReply();
        }
        catch(IBaseException ex)
        {
            out = responsehandler.createExceptionReply();
            IBaseExceptionHelper.write(out, ex);
        }

        return out;
    }

    /**
     * The resource ID list is read before the new owner's identifier, so the client must marshal
     * them in that order.
     */
    public static OutputStream _changeOwner_static(InputStream inputstream, ResponseHandler responsehandler,
                                                        IResourceCreatorOperations operation)
    {
        IRequestContext context = null;
        IRequestContext targetContext;
        String resourceIDs[];
        IIdentifier targetingID;

        OutputStream out = null;

        try
        {
            context = IRequestContextHelper.read(inputstream);
            targetContext = IRequestContextHelper.read(inputstream);
            resourceIDs = IUuidListHelper.read(inputstream);
            targetingID = IIdentifierHelper.read(inputstream);
            operation.changeOwner(context, targetContext, resourceIDs, targetingID);
            out = responsehandler.createReply();
        }
        catch(IBaseException ex)
        {
            out = responsehandler.createExceptionReply();
            IBaseExceptionHelper.write(out, ex);
        }

        return out;
    }

    /**
     * Reports the single repository ID this servant implements, whatever POA and object ID are
     * passed in.
     */
    public String[] _all_interfaces(POA poa, byte objectId[])
    {
        return (new String[] {"IDL:com/prilenor/one/services/authorization/idl/IResourceCreator:1.0"});
    }

    /**
     * Resolves one shared parameter signature (InputStream, ResponseHandler,
     * IResourceCreatorOperations) and binds each of the six operation names to the static handler
     * of this class with the matching name. The Class objects are cached in the static fields, so
     * each class is loaded at most once. A new operation needs a handler with exactly this
     * signature and a new put here; otherwise its requests get BAD_OPERATION.
     */
    public static void _IResourceCreator_init_hash(HashMap hashmap)
    {
        Class args[] = {
            (inputStreamClass == null) ?
            (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")) :
             inputStreamClass,
            (responseHandlerClass == null) ?
            (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")) :
              responseHandlerClass,
            (operationsClass == null) ?
            (operationsClass = loadClass("com.prilenor.one.services.authorization.idl.IResourceCreatorOperations")) :
              operationsClass
        };

        try {
            hashmap.put("addResourceById",    ((creatorPoaClass == null) ?
                                                (creatorPoaClass = loadClass("com.prilenor.one.services.authorization.idl.IResourceCreatorPOA")) : creatorPoaClass).getDeclaredMethod("_addResourceById_static", args));
        }  catch (NoSuchMethodException exd) {
            // A handler missing from this class aborts the build with BAD_OPERATION, and the
            // operations registered after it are left out as well.
            throw new BAD_OPERATION();
        }

        try {
            hashmap.put("addResourceByContext",    ((creatorPoaClass == null) ?
                                                (creatorPoaClass = loadClass("com.prilenor.one.services.authorization.idl.IResourceCreatorPOA")) : creatorPoaClass).getDeclaredMethod("_addResourceByContext_static", args));
        }  catch (NoSuchMethodException exd) {
            throw new BAD_OPERATION();
        }

        try {
            hashmap.put("addResourceByOwner",    ((creatorPoaClass == null) ?
                                                (creatorPoaClass = loadClass("com.prilenor.one.services.authorization.idl.IResourceCreatorPOA")) : creatorPoaClass).getDeclaredMethod("_addResourceByOwner_static", args));
        }  catch (NoSuchMethodException exd) {
            throw new BAD_OPERATION();
        }
        try {
            hashmap.put("addResourceByMaskOwnerId",    ((creatorPoaClass == null) ?
                                                (creatorPoaClass = loadClass("com.prilenor.one.services.authorization.idl.IResourceCreatorPOA")) : creatorPoaClass).getDeclaredMethod("_addResourceByMaskOwnerId_static", args));
        }  catch (NoSuchMethodException exd) {
            throw new BAD_OPERATION();
        }
        try {
            hashmap.put("removeResource",    ((creatorPoaClass == null) ?
                                                (creatorPoaClass = loadClass("com.prilenor.one.services.authorization.idl.IResourceCreatorPOA")) : creatorPoaClass).getDeclaredMethod("_removeResource_static", args));
        }  catch (NoSuchMethodException exd) {
            throw new BAD_OPERATION();
        }
        try {
            hashmap.put("changeOwner",    ((creatorPoaClass == null) ?
                                                (creatorPoaClass = loadClass("com.prilenor.one.services.authorization.idl.IResourceCreatorPOA")) : creatorPoaClass).getDeclaredMethod("_changeOwner_static", args));
        }  catch (NoSuchMethodException exd) {
            throw new BAD_OPERATION();
        }
    }

    /**
     * Resolves a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError. That lets it be called inside the caching expressions of
     * _IResourceCreator_init_hash without a throws clause.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
