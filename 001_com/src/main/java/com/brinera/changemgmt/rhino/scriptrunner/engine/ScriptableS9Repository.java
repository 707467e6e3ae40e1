/*
 * Exposes an S9Repository to Rhino scripts. Each js_ method unwraps its JavaScript arguments and
 * packs four things into a Request: the delegate, a method name, an argument array and a
 * parameter-type array. It passes that Request to this wrapper's own ExecutionThread and casts
 * what executeRequest returns to the expected type. Methods rethrow selected checked exceptions
 * from executeRequest unchanged and wrap the rest in ImpactManagerRuntimeException. Optional
 * script arguments are told apart by checking for Undefined or null, which picks the matching
 * repository overload. js_close shuts the thread and clears the open flag, after which member
 * lookup through get fails once the inherited hasStarted flag is set.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.rhino.RhinoException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;
import com.brinera.changemgmt.transformer.service.DataModelSection;
import com.brinera.changemgmt.util.service.S9Repository;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class ScriptableS9Repository extends ScriptableFunctionExportObject
{

	/**
	 * Target of every Request built here. The repository method is chosen by a name string plus a
	 * Class array, so each pair must match an S9Repository signature exactly; the compiler cannot
	 * check them.
	 */
	private S9Repository instance;
	/**
	 * One ExecutionThread per wrapper, created in the constructor and closed by js_close; every
	 * repository call in this class goes through it.
	 */
	private ExecutionThread thread;
	/**
	 * Read by get and js_close; in this class it only ever changes from true to false.
	 */
	private boolean isRepositoryOpen; // set to true initially, false after close()
	/**
	 * public constructor
	 * @param repository the repository all calls are delegated to
	 */
	public ScriptableS9Repository(S9Repository repository)
	{
		instance = repository;
		// Because each wrapper gets a fresh thread, closing one wrapper stops only its own thread.
		thread = new ExecutionThread();
		isRepositoryOpen = true;
	}
	
	/*
	 *  @return the JavaScriptObject's name
	 */
	@Override
	public String getClassName()
	{
		// Class name Rhino reports for this object.
		return "ScriptableS9Repository";
	}

	/**
	 * throws an exception if the repository has been closed,
	 * otherwise looks up the member
	 * @param name  the member's name
	 * @param start the object
	 */
	@Override
	public Object get(String name, Scriptable start)
	{
		// The check runs before any member lookup. A script touching a method of a closed wrapper
		// therefore fails on the lookup itself, before any Request is built.
		isRepositoryOpenEx();
		return super.get(name, start);
	}
	
	private void isRepositoryOpenEx() {
		// Both conditions must hold to throw. A closed wrapper whose inherited hasStarted flag is
		// still false lets lookups through.
		if(! isRepositoryOpen && hasStarted) {
			String msg = "The repository has been closed, no more operations can be called on this instance.";
			throw new ImpactManagerRuntimeException (msg, new BaseException(msg));
		}
	}

	// JavaScript interface, calls synchronized interface through ExecutionThread

	public Boolean js_isFolder(String folderPath) throws InterruptedException {

		try {
			// The Class array selects isFolder(String). Only InterruptedException leaves
			// unwrapped, so a script-level interrupt can still stop the caller.
			return ((Boolean )thread.executeRequest
					(new Request
							(instance, "isFolder", new Object []{folderPath}, 
									new Class []{String.class}
							)
					));
		}
		catch(Exception E) {
			if(E instanceof InterruptedException) {
				throw (InterruptedException )E;
			}
			throw new ImpactManagerRuntimeException (E);
		}
	}


	public Boolean js_isFile(String filePath) throws InterruptedException {
		try {
			return ((Boolean )thread.executeRequest
					(new Request(instance, "isFile",
							new Object[] {filePath},
							new Class[] {String.class}
					)));
		}
		catch(Exception E){
			if(E instanceof InterruptedException) throw (InterruptedException) E;
			throw new ImpactManagerRuntimeException(E);
		}
	}


	public List js_findFiles(String toFind, Object folderUuid, Boolean includeSubfolders)

	throws InterruptedException, SQLException, FinderException {
		// The argument is unwrapped before the try, but the cast to Uuid happens inside it. A
		// folder argument that is not a Uuid therefore arrives as a ClassCastException wrapped in
		// ImpactManagerRuntimeException.
		Object jsoFolderUuid = ScriptableBqyNode.unwrapNativeJsObject(folderUuid);
		try {
			return ((List )thread.executeRequest
					(new Request(instance, "findFiles",

							new Object[] {toFind, (Uuid )jsoFolderUuid, includeSubfolders},

							new Class[] {String.class, Uuid.class, Boolean.TYPE}
					)));
		}
		catch(Exception E) {

			// Only InterruptedException is rethrown here; SQLException and FinderException from
			// the request leave wrapped like any other failure.
			if(E instanceof InterruptedException) throw (InterruptedException) E;

			throw new ImpactManagerRuntimeException(E);

		}
	}
	
	public String js_getPathForUuid(String fileUuid)
	throws SQLException, FinderException

	{
		try {
			return ((String )thread.executeRequest
					(new Request(instance, "getPathForUuid",
							new Object[] {fileUuid },
							new Class[] {String.class}
					)));
		}
		catch(Exception E) {

			// InterruptedException is not among the rethrown types, so an interrupt here reaches
			// the caller wrapped. findIncludeFileUuid calls this method first to get the
			// referencing script's path.
			if(E instanceof SQLException) throw (SQLException) E;
			if(E instanceof FinderException) throw (FinderException) E;
			throw new ImpactManagerRuntimeException(E);
		}
		
	}
	
	public String js_getNameForUuid(String fileUuid)
	throws SQLException, FinderException
	
	{
		try {
			return ((String )thread.executeRequest
					(new Request(instance, "getNameForUuid",
							new Object[] {fileUuid },
							new Class[] {String.class}
					)));
		}
		catch(Exception E) {
		
			// Same exception mapping as js_getPathForUuid.
			if(E instanceof SQLException) throw (SQLException) E;
			if(E instanceof FinderException) throw (FinderException) E;
			throw new ImpactManagerRuntimeException(E);
		}
		
	}
	
	public Uuid js_getFileUuid(String filePath) 
	throws BaseException, InterruptedException {
		try{
			return((Uuid ) thread.executeRequest
					(new Request(instance, "getFileUuid",
							new Object[] {filePath}, 
							new Class[] {String.class}
					)
					));
		}
		catch(Exception E) {
			
			// BaseException propagates unwrapped. findIncludeFileUuid only catches
			// ImpactManagerRuntimeException around calls to this method, so a BaseException ends
			// its search at once.
			if(E instanceof BaseException) throw (BaseException ) E;
			if(E instanceof InterruptedException) throw (InterruptedException ) E;
			throw new ImpactManagerRuntimeException(E);
		}
	}
	
	public String[] js_getSubfolderPathsFor(String folder, Object includeIndirectDescendants) {	
				
		// Anything that is not a Boolean, such as undefined, null or the number 1, is sent as
		// false.
		Boolean argIncldIndDesc = Boolean.FALSE;
		
		if (includeIndirectDescendants instanceof Boolean)
			argIncldIndDesc = (Boolean )includeIndirectDescendants;
		
		try {
			return ((String [] )thread.executeRequest
					(new Request(instance, "getSubfolderPathsFor",
							new Object[] {folder, argIncldIndDesc},
							new Class[] {String.class, Boolean.TYPE}
					)));
		}
		catch(Exception E) {
		
			// No checked type is rethrown here: every failure, interrupts included, becomes
			// ImpactManagerRuntimeException.
			throw new ImpactManagerRuntimeException (E);
		}
	}
	
	public String[] js_getFolderContentsFor(String folder,  Object includeIndirectDescendants){
		
		// Same defaulting as js_getSubfolderPathsFor: only a real Boolean is passed through.
		Boolean argIncldIndDesc = Boolean.FALSE;
		
		if (includeIndirectDescendants instanceof Boolean)
			argIncldIndDesc = (Boolean )includeIndirectDescendants;
		
		try {
			return ((String [] )thread.executeRequest
					(new Request(instance, "getFolderContentsFor",
							new Object[] {folder, argIncldIndDesc},
							new Class[] {String.class, Boolean.TYPE}
					)));
		}
		catch(Exception E) {
			
			throw new ImpactManagerRuntimeException (E);
		}

	}
	
	
	public Uuid js_getFolderUuid(String folderPath)
	throws BaseException, InterruptedException {
		try{
			return((Uuid ) thread.executeRequest
					(new Request(instance, "getFolderUuid", 
						new Object[] {folderPath}, 
							new Class[] {String.class}
					)
					));
		}
		catch(Exception E) {
			
			if(E instanceof BaseException) throw (BaseException ) E;
			if(E instanceof InterruptedException) throw (InterruptedException ) E;
			throw new ImpactManagerRuntimeException(E);
		}
	}
	
	public File js_convertBqyFileToUnicode(Object file, 
			Integer serverCodeset
			) throws BaseException, RhinoException,
			InterruptedException {
		
		// The cast to File happens inside the try. serverCodeset travels boxed, while Integer.TYPE
		// selects the overload taking a primitive int.
		Object jsoFile = ScriptableBqyNode.unwrapNativeJsObject(file);

			try {
			return((File) thread.executeRequest(new Request(instance, 
					"convertBqyFileToUnicode", 
						new Object [] {(File ) jsoFile, serverCodeset},
							new Class [] {File.class, Integer.TYPE}
							)
			));
		} catch (Exception E) {
			if (E instanceof BaseException) throw (BaseException )E;
			if (E instanceof InterruptedException ) throw (InterruptedException ) E;
			throw new ImpactManagerRuntimeException (E);
		}
	
		}
		
	
	public File js_retrieveFile(String path, 
			Object version
			)  throws BaseException, IOException, InterruptedException{
				
				// without a version argument the single-argument variant is called
				if(version instanceof Undefined){
			
				// This branch is taken only for Undefined, i.e. an omitted argument; an explicit
				// null version goes to the two-argument branch instead.
				try{
					return ((File )thread.executeRequest
							(new Request
									(instance, "retrieveFile", 
											new Object[] {path},
									new Class[]{String.class}
								)));
				}
				catch(Exception E){
					if(E instanceof BaseException) throw (BaseException)E;
					if(E instanceof IOException) throw (IOException )E;
					if(E instanceof InterruptedException) throw (InterruptedException ) E;
					throw new ImpactManagerRuntimeException(E);
				}
		}else{
			
			// A numeric unwrapped version is passed as an int to the retrieveFile(String, int) overload.
			Object jsoVersion = ScriptableBqyNode.unwrapNativeJsObject(version);
			// intValue drops any fraction, so 2.7 becomes 2. A value that is not a Number is
			// passed on unchanged against the int parameter type.
			if (jsoVersion instanceof Number)
				jsoVersion = Integer.valueOf(((Number) jsoVersion).intValue());
			try{
				return ((File )thread.executeRequest
						(new Request
								(instance, "retrieveFile", 
										new Object[] {path, jsoVersion},
										new Class[]{String.class, Integer.TYPE}
										)
				)
				);
			}
			catch(Exception E) {
				if(E instanceof BaseException) throw (BaseException )E;
				if(E instanceof IOException ) throw (IOException ) E;
				if(E instanceof InterruptedException ) throw (InterruptedException )E;
				throw new ImpactManagerRuntimeException(E);
			}
		}
		
	}
	
	
		public Object js_retrieveVersionedDocument(String path)
		throws BaseException, InterruptedException
		
	{
			try {
			// The result is returned as a plain Object, so its type is whatever the repository
			// method produced.
			return(thread.executeRequest(new Request(instance, 
				"retrieveVersionedDocument", new Object [] {path},
			new Class [] {String.class}
			)
			));
		}
		catch (Exception E) {
			
			if(E instanceof BaseException) throw (BaseException ) E;
			if(E instanceof InterruptedException) throw (InterruptedException) E;
			throw new ImpactManagerRuntimeException ( E);
			
		}
		
	}

	
		public Integer js_addVersion(String path, Object file, String comment, 
				Object prevPairs, Object currPairs
				) throws BaseException, InterruptedException { 
			
			// The file is unwrapped once here and cast to File inside whichever try runs.
			Object jsoFile = ScriptableBqyNode.unwrapNativeJsObject(file);
			
			// Picks one of three addVersion overloads. Without prevPairs the three-argument form
			// runs and currPairs is ignored even when given; prevPairs alone gives four arguments,
			// and both give five.
			if ((prevPairs == null) || 
					 (prevPairs instanceof Undefined)) {
				try {
					return ((Integer )thread.executeRequest
							(new Request(instance, "addVersion",
									new Object[] {path, (File ) jsoFile, comment},
									new Class[]{String.class, File.class,String.class}
					
									)));
				}
				catch(Exception E) {
					
					if(E instanceof BaseException) throw (BaseException) E;
					if(E instanceof InterruptedException) throw (InterruptedException ) E;
					throw new ImpactManagerRuntimeException(E);
					
				}
			}
				
				
				// Reached only with a non-null, defined prevPairs, so unwrapSectionOcePairs either
				// returns an array here or throws.
				SectionOCEPair [] prevOCEs = unwrapSectionOcePairs (prevPairs, "previous version oce pairs");
					
					if (currPairs == null || currPairs instanceof Undefined) {
						try {
							return ((Integer) thread.executeRequest
									(new Request
											(instance, "addVersion", new Object[] {
													path, (File ) jsoFile, comment, prevOCEs
											},
													new Class[] {String.class, File.class, String.class, SectionOCEPair[].class}
													)));
						} catch (Exception E) {
							if (E instanceof BaseException) throw (BaseException ) E;
							if (E instanceof InterruptedException) throw (InterruptedException ) E;
							throw new ImpactManagerRuntimeException ( E);
						}
					}

					// Likewise non-null and defined here, so currOCEs is never null in the
					// five-argument call.
					SectionOCEPair [] currOCEs = unwrapSectionOcePairs(currPairs, "current version oce pairs");
					
						try {
							return ((Integer )thread.executeRequest
									(new Request
											(instance, "addVersion",
													new Object[] {path, (File ) jsoFile, comment, prevOCEs, currOCEs},
													new Class[] {String.class, File.class, String.class, SectionOCEPair[].class, SectionOCEPair[].class}
													)));
						}
						catch(Exception E) {
							if(E instanceof BaseException) throw (BaseException ) E;
							if(E instanceof InterruptedException) throw (InterruptedException ) E;
							throw new ImpactManagerRuntimeException (E);
						}
					
				}
		
		private SectionOCEPair [] unwrapSectionOcePairs(Object pairs, String which){
			// Null or undefined maps to null. Otherwise the unwrapped value must be a
			// SectionOCEPair array, and both failures, an unwrap error or a wrong type, throw with
			// the message "Invalid argument: " plus which, e.g. "Invalid argument: new oce pairs".
			if (pairs == null || pairs instanceof Undefined)
				return null;
			
			String thrown = "Invalid argument: " + which;
			Object jsoPrevPairs;
			
			try {
				jsoPrevPairs = ScriptableBqyNode.unwrapNativeJsObject(pairs, SectionOCEPair.class);
			}
			catch (ImpactManagerRuntimeException E) {
				// The unwrap cause is only logged; the new exception carries the message alone,
				// not the cause.
				log.warn(thrown, E);
				throw new ImpactManagerRuntimeException (thrown);
			}
			
			if (jsoPrevPairs instanceof SectionOCEPair [] )
					return (SectionOCEPair [] ) jsoPrevPairs;
			else
				throw new ImpactManagerRuntimeException(thrown);
					
			}

	
	public Uuid js_publishBqy(
			Object file,
			String name, String description, Object locationArgument, Boolean overwrite, 
			String repositoryCategory, Object oces
				) throws BaseException, InterruptedException {
		
		Object jsoFile = ScriptableBqyNode.unwrapNativeJsObject(file);
		
		Object jsoLocationArgument = ScriptableBqyNode.unwrapNativeJsObject(locationArgument);
		
		// When oces is omitted this yields null, and null is then passed as the pairs argument of
		// publishBqyFile.
		SectionOCEPair [] jsoOces = unwrapSectionOcePairs(oces, "new oce pairs");
		
		// a location given as a string is turned into a Uuid
		if (jsoLocationArgument instanceof String)
			
			jsoLocationArgument = new Uuid((String ) jsoLocationArgument);
		
		try {
			// Calls publishBqyFile. overwrite travels as a Boolean object against a primitive
			// boolean parameter type.
			return((Uuid ) thread.executeRequest
					(new Request(instance, "publishBqyFile",
							new Object[] {(File ) jsoFile, name, description, (Uuid )jsoLocationArgument,
													overwrite,repositoryCategory, jsoOces},
									
							new Class[] {File.class, String.class, String.class, Uuid.class, Boolean.TYPE,
									String.class, SectionOCEPair [].class}
					)));
					}
					catch(Exception E) {
					if(E instanceof BaseException) throw (BaseException)E;
					if(E instanceof InterruptedException) throw (InterruptedException) E;
					
					throw new ImpactManagerRuntimeException(E);
					
		}}

	public SectionOCEPair [] js_remapOCEs(Object oldPairs,
			Object transformerMap,
			Object filterCriterion, String newCodeset, Integer tweaks, Object newDataModelSection,
			Object newPairs)
				throws SQLException, BaseException, InterruptedException, DomException {
		// Either pair array may come back null when the script omits it. The other three objects
		// are only unwrapped here; their casts happen inside the try, so a wrong type arrives as a
		// wrapped ClassCastException.
		SectionOCEPair [] jsOldPairs = unwrapSectionOcePairs(oldPairs,"old oce pairs");
		Object jsTransformerMap = ScriptableBqyNode.unwrapNativeJsObject(transformerMap);
		Object jsFilterCriterion = ScriptableBqyNode.unwrapNativeJsObject(filterCriterion);
		Object jsNewDataModelSection = ScriptableBqyNode.unwrapNativeJsObject(newDataModelSection);
		SectionOCEPair [] jsNewPairs = unwrapSectionOcePairs(newPairs,"new oce pairs");
		
		try {
			return((SectionOCEPair [] ) thread.executeRequest
					(new Request(instance, "remapOCEs",
							new Object[] {jsOldPairs, (BqyDocument ) jsTransformerMap,
					(Collection) jsFilterCriterion, newCodeset, tweaks, (DataModelSection ) jsNewDataModelSection,
									jsNewPairs},
					new Class [] {SectionOCEPair [].class, BqyDocument.class, Collection.class, String.class, 
							Integer.TYPE, DataModelSection.class, SectionOCEPair [].class}
					)));
		}
		catch(Exception E) {
			
			// Only BaseException and InterruptedException are rethrown; SQLException and
			// DomException from the request leave wrapped.
			if(E instanceof BaseException) throw (BaseException)E;
			if(E instanceof InterruptedException) throw (InterruptedException) E;
			
			throw new ImpactManagerRuntimeException ( E);
		}
	}
	
	public void js_close(){
		// Repeat calls return early, so close is sent to the repository at most once. This holds
		// even when the first attempt failed, because the finally block clears the flag either
		// way.
		if (!isRepositoryOpen)
			return;
		
		try {
			
			thread.executeRequest(new Request(
			instance, "close", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
			
		}
		catch(Exception E) {
			
			throw new ImpactManagerRuntimeException (

					E);
		}
		finally {
			
			// Runs whether or not the close request succeeded. The thread is stopped and the
			// wrapper marked closed even while the wrapped exception propagates.
			thread.close();
			isRepositoryOpen = false;
		}
	}
	
	public void js_interrupt() {
		try {
			
			// Sent through the same ExecutionThread as every other call. This method does not test
			// isRepositoryOpen itself; scripts reach it through get, which does.
			thread.executeRequest(new Request(
			instance, "interrupt", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
			
		}
		catch(Exception E) {
			
			throw new ImpactManagerRuntimeException (

					E);
		}
	
		
	}
	
	public Uuid js_changeToFolder(String path) 
	throws BaseException {
		try {
			
			// Only BaseException is rethrown; an interrupt here is wrapped in
			// ImpactManagerRuntimeException.
			return (Uuid ) thread.executeRequest
					(new Request(instance, "changeToFolder",
							new Object [] {path},
							new Class[] {String.class}
							));
						
		}
		catch(Exception E){
			
			if(E instanceof BaseException ) throw (BaseException )E;
			throw new ImpactManagerRuntimeException(E);
		}
	}
	
	public Boolean js_folderExists(String path) throws BaseException{
		try{
			
			// Same mapping as js_changeToFolder: BaseException unwrapped, everything else wrapped.
			return (Boolean )thread.executeRequest(new Request (instance, "folderExists", new Object[] {path},

					new Class[] {String.class}		
					)
			);
		}
		catch(Exception E){
			if(E instanceof BaseException) throw (BaseException)E;
			throw new ImpactManagerRuntimeException (E);
		}
		
	}
	
	
	public String js_getCurrentFolder() throws BaseException  {
		try{
			
			// The EMPTY_PARAMS and EMPTY_PARAM_TYPES constants select the no-argument overload.
			return (String )thread.executeRequest(new Request(instance, "getCurrentFolder", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
			
		}
		catch(Exception E) {
			
			if(E instanceof BaseException) throw (BaseException) E;
			throw new ImpactManagerRuntimeException (E);
		}

	}		
	
	public void js_makeFolder(String folderPath, Object description, Object recursive)
			throws BaseException {

		// Logs the raw argument types Rhino delivered before any validation, which helps when a
		// script passes an unexpected type.
		log.debug("js_makeFolder() -- descriptionObject has type " + (description == null ? "null" : description.getClass().getName()));
		log.debug("js_makeFolder() -- recursiveObject has type " + recursive.getClass().getName());
		
		String arg1 ="";
		Boolean arg2 = Boolean.FALSE;
		// A String description is kept, and null or undefined leave the empty string. Any other
		// type, e.g. a number, raises BaseException naming that type before any request is made.
		if (description instanceof String)

			arg1 = (String )ScriptableBqyNode.unwrapNativeJsObject(description);
		else if (description != null && description instanceof Undefined == false)
		throw new BaseException(
			
				"If specified, the second parameter (description) of makeFolder() " +
				"must be null or a string, not " + description.getClass().getName());
								
				// A Boolean recursive is used and undefined keeps false; any other type raises
				// BaseException before any request is made.
				if (recursive instanceof Boolean)
		arg2 = (Boolean )ScriptableBqyNode.unwrapNativeJsObject(recursive);				
				else if (recursive instanceof Undefined == false)
					throw new BaseException(
					
							"If specified, the third parameter (recursive) of makeFolder() " +
							"must be a boolean, not " + recursive.getClass().getName());
			
		log.debug("js_makeFolder() -- folderPath = '" + folderPath + 
				
				"' description = '" + arg1 + "' recursive = " + arg2);
		
		try {

			// The result of makeFolder is discarded; only its exceptions matter here.
			thread.executeRequest(new Request(instance, "makeFolder", 
								new Object[] {folderPath, arg1, arg2},

							new Class[] {String.class, String.class, Boolean.TYPE}
					));
			
	}
	catch(Exception E) {
		
		if(E instanceof BaseException) throw (BaseException) E; 
		throw new ImpactManagerRuntimeException (

				E);
	}
	
}

/**
Return keywords found by the harvester.

<p>
Possible parameter combinations are as follows:
<ul>
<li><code>findKeywordsFromHarvester()</code>
<li><code>findKeywordsFromHarvester(startDate, endDate)</code>
<li><code>findKeywordsFromHarvester(uuid, startDate, endDate)</code>
<li><code>findKeywordsFromHarvester(uuids, startDate, endDate)</code>
</ul>

<p>
where <code>startDate</code> and <code>endDate</code> are numbers of
milliseconds; any other value counts as no date;
<code>uuid</code> is a single document UUID as a <code>String</code>;
and <code>uuids</code> is an array of document UUIDs.

@param uuidOrStartDate document UUID or array of UUIDs, or the start date
@param startOrEndDate start date, or the end date
@param endDateObject end date
@return the wrapped collection returned by the repository
@throws SQLException in case of a database failure
@throws InterruptedException for an interrupt during a long operation
*/

public Object 
		js_findKeywordsFromHarvester(Object uuidOrStartDate, Object startOrEndDate, 
			Object endDateObject)
			throws SQLException, InterruptedException {

	Collection occurrences;
	
	Object uuidOrStart = uuidOrStartDate;
	Object startOrEnd = startOrEndDate;
	Object endDate = endDateObject;
	
	// The no-argument form needs all three arguments undefined. With only the first undefined, the
	// call falls to the last branch. There undefined becomes a null start date, so (undefined,
	// 5000.0) queries with start null and end Date(5000).
	if (uuidOrStart instanceof Undefined && startOrEnd instanceof Undefined && endDate instanceof Undefined) {
		log.debug("findKeywordsFromHarvester()");
		
		try {
			occurrences = (Collection)thread.executeRequest(new Request(instance,
					"findKeywordsFromHarvester", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception E) {
			if (E instanceof SQLException) {
				throw (SQLException )E;
			}
			else if (E instanceof InterruptedException) {
				throw (InterruptedException )E;
			}
			else {
				throw new ImpactManagerRuntimeException(E);
			}
		}

		
	}
	
	// js_findKeywordsFromHarvester(uuid, startDate, endDate)
	else if (uuidOrStart instanceof String) {
		// String is tested before NativeArray, so a single uuid string never reaches the array
		// branch. A number or null first argument falls through to the date-only branch.
		log.debug("findKeywordsFromHarvester(uuid, startDate, endDate)");
		String uuid = (String ) uuidOrStart;
				
		Date startDate = retrieveDate(startOrEnd);
		Date endDateParam = retrieveDate(endDate);
		
		log.debug("uuid:      " + uuid);
		log.debug("startDate: " + startDate);
		log.debug("endDate:   " + endDateParam);
		
		try {
			occurrences = (Collection)thread.executeRequest(new Request(instance,
					"findKeywordsFromHarvester", new Object[] { uuid, startDate, endDateParam },
					new Class[] { java.lang.String.class, Date.class, Date.class } ));
		} catch (Exception E) {
			if (E instanceof SQLException) {
				throw (SQLException )E;
			}
			else if (E instanceof InterruptedException) {
				throw (InterruptedException )E;
			}
			else {
				throw new ImpactManagerRuntimeException(E);
			}
		}
		
	// js_findKeywordsFromHarvester(uuids, startDate, endDate)
	} else if (uuidOrStart instanceof NativeArray) {
		log.debug("findKeywordsFromHarvester(uuids, startDate, endDate)");
		// This cast sits outside the try, so an unwrapped array that is not a Collection throws
		// ClassCastException directly, unwrapped.
		Collection uuids = (Collection) ScriptableBqyNode.unwrapNativeJsObject(uuidOrStart);
		
		Date startDate = retrieveDate(startOrEnd);
		Date endDateParam = retrieveDate(endDate);
		
		log.debug("uuids:     " + uuids);
		log.debug("startDate: " + startDate);
		log.debug("endDate:   " + endDateParam);
		
		try {
			occurrences = (Collection)thread.executeRequest(new Request(instance,
					"findKeywordsFromHarvester", new Object[] { uuids, startDate, endDateParam },
					new Class[] { java.util.Collection.class, Date.class, Date.class } ));
		} catch (Exception E) {
			if (E instanceof SQLException) {
				throw (SQLException )E;
			}
			else if (E instanceof InterruptedException) {
				throw (InterruptedException )E;
			}
			else {
				throw new ImpactManagerRuntimeException(E);
			}
		}
	}
	// js_findKeywordsFromHarvester(startDate, endDate)
	else {
		log.debug("findKeywordsFromHarvester(startDate, endDate)");
		// In this branch the first two arguments are the dates and endDateObject is ignored.
		Date startDate = retrieveDate(uuidOrStart);
		Date endDateParam = retrieveDate(startOrEnd);

		log.debug("startDate: " + startDate);
		log.debug("endDate:   " + endDateParam);
		
		try {
			occurrences = (Collection)thread.executeRequest(new Request(instance,
					"findKeywordsFromHarvester", new Object[] { startDate, endDateParam },
					new Class[] { Date.class, Date.class } ));
		} catch (Exception E) {
			if (E instanceof SQLException) {
				throw (SQLException )E;
			}
			else if (E instanceof InterruptedException) {
				throw (InterruptedException )E;
			}
			else {
				throw new ImpactManagerRuntimeException(E);
			}
		}
	}
	
	// Each branch either assigns occurrences or throws, so it is always set here. The Java
	// collection is wrapped back for script use.
	return ScriptableBqyNode.wrapNativeJavaObject(occurrences);
}

	private Date retrieveDate(Object dateParam) {

		Date theDate = null;
		// Only a Double becomes a Date, read as milliseconds; longValue drops any fraction, so
		// 1000.9 gives Date(1000). Every other value, including an Integer or a String, yields
		// null.
		if (dateParam instanceof Double) {
			theDate = new Date (((Double )dateParam).longValue());			
		}
		return theDate;
	}

/**
Given the path to an include file referenced by a script,
returns the corresponding file's uuid.
If the <code>pathOrName</code> parameter neither starts with "/" nor contains ":",
it is treated as a relative path; this method then tries to find the file
in the folder holding the script that references it, and if not found,
under the script repository path.

@param uuid the uuid of the referencing script
@param pathOrName the path of the include file requested
@return the uuid of the include file, or null if a relative path was not found
@throws SQLException for any database error
@throws FinderException if the script path cannot be found
@throws BaseException for any other database, file, or security error
@throws InterruptedException for an interrupt during a long operation
*/
	
	public Uuid findIncludeFileUuid(String uuid, String pathOrName)
		throws InterruptedException, BaseException, SQLException, FinderException {
		
		// The script's own path is resolved first, even for absolute includes, so an unknown
		// script uuid fails before the include path is examined.
		log.debug("findIncludeFileUuid() -- path = '" + pathOrName + "'");

		String scriptPath = 
			
			js_getPathForUuid (uuid);
			
		String filePath = pathOrName.replaceAll("\\\\", "/");

		// is the file name absolute?
		if(filePath.startsWith("/") || filePath.indexOf(":") != -1) {
			// A colon anywhere counts as absolute, so "C:/lib/a.js" is looked up as given.
			log.debug("findIncludeFileUuid() -- it's an absolute path");
			return js_getFileUuid(filePath);
		}

		log.debug("findIncludeFileUuid() -- it's a relative path");
		String scriptRepoFolderPath = scriptPath.replaceAll("\\\\", "/");
		log.debug("scriptPath with backslashes replaced is '" + scriptRepoFolderPath + "'");

		// The greedy group keeps everything before the last slash, so "/Scripts/util/main.js"
		// gives "/Scripts/util". A path without any slash, such as "main.js", does not match, and
		// the same-folder attempt is skipped.
		Pattern pattern = Pattern.compile("^(.*)/[^\\/]+$");
		
		Matcher m = pattern.matcher(scriptRepoFolderPath);
		
		if(m.matches()) {
			
			String scriptFolder = m.group(1);
			log.debug("findIncludeFileUuid() -- scriptFolder = '" + scriptFolder + "'");
			
			String filePathGuess = scriptFolder + "/" + filePath;
			log.debug("findIncludeFileUuid() -- trying same folder as current script ... '" + filePathGuess + "'");
			
			// Only ImpactManagerRuntimeException is swallowed so that the search can continue. A
			// BaseException or InterruptedException from js_getFileUuid leaves the method at once.
			try {
				
				return js_getFileUuid(filePathGuess);
				
			}
			
			catch(ImpactManagerRuntimeException E) {
				// not found here, try the script repository next
			}
		}
		// make some noise, but don't die.
		else log.warn("Failed to split scriptPath '" + scriptRepoFolderPath + "'");

		String scriptFolderPath;
		
		try {
			// Gives the fallback root for relative includes. A null result skips the second
			// attempt, and the method returns null.
			scriptFolderPath = (String )thread.executeRequest(new Request(instance, "getScriptRepositoryPath",
					ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
		}
		
		catch(Exception E) {
			
			if(E instanceof SQLException) throw (SQLException ) E;
			if(E instanceof InterruptedException ) throw (InterruptedException ) E;
			throw new ImpactManagerRuntimeException (E);	
		}
		
		if (scriptFolderPath != null) {
			log.debug("findIncludeFileUuid() -- getScriptRepository() returned null");
	
			// The original relative path is joined, not the same-folder guess, so root
			// "/ScriptRepo" and "inc/a.js" give "/ScriptRepo/inc/a.js".
			String repositoryFilePath = scriptFolderPath + "/" + filePath;
			log.debug("findIncludeFileUuid() -- trying script instance '" + repositoryFilePath + "'");
			
			try {
				
				return js_getFileUuid(repositoryFilePath);
				
			}
			
			catch(ImpactManagerRuntimeException IMRE) {
				// not found either
			}
		}

		log.warn("findIncludeFileUuid() -- warning ... failed to find a matching include file; returning null.");
		// Null is reachable only for relative paths; an absolute path either returns
		// js_getFileUuid's result or throws.
		return null;
	}

}
