/*
 * Client-side proxy for the remote IPortalBrowser interface. Each operation either marshals its
 * arguments into a CORBA request and unmarshals the reply, or, when the ORB reports a colocated
 * servant, calls that servant directly through IPortalBrowserOperations. Every method runs the
 * same loop: check _is_local, take the remote or the local path, and start over on a
 * RemarshalException or a null servant from _servant_preinvoke. Arguments go on the wire in
 * declaration order. The only user exception decoded is IBaseException; any other user exception
 * id becomes a CORBA UNKNOWN system exception.
 */
package com.prilenor.one.services.publisher.idl;

public class _IPortalBrowserStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.publisher.idl.IPortalBrowser

{

// Operations interface expected from a colocated servant

public static final Class _opsClass = com.prilenor.one.services.publisher.idl.IPortalBrowserOperations.class;

/**
 * Marshals requestContext and then OID (as an IString), and reads the single string reply with
 * IUuidHelper.
 */
public String getCategoryId (com.prilenor.one.common.idl.IRequestContext requestContext, String OID) throws com.prilenor.one.common.idl.IBaseException

{

// The loop exits only by return or throw. A remarshal request or a refused local call sends
// control back here to choose the path again.
while (true) {

// _is_local asks the object's delegate whether the servant lives in this process; false means the
// call must go through marshalled streams.
if (!_is_local ()) {

// Declared outside the try so the finally block can release it; it is still null if the failure
// happens before _invoke returns.
org.omg.CORBA.portable.InputStream $in = null;

try {

// The true flag asks for a reply, so _invoke below waits for one and returns its stream.
org.omg.CORBA.portable.OutputStream $out = _request ("getCategoryId", true);

// The server reads arguments by position, so this write order (context first, then OID) must match
// the IDL parameter order.
com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IStringHelper.write ($out, OID);

// Sends the request and blocks for the reply. A server-raised user exception arrives as
// ApplicationException and a request to resend as RemarshalException; both are handled below.
$in = _invoke ($out);

String $result = com.prilenor.one.services.publisher.idl.IUuidHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

// The repository id names the IDL exception the server raised and decides which helper can read
// its body from the stream.
String _id = $ex.getId ();

// A match is rebuilt from the exception's own input stream and thrown as the checked
// IBaseException. Any other id is wrapped in UNKNOWN, with the id appended to the message.
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

// Runs on return, on throw and before a retry alike, handing the reply stream back to the ORB each
// time.
_releaseReply ($in);

}

} else {

// Asks the ORB for the colocated servant and checks it against _opsClass; each successful call
// here is paired with the _servant_postinvoke in the finally below.
org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getCategoryId", _opsClass);

// A null result means the local call is not allowed this time, so the loop runs again and may take
// the remote path instead.
if ($so == null)

continue;

// Casting to the operations interface lets the call skip marshalling entirely. Arguments and
// results are therefore passed by Java reference, not copied.
com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

// A plain Java call: an IBaseException from the servant propagates unchanged, and the finally
// block still runs.
return $self.getCategoryId (requestContext, OID);

} finally {

// Releases what _servant_preinvoke acquired, whether the servant returned or threw.
_servant_postinvoke ($so);

}

}

}

} // getCategoryId

/**
 * Same round trip as getCategoryId, with prefetchAdvice placed between the context and the OID.
 * The reply is a whole ICategoryInfo read by its helper.
 */
public com.prilenor.one.services.publisher.idl.ICategoryInfo getCategory (com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String OID) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("getCategory", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.write ($out, prefetchAdvice);

// Here the OID goes through IStringHelper, while getCategoryChildren writes its category OID with
// IUuidHelper. Each write must follow the IDL type declared for that parameter.
com.prilenor.one.services.publisher.idl.IStringHelper.write ($out, OID);

$in = _invoke ($out);

com.prilenor.one.services.publisher.idl.ICategoryInfo $result = com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getCategory", _opsClass);

// As in every method here, a null servant restarts the loop instead of failing the call.
if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

return $self.getCategory (requestContext, prefetchAdvice, OID);

} finally {

_servant_postinvoke ($so);

}

}

}

} // getCategory

/**
 * Six arguments are marshalled in declaration order: context, prefetch advice, the category OID as
 * an IUuid, the subcategory and object filters, then the type OIDs as an IUuid array. The reply is
 * an ISearchResultInfo array.
 */
public com.prilenor.one.services.publisher.idl.ISearchResultInfo[] getCategoryChildren (com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String categoryOID, com.prilenor.one.services.publisher.idl.IBooleanFilter subCategoryFilter, com.prilenor.one.services.publisher.idl.IBooleanFilter objectFilter, String[] objectTypeOIDs) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("getCategoryChildren", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.write ($out, prefetchAdvice);

com.prilenor.one.services.publisher.idl.IUuidHelper.write ($out, categoryOID);

// One helper writes both filters, so the server tells them apart only by position. Swapping these
// two writes would swap the meaning of the filters.
com.prilenor.one.services.publisher.idl.IBooleanFilterHelper.write ($out, subCategoryFilter);

com.prilenor.one.services.publisher.idl.IBooleanFilterHelper.write ($out, objectFilter);

// The whole objectTypeOIDs array is written as one argument after the two filters.
com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write ($out, objectTypeOIDs);

$in = _invoke ($out);

com.prilenor.one.services.publisher.idl.ISearchResultInfo $result[] = com.prilenor.one.services.publisher.idl.ISearchResultInfoArrayHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getCategoryChildren", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

// On this path the servant receives the caller's own arrays and filter objects, so any change the
// servant makes to them is visible to the caller.
return $self.getCategoryChildren (requestContext, prefetchAdvice, categoryOID, subCategoryFilter, objectFilter, objectTypeOIDs);

} finally {

_servant_postinvoke ($so);

}

}

}

} // getCategoryChildren

/**
 * Fetches one IPortalObject. Its OID is written as an IUuid after the context and prefetch advice.
 */
public com.prilenor.one.services.publisher.idl.IPortalObject getObjectByUuid (com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String objectOID) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("getObjectByUuid", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.write ($out, prefetchAdvice);

com.prilenor.one.services.publisher.idl.IUuidHelper.write ($out, objectOID);

$in = _invoke ($out);

com.prilenor.one.services.publisher.idl.IPortalObject $result = com.prilenor.one.services.publisher.idl.IPortalObjectHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getObjectByUuid", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

return $self.getObjectByUuid (requestContext, prefetchAdvice, objectOID);

} finally {

_servant_postinvoke ($so);

}

}

}

} // getObjectByUuid

/**
 * Array form of getObjectByUuid: the OIDs travel as a single IUuid array, and the reply is read as
 * one IPortalObject array.
 */
public com.prilenor.one.services.publisher.idl.IPortalObject[] getObjectsByUuid (com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String[] objectOIDs) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("getObjectsByUuid", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.write ($out, prefetchAdvice);

com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write ($out, objectOIDs);

$in = _invoke ($out);

com.prilenor.one.services.publisher.idl.IPortalObject $result[] = com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getObjectsByUuid", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

// Returns the servant's own array; unlike the remote path, no new array is unmarshalled, so the
// caller and the servant hold the same array.
return $self.getObjectsByUuid (requestContext, prefetchAdvice, objectOIDs);

} finally {

_servant_postinvoke ($so);

}

}

}

} // getObjectsByUuid

/**
 * Like getObjectByUuid, with an IPortalEntityType written last as expectedType.
 */
public com.prilenor.one.services.publisher.idl.IPortalObject getObjectByUuidAndType (com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String OID, com.prilenor.one.services.publisher.idl.IPortalEntityType expectedType) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("getObjectByUuidAndType", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.write ($out, prefetchAdvice);

com.prilenor.one.services.publisher.idl.IUuidHelper.write ($out, OID);

// expectedType has to follow the OID because the server reads the arguments by position.
com.prilenor.one.services.publisher.idl.IPortalEntityTypeHelper.write ($out, expectedType);

$in = _invoke ($out);

com.prilenor.one.services.publisher.idl.IPortalObject $result = com.prilenor.one.services.publisher.idl.IPortalObjectHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getObjectByUuidAndType", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

return $self.getObjectByUuidAndType (requestContext, prefetchAdvice, OID, expectedType);

} finally {

_servant_postinvoke ($so);

}

}

}

} // getObjectByUuidAndType

/**
 * Array form of getObjectByUuidAndType: several OIDs go as one IUuid array, followed by a single
 * expectedType for the whole request.
 */
public com.prilenor.one.services.publisher.idl.IPortalObject[] getObjectsByUuidAndType (com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String[] OIDs, com.prilenor.one.services.publisher.idl.IPortalEntityType expectedType) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("getObjectsByUuidAndType", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.write ($out, prefetchAdvice);

com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write ($out, OIDs);

com.prilenor.one.services.publisher.idl.IPortalEntityTypeHelper.write ($out, expectedType);

$in = _invoke ($out);

com.prilenor.one.services.publisher.idl.IPortalObject $result[] = com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getObjectsByUuidAndType", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

return $self.getObjectsByUuidAndType (requestContext, prefetchAdvice, OIDs, expectedType);

} finally {

_servant_postinvoke ($so);

}

}

}

} // getObjectsByUuidAndType

/**
 * Sends path and mimeType after the context and advice. It reads back an IPortalObject array
 * rather than a single object, so callers get an array despite the singular name.
 */
public com.prilenor.one.services.publisher.idl.IPortalObject[] getObjectByPathAndType (com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String path, String mimeType) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("getObjectByPathAndType", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.write ($out, prefetchAdvice);

com.prilenor.one.services.publisher.idl.IStringHelper.write ($out, path);

com.prilenor.one.services.publisher.idl.IUuidHelper.write ($out, mimeType);

$in = _invoke ($out);

com.prilenor.one.services.publisher.idl.IPortalObject $result[] = com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getObjectByPathAndType", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

return $self.getObjectByPathAndType (requestContext, prefetchAdvice, path, mimeType);

} finally {

_servant_postinvoke ($so);

}

}

}

} // getObjectByPathAndType

/**
 * Marshals one ISearchDescriptorInfo after the context and advice. The reply uses the same
 * ISearchResultInfo array type as getCategoryChildren.
 */
public com.prilenor.one.services.publisher.idl.ISearchResultInfo[] search (com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo searchDescriptor) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("search", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IPrefetchAdviceHelper.write ($out, prefetchAdvice);

com.prilenor.one.services.publisher.idl.ISearchDescriptorInfoHelper.write ($out, searchDescriptor);

$in = _invoke ($out);

com.prilenor.one.services.publisher.idl.ISearchResultInfo $result[] = com.prilenor.one.services.publisher.idl.ISearchResultInfoArrayHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("search", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

return $self.search (requestContext, prefetchAdvice, searchDescriptor);

} finally {

_servant_postinvoke ($so);

}

}

}

} // search

/**
 * A void operation. It is still sent as a two-way request, so an IBaseException raised on the
 * server reaches the caller.
 */
public void move (com.prilenor.one.common.idl.IRequestContext requestContext, String sourceOID, String targetCategoryOID) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("move", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IUuidHelper.write ($out, sourceOID);

com.prilenor.one.services.publisher.idl.IUuidHelper.write ($out, targetCategoryOID);

// The reply carries no result. It is fetched only so that exceptions surface, then released in the
// finally block.
$in = _invoke ($out);

// Without this return the loop would go round and send the request a second time.
return;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("move", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

$self.move (requestContext, sourceOID, targetCategoryOID);

// Needed for the same reason on the local path: without it, control would leave the try and the
// loop would call the servant again.
return;

} finally {

_servant_postinvoke ($so);

}

}

}

} // move

/**
 * Sends the source object's OID as an IUuid and the target category name and description as
 * IStrings. It returns the string that IUuidHelper reads from the reply.
 */
public String link (com.prilenor.one.common.idl.IRequestContext requestContext, String sourceObjectUuid, String targetCategoryName, String linkDescription) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("link", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IUuidHelper.write ($out, sourceObjectUuid);

com.prilenor.one.services.publisher.idl.IStringHelper.write ($out, targetCategoryName);

com.prilenor.one.services.publisher.idl.IStringHelper.write ($out, linkDescription);

$in = _invoke ($out);

String $result = com.prilenor.one.services.publisher.idl.IUuidHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("link", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

return $self.link (requestContext, sourceObjectUuid, targetCategoryName, linkDescription);

} finally {

_servant_postinvoke ($so);

}

}

}

} // link

/**
 * Sends an attribute name and a value, both as IStrings, and returns the string array read with
 * IUuidArrayHelper.
 */
public String[] getObjectIDListByAttribute (com.prilenor.one.common.idl.IRequestContext requestContext, String attrName, String value) throws com.prilenor.one.common.idl.IBaseException

{

while (true) {

if (!_is_local ()) {

org.omg.CORBA.portable.InputStream $in = null;

try {

org.omg.CORBA.portable.OutputStream $out = _request ("getObjectIDListByAttribute", true);

com.prilenor.one.services.publisher.idl.IRequestContextHelper.write ($out, requestContext);

com.prilenor.one.services.publisher.idl.IStringHelper.write ($out, attrName);

com.prilenor.one.services.publisher.idl.IStringHelper.write ($out, value);

$in = _invoke ($out);

String $result[] = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read ($in);

return $result;

} catch (org.omg.CORBA.portable.ApplicationException $ex) {

String _id = $ex.getId ();

if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))

throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());

else

throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);

} catch (org.omg.CORBA.portable.RemarshalException $rm) {

// retry the request

} finally {

_releaseReply ($in);

}

} else {

org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getObjectIDListByAttribute", _opsClass);

if ($so == null)

continue;

com.prilenor.one.services.publisher.idl.IPortalBrowserOperations $self = (com.prilenor.one.services.publisher.idl.IPortalBrowserOperations) $so.servant;

try {

return $self.getObjectIDListByAttribute (requestContext, attrName, value);

} finally {

_servant_postinvoke ($so);

}

}

}

} // getObjectIDListByAttribute

// Type-specific CORBA::Object operations

public static final String[] _interfaces = {

"IDL:com/prilenor/one/services/publisher/idl/IPortalBrowser:1.0"};

/**
 * Implements ObjectImpl's abstract _ids by returning the repository id list above, whose one entry
 * names the IPortalBrowser IDL interface.
 */
public String[] _ids ()

{ return _interfaces; }

} // class _IPortalBrowserStub
