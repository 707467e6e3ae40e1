/*
 * Client-side proxy for the IResult remote interface; each method either calls a servant in the
 * same process or sends a request and decodes the reply. Every method loops until it has an
 * answer: the local path tries again when _servant_preinvoke returns null, and the remote path
 * tries again on RemarshalException. Each reply stream is released in a finally block, and any
 * user exception becomes an UNKNOWN system exception carrying its repository id.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IResultStub extends org.omg.CORBA.portable.ObjectImpl implements IResult{
    /**
     * The expected servant type handed to _servant_preinvoke; the casts in the local paths assume
     * the servant implements it.
     */
    public static final Class _opsClass = IResultOperations.class;

    //---------------------------------------------------------------------
    // Helpers to set IDL id's
    //---------------------------------------------------------------------
    public static final String _interfaces[] = {"IDL:com/prilenor/one/services/bqservice/idl/IResult:1.0" };

    /**
     * return the ids
     * @return the ids
     */
    public String[] _ids(){
        // Returns the shared static array itself, so a caller that changes it changes the ids seen
        // by every stub.
        return _interfaces;
    }

    /**
     * return true if the file is local
     */
    public boolean isLocalFile(){
        // The loop ends only by return or by exception, and each continue goes back to choosing
        // between local and remote dispatch.
        while(true)
        {
            if ( _is_local() )
            {
                // A null result means the local call cannot go ahead now, so the loop starts over
                // and may take the remote path.
                ServantObject _so = _servant_preinvoke("isLocalFile",_opsClass);
                if ( _so == null )
                    continue; // try again
                IResultOperations your_servant =
                   (IResultOperations)_so.servant;
                try
                {
                    return your_servant.isLocalFile();
                }
                finally
                {
                    // Runs whether the servant returns or throws, so each preinvoke is paired with
                    // one postinvoke.
                    _servant_postinvoke(_so);
                }
            }
            else
            {
                InputStream _input = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output;
                    // The true flag asks for a reply; the operation has no arguments, so nothing
                    // is written to the request stream.
                    _output = _request ("isLocalFile",true);
                    _input = _invoke (_output);
                    boolean _result = _input.read_boolean();
                    return _result; 
                }
                catch ( RemarshalException _exception )
                {
                    // The ORB has asked for the request to be sent again, so the next pass builds
                    // a fresh one.
                    continue; // try again
                }
                catch ( ApplicationException _exception )
                {
                    String _name = _exception.getId();
                    // The message joins the fixed text and the exception's repository id with a
                    // semicolon.
                    throw new UNKNOWN("Unexpected User Exception;"+_name);
                }
                finally
                {
                    // _input is still null if _request or _invoke threw, so the release can
                    // receive null.
                    _releaseReply( _input );
                }
            }
        } //while
    } // isLocalFile


    /**
     * return the file location
     */
    public String getFileLocation(){
        while(true)
        {
            if ( _is_local() )
            {
                ServantObject _so = _servant_preinvoke("getFileLocation",_opsClass);
                if ( _so == null )
                    continue; // try again

                IResultOperations your_servant =
                   (IResultOperations)_so.servant;
                try
                {
                     return your_servant.getFileLocation();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
            else
            {
                InputStream _input = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output;
                    _output = _request ("getFileLocation",true);

                    _input = _invoke (_output);
                    // Decoded with IStringHelper, so the location arrives as a wide string.
                    String _result = IStringHelper.read(_input);

                    return _result; 
                }
                catch ( RemarshalException _exception )
                {
                    continue; // try again
                }
                catch ( ApplicationException _exception )
                {
                    String _name = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;"+_name);
                }
                finally
                {
                    _releaseReply( _input );
                }
            }
        } //while
    } // getFileLocation


    /**
     * return the next set of data
     */
    public boolean getNextResults(com.prilenor.one.services.bqservice.idl.ByteContentHolder contents, org.omg.CORBA.IntHolder count){
        while(true)
        {
            if ( _is_local() )
            {
                ServantObject _so = _servant_preinvoke("getNextResults",_opsClass);
                if ( _so == null )
                    continue; // try again

                IResultOperations your_servant =
                   (IResultOperations)_so.servant;
                try
                {
                    // In the local path the servant fills the two holders itself.
                    return your_servant.getNextResults(contents, count);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
            else
            {
                InputStream _input = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output;
                    _output = _request ("getNextResults",true);
                    _input = _invoke (_output);

                    // The reply order matters: the boolean return value comes first, then the out
                    // parameters in declaration order, the byte content and then the count.
                    boolean _result_0 = _input.read_boolean();
                    // The caller's holders are updated in place, so both must be non-null.
                    contents.value = ByteContentHelper.read(_input);
                    // count is an IDL long, read as a signed 32-bit int.
                    count.value = _input.read_long();
                    
                    return _result_0;
                }
                catch ( RemarshalException _exception )
                {
                    continue; // try again
                }
                catch ( ApplicationException _exception )
                {
                    String _name = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;"+_name);
                }
                finally
                {
                    _releaseReply( _input );
                }
            }
        } //while
    } // getNextResults

}
