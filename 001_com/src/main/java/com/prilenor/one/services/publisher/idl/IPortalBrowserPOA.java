/*
 * Server-side skeleton that turns incoming CORBA requests for the portal browser interface into
 * calls on IPortalBrowserOperations. A static initializer builds one shared map from operation
 * name to a static handler method found by reflection. _invoke looks up the handler for the
 * requested name and calls it with the request stream, the response handler and this servant. Each
 * handler reads its arguments in a fixed order, calls the operation, then writes either a normal
 * reply with the result or an exception reply carrying an IBaseException. Concrete servants supply
 * the operations by subclassing, directly or through IPortalBrowserPOATie.
 */
package com.prilenor.one.services.publisher.idl;

public abstract class IPortalBrowserPOA
    extends org.omg.PortableServer.Servant
    implements     org.omg.CORBA.portable.InvokeHandler,   com.prilenor.one.services.publisher.idl.IPortalBrowserOperations

{
    /**
     * Maps each operation name to its static handler. It is filled once in the static initializer,
     * read afterwards only by _invoke, and shared by every servant instance.
     */
    static private java.util.HashMap _IPortalBrowser_hashtable;

    // constructor
    public 
    IPortalBrowserPOA() {
    }

    // _this
    public 
    IPortalBrowser _this() {
        // Narrows the reference from _this_object to the typed IPortalBrowser interface, so
        // callers get the typed operations instead of a bare CORBA object.
        return IPortalBrowserHelper.narrow( _this_object() );
    }

    public 
    IPortalBrowser _this( org.omg.CORBA.ORB orb) {
        // Same as _this(), except that the reference is obtained through the given ORB.
        return IPortalBrowserHelper.narrow( _this_object( orb ) );
    }

    // method dispatcher
    public org.omg.CORBA.portable.OutputStream _invoke( final String opName, final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh) {

        // The order matches the handler signature registered in _IPortalBrowser_init_hash: input
        // stream, response handler, then the operations target. Here the target is the servant
        // itself; in a tie servant that target forwards each call to its delegate.
        final Object[] _args = new Object[]{_is, _rh, this};

        org.omg.CORBA.portable.OutputStream _out = null;

        final java.lang.reflect.Method _method =
            (java.lang.reflect.Method)_IPortalBrowser_hashtable.get( opName );

        // A name with no registered handler is rejected with BAD_OPERATION. This covers a name not
        // declared in IPortalBrowserOperations and one whose registration did not complete during
        // static initialization.
        if( _method == null ) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        try {
            // The handlers are static, so Method.invoke ignores the receiver. The value returned
            // is the reply stream the handler built.
            _out = (org.omg.CORBA.portable.OutputStream) _method.invoke( this, _args);
        }
        catch( final java.lang.reflect.InvocationTargetException _ex) {
            // Each handler already turns IBaseException into an exception reply, so only unchecked
            // exceptions from reading, the operation or writing arrive here. The original
            // exception is unwrapped from the reflection wrapper and rethrown, so the ORB handles
            // it directly.
            throw (java.lang.RuntimeException) _ex.getTargetException();
        }
        catch( final java.lang.IllegalAccessException _ex) {
            // Reflection refused access to the handler. The registered handlers are public, so
            // this path is not taken in normal use.
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return _out;
    }

    /**
     * Reads the context and then the context id as a string, in the order the caller writes them.
     * The category id result is written with the uuid helper.
     */
    static public org.omg.CORBA.portable.OutputStream _getCategoryId_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            String context_id = com.prilenor.one.services.publisher.idl.IStringHelper.read(_is);

            String _result = _target.getCategoryId(context, context_id );
            // The reply is created only after the operation returns, so an IBaseException thrown
            // by the operation never leaves a half-written normal reply.
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.IUuidHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            // The exception reply replaces the normal one and carries the IBaseException. The
            // caller therefore receives it as a user exception rather than as a system error.
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * Reads the context, the prefetch advice, then the category id as a plain string.
     * getCategoryChildren reads its category id with the uuid helper instead, so each caller must
     * encode the id to match its operation.
     */
    static public org.omg.CORBA.portable.OutputStream _getCategory_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            com.prilenor.one.common.idl.IPrefetchAdvice _advice = com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.read(_is);
            String category_id = com.prilenor.one.services.publisher.idl.IStringHelper.read(_is);

            com.prilenor.one.services.publisher.idl.ICategoryInfo _result = _target.getCategory(context, _advice, category_id );
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * Reads six values in the exact order of the operation's parameters: context, advice, category
     * uuid, include filter, exclude filter and field id array. Reading them in any other order
     * would misparse every field that follows.
     */
    static public org.omg.CORBA.portable.OutputStream _getCategoryChildren_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            com.prilenor.one.common.idl.IPrefetchAdvice _advice = com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.read(_is);
            String category_id = com.prilenor.one.services.publisher.idl.IUuidHelper.read(_is);
            com.prilenor.one.services.publisher.idl.IBooleanFilter include_filter = com.prilenor.one.services.publisher.idl.IBooleanFilterHelper.read(_is);
            com.prilenor.one.services.publisher.idl.IBooleanFilter exclude_filter = com.prilenor.one.services.publisher.idl.IBooleanFilterHelper.read(_is);
            String[] field_ids = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read(_is);

            com.prilenor.one.services.publisher.idl.ISearchResultInfo[] _result = _target.getCategoryChildren(context, _advice, category_id, include_filter, exclude_filter, field_ids );
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.ISearchResultInfoArrayHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * Single-object lookup: context, advice and one uuid come in, and one IPortalObject goes out.
     */
    static public org.omg.CORBA.portable.OutputStream _getObjectByUuid_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            com.prilenor.one.common.idl.IPrefetchAdvice _advice = com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.read(_is);
            String object_id = com.prilenor.one.services.publisher.idl.IUuidHelper.read(_is);

            com.prilenor.one.services.publisher.idl.IPortalObject _result = _target.getObjectByUuid(context, _advice, object_id );
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.IPortalObjectHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * Array form of _getObjectByUuid_static: the ids arrive as one uuid array and the objects
     * return as one IPortalObject array.
     */
    static public org.omg.CORBA.portable.OutputStream _getObjectsByUuid_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            com.prilenor.one.common.idl.IPrefetchAdvice _advice = com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.read(_is);
            String[] object_id = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read(_is);

            com.prilenor.one.services.publisher.idl.IPortalObject[] _result = _target.getObjectsByUuid(context, _advice, object_id );
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * Same as _getObjectByUuid_static, with an IPortalEntityType read after the uuid.
     */
    static public org.omg.CORBA.portable.OutputStream _getObjectByUuidAndType_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            com.prilenor.one.common.idl.IPrefetchAdvice _advice = com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.read(_is);
            String object_id = com.prilenor.one.services.publisher.idl.IUuidHelper.read(_is);
            com.prilenor.one.services.publisher.idl.IPortalEntityType type = com.prilenor.one.services.publisher.idl.IPortalEntityTypeHelper.read(_is);

            com.prilenor.one.services.publisher.idl.IPortalObject _result = _target.getObjectByUuidAndType(context, _advice, object_id, type );
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.IPortalObjectHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * Reads the uuid array first, then a single IPortalEntityType that the request carries once
     * for all of those ids.
     */
    static public org.omg.CORBA.portable.OutputStream _getObjectsByUuidAndType_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            com.prilenor.one.common.idl.IPrefetchAdvice _advice = com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.read(_is);
            String[] object_id = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read(_is);
            com.prilenor.one.services.publisher.idl.IPortalEntityType type = com.prilenor.one.services.publisher.idl.IPortalEntityTypeHelper.read(_is);

            com.prilenor.one.services.publisher.idl.IPortalObject[] _result = _target.getObjectsByUuidAndType(context, _advice, object_id, type );
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * Reads the path as a string and the category id as a uuid. The result is written as an
     * IPortalObject array.
     */
    static public org.omg.CORBA.portable.OutputStream _getObjectByPathAndType_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            com.prilenor.one.common.idl.IPrefetchAdvice _advice = com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.read(_is);
            String path = com.prilenor.one.services.publisher.idl.IStringHelper.read(_is);
            String category_id = com.prilenor.one.services.publisher.idl.IUuidHelper.read(_is);

            com.prilenor.one.services.publisher.idl.IPortalObject[] _result = _target.getObjectByPathAndType(context, _advice, path, category_id );
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * The whole search request arrives as one ISearchDescriptorInfo after the context and advice.
     * Results come back as an ISearchResultInfo array, the same type getCategoryChildren returns.
     */
    static public org.omg.CORBA.portable.OutputStream _search_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            com.prilenor.one.common.idl.IPrefetchAdvice _advice = com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.read(_is);
            com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo search_descriptor = com.prilenor.one.services.publisher.idl.ISearchDescriptorInfoHelper.read(_is);

            com.prilenor.one.services.publisher.idl.ISearchResultInfo[] _result = _target.search(context, _advice, search_descriptor );
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.ISearchResultInfoArrayHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * Both ids are read with the uuid helper: the source object first, then the target category.
     * Swapping them on the caller's side would move the wrong object.
     */
    static public org.omg.CORBA.portable.OutputStream _move_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            String source_object_id = com.prilenor.one.services.publisher.idl.IUuidHelper.read(_is);
            String target_category_id = com.prilenor.one.services.publisher.idl.IUuidHelper.read(_is);

            _target.move(context, source_object_id, target_category_id );
            // move returns nothing, so the reply carries only the success status and no body.
            _os = _rh.createReply();
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }

    /**
     * Reads the category uuid, then the object name and the link URL as strings. The returned id
     * is written as a uuid.
     */
    static public org.omg.CORBA.portable.OutputStream _link_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
    {
        org.omg.CORBA.portable.OutputStream _os = null;
        try {
         
            com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
            String category_id = com.prilenor.one.services.publisher.idl.IUuidHelper.read(_is);
            String object_name = com.prilenor.one.services.publisher.idl.IStringHelper.read(_is);
            String link_url = com.prilenor.one.services.publisher.idl.IStringHelper.read(_is);

            String _result = _target.link(context, category_id, object_name, link_url );
            _os = _rh.createReply();
            com.prilenor.one.services.publisher.idl.IUuidHelper.write( _os, _result );
        }
        catch( final com.prilenor.one.common.idl.IBaseException _ex) {
            _os = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
        }
        return _os;
    }
    
     /**
      * Reads no prefetch advice, unlike most handlers. attrID and filter are plain strings, and
      * the id list is returned as a uuid array.
      */
     static public org.omg.CORBA.portable.OutputStream _getObjectIDListByAttribute_static( final org.omg.CORBA.portable.InputStream _is, final org.omg.CORBA.portable.ResponseHandler _rh, final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _target)
     {
         org.omg.CORBA.portable.OutputStream _os = null;
         try {
          
             com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.services.publisher.idl.IRequestContextHelper.read(_is);
             String attrID = com.prilenor.one.services.publisher.idl.IStringHelper.read(_is);
             String filter = com.prilenor.one.services.publisher.idl.IStringHelper.read(_is);

             String[] _result = _target.getObjectIDListByAttribute(context, attrID, filter);
             _os = _rh.createReply();
             com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write( _os, _result );
         }
         catch( final com.prilenor.one.common.idl.IBaseException _ex) {
             _os = _rh.createExceptionReply();
             com.prilenor.one.common.idl.IBaseExceptionHelper.write( _os, _ex );
         }
         return _os;
     }

    /**
     * Returns the repository ids of the interfaces this servant implements.
     */
    public String[] _all_interfaces( final org.omg.PortableServer.POA poa, final byte[] objectId) {
        // The poa and objectId arguments are not consulted, so every instance reports the same
        // single repository id.
        return new String[] {
            "IDL:com/prilenor/one/services/publisher/idl/IPortalBrowser:1.0"
        };
    }

    // registering methods
    static java.lang.Class inputStreamClass;
    /**
     * These Class fields start null and cache the loadClass results, so later registrations reuse
     * a class that is already loaded.
     */
    static java.lang.Class responseHandlerClass;
    static java.lang.Class operationsClass;
    static java.lang.Class poaClass;

    /**
     * Registers one entry for each of the twelve operations. Each entry pairs the operation name
     * with the static handler named _<operation>_static whose parameters are InputStream,
     * ResponseHandler and IPortalBrowserOperations. If a handler is not found under that exact
     * name and signature, registration stops with BAD_OPERATION, and the map keeps only the
     * entries added before it.
     */
    public static void _IPortalBrowser_init_hash(  final java.util.HashMap _methods) {
        // These types must match the handler declarations exactly, because getDeclaredMethod
        // matches on the precise parameter list.
        final java.lang.Class[] _paramTypes =
            new java.lang.Class[] {
                (inputStreamClass == null ?
                 (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")
                  ) : inputStreamClass)
                ,
                (responseHandlerClass == null ?
                 (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")
                  ) : responseHandlerClass)
                ,
                (operationsClass == null ?
                 (operationsClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserOperations")
                  ) : operationsClass)
            };
        try {
            // poaClass is loaded by name on the first put and reused by every later put; the name
            // resolves to this class, where the handlers are declared.
            _methods.put("getCategoryId", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_getCategoryId_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("getCategory", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_getCategory_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("getCategoryChildren", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_getCategoryChildren_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("getObjectByUuid", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_getObjectByUuid_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("getObjectsByUuid", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_getObjectsByUuid_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("getObjectByUuidAndType", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_getObjectByUuidAndType_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("getObjectsByUuidAndType", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_getObjectsByUuidAndType_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("getObjectByPathAndType", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_getObjectByPathAndType_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("search", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_search_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("move", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_move_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _methods.put("link", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_link_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            // Last registration. A new operation needs both a handler method and an entry here, or
            // _invoke rejects it with BAD_OPERATION.
            _methods.put("getObjectIDListByAttribute", ((poaClass == null ?
              (poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalBrowserPOA")
                                            ) : poaClass)).getDeclaredMethod("_getObjectIDListByAttribute_static", _paramTypes));
        }
        catch( final java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    /**
     * Resolves a class by its fully qualified name through Class.forName. The checked
     * ClassNotFoundException becomes a NoClassDefFoundError with the same message, so the
     * conditional expressions in the registration code need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    static {
        try {
            // Runs once when the class is initialized, so the map is filled before any instance
            // can receive a call to _invoke.
            _IPortalBrowser_hashtable = new java.util.HashMap();
            _IPortalBrowser_init_hash( _IPortalBrowser_hashtable );
        } catch( final Exception e) {
           // A failure is only printed. The map then keeps whatever was registered before it, and
           // requests for the remaining operations get BAD_OPERATION from _invoke.
           e.printStackTrace();
        }
    }
}
