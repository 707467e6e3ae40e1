/*
 * Client-side CORBA proxy for a widget object: every business method takes the operation name and
 * its arguments and delivers them either to a remote object or to a servant in the same process.
 * Each method loops until it can return or throw. When `_is_local()` is false, it writes the
 * arguments into a request stream, calls `_invoke`, reads the typed reply through a helper class,
 * and releases the reply in a finally block. When the reference is local, it asks
 * `_servant_preinvoke` for the servant, checked against `_opsClass`, calls the operation directly
 * and pairs that with `_servant_postinvoke`. A `RemarshalException`, or a null servant, sends
 * control around the loop again.
 */
package com.prilenor.one.services.widget.idl;

public class _IWidgetStub extends org.omg.CORBA.portable.ObjectImpl
	implements com.prilenor.one.services.widget.idl.IWidget, com.prilenor.one.services.idl.IBusinessObject
{
	/**
	 * Class object of the operations interface, passed to every `_servant_preinvoke` call so a
	 * local servant is only used when it implements that interface. The conditional loads the
	 * class once by name and also stores it in `iWidgetOperationsClass`.
	 */
	public static final Class _opsClass = 
		(_IWidgetStub.iWidgetOperationsClass == null ?
		 _IWidgetStub.iWidgetOperationsClass =
			 _IWidgetStub.classForName(
			 "com.prilenor.one.services.widget.idl.IWidgetOperations") :
			_IWidgetStub.iWidgetOperationsClass);

	/**
	 * Repository ids this reference reports through `_ids`. The ORB matches them against a
	 * target's type when narrowing or answering `_is_a`, so the strings must match the ids the
	 * server side uses.
	 */
	public static final String[] _interfaces = 
	{
		"IDL:com/prilenor/one/common/idl/IIdentity:1.0",
		"IDL:com/prilenor/one/services/widget/idl/IWidget:1.0",
		"IDL:com/prilenor/one/services/idl/IResource:1.0",
		"IDL:com/prilenor/one/services/idl/IBusinessObject:1.0"
	};


	/**
	 * Returns a 64-bit value, read with `read_longlong` because the reply carries an IDL long
	 * long. The operation takes no arguments and declares no user exceptions.
	 */
	public long ping()
	{
		// The operation name is sent on the wire and is also the key given to
		// `_servant_preinvoke`, so it must equal the name the server dispatches on.
		String __method = "ping";
		// Both streams start null so the finally block can pass `$in` to `_releaseReply` even when
		// `_request` or `_invoke` threw before any reply existed.
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		// The loop ends only by return or throw. A remarshal request or a missing local servant
		// restarts it.
		while (true)
		{
			// `_is_local` is re-evaluated on each pass, so a retry can switch between the remote
			// and in-process paths.
			if (!this._is_local())
			{
				try
				{
					// Passing true asks for a two-way request, so the caller blocks for a reply
					// instead of sending one-way.
					$out = this._request(__method, true);
					// `_invoke` sends the request and waits. A user exception from the server
					// arrives as `ApplicationException`, and a request the ORB wants sent again
					// arrives as `RemarshalException`.
					$in = this._invoke($out);
					return $in.read_longlong();
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					// The exception's repository id is the only way to tell which exception the
					// server raised. `ping` declares none, so any id ends in `UNKNOWN`.
					String $_exception_id = $apEx.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception;" + $_exception_id);
				}
				finally
				{
					// This runs after the return value has been read, as well as on every
					// exception, so the reply buffer is released on each exit from this branch.
					this._releaseReply($in);
				}
				// Only a caught `RemarshalException` reaches this line, because every other path
				// has already returned or thrown. It sends the same call again with a fresh
				// request.
				continue;
			}

			// The ORB hands back the in-process servant, or null if it cannot be used for this
			// call.
			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			// With no servant available, the loop starts over and re-tests `_is_local`, so the
			// call may then go through the remote branch.
			if ($so == null)
			{
				continue;
			}

			// The cast holds because `_servant_preinvoke` was given `_opsClass` to check the
			// servant against.
			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.ping();
			}
			finally
			{
				// `_servant_postinvoke` must follow every successful preinvoke. Keeping it in
				// finally means it also runs when the servant throws.
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Reads the identifier from the reply with `IUuidHelper`, so the wire format is whatever that
	 * helper defines for the uuid type.
	 */
	public java.lang.String getUuid()
	{
		String __method = "getUuid";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					$in = this._invoke($out);
					// The reply is decoded here, inside the try, so `_releaseReply` in the finally
					// only runs after the string has been read out.
					return com.prilenor.one.common.idl.IUuidHelper.read($in);
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception;" + $_exception_id);
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getUuid();
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Sends the new identifier and expects no result. The reply is still awaited, because
	 * `_request` was opened with a response expected.
	 */
	public void setUuid(java.lang.String newUuid)
	{
		String __method = "setUuid";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					// Arguments must be written after `_request` and before `_invoke`, in the
					// order the server reads them. Here there is a single uuid.
					com.prilenor.one.common.idl.IUuidHelper.write($out, newUuid);
					$in = this._invoke($out);
					// The reply body is empty for a void operation. Returning still triggers the
					// finally, which releases it.
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception;" + $_exception_id);
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				// On the local path the same string object goes straight to the servant, without
				// marshalling.
				$self.setUuid(newUuid);
				return;
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Fetches a federated name, decoded by `IFederatedNameHelper` from the reply stream.
	 */
	public com.prilenor.one.common.idl.IFederatedName getFederatedName()
	{
		String __method = "getFederatedName";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					$in = this._invoke($out);
					return com.prilenor.one.common.idl.IFederatedNameHelper.read($in);
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception;" + $_exception_id);
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getFederatedName();
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * First of the methods that declare `IBaseException`. A server-side failure of that type is
	 * rebuilt and rethrown here, and any other user exception becomes `UNKNOWN`.
	 */
	public void setFederatedName(com.prilenor.one.common.idl.IFederatedName newFedName)
		throws com.prilenor.one.common.idl.IBaseException
	{
		String __method = "setFederatedName";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					// The federated name is marshalled with the same helper that
					// `getFederatedName` uses to read it, so both directions share one encoding.
					com.prilenor.one.common.idl.IFederatedNameHelper.write($out, newFedName);
					$in = this._invoke($out);
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();

					// The id is compared against the helper's repository id to choose between
					// rethrowing the declared exception and wrapping it in `UNKNOWN`.
					if ($_exception_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					{
						// The exception's fields are decoded from the stream held by `$apEx`, not
						// from `$in`. That stream is still null here, because `_invoke` threw
						// before assigning it.
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($apEx.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $_exception_id);
					}
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				// On the local path an `IBaseException` from the servant propagates directly,
				// since the finally only runs `_servant_postinvoke`.
				$self.setFederatedName(newFedName);
				return;
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Returns the description string, decoded through `IStringHelper`. It may raise
	 * `IBaseException`, with the same id check as the other declared methods.
	 */
	public java.lang.String getDescription()
		throws com.prilenor.one.common.idl.IBaseException
	{
		String __method = "getDescription";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					$in = this._invoke($out);
					// `IStringHelper` matches the helper `setDescription` uses to write, keeping
					// the two symmetric.
					return com.prilenor.one.common.idl.IStringHelper.read($in);
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();

					if ($_exception_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					{
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($apEx.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $_exception_id);
					}
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getDescription();
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Writes one string argument and returns nothing. A declared exception raised by the server is
	 * rethrown as `IBaseException`.
	 */
	public void setDescription(java.lang.String newDescription)
		throws com.prilenor.one.common.idl.IBaseException
	{
		String __method = "setDescription";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					// If `IStringHelper.write` throws, `_invoke` is never called, and the finally
					// receives `$in` as null.
					com.prilenor.one.common.idl.IStringHelper.write($out, newDescription);
					$in = this._invoke($out);
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();

					if ($_exception_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					{
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($apEx.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $_exception_id);
					}
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				$self.setDescription(newDescription);
				return;
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Returns an array decoded by `IMethodListHelper`, so the array length comes from the reply,
	 * not from the caller.
	 */
	public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
	{
		String __method = "getMethods";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					$in = this._invoke($out);
					return com.prilenor.one.services.idl.IMethodListHelper.read($in);
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception;" + $_exception_id);
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getMethods();
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Returns the permission object for this widget, decoded by `IObjectPermissionHelper`. No user
	 * exceptions are declared, so every `ApplicationException` becomes `UNKNOWN`.
	 */
	public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()
	{
		String __method = "getObjectPermissions";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					$in = this._invoke($out);
					return com.prilenor.one.services.idl.IObjectPermissionHelper.read($in);
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception;" + $_exception_id);
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getObjectPermissions();
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Returns the resource type via `IResourceTypeHelper`, with the same retry and release
	 * handling as the other undeclared-exception getters.
	 */
	public com.prilenor.one.services.idl.IResourceType getResourceType()
	{
		String __method = "getResourceType";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					$in = this._invoke($out);
					return com.prilenor.one.services.idl.IResourceTypeHelper.read($in);
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception;" + $_exception_id);
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getResourceType();
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Returns a summary object decoded by `IBusinessObjectInfoHelper`. The local path returns
	 * whatever object the servant produces.
	 */
	public com.prilenor.one.services.idl.IBusinessObjectInfo getInfo()
	{
		String __method = "getInfo";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					$in = this._invoke($out);
					return com.prilenor.one.services.idl.IBusinessObjectInfoHelper.read($in);
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception;" + $_exception_id);
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getInfo();
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Takes a request context that is marshalled before invoking. The result is read with
	 * `read_long`, which yields a 32-bit Java int, unlike the 64-bit `read_longlong` in `ping`.
	 */
	public int getHeight(com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException
	{
		String __method = "getHeight";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					// The context is the only argument and is written through
					// `IRequestContextHelper`. A null context reaches the helper unchanged.
					com.prilenor.one.common.idl.IRequestContextHelper.write($out, context);
					$in = this._invoke($out);
					// IDL long maps to Java int, so the value stays within the 32-bit signed
					// range.
					return $in.read_long();
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();

					if ($_exception_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					{
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($apEx.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $_exception_id);
					}
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getHeight(context);
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Same shape as `getHeight`: the context goes out, one 32-bit int comes back, and
	 * `IBaseException` is rethrown when its id matches.
	 */
	public int getWidth(com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException
	{
		String __method = "getWidth";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					com.prilenor.one.common.idl.IRequestContextHelper.write($out, context);
					$in = this._invoke($out);
					return $in.read_long();
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();

					if ($_exception_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					{
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($apEx.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $_exception_id);
					}
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getWidth(context);
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Same request and reply layout as `getWidth`. Only the operation name differs, which selects
	 * the server-side method.
	 */
	public int getLength(com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException
	{
		String __method = "getLength";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					com.prilenor.one.common.idl.IRequestContextHelper.write($out, context);
					$in = this._invoke($out);
					return $in.read_long();
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();

					if ($_exception_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					{
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($apEx.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $_exception_id);
					}
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getLength(context);
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Sends the context and decodes an `IWidgetInfo` from the reply, so one round trip returns the
	 * whole info structure.
	 */
	public com.prilenor.one.services.widget.idl.IWidgetInfo getWidgetInfo(com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException
	{
		String __method = "getWidgetInfo";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					com.prilenor.one.common.idl.IRequestContextHelper.write($out, context);
					$in = this._invoke($out);
					return com.prilenor.one.services.widget.idl.IWidgetInfoHelper.read($in);
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();

					if ($_exception_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					{
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($apEx.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $_exception_id);
					}
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				return $self.getWidgetInfo(context);
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Sends both a context and an info structure and returns the `IWidgetInfo` read from the
	 * reply. The caller's `info` is not updated in place on the remote path.
	 */
	public com.prilenor.one.services.widget.idl.IWidgetInfo setWidgetInfo(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.widget.idl.IWidgetInfo info)
		throws com.prilenor.one.common.idl.IBaseException
	{
		String __method = "setWidgetInfo";
		org.omg.CORBA.portable.InputStream $in = null;
		org.omg.CORBA.portable.OutputStream $out = null;

		while (true)
		{
			if (!this._is_local())
			{
				try
				{
					$out = this._request(__method, true);
					// The context is written before the info. Swapping these two writes would
					// misalign the server's reads of its two parameters.
					com.prilenor.one.common.idl.IRequestContextHelper.write($out, context);
					com.prilenor.one.services.widget.idl.IWidgetInfoHelper.write($out, info);
					$in = this._invoke($out);
					return com.prilenor.one.services.widget.idl.IWidgetInfoHelper.read($in);
				}
				catch(org.omg.CORBA.portable.RemarshalException $remEx)
				{
					// Retry the request
				}
				catch(org.omg.CORBA.portable.ApplicationException $apEx)
				{
					String $_exception_id = $apEx.getId();

					if ($_exception_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					{
						throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($apEx.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $_exception_id);
					}
				}
				finally
				{
					this._releaseReply($in);
				}
				continue;
			}

			org.omg.CORBA.portable.ServantObject $so =
				this._servant_preinvoke(__method, _opsClass);

			if ($so == null)
			{
				continue;
			}

			com.prilenor.one.services.widget.idl.IWidgetOperations $self =
				(com.prilenor.one.services.widget.idl.IWidgetOperations)$so.servant;

			try
			{
				// Locally the servant receives the caller's own objects, so any changes it makes
				// to `info` are visible to the caller.
				return $self.setWidgetInfo(context, info);
			}
			finally
			{
				_servant_postinvoke($so);
			}
		}
	}


	/**
	 * Returns the shared `_interfaces` array itself, so writing into the returned array changes
	 * the ids every stub of this class reports.
	 */
	public java.lang.String[] _ids()
	{
		return _interfaces;
	}


	/**
	 * Holds the class loaded for `_opsClass`. It has no initializer on purpose: an explicit `=
	 * null` would run after `_opsClass` and wipe the cached value.
	 */
	static Class iWidgetOperationsClass;

	/**
	 * Loads a class by name for the static initializer. A missing class becomes
	 * `NoClassDefFoundError`, an `Error`, so it escapes class initialization as is, and this stub
	 * class becomes unusable.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
