/*
 * Acts as the client-side proxy for the publisher service. Each operation either marshals its
 * arguments onto an ORB request, sends it and decodes the reply, or, when the servant is colocated
 * in the same ORB, calls that servant directly through IPublisherServiceOperations. Every
 * operation except _ids runs inside a retry loop that ends only by returning or throwing. A
 * RemarshalException, or a failed attempt to obtain the colocated servant, sends control back to
 * the top to re-check locality and build the request again. Reply-side user exceptions are matched
 * by repository id: operations that declare IBaseException rebuild and rethrow it, and any other
 * id surfaces as CORBA UNKNOWN carrying that id. The only shared state is static: the operations
 * class used to type-check colocated servants, and the repository-id list that _ids reports.
 */
package com.prilenor.one.services.publisher.idl;

/** 
 * Client stub for the publisher service. The event source and sink operations are those of
 * _IBusinessServiceExStub.
 */
public class _IPublisherServiceStub extends com.prilenor.one.services.idl._IBusinessServiceExStub implements com.prilenor.one.services.publisher.idl.IPublisherService, com.prilenor.one.services.idl.IBusinessService {
	
	// Static fields
	public static final Class _opsClass = com.prilenor.one.services.publisher.idl.IPublisherServiceOperations.class;
	/**
	 * Repository ids reported by _ids(): the publisher interface and each interface it inherits,
	 * eight in all, including three event admin interfaces. _ids() returns this very array, so
	 * changing an entry changes what every instance of this stub reports.
	 */
	public static final java.lang.String[] _interfaces = {
		"IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
		"IDL:com/prilenor/one/services/publisher/idl/IPublisherService:1.0",
		"IDL:com/prilenor/one/services/idl/IResource:1.0",
		"IDL:com/prilenor/one/common/idl/IIdentity:1.0",
		"IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0",
		"IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0",
		"IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0",
		"IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0",
	};
	
	// methods from parent IResource derived from parent IIdentity
	/** 
	 * Returns the configuration specific uuid of this object.
	 * @returns the uuid of object.
	 */
	public java.lang.String getUuid() {
		// The loop only gives the two retry branches below a place to restart with continue. Each
		// success returns and each failure throws, so control never leaves the loop any other way.
		while (true) {
			// _is_local() asks the ORB whether the servant is colocated in this process. False
			// takes the marshaling branch and true takes the direct-call branch below.
			if (!this._is_local()) {
				final String $method = "getUuid";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				// Sending and decoding both sit in this try, so the finally hands the reply stream
				// back with _releaseReply after a return, after a throw and before each retry
				// alike.
				try {
					// With no in-arguments, the request is sent as soon as _request creates it.
					// True asks for a reply, and _invoke returns the reply stream once it arrives.
					$in_wrapper = this._invoke(this._request($method, true));
					java.lang.String $result;
					// result
					$result = com.prilenor.one.common.idl.IUuidHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					// ApplicationException carries a user exception raised by the server,
					// identified by its repository id. getUuid declares none, so whatever id
					// arrives is wrapped in CORBA UNKNOWN, with the id placed after the semicolon
					// of the message.
					java.lang.String $id = $e
							.getId();
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// RemarshalException is the ORB asking for the request to be sent again, for
					// example after the object reference was forwarded elsewhere. Continue
					// rebuilds the request from scratch on the next pass.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				// _servant_preinvoke fetches the colocated servant for this operation name.
				// Passing _opsClass lets the ORB check that the servant implements
				// IPublisherServiceOperations, which the cast below relies on.
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getUuid",
								_opsClass);
				// Null means the local servant cannot serve this call. The loop re-tests
				// _is_local(), which may now send the call down the remote branch instead.
				if ($so == null) {
					continue;
				}
				// From here the servant is an ordinary Java object: nothing is marshaled, and
				// arguments and results pass by reference.
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				// _servant_postinvoke must follow each successful _servant_preinvoke, so it sits
				// in finally. Exceptions thrown by the servant are not caught here and reach the
				// caller as they are, without the UNKNOWN wrapping the remote branch applies.
				try {
					java.lang.String $result;
					$result = $self.getUuid();
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Sets the configuration specific uuid of this object. 
	 * @param uuid the uuid of object.
	 */
	public void setUuid(java.lang.String uuid) {
		// Same two-branch retry loop as getUuid, but this request carries one in-argument and its
		// reply has no body.
		while (true) {
			if (!this._is_local()) {
				final String $method = "setUuid";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// The request stream is opened first and arguments are written to it before
					// _invoke. The server reads them back in the same order.
					$in = this._request($method, true);
					// in args
					final java.lang.String in$uuid = uuid;
					// Encoded with the common IUuidHelper, the helper getUuid uses to decode the
					// value, so a uuid set here reads back the same way.
					com.prilenor.one.common.idl.IUuidHelper.write($in, in$uuid);
					// Nothing is decoded from the reply. The stub returns at once and the finally
					// releases the reply stream.
					$in_wrapper = this._invoke($in);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					// setUuid declares no user exceptions, so any server-side one becomes UNKNOWN
					// carrying its repository id.
					java.lang.String $id = $e
							.getId();
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// The earlier output stream is abandoned. The next pass opens a new request
					// and writes the uuid again.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				// Local branch: the servant is requested for the operation name setUuid and
				// type-checked against _opsClass.
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("setUuid",
								_opsClass);
				if ($so == null) {
					// When no servant is handed out, the loop re-tests locality rather than
					// failing.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					// The caller's string goes to the servant unmarshaled, and the finally below
					// still runs _servant_postinvoke if the servant throws.
					$self.setUuid(uuid);
					return;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Returns the federated name of the current object.
	 * @return The federated name of the object.
	 */
	public com.prilenor.one.common.idl.IFederatedName getFederatedName() {
		// Read-only accessor following the getUuid pattern, but the value is a structured
		// IFederatedName rather than a string.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getFederatedName";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// There are no arguments, so the request goes out as soon as it is created and
					// the reply is passed straight to decoding.
					$in_wrapper = this._invoke(this._request($method, true));
					// IFederatedNameHelper decodes the whole federated name from the reply;
					// setFederatedName writes it with the same helper.
					com.prilenor.one.common.idl.IFederatedName $result;
					// result
					$result = com.prilenor.one.common.idl.IFederatedNameHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// No user exception is declared for this getter, so every ApplicationException
					// ends as UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Restart from the top when the ORB asks for the request to be remarshaled.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getFederatedName",
								_opsClass);
				// With no servant available, the loop goes round again and rechecks locality.
				if ($so == null) {
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.common.idl.IFederatedName $result;
					// Locally the servant's own IFederatedName object is returned, so the caller
					// and the servant hold the same instance.
					$result = $self.getFederatedName();
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Sets the federated name of the current object, overriding the existing value.
	 * @param federatedName The new federated name of the object.
	 * @throws IBaseException Thrown in case the server reports an error.
	 */
	public void setFederatedName(com.prilenor.one.common.idl.IFederatedName federatedName) throws com.prilenor.one.common.idl.IBaseException {
		// The first operation in this class that declares IBaseException, which changes only the
		// ApplicationException handling below.
		while (true) {
			if (!this._is_local()) {
				final String $method = "setFederatedName";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IFederatedName in$federatedName = federatedName;
					// The name is marshaled with IFederatedNameHelper after the request is opened
					// and before it is sent.
					com.prilenor.one.common.idl.IFederatedNameHelper.write($in,
							in$federatedName);
					$in_wrapper = this._invoke($in);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// The repository id from the reply is compared with IBaseExceptionHelper.id().
					// On a match, the typed checked exception is rebuilt and thrown to the caller.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						// The exception body is decoded from the ApplicationException's own input
						// stream, not from $in_wrapper, which is still null because _invoke threw
						// before its result was assigned.
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					// Any id other than IBaseException's, for example a user exception this
					// operation never declared, is reported as UNKNOWN with that id appended.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// A remarshal request restarts the loop, and the federated name is marshaled
					// again on the next pass.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("setFederatedName",
								_opsClass);
				// With no colocated servant available, the loop tries again from the locality
				// test.
				if ($so == null) {
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					// Locally, an IBaseException thrown by the servant reaches the caller
					// directly, without any repository-id matching.
					$self.setFederatedName(federatedName);
					return;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Returns the description of the current object.
	 * @return The description of the object.
	 * @throws IBaseException Thrown in case the server reports an error.
	 */
	public java.lang.String getDescription() throws com.prilenor.one.common.idl.IBaseException {
		// Unlike getUuid, this getter declares IBaseException, so a server-reported error arrives
		// as that checked type instead of UNKNOWN.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getDescription";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// No in-arguments; the reply carries one string.
					$in_wrapper = this._invoke(this._request($method, true));
					// The common IStringHelper decodes the description; setDescription encodes
					// with the same helper.
					java.lang.String $result;
					// result
					$result = com.prilenor.one.common.idl.IStringHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// A matching repository id means the server raised IBaseException, which is
					// decoded from the exception's stream and rethrown typed.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					// Ids that do not match fall back to UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry with a fresh request.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getDescription",
								_opsClass);
				if ($so == null) {
					// No usable local servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					java.lang.String $result;
					// Direct call; the servant's string is returned as is.
					$result = $self.getDescription();
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Sets the description of the current object.
	 * @param description The new description of the object.
	 * @throws IBaseException Thrown in case the server reports an error.
	 */
	public void setDescription(java.lang.String description) throws com.prilenor.one.common.idl.IBaseException {
		// Mirror of getDescription: one string in, nothing out, and IBaseException mapped from the
		// reply.
		while (true) {
			if (!this._is_local()) {
				final String $method = "setDescription";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final java.lang.String in$description = description;
					// Written with the common IStringHelper before the request is sent.
					com.prilenor.one.common.idl.IStringHelper.write($in,
							in$description);
					// There is no result to decode, so the stub returns right after the reply
					// arrives.
					$in_wrapper = this._invoke($in);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// A server-side IBaseException is recognized by id and rethrown as the typed
					// exception.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// A retry writes the description again onto a fresh request.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("setDescription",
								_opsClass);
				if ($so == null) {
					// Re-test locality when no servant is handed out.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					// Direct call; the servant receives the caller's own String reference.
					$self.setDescription(description);
					return;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Return a list of methods exported by this object and their
	 * declarations.
	 * @returns An array of IMethods.
	 */
	public com.prilenor.one.services.authorization.idl.IMethod[] getMethods() {
		// Returns the list of exported methods as an array, using the same two-branch retry
		// pattern.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getMethods";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// No in-arguments; the reply holds the whole IMethod array.
					$in_wrapper = this._invoke(this._request($method, true));
					// IMethodListHelper from the services.idl package decodes the whole array in
					// one call.
					com.prilenor.one.services.authorization.idl.IMethod[] $result;
					// result
					$result = com.prilenor.one.services.idl.IMethodListHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// getMethods declares no user exceptions, so all of them become UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry the request when asked to remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getMethods",
								_opsClass);
				if ($so == null) {
					// No local servant; go round again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.authorization.idl.IMethod[] $result;
					// Locally the servant's array is returned as is, so the caller and the servant
					// share it and changes to its elements are seen by both.
					$result = $self.getMethods();
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Return the defining permission name of this object.
	 * @returns the defining permission name of this object.
	 */
	public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions() {
		// Single-result getter with no arguments and no declared user exceptions.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getObjectPermissions";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// The request is sent immediately, and the result is one IObjectPermission
					// decoded by the services.idl helper.
					$in_wrapper = this._invoke(this._request($method, true));
					com.prilenor.one.services.authorization.idl.IObjectPermission $result;
					// result
					$result = com.prilenor.one.services.idl.IObjectPermissionHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// Any user exception is wrapped in UNKNOWN with its id.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Rebuild and resend on a remarshal request.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getObjectPermissions",
								_opsClass);
				if ($so == null) {
					// No servant; re-check locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.authorization.idl.IObjectPermission $result;
					// Direct call returning the servant's own object.
					$result = $self.getObjectPermissions();
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Returns the type of resource the object represents.
	 * @return IResourceType The resourceType
	 */
	public com.prilenor.one.services.idl.IResourceType getResourceType() {
		// Same shape as getObjectPermissions, but it returns an IResourceType.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getResourceType";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// No arguments; IResourceTypeHelper decodes the single result.
					$in_wrapper = this._invoke(this._request($method, true));
					com.prilenor.one.services.idl.IResourceType $result;
					// result
					$result = com.prilenor.one.services.idl.IResourceTypeHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// No user exceptions are declared, so any of them ends as UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getResourceType",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.idl.IResourceType $result;
					// Local result is returned without marshaling.
					$result = $self.getResourceType();
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * @return The file receiver that can be used to transfer files to the server.
	 */
	public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver() {
		// Returns the file receiver the server exposes. IFileReceiverHelper decodes it on the
		// remote branch, and on the local branch it is taken straight from the servant.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getFileReceiver";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// No arguments are sent; the reply carries only the receiver.
					$in_wrapper = this._invoke(this._request($method, true));
					com.prilenor.one.component.transport.idl.IFileReceiver $result;
					// result
					$result = com.prilenor.one.component.transport.idl.IFileReceiverHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// No declared user exceptions, so any of them becomes UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getFileReceiver",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.component.transport.idl.IFileReceiver $result;
					// Whatever receiver the colocated servant returns is handed back unchanged.
					$result = $self.getFileReceiver();
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * @return Descriptor for the service.
	 */
	public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo() {
		// Descriptor getter with no arguments; IBusinessServiceInfoHelper decodes the reply.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getInfo";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// The request is sent as soon as it is created.
					$in_wrapper = this._invoke(this._request($method, true));
					com.prilenor.one.services.idl.IBusinessServiceInfo $result;
					// result
					$result = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// No declared user exceptions; all map to UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getInfo",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.idl.IBusinessServiceInfo $result;
					// Local call returns the servant's descriptor object.
					$result = $self.getInfo();
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Generate an encryption key/seed
	 * @return the generated encryption key/seed
	 */
	public java.lang.String generateEncryptionKey(java.lang.String keyGeneratorName, java.lang.String version) throws com.prilenor.one.common.idl.IBaseException {
		// Two string arguments in, one string out, and IBaseException declared.
		while (true) {
			if (!this._is_local()) {
				final String $method = "generateEncryptionKey";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final java.lang.String in$keyGeneratorName = keyGeneratorName;
					// keyGeneratorName is written first with the services.idl IStringHelper, so
					// the server reads it before version.
					com.prilenor.one.services.idl.IStringHelper.write($in,
							in$keyGeneratorName);
					final java.lang.String in$version = version;
					// version is written second, encoded with the services.idl IUuidHelper.
					com.prilenor.one.services.idl.IUuidHelper.write($in,
							in$version);
					$in_wrapper = this._invoke($in);
					// The generated key comes back as a string decoded with the services.idl
					// IStringHelper.
					java.lang.String $result;
					// result
					$result = com.prilenor.one.services.idl.IStringHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// A server-side IBaseException is matched by id and rethrown typed; other ids
					// become UNKNOWN below.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// A retry writes both strings again onto a new request.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("generateEncryptionKey",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					java.lang.String $result;
					// The local call passes both strings in the same order the remote branch
					// writes them.
					$result = $self.generateEncryptionKey(keyGeneratorName,
							version);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Get service status
	 * @return IServiceStatus
	 */
	public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException {
		// No-argument getter that declares IBaseException; IServiceStatusHelper decodes the
		// status.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getServiceStatus";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// The request is sent immediately, with no arguments.
					$in_wrapper = this._invoke(this._request($method, true));
					com.prilenor.one.services.idl.IServiceStatus $result;
					// result
					$result = com.prilenor.one.services.idl.IServiceStatusHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException is recognized by repository id and rethrown.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getServiceStatus",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.idl.IServiceStatus $result;
					// Local status object is returned directly.
					$result = $self.getServiceStatus();
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * @see IBusinessService
	 * @param context The request context.
	 */
	public void releaseService(com.prilenor.one.common.idl.IRequestContext context) {
		// The only operation here whose request is created with false, so no reply is expected and
		// the remote branch becomes a one-way call.
		while (true) {
			if (!this._is_local()) {
				final String $method = "releaseService";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// False tells the ORB not to wait for a reply, so the remote caller does not
					// block on the server finishing the release, and no result or server failure
					// comes back.
					$in = this._request($method, false);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					// The context is written with the services.idl IRequestContextHelper, while
					// the publisher operations below use the publisher.idl one.
					com.prilenor.one.services.idl.IRequestContextHelper.write($in,
							in$context);
					// _invoke only sends the request here; the method returns without reading
					// anything.
					$in_wrapper = this._invoke($in);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// No user exceptions are declared for this call.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("releaseService",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					// On the local branch the servant runs synchronously, so the caller does wait
					// for the release to finish, unlike on the one-way remote branch.
					$self.releaseService(context);
					return;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Publish an object.
	 * @param context the IRequestContext.
	 * @param object the IPortalObject to publish.
	 * @return the uuid of the object published.
	 * @throws IBaseException Thrown in case a general error occurred.
	 */
	public java.lang.String publish(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.publisher.idl.IPortalObject object) throws com.prilenor.one.common.idl.IBaseException {
		// Publishes a portal object: the request context and the object go out in that order, and
		// the new uuid comes back.
		while (true) {
			if (!this._is_local()) {
				final String $method = "publish";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					// Every publisher operation from here on writes the context first, using the
					// publisher.idl IRequestContextHelper.
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final com.prilenor.one.services.publisher.idl.IPortalObject in$object = object;
					// The object is marshaled whole with IPortalObjectHelper; on the local branch
					// the servant receives the caller's own instance instead.
					com.prilenor.one.services.publisher.idl.IPortalObjectHelper
							.write($in, in$object);
					$in_wrapper = this._invoke($in);
					// The uuid of the published object is decoded with the publisher.idl
					// IUuidHelper.
					java.lang.String $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IUuidHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException from the server is matched by id and rethrown; other ids
					// become UNKNOWN.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// A retry marshals the context and the object again.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("publish",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					java.lang.String $result;
					// Local publish passes the same context and object references.
					$result = $self.publish(context, object);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Updates an object. The IPortalObject passed will represent a new version
	 * of the object.
	 * @param context : IRequest context
	 * @param object the IPortal object to be updated
	 * @return the uuid of the updated portal object
	 * @throws IBaseException Thrown in case a general error occurred.
	 */
	public java.lang.String update(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.publisher.idl.IPortalObject object) throws com.prilenor.one.common.idl.IBaseException {
		// Same argument layout and result type as publish. Only the operation name given to
		// _request differs, which is how the server tells the two apart.
		while (true) {
			if (!this._is_local()) {
				final String $method = "update";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final com.prilenor.one.services.publisher.idl.IPortalObject in$object = object;
					// The new version of the object is written after the context.
					com.prilenor.one.services.publisher.idl.IPortalObjectHelper
							.write($in, in$object);
					$in_wrapper = this._invoke($in);
					// The returned uuid is read exactly as publish reads it.
					java.lang.String $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IUuidHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException mapping as in publish.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("update",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					java.lang.String $result;
					// Direct call with the caller's context and object.
					$result = $self.update(context, object);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Deletes an object.
	 * @param context IRequestcontext
	 * @param uuid the unique identifier of the object.
	 * @param type the IPortalEntitytype of the object to be deleted.
	 * @throws IBaseException Thrown in case a general error occurred.
	 */
	public void delete(com.prilenor.one.common.idl.IRequestContext context, java.lang.String uuid, com.prilenor.one.services.publisher.idl.IPortalEntityType type) throws com.prilenor.one.common.idl.IBaseException {
		// Three arguments go out in the order context, uuid, type, and the reply has no body.
		while (true) {
			if (!this._is_local()) {
				final String $method = "delete";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final java.lang.String in$uuid = uuid;
					// The uuid uses the publisher.idl IUuidHelper, the same encoding as the uuids
					// that publish and update return.
					com.prilenor.one.services.publisher.idl.IUuidHelper.write($in, in$uuid);
					final com.prilenor.one.services.publisher.idl.IPortalEntityType in$type = type;
					// The entity type is written last with IPortalEntityTypeHelper.
					com.prilenor.one.services.publisher.idl.IPortalEntityTypeHelper
							.write($in, in$type);
					$in_wrapper = this._invoke($in);
					// There is no result; the method returns once the reply arrives.
					return;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// A server-reported IBaseException is rethrown typed.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// A retry writes all three arguments again.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("delete",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					// The local call passes the three arguments in the same order.
					$self.delete(context, uuid, type);
					return;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Sets the active Category for the personal brains context.
	 * @param context the IRequestContext.
	 * @param uuid the uuid of the category UTI folder.
	 * @throws IBaseException Thrown in case a general error occurred.
	 */
	public void setActiveCategory(com.prilenor.one.common.idl.IRequestContext context, java.lang.String uuid) throws com.prilenor.one.common.idl.IBaseException {
		// Sends the context and then the category uuid; there is no result.
		while (true) {
			if (!this._is_local()) {
				final String $method = "setActiveCategory";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final java.lang.String in$uuid = uuid;
					// The category uuid is written with the publisher.idl IUuidHelper.
					com.prilenor.one.services.publisher.idl.IUuidHelper.write($in, in$uuid);
					$in_wrapper = this._invoke($in);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException is matched by id; any other id becomes UNKNOWN.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("setActiveCategory",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					// Direct call on the colocated servant.
					$self.setActiveCategory(context, uuid);
					return;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Sets the active Category for the personal brains context, given a 
	 * category path.
	 * @param context the IRequestContext.
	 * @param path the category path.
	 * @throws IBaseException Thrown in case a general error occurred.
	 */
	public void setActiveCategoryByPath(com.prilenor.one.common.idl.IRequestContext context, java.lang.String path) throws com.prilenor.one.common.idl.IBaseException {
		// Same wire shape as setActiveCategory, except that the second argument is a path string
		// written with IStringHelper rather than a uuid.
		while (true) {
			if (!this._is_local()) {
				final String $method = "setActiveCategoryByPath";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final java.lang.String in$path = path;
					// The path follows the context on the stream.
					com.prilenor.one.services.publisher.idl.IStringHelper.write($in, in$path);
					$in_wrapper = this._invoke($in);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException from the server is rethrown typed.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("setActiveCategoryByPath",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					// Direct call with context and path.
					$self.setActiveCategoryByPath(context, path);
					return;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Returns an ICategoryInfo for the active category in the personalBrains
	 * Context.
	 * @param context the IRequestContext.
	 * @return an ICategoryInfo for the active Category for the personal brains
	 * context.
	 * @throws IBaseException Thrown in case a general error occurred.
	 */
	public com.prilenor.one.services.publisher.idl.ICategoryInfo getActiveCategory(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice) throws com.prilenor.one.common.idl.IBaseException {
		// The context and then the prefetch advice are written; the reply is one ICategoryInfo.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getActiveCategory";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final com.prilenor.one.common.idl.IPrefetchAdvice in$prefetchAdvice = prefetchAdvice;
					// The prefetch advice is a common.idl type but is marshaled with the
					// publisher.idl IPrefetchAdviceHelper.
					com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.write(
							$in, in$prefetchAdvice);
					$in_wrapper = this._invoke($in);
					// ICategoryInfoHelper decodes the active category from the reply.
					com.prilenor.one.services.publisher.idl.ICategoryInfo $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException mapping; other ids become UNKNOWN.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getActiveCategory",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.publisher.idl.ICategoryInfo $result;
					// Local call returns the servant's ICategoryInfo instance.
					$result = $self.getActiveCategory(context, prefetchAdvice);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * returns a portal domain query tree..
	 * @param context the IRequestContext.
	 * @return returns an object that is the tree root of the portal domain.
	 * @throws IBaseException Thrown in case a general error occurred.
	 */
	public com.prilenor.one.services.publisher.idl.IPortalDomainQuery getPortalDomainQuery(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
		// Takes only the request context and returns the root of the domain query tree, decoded by
		// IPortalDomainQueryHelper.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getPortalDomainQuery";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					// The context is the request's sole argument.
					$in_wrapper = this._invoke($in);
					com.prilenor.one.services.publisher.idl.IPortalDomainQuery $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IPortalDomainQueryHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException from the server is rethrown typed.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getPortalDomainQuery",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.publisher.idl.IPortalDomainQuery $result;
					// Direct call returning the servant's tree root.
					$result = $self.getPortalDomainQuery(context);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Returns an object that corresponds to this stateless user's personal brains
	 * area.
	 * @param context the IRequestContext.
	 * @return a portal browser that corresponds to this user's personal brains area.
	 * @throws IBaseException Thrown in case a general error occurred.
	 */
	public com.prilenor.one.services.publisher.idl.IPortalBrowser getPortalBrowser(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
		// Same shape as getPortalDomainQuery, but the result is an IPortalBrowser decoded by
		// IPortalBrowserHelper.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getPortalBrowser";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					// Only the context is sent.
					$in_wrapper = this._invoke($in);
					com.prilenor.one.services.publisher.idl.IPortalBrowser $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IPortalBrowserHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException mapping as elsewhere.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getPortalBrowser",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.publisher.idl.IPortalBrowser $result;
					// Direct call on the colocated servant.
					$result = $self.getPortalBrowser(context);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Saves a folder to a Zip file, and stores it on the given
	 * portal object.
	 * @returns the uuid 
	 * @param portalObjectUuid UUID of the portal object to store content
	 * @param folderName name of the folder to be zipped
	 * @param publicationTime time of publication
	 * @param comment
	 */
	public java.lang.String saveContentstoZip(com.prilenor.one.common.idl.IRequestContext context, java.lang.String portalObjectUuid, java.lang.String folderName, com.prilenor.one.common.idl.IDate publicationTime, java.lang.String comment) throws com.prilenor.one.common.idl.IBaseException {
		// The longest argument list in this stub: five values are written in the exact order of
		// the parameter list.
		while (true) {
			if (!this._is_local()) {
				final String $method = "saveContentstoZip";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final java.lang.String in$portalObjectUuid = portalObjectUuid;
					// portalObjectUuid goes second, as a uuid.
					com.prilenor.one.services.publisher.idl.IUuidHelper.write($in,
							in$portalObjectUuid);
					final java.lang.String in$folderName = folderName;
					// folderName goes third, as a string.
					com.prilenor.one.services.publisher.idl.IStringHelper.write($in,
							in$folderName);
					final com.prilenor.one.common.idl.IDate in$publicationTime = publicationTime;
					// publicationTime goes fourth, through IDateHelper.
					com.prilenor.one.services.publisher.idl.IDateHelper.write($in,
							in$publicationTime);
					final java.lang.String in$comment = comment;
					// comment goes last, again as a string; the server reads the five values back
					// in this order.
					com.prilenor.one.services.publisher.idl.IStringHelper.write($in, in$comment);
					$in_wrapper = this._invoke($in);
					// The result is a uuid decoded with the publisher.idl IUuidHelper.
					java.lang.String $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IUuidHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException is matched by id and rethrown.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// A retry writes all five values again.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("saveContentstoZip",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					java.lang.String $result;
					// The local call hands over the same five values without marshaling.
					$result = $self.saveContentstoZip(context, portalObjectUuid,
							folderName, publicationTime, comment);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Load and convert the model info from the model UTI
	 * @param modelName The model name (i.e. no trailing .sqr)
	 */
	public com.prilenor.one.services.publisher.idl.IModelInfo getModelInfo(com.prilenor.one.common.idl.IRequestContext context, java.lang.String modelName) throws com.prilenor.one.common.idl.IBaseException {
		// The context and the model name go out, and an IModelInfo comes back.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getModelInfo";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final java.lang.String in$modelName = modelName;
					// modelName is written with the publisher.idl IUuidHelper, so the server must
					// read it with the matching helper.
					com.prilenor.one.services.publisher.idl.IUuidHelper.write($in,
							in$modelName);
					$in_wrapper = this._invoke($in);
					// IModelInfoHelper decodes the result.
					com.prilenor.one.services.publisher.idl.IModelInfo $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IModelInfoHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException is rethrown typed; other ids become UNKNOWN.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getModelInfo",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.publisher.idl.IModelInfo $result;
					// Direct call with context and model name.
					$result = $self.getModelInfo(context, modelName);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Get a service descriptor.
	 * @param serviceName Name of the service to get descriptor for.
	 * @param version The version of the service to get descriptor for. 
	 */
	public com.prilenor.one.services.publisher.idl.IServiceDescriptor getServiceDescriptor(com.prilenor.one.common.idl.IRequestContext context, java.lang.String serviceName, java.lang.String version) throws com.prilenor.one.common.idl.IBaseException {
		// Service name and version are both strings written with IStringHelper after the context,
		// with the name first.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getServiceDescriptor";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final java.lang.String in$serviceName = serviceName;
					com.prilenor.one.services.publisher.idl.IStringHelper.write($in,
							in$serviceName);
					final java.lang.String in$version = version;
					// version is written second among the two strings.
					com.prilenor.one.services.publisher.idl.IStringHelper.write($in,
							in$version);
					$in_wrapper = this._invoke($in);
					// IServiceDescriptorHelper decodes the descriptor.
					com.prilenor.one.services.publisher.idl.IServiceDescriptor $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IServiceDescriptorHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException mapping.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getServiceDescriptor",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.publisher.idl.IServiceDescriptor $result;
					// Direct call passing name and version in the same order.
					$result = $self.getServiceDescriptor(context, serviceName,
							version);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * gets the versioned parts of a particular version of the Portal Object.
	 * @param context
	 * @param uuid the unique identifier of the object
	 * @param versionId the version value that uniquely identifies the object.
	 */
	public com.prilenor.one.services.publisher.idl.IPOData getVersionedData(com.prilenor.one.common.idl.IRequestContext context, java.lang.String uuid, int versionId) throws com.prilenor.one.common.idl.IBaseException {
		// Fetches one version of a portal object's data by uuid and numeric version.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getVersionedData";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final java.lang.String in$uuid = uuid;
					com.prilenor.one.services.publisher.idl.IUuidHelper.write($in, in$uuid);
					final int in$versionId = versionId;
					// versionId is written with write_long, the 32-bit IDL long that maps to Java
					// int. A version of 7, for example, is written as the four-byte integer 7
					// right after the uuid.
					$in.write_long(in$versionId);
					$in_wrapper = this._invoke($in);
					// IPODataHelper decodes the versioned data.
					com.prilenor.one.services.publisher.idl.IPOData $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IPODataHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException from the server is rethrown typed.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getVersionedData",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.publisher.idl.IPOData $result;
					// Direct call with the int passed unchanged.
					$result = $self.getVersionedData(context, uuid, versionId);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * process the associated templates, queries, sqr's and other publishable entities.
	 * @param context the IRequestContxet.
	 * @param action The Process Action.
	 * @param objectUuid The uuid of the object to process.
	 */
	public com.prilenor.one.services.publisher.idl.IParmData[] process(com.prilenor.one.common.idl.IRequestContext context, short action, java.lang.String objectUuid, com.prilenor.one.services.publisher.idl.IParmData[] parms) throws com.prilenor.one.common.idl.IBaseException {
		// Runs a processing action on an object with a parameter array and returns a parameter
		// array.
		while (true) {
			if (!this._is_local()) {
				final String $method = "process";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final short in$action = action;
					// action is a Java short written with write_short as a 16-bit IDL short, so
					// any value from -32768 to 32767 passes unchanged.
					$in.write_short(in$action);
					final java.lang.String in$objectUuid = objectUuid;
					// The object uuid follows the action.
					com.prilenor.one.services.publisher.idl.IUuidHelper.write($in,
							in$objectUuid);
					final com.prilenor.one.services.publisher.idl.IParmData[] in$parms = parms;
					// The parameter array is written last with IParmDataArrayHelper.
					com.prilenor.one.services.publisher.idl.IParmDataArrayHelper
							.write($in, in$parms);
					$in_wrapper = this._invoke($in);
					// The result, also IParmData[], is decoded with a different helper,
					// IReturnArrayHelper.
					com.prilenor.one.services.publisher.idl.IParmData[] $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IReturnArrayHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException is matched by id and rethrown.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// A retry marshals the whole parameter array again.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("process",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.publisher.idl.IParmData[] $result;
					// Locally the caller's parms array itself goes to the servant, so any element
					// the servant changes is visible to the caller afterwards. The remote branch
					// sends only its encoded contents.
					$result = $self.process(context, action, objectUuid, parms);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * compile the object-sqr extension object, ie sqrs specifically defined for a sqr object, as opposed to a sqr that might be required by a var query
	 * @param context the IRequestcontext
	 * @param sqrJobInfo the SQRJobInfo data
	 * @param fileName: physical filename of the sqr to be compiled
	 */
	public int compileSQRJob(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.publisher.idl.ISQRJobInfo sqrJobInfo, java.lang.String fileName, com.prilenor.one.common.idl.IEncryptedText secretKey) throws com.prilenor.one.common.idl.IBaseException {
		// Four arguments go in and an int result comes out.
		while (true) {
			if (!this._is_local()) {
				final String $method = "compileSQRJob";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final com.prilenor.one.services.publisher.idl.ISQRJobInfo in$sqrJobInfo = sqrJobInfo;
					// The job info is written after the context with ISQRJobInfoHelper.
					com.prilenor.one.services.publisher.idl.ISQRJobInfoHelper
							.write($in, in$sqrJobInfo);
					final java.lang.String in$fileName = fileName;
					// fileName goes third, as a string.
					com.prilenor.one.services.publisher.idl.IStringHelper.write($in,
							in$fileName);
					final com.prilenor.one.common.idl.IEncryptedText in$secretKey = secretKey;
					// secretKey goes last, marshaled with IEncryptedTextHelper.
					com.prilenor.one.services.publisher.idl.IEncryptedTextHelper.write($in,
							in$secretKey);
					$in_wrapper = this._invoke($in);
					// The int result is read with read_long, the 32-bit IDL long that matches Java
					// int.
					int $result;
					// result
					$result = $in_wrapper.read_long();
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException mapping; other ids become UNKNOWN.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("compileSQRJob",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					int $result;
					// Direct call with the four arguments in wire order.
					$result = $self.compileSQRJob(context, sqrJobInfo, fileName,
							secretKey);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * Get the dynamic sqr parameter info for one of the sqrs associated with the
	 * uuid
	 * @param context the IRequestcontext
	 * @param uuid uuid
	 * @param sqrName sqrName
	 * @param secretKey secretKey
	 * @param developerMode true for developer mode, false for production mode
	 * @throws IBaseException
	 */
	public com.prilenor.one.services.publisher.idl.IDynamicParameterInfo[] getDynamicSQRParameters(com.prilenor.one.common.idl.IRequestContext context, java.lang.String uuid, java.lang.String sqrName, com.prilenor.one.common.idl.IEncryptedText secretKey, boolean developerMode) throws com.prilenor.one.common.idl.IBaseException {
		// Five arguments go in and an array of parameter descriptions comes out.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getDynamicSQRParameters";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final java.lang.String in$uuid = uuid;
					// The uuid follows the context and comes before the SQR name.
					com.prilenor.one.services.publisher.idl.IUuidHelper.write($in, in$uuid);
					final java.lang.String in$sqrName = sqrName;
					com.prilenor.one.services.publisher.idl.IStringHelper.write($in, in$sqrName);
					final com.prilenor.one.common.idl.IEncryptedText in$secretKey = secretKey;
					// The encrypted key is written fourth with IEncryptedTextHelper.
					com.prilenor.one.services.publisher.idl.IEncryptedTextHelper.write($in,
							in$secretKey);
					final boolean in$developerMode = developerMode;
					// developerMode is written last with write_boolean, as a single octet.
					$in.write_boolean(in$developerMode);
					$in_wrapper = this._invoke($in);
					// IDynamicParameterInfoArrayHelper decodes the returned array.
					com.prilenor.one.services.publisher.idl.IDynamicParameterInfo[] $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IDynamicParameterInfoArrayHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException from the server is rethrown typed.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getDynamicSQRParameters",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.publisher.idl.IDynamicParameterInfo[] $result;
					// The local call passes the boolean and the other four arguments directly.
					$result = $self.getDynamicSQRParameters(context, uuid, sqrName,
							secretKey, developerMode);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	/** 
	 * call if the parent data has changed and the primary output context members are out of date
	 */
	public com.prilenor.one.services.publisher.idl.IPrimaryMemberInfo[] getPrimaryOutputMembers(com.prilenor.one.common.idl.IRequestContext context, java.lang.String parentUuid) throws com.prilenor.one.common.idl.IBaseException {
		// The context and the parent uuid go out, and an IPrimaryMemberInfo array comes back.
		while (true) {
			if (!this._is_local()) {
				final String $method = "getPrimaryOutputMembers";
				org.omg.CORBA.portable.OutputStream $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					$in = this._request($method, true);
					// in args
					final com.prilenor.one.common.idl.IRequestContext in$context = context;
					com.prilenor.one.services.publisher.idl.IRequestContextHelper.write($in,
							in$context);
					final java.lang.String in$parentUuid = parentUuid;
					// The parent uuid is written with the publisher.idl IUuidHelper.
					com.prilenor.one.services.publisher.idl.IUuidHelper.write($in,
							in$parentUuid);
					$in_wrapper = this._invoke($in);
					// IPrimaryMemberInfoArrayHelper decodes the result array.
					com.prilenor.one.services.publisher.idl.IPrimaryMemberInfo[] $result;
					// result
					$result = com.prilenor.one.services.publisher.idl.IPrimaryMemberInfoArrayHelper.read($in_wrapper);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// IBaseException mapping; other ids become UNKNOWN.
					if ($id
							.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id())) {
						throw com.prilenor.one.common.idl.IBaseExceptionHelper
								.read($e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("getPrimaryOutputMembers",
								_opsClass);
				if ($so == null) {
					// No servant; re-test locality.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					com.prilenor.one.services.publisher.idl.IPrimaryMemberInfo[] $result;
					// Locally the servant's array is returned without copying.
					$result = $self.getPrimaryOutputMembers(context, parentUuid);
					return $result;
				} finally {
					// begin postamble
					 this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
	
	// Type-specific CORBA::Object operations
	public java.lang.String[] _ids() {
		// Returns the shared static array itself rather than a copy.
		return _interfaces;
	}
	
	/**
	 * No-argument operation returning a 64-bit value; it declares no user exceptions.
	 */
	public long ping() {
		while (true) {
			if (!this._is_local()) {
				final String $method = "ping";
				java.lang.Object $in = null;
				org.omg.CORBA.portable.InputStream $in_wrapper = null;
				try {
					// The request is sent immediately, and the reply's long long is read with
					// read_longlong, the 64-bit IDL type that matches Java long.
					$in_wrapper = this._invoke(this._request($method, true));
					long $result;
					// result
					$result = $in_wrapper.read_longlong();
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $e) {
					java.lang.String $id = $e
							.getId();
					// Any user exception becomes UNKNOWN with its id.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception;" + $id);
				} catch (org.omg.CORBA.portable.RemarshalException $e) {
					// Retry on remarshal.
					continue;
				} finally {
					// begin postamble
					this._releaseReply($in_wrapper);
					// end postamble
				}
			} else {
				org.omg.CORBA.portable.ServantObject $so = this
						 ._servant_preinvoke("ping",
								_opsClass);
				if ($so == null) {
					// No servant; loop again.
					continue;
				}
				com.prilenor.one.services.publisher.idl.IPublisherServiceOperations $self = (com.prilenor.one.services.publisher.idl.IPublisherServiceOperations) $so.servant;
				try {
					long $result;
					// Local call returns the servant's value directly.
					$result = $self.ping();
					return $result;
				} finally {
					// begin postamble
					this._servant_postinvoke($so);
					// end postamble
				}
			}
		}
	}
}
