/*
 * Client-side proxy for the IIdentity interface. Each operation first asks _is_local(): if the
 * target lives elsewhere it marshals a request with _request, sends it with _invoke and decodes
 * the reply with the matching helper; if it is collocated it borrows the servant through
 * _servant_preinvoke and calls it directly, always pairing that with _servant_postinvoke. Both
 * paths retry by calling the same method again, and any user exception other than IBaseException
 * reaches the caller as CORBA UNKNOWN.
 */
package com.prilenor.one.common.idl;

public class _IIdentityStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.common.idl.IIdentity {

    /**
     * Returns the 64-bit value the remote side writes as an IDL long long, or the servant's own
     * result on the local path.
     */
    public long ping() {
    	
    	if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
        		org.omg.CORBA.portable.OutputStream _os = null;;
        		// The true flag asks for a reply, which _invoke waits for and returns as the input
        		// stream.
        		_os = _request("ping", true);
        		_is = this._invoke(_os);
        		return _is.read_longlong();
			} catch (org.omg.CORBA.portable.RemarshalException _rm) {
				// RemarshalException means the ORB wants the request sent again, such as after a
				// location forward; calling ping again rebuilds it from scratch and rechecks
				// _is_local.
				return ping();
			} catch (org.omg.CORBA.portable.ApplicationException _axe) {
				String _id = _axe.getId();
				// ping declares no user exceptions, so any one the server raises is turned into
				// UNKNOWN carrying its repository id.
				throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
			} finally {
				// Runs on every exit, including the retry and exception paths, so the reply stream
				// is handed back; _is is still null if _invoke never returned.
				this._releaseReply(_is);
			}    		
    	} 
		else {
	    	// local call
	    	long result;
			// The servant returned is expected to implement _opsClass, IIdentityOperations, which
			// the cast below relies on.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ping", _opsClass);
		    if (_so == null) {
		    	// local call failed, retry
		    	return ping();
		    }
		    com.prilenor.one.common.idl.IIdentityOperations _servant = (com.prilenor.one.common.idl.IIdentityOperations)_so.servant;
		    try {
		      	result = _servant.ping();
		    } finally {
		        // postinvoke sits in finally so the servant is released even when ping throws.
		        _servant_postinvoke(_so);
		    }
		    return result;
		} 
    }

    /**
     * Decodes the reply with IUuidHelper, the same element encoding IUuidListHelper uses for UUID
     * lists.
     */
    public String getUuid() {
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = null;;
				_os = _request("getUuid", true);
				_is = this._invoke(_os);
				return com.prilenor.one.common.idl.IUuidHelper.read(_is);
			} catch (org.omg.CORBA.portable.RemarshalException _rm) {
				return getUuid();
			} catch (org.omg.CORBA.portable.ApplicationException _axe) {
				String _id = _axe.getId();
				throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
			} finally {
				this._releaseReply(_is);
			}
		} else {
			// local call
			String result;
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUuid", _opsClass);
		    if (_so == null) {
		    	// local call failed, retry
		    	return getUuid();
		    }
		    com.prilenor.one.common.idl.IIdentityOperations _servant = (com.prilenor.one.common.idl.IIdentityOperations)_so.servant;
		    try {          
		      result = _servant.getUuid();					
		    } finally {
		        _servant_postinvoke(_so);
		    }
		    return result;
		}
    }

    public void setUuid(String aUid) {
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = null;;
				_os = _request("setUuid", true);
				// The argument is written after _request and before _invoke; no result is read
				// from the reply, so _is is kept only to be released.
				com.prilenor.one.common.idl.IUuidHelper.write(_os, aUid);
				_is = this._invoke(_os);
				return;
			} catch (org.omg.CORBA.portable.RemarshalException _rm) {
				// After the retried call returns, control leaves this catch, the finally releases
				// this attempt's reply, and the method ends normally.
				setUuid(aUid);
			} catch (org.omg.CORBA.portable.ApplicationException _axe) {
				String _id = _axe.getId();
				throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
			} finally {
				this._releaseReply(_is);
			}
		} else {
			// local call
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUuid", _opsClass);
		    if (_so == null) {
		    	// local call failed, retry
		    	setUuid(aUid);
		    	// The return keeps execution from reaching _so.servant, which would throw
		    	// NullPointerException on the null _so.
		    	return;
		    }
		    com.prilenor.one.common.idl.IIdentityOperations _servant = (com.prilenor.one.common.idl.IIdentityOperations)_so.servant;
		    try {
		      _servant.setUuid(aUid);					
		    } finally {
		        _servant_postinvoke(_so);
		    }
		}
    }

	/**
	 * Returns an IFederatedName decoded with IFederatedNameHelper remotely, or the servant's
	 * object directly when collocated.
	 */
	public IFederatedName getFederatedName() {
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = null;;
				_os = _request("getFederatedName", true);
				_is = this._invoke(_os);
				return com.prilenor.one.common.idl.IFederatedNameHelper.read(_is);
			} catch (org.omg.CORBA.portable.RemarshalException _rm) {
				return getFederatedName();
			} catch (org.omg.CORBA.portable.ApplicationException _axe) {
				String _id = _axe.getId();
				throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
			} finally {
				this._releaseReply(_is);
			}
		} else {
			// local call
			IFederatedName result;
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFederatedName", _opsClass);
		    if (_so == null) {
		    	// local call failed, retry
		    	return getFederatedName();
		    }
		    com.prilenor.one.common.idl.IIdentityOperations _servant = (com.prilenor.one.common.idl.IIdentityOperations)_so.servant;
		    try {          
		      result = _servant.getFederatedName();					
		    } finally {
		        _servant_postinvoke(_so);
		    }
		    return result;
		}
	}
	
	/**
	 * One of three operations here that declare IBaseException, alongside getDescription and
	 * setDescription; the others report every user exception as UNKNOWN.
	 */
	public void setFederatedName(IFederatedName aFederatedName) throws IBaseException {
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = null;;
				_os = _request("setFederatedName", true);
				com.prilenor.one.common.idl.IFederatedNameHelper.write(_os, aFederatedName);
				_is = this._invoke(_os);
				return;
			} catch (org.omg.CORBA.portable.RemarshalException _rm) {
				setFederatedName(aFederatedName);
			} catch (org.omg.CORBA.portable.ApplicationException _axe) {
				String _id = _axe.getId();
				// A matching repository id means the reply stream holds an IBaseException body,
				// which the helper decodes so the typed exception is rethrown; any other id
				// becomes UNKNOWN.
				if (_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_axe.getInputStream());
				else
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
			} finally {
				this._releaseReply(_is);
			}
		} else {
			// local call
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setFederatedName", _opsClass);
		    if (_so == null) {
		    	// local call failed, retry
		    	setFederatedName(aFederatedName);
		    	return;
		    }
		    com.prilenor.one.common.idl.IIdentityOperations _servant = (com.prilenor.one.common.idl.IIdentityOperations)_so.servant;
		    try {
		      // Locally, an IBaseException from the servant passes straight through the finally to
		      // the caller without marshalling.
		      _servant.setFederatedName(aFederatedName);					
		    } finally {
		        _servant_postinvoke(_so);
		    }
		}
	}
	
	public String getDescription() throws IBaseException {
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = null;;
				_os = _request("getDescription", true);
				_is = this._invoke(_os);
				// The description travels as an IStringHelper value, matching the encoding
				// setDescription writes.
				return com.prilenor.one.common.idl.IStringHelper.read(_is);
			} catch (org.omg.CORBA.portable.RemarshalException _rm) {
				return getDescription();
			} catch (org.omg.CORBA.portable.ApplicationException _axe) {
				String _id = _axe.getId();
				if (_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_axe.getInputStream());
				else
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
			} finally {
				this._releaseReply(_is);
			}
		} else {
			// local call
			String result;
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDescription", _opsClass);
		    if (_so == null) {
		    	// local call failed, retry
		    	return getDescription();
		    }
		    com.prilenor.one.common.idl.IIdentityOperations _servant = (com.prilenor.one.common.idl.IIdentityOperations)_so.servant;
		    try {          
		      result = _servant.getDescription();					
		    } finally {
		        _servant_postinvoke(_so);
		    }
		    return result;
		}
	}
	
	public void setDescription(String aDescription) throws IBaseException {
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try { 
				org.omg.CORBA.portable.OutputStream _os = null;;
				_os = _request("setDescription", true);
				com.prilenor.one.common.idl.IStringHelper.write(_os, aDescription);
				_is = this._invoke(_os);
				return;
			} catch (org.omg.CORBA.portable.RemarshalException _rm) {
				setDescription(aDescription);
			} catch (org.omg.CORBA.portable.ApplicationException _axe) {
				String _id = _axe.getId();
				if (_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
					throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_axe.getInputStream());
				else
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
			} finally {
				this._releaseReply(_is);
			}
		} else {
			// local call
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDescription", _opsClass);
		    if (_so == null) {
		    	// local call failed, retry
		    	setDescription(aDescription);
		    	return;
		    }
		    com.prilenor.one.common.idl.IIdentityOperations _servant = (com.prilenor.one.common.idl.IIdentityOperations)_so.servant;
		    try {
		      _servant.setDescription(aDescription);					
		    } finally {
		        _servant_postinvoke(_so);
		    }
		}
	}
	
	// Type-specific CORBA::Object operations
	public static final String[] _interfaces = { "IDL:com/prilenor/one/common/idl/IIdentity:1.0"};

	/**
	 * Returns the static _interfaces array itself, not a copy, so callers must not modify it.
	 */
	public String[] _ids() {
	  return _interfaces;
	}
	
	/**
	 * Expected servant type passed to every _servant_preinvoke call in this class.
	 */
	static public final Class _opsClass = com.prilenor.one.common.idl.IIdentityOperations.class;
} // class _IIdentityStub
