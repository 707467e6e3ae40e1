/*
 * Receives calls on the full authorization service interface and hands each one, with its
 * arguments unchanged, to a separately supplied implementation of the operations interface, so
 * that implementation need not extend the skeleton class. The delegate field is the only target of
 * every forwarding method, and the optional POA field only changes which adapter _default_POA
 * reports. The delegate must be set, through a constructor or the _delegate setter, before any
 * operation runs, because each forwarder dereferences it directly and a null delegate ends in a
 * NullPointerException. Return values and exceptions pass straight back to the caller, and no
 * method here checks, converts or caches anything.
 */
package com.prilenor.one.services.authorization.idl;

/**
 * This class supports the BEAN implementation (TIE) of the IFullAuthorizationServiceOperations Interface
 */

public class IFullAuthorizationServicePOATie extends com.prilenor.one.services.authorization.idl.IFullAuthorizationServicePOA
{

   /**
    * Reference to the TIE Implementation
    */
   private com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations _delegate;
   /**
    * Adapter chosen at construction. It stays null with the one-argument constructor, and that
    * null is what makes _default_POA fall back to the inherited default.
    */
   private org.omg.PortableServer.POA _poa;

   /**
    * Constructor.
    * Construct a Tied skeleton of the IFullAuthorizationService interface and pass the
    * Delegate implementation object of the 
    * <code>com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations</code> interface.
    * @param delegate Delegate Impl Object
    */
   public IFullAuthorizationServicePOATie
      (com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations delegate)
   {
      // Leaves _poa null, so _default_POA will answer with the superclass default.
      _delegate = delegate;
   }

   /**
    * Constructor.
    * Construct a Tied skeleton of the IFullAuthorizationService interface and pass the
    * Delegate implementation object of the 
    * <code>com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations</code> interface.
    * @param delegate Delegate Impl Object
    * @param poa Reference to the Portable Object Adapter
    */
   public IFullAuthorizationServicePOATie
      (com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations delegate, org.omg.PortableServer.POA poa)
   {
      // Both fields are stored as given. A null poa here behaves exactly like the one-argument
      // constructor, since _default_POA tests only for null.
      _delegate = delegate;
      _poa = poa;
   }

   /**
    * Returns the current target, so code holding the servant can reach the implementation behind
    * it.
    */
   public com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations _delegate ()
   {
      return _delegate;
   }

   /**
    * Replaces the target for every call that starts afterwards. A call already running inside the
    * old delegate finishes there, because each forwarder reads the field once when it makes its
    * call.
    */
   public void _delegate (com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations delegate)
   {
      _delegate = delegate;
   }

   public org.omg.PortableServer.POA _default_POA ()
   {
      // An explicitly supplied adapter wins. Otherwise the inherited Servant behaviour applies,
      // which in the standard mapping is the root POA of the servant's ORB.
      if (_poa != null)
         return _poa;
      else
         return super._default_POA();
   }

                                                                                                                                                                                                                /**
                                                                                                                                                                                                                 * Each operation from here on is a single forwarding
                                                                                                                                                                                                                 * call, and the delegate's result is returned
                                                                                                                                                                                                                 * untouched.
                                                                                                                                                                                                                 */
                                                                                                                                                                                                                public long ping()
    {
        return _delegate.ping();
    }

                                                                                                                                                                    public java.lang.String getUuid()
    {
        return _delegate.getUuid();
    }

                                                                                                                            /**
                                                                                                                             * Declares no checked exception, so a delegate can
                                                                                                                             * fail here only with unchecked exceptions, which
                                                                                                                             * propagate as they are.
                                                                                                                             */
                                                                                                                            public void setUuid(java.lang.String uuid)
    {
        _delegate.setUuid(uuid);
    }

                                                    public com.prilenor.one.common.idl.IFederatedName getFederatedName()
    {
        return _delegate.getFederatedName();
    }

                                            /**
                                             * Methods that declare IBaseException let that checked
                                             * exception from the delegate propagate unchanged.
                                             * This wrapper neither catches nor wraps it.
                                             */
                                            public void setFederatedName(com.prilenor.one.common.idl.IFederatedName fn)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.setFederatedName(fn);
    }

                                                                                public java.lang.String getDescription()
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getDescription();
    }

                                            public void setDescription(java.lang.String desc)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.setDescription(desc);
    }

                                          /**
                                           * The array reference the delegate returns is handed
                                           * back directly. Nothing here copies it, so its contents
                                           * are whatever the delegate built.
                                           */
                                          public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
    {
        return _delegate.getMethods();
    }

                                    public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()
    {
        return _delegate.getObjectPermissions();
    }

                                        public com.prilenor.one.services.idl.IResourceType getResourceType()
    {
        return _delegate.getResourceType();
    }

                                              public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver()
    {
        return _delegate.getFileReceiver();
    }

                                           public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo()
    {
        return _delegate.getInfo();
    }

          /**
           * Both strings go through in the same order, op first and current second. Any null or
           * empty handling is left entirely to the delegate.
           */
          public java.lang.String generateEncryptionKey(java.lang.String op, java.lang.String current)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.generateEncryptionKey(op, current);
    }

                                                    public com.prilenor.one.services.idl.IServiceStatus getServiceStatus()
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getServiceStatus();
    }

                                    /**
                                     * Takes no checked exception and returns nothing, so the
                                     * caller learns of a failure only through a runtime exception
                                     * from the delegate.
                                     */
                                    public void releaseService( com.prilenor.one.common.idl.IRequestContext context)
    {
        _delegate.releaseService(context);
    }

         public INamedRoleInfo[] getUserRoles( com.prilenor.one.common.idl.IRequestContext context,  java.lang.String groupId)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getUserRoles(context, groupId);
    }

         /**
          * The roleId array and the short maskType pass through without range checks. The boolean
          * result is decided only by the delegate.
          */
         public boolean setUserRoles( com.prilenor.one.common.idl.IRequestContext context,  java.lang.String groupId,  java.lang.String[] roleId,  short maskType)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.setUserRoles(context, groupId, roleId, maskType);
    }

       public java.lang.String[] getUserRoleIds( com.prilenor.one.common.idl.IRequestContext context,  java.lang.String[] roleTitle,  boolean mandatory)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getUserRoleIds(context, roleTitle, mandatory);
    }

           public IRoleMaskInfo getRoleMask( com.prilenor.one.common.idl.IRequestContext context,  java.lang.String maskId)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getRoleMask(context, maskId);
    }

         public void deleteRoleMask( com.prilenor.one.common.idl.IRequestContext context,  java.lang.String maskId)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.deleteRoleMask(context, maskId);
    }

         public void setRoleMask( com.prilenor.one.common.idl.IRequestContext context,  IRoleMaskInfo mask)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.setRoleMask(context, mask);
    }

       /**
        * Returns the delegate's raw byte array as is. This class gives the bytes no interpretation
        * or length check.
        */
       public byte[] getPermMaskRoles( com.prilenor.one.common.idl.IRequestContext context,  java.lang.String[] maskId)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getPermMaskRoles(context, maskId);
    }

       /**
        * The resourceId array is forwarded by reference. An empty or null array reaches the
        * delegate exactly as the caller sent it.
        */
       public IObjectPermission[] getPermissions( com.prilenor.one.common.idl.IRequestContext context,  java.lang.String[] resourceId)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getPermissions(context, resourceId);
    }

         public IObjectPermission[] getAllTypePermissions( com.prilenor.one.common.idl.IRequestContext context)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getAllTypePermissions(context);
    }

         public void changePermissions( com.prilenor.one.common.idl.IRequestContext context,  IObjectPermission[] permissions)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.changePermissions(context, permissions);
    }

        public IAccessorInfo[] getAdminResourcesAccess( com.prilenor.one.common.idl.IRequestContext context,  java.lang.String resourceId)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getAdminResourcesAccess(context, resourceId);
    }

       /**
        * Another raw byte result, passed back without decoding.
        */
       public byte[] getSystemRolesParents( com.prilenor.one.common.idl.IRequestContext context)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getSystemRolesParents(context);
    }

        /**
         * Two parameters share the IRequestContext type, so their positions must match the
         * operations interface exactly. The compiler would not catch a swap, and the delegate
         * would silently receive the contexts reversed.
         */
        public void addResourceById( com.prilenor.one.common.idl.IRequestContext context,  com.prilenor.one.common.idl.IRequestContext ownerContext,  com.prilenor.one.common.idl.IIdentifier resourceId)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.addResourceById(context, ownerContext, resourceId);
    }

       /**
        * Four arguments of which two are contexts. As above, argument order is the only thing
        * tying each value to its meaning in the delegate.
        */
       public void addResourceByContext( com.prilenor.one.common.idl.IRequestContext context,  com.prilenor.one.common.idl.IRequestContext targetContext,  com.prilenor.one.common.idl.IIdentifier parentResourceId,  IRoleMaskInfo maskInfo)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.addResourceByContext(context, targetContext, parentResourceId, maskInfo);
    }

       public void addResourceByOwner( com.prilenor.one.common.idl.IRequestContext context,  com.prilenor.one.common.idl.IIdentifier parentResourceId,  com.prilenor.one.common.idl.IIdentifier resourceId,  IRoleMaskInfo maskInfo)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.addResourceByOwner(context, parentResourceId, resourceId, maskInfo);
    }

      /**
       * Unlike the neighbouring add methods, this one takes the owner as a plain string instead of
       * an IRoleMaskInfo. It is still forwarded unchanged.
       */
      public void addResourceByMaskOwnerId( com.prilenor.one.common.idl.IRequestContext context,  com.prilenor.one.common.idl.IIdentifier parentResourceId,  com.prilenor.one.common.idl.IIdentifier resourceId,  java.lang.String ownerId)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.addResourceByMaskOwnerId(context, parentResourceId, resourceId, ownerId);
    }

        /**
         * Again two context parameters of one type, so the forwarding order must stay as written.
         */
        public void removeResource( com.prilenor.one.common.idl.IRequestContext context,  com.prilenor.one.common.idl.IRequestContext resourceContext,  java.lang.String[] resourceId)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.removeResource(context, resourceContext, resourceId);
    }

        /**
         * newOwnerRef comes last here as in the operations interface. The resourceId array is
         * handed over by reference.
         */
        public void changeOwner( com.prilenor.one.common.idl.IRequestContext context,  com.prilenor.one.common.idl.IRequestContext resourceContext,  java.lang.String[] resourceId,  com.prilenor.one.common.idl.IIdentifier newOwnerRef)
          throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.changeOwner(context, resourceContext, resourceId, newOwnerRef);
    }

        /**
         * The remaining methods each take only a request context and return whatever object the
         * delegate supplies, without caching it between calls.
         */
        public com.prilenor.one.services.authorization.idl.IAuthorizationServiceInfo getAuthorizationServiceInfo( com.prilenor.one.common.idl.IRequestContext context)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getAuthorizationServiceInfo(context);
    }

         /**
          * Every call reaches the delegate, so whether the same locator is returned each time
          * depends entirely on the implementation.
          */
         public com.prilenor.one.services.authorization.idl.IRoleLocator getRoleLocator( com.prilenor.one.common.idl.IRequestContext context)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getRoleLocator(context);
    }

         public com.prilenor.one.services.authorization.idl.IRoleFactory getRoleFactory( com.prilenor.one.common.idl.IRequestContext context)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getRoleFactory(context);
    }

         public com.prilenor.one.services.authorization.idl.IRoleManager getRoleManager( com.prilenor.one.common.idl.IRequestContext context)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getRoleManager(context);
    }

         public com.prilenor.one.services.authorization.idl.IResourceTypeManager getResourceTypeManager( com.prilenor.one.common.idl.IRequestContext context)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getResourceTypeManager(context);
    }

         /**
          * The fns array goes to the delegate as received. The returned array of federated names
          * comes straight back to the caller.
          */
         public com.prilenor.one.common.idl.IFederatedName[] getFederatedNames( com.prilenor.one.common.idl.IRequestContext context,  java.lang.String[] fns)
          throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getFederatedNames(context, fns);
    }

}
