/*
 * Runs one widget's generation on a worker thread and records its outcome. run decodes the model
 * from the WidgetData bytes, sets the template folder from the data and the temporary and output
 * folders to the JVM temp directory, then calls the Generator. It records STATUS_SUCCESS or
 * STATUS_FAILURE. run holds m_mutex for its whole body and getStatus takes the same lock, so
 * status readers wait for generation to end. getWidget and removeWidget find the output file
 * through the decoded model.
 */
package com.prilenor.one.services.analyticbridge.impl.widget;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.interactivereporting.widget.Generator;
import com.brinera.interactivereporting.widget.WidgetModel;
import com.brinera.interactivereporting.widget.WidgetModelImpl;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 
 * WidgetInstance
 * Generates one widget in a worker thread
 * 
 */
public class WidgetInstance implements Runnable {

	private static Log log = Log.getLog( WidgetImpl.class );
	/**
	 * Status is STATUS_CREATED from construction until run ends, then STATUS_SUCCESS or
	 * STATUS_FAILURE.
	 */
	public static int	STATUS_CREATED = 1;
	public static int	STATUS_STARTED = 2;
	public static int	STATUS_SUCCESS = 4;
	public static int	STATUS_FAILURE = 8;

	//	Private fields
	private	WidgetData	m_data;
	private	int	m_status;
	/**
	 * Created per instance by the public constructor; serializes run's generation against
	 * getStatus.
	 */
	private Object m_mutex;
	
	private	WidgetModelImpl	m_model;

	/**
	 * Constructor
	 */
	private	WidgetInstance() {
	}

	/**
	 * Constructor
	 * 
	 * @param WidgetData
	 */
	public	WidgetInstance( WidgetData data ) {

		m_mutex = new	Object();

		//	Initialize
		this.m_data	= data;

		this.m_status = STATUS_CREATED;
	}

	/**
	 * Run method for the worker Thread
	 */
	public	void	run()
	{
		try	{
			// Holding the lock across decoding and generation is what makes getStatus wait for the
			// final result.
			synchronized( m_mutex ) {

				log.debug( "WidgetInstance::run-->BEGIN");
				/////////////////////////////////////////////////////////////////
				//Get the model
				XMLDecoder	decoder	=	new	XMLDecoder(
											new BufferedInputStream( new ByteArrayInputStream( m_data.getWidgetData() ) ) );

				//	Time parsing
				long startDecode = System.currentTimeMillis();

				//	Read object
				this.m_model	= (WidgetModelImpl)decoder.readObject();

				//	Measure the decode time	
				long endDecode = System.currentTimeMillis();

				//	And close the Decoder
				decoder.close();

				//	Decode time
				if( log.isDebugEnabled()	)
					log.info( "Model Decode Time In MilliSeconds : " + ( endDecode - startDecode ) );

				//	Set templateFolder
				m_model.setTemplateFolder( this.m_data.getTemplateFolder() );

				//	Output folder and temporary folder are the same
				m_model.setTemporaryFolder( System.getProperty("java.io.tmpdir") );

				//	Set Output Folder
				m_model.setOutputFolder( System.getProperty("java.io.tmpdir") );

				// Generate the widget
				Generator	gen	=	new	Generator();

				//
				//	Generate
				//
				gen.generate( m_model );

				/////////////////////////////////////////////////////////////////
				m_status = STATUS_SUCCESS;

				log.debug( "WidgetInstance::run-->END");
			}

		} catch( Exception e ) {
			// Reached after the lock is released for any exception, including a ClassCastException
			// when the decoded object is not a WidgetModelImpl.
			m_status = STATUS_FAILURE;
			log.error( "WidgetInstance::run-->EXCEPTION", e );
		}

	}

	/**
	 * getStatus method to get the status of the Model Instance
	 * @return int
	 */
	public	int	getStatus() {

		// Always overwritten under the lock before it is returned.
		int	retValue	=	STATUS_FAILURE;

		synchronized( m_mutex ) {
			retValue = this.m_status;
		}

		return retValue;
	}

	/**
	 * Get Model
	 * @return WidgetModel instance
	 */
	public	WidgetModel	getModel() {

		// Null until run has decoded the model.
		return	this.m_model;
	}

	/**
	 * Get data used for Widget generation
	 * @return Widget Data instance
	 */
	public	WidgetData	getWidgetData() {

		return	this.m_data;
	}

	/**
	 * Get the Widget generated
	 * @param ByteArrayOutputStream Output Stream
	 */	
	public	void	getWidget( ByteArrayOutputStream	out )
				throws Exception
	{

		log.info( "WidgetInstance::getWidget-->BEGIN");

		try	{
			//Read Off the File and write to Output Stream	
			String output = this.m_model.getOutputFolder() + File.separator + this.m_model.getOutputFile() ; 

				// The path is the output folder, a separator and the model's output file name, for
				// example /tmp and w.swf give /tmp/w.swf. It relies on run having succeeded, which
				// WidgetImpl.getWidget checks first.
				File file = new	File( output );

				FileInputStream iStream	=	new	FileInputStream( file );
				byte[] buf = new byte[4096];

				int len = -1;

				while ( ( len =	iStream.read(buf,0,buf.length) ) != -1 )
				{
					if ( len > 0 )	{
						out.write(buf,0,len);
					}
				}

				//	Close the stream
				iStream.close();


		} catch( Exception e ) {
			log.error("Error getting widget", e );
			// Logged here and rethrown unchanged to the caller.
			throw e;
		}
		log.info( "WidgetInstance::getWidget-->END");

	}

	/**
	 * Remove the Generated Widget 
	 */	
	public	void	removeWidget()
				throws Exception
	{

		log.info( "WidgetInstance::removeWidget-->BEGIN");

		try	{
			//Delete the generated output file
			String output = this.m_model.getOutputFolder() + File.separator + this.m_model.getOutputFile() ; 

				File file = new	File( output );

				// Any exception while building the path or deleting is caught and logged, and
				// delete's boolean result is not checked.
				if ( file != null ) {
					file.delete();
				}

		} catch( Exception e ) {
			log.error("Error getting widget" );
		}
		log.info( "WidgetInstance::removeWidget-->END");

	}	
}
