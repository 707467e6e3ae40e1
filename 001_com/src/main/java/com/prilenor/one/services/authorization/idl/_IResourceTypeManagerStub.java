/*
 * Client-side proxy for a remote resource-type manager, where each of its two lookups runs in one
 * of two ways. On the remote path it writes the arguments into a request stream, invokes it and
 * reads the typed reply. When the ORB says the target servant is in the same process, it calls
 * that servant's operations interface directly. A remarshal signal or a refused local dispatch
 * sends control back to the top of the loop to choose again. The static _opsClass, resolved when
 * the class loads, is the type the local path asks the ORB for.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.portable.InputStream;

public class _IResourceTypeManagerStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.authorization.idl.IResourceTypeManager {

	public com.prilenor.one.services.idl.IResourceTypeInfo getResourceTypeById(
			com.prilenor.one.common.idl.IRequestContext requestContext,
			String id) throws com.prilenor.one.common.idl.IBaseException {
		// The loop exits only by returning or throwing. Each retry re-checks _is_local, so one
		// call can switch between the remote and local paths.
		while (true) {
			if (!_is_local()) {
				InputStream $in = null;
				org.omg.CORBA.portable.OutputStream $out = null;
				try {
					// The true flag asks for a reply. Arguments must go out in the order the
					// server reads them: context first, then the id.
					$out = _request("getResourceTypeById", true);
					com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, requestContext);
					com.prilenor.one.services.authorization.idl.IUuidHelper.write($out, id);
					$in = _invoke($out);
					com.prilenor.one.services.idl.IResourceTypeInfo $result = com.prilenor.one.services.authorization.idl.IResourceTypeInfoHelper.read($in);
					return $result;
				}
				catch (org.omg.CORBA.portable.RemarshalException $ex) {
					// The ORB asks for the request to be rebuilt, so a fresh stream is requested
					// and every argument is written again.
					continue;
				}
				catch (org.omg.CORBA.portable.ApplicationException $ex) {
					// A user exception arrives as a repository id plus a stream. Only the
					// IBaseException id is decoded into the declared checked exception. An id such
					// as IDL:Foo:1.0 becomes UNKNOWN("Unexpected User Exception;IDL:Foo:1.0").
					String $_id = $ex.getId();
					if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
				}
				finally {
					// Runs on return, retry and throw alike. $in is still null when _invoke itself
					// failed.
					_releaseReply($in);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getResourceTypeById", _opsClass);
				// Null means the ORB declined local dispatch this time, so the loop starts over.
				if ($so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IResourceTypeManagerOperations $self = (com.prilenor.one.services.authorization.idl.IResourceTypeManagerOperations) $so.servant;
				try {
					// The servant receives the caller's own objects rather than marshalled copies,
					// so changes either side makes to them are shared.
					return $self.getResourceTypeById(requestContext,id);
				}
				finally {
					_servant_postinvoke($so);
				}
			}
		}
	}

	public com.prilenor.one.services.idl.IResourceTypeInfo [] getResourceTypeList(
			com.prilenor.one.common.idl.IRequestContext requestContext,
			int flags) throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream $in = null;
				org.omg.CORBA.portable.OutputStream $out = null;
				try {
					$out = _request("getResourceTypeList", true);
					com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, requestContext);
					// A CORBA long is 32 bits, so every Java int value of flags passes unchanged.
					$out.write_long(flags);
					$in = _invoke($out);
					com.prilenor.one.services.idl.IResourceTypeInfo $result[] = com.prilenor.one.services.authorization.idl.IResourceTypeInfoListHelper.read($in);
					return $result;
				}
				catch (org.omg.CORBA.portable.RemarshalException $ex) {
					continue;
				}
				catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $_id = $ex.getId();
					if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
				}
				finally {
					_releaseReply($in);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getResourceTypeList", _opsClass);
				if ($so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IResourceTypeManagerOperations $self = (com.prilenor.one.services.authorization.idl.IResourceTypeManagerOperations) $so.servant;
				try {
					return $self.getResourceTypeList(requestContext,flags);
				}
				finally {
					_servant_postinvoke($so);
				}
			}
		}
	}

	// Type-specific CORBA::Object operations
	public static final String[] _interfaces = {
		"IDL:com/prilenor/one/services/authorization/idl/IResourceTypeManager:1.0"};

	public String[] _ids() {
		return _interfaces;
	}

	/**
	 * When this initialiser runs, opsClassCache still holds its default null. The Operations class
	 * is therefore looked up by name once and stored in both fields.
	 */
	public final static java.lang.Class _opsClass = 
		_IResourceTypeManagerStub.opsClassCache == null ? (_IResourceTypeManagerStub.opsClassCache = 
		classForName("com.prilenor.one.services.authorization.idl.IResourceTypeManagerOperations"))
		: _IResourceTypeManagerStub.opsClassCache;
	static java.lang.Class opsClassCache;
	static java.lang.Class classForName(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException ex) {
			// Because this is an Error, it propagates out of static initialisation and the stub
			// class fails to initialise.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

} // class _IResourceTypeManagerStub
