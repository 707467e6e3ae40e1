/*
 * Manages widget generation for groups of widgets. initialize must run first: it prepares the
 * Generator templates and records the template folder, and generate refuses to run until it has.
 * generate starts a WidgetInstance on its own thread and files it by group id and widget id in a
 * two-level map. getWidget reads that map and returns the generated file, or a fallback chart file
 * when the widget is unknown or unsuccessful. exportWidget generates on the caller's thread, and
 * removeWidgets deletes a group's output files.
 */
package com.prilenor.one.services.analyticbridge.impl.widget;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.interactivereporting.widget.Generator;
import com.brinera.interactivereporting.widget.WidgetModelImpl;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * WidgetImpl
 * Main class for Hyperion Interactive Reporting Widget API
 * 
 */
public class	WidgetImpl
{
	private Log	log;
	/**
	 * Maps each group id to a Hashtable from widget id to its WidgetInstance; Hashtable
	 * synchronizes each individual get, put and remove.
	 */
	private	Hashtable	m_map	=	new	Hashtable();
	/**
	 * Set only by initialize; generate throws UnsupportedOperationException while it is false.
	 */
	private	boolean	m_isInitialized	=	false;
	private	String	m_templateFolder;

	/**
	 * Constructor function for Widget
	 */
	public	WidgetImpl()
	{
	}

	/**
	 * setLog function
	 * 
	 * @param Log	
	 */
	public	void	setLog( Log log )
	{
		this.log = log;
	}

	/**
	 * Initialize Function - Loads templates and sets up the outputfolders
	 * 
	 * @param String	Install Folder
	 * @param String	Temp Folder
	 * @param String	Template Folder
	 * 
	 * @throw Exception
	 */
	public void initialize( String installFolder, String tmpFolder, String templateFolder )
					throws Exception
	{
		// This Generator only initializes the templates; generation elsewhere creates new
		// Generator instances.
		Generator	gen = new Generator();

		//
		//	Initialize the templates
		//
		gen.initialize( installFolder, tmpFolder, templateFolder );

		//	Set Template Folder
		this.m_templateFolder = templateFolder;

		m_isInitialized	=	true;

		gen	=	null;
	}

	/**
	 * generate Function for the widget
	 * 
	 * @param String	groupId
	 * @param WidgetData	WidgetData a structure encapsulates information
	 * 						required for widget generation
	 * 
	 * @throw Exception
	 */
	public	void generate( String groupId, WidgetData data )
				throws Exception
	{
		log.info( "WidgetImple::generate->BEGIN(): widget ID: " + data.getWidgetId() );
		
		if ( !m_isInitialized ) {
			throw new UnsupportedOperationException();
		}

		//	Set Template Folder
		data.setTemplateFolder( this.m_templateFolder );

		// A group's submap is created on the first generate call for that group id.
		Map	subMap = (Map)m_map.get( groupId );
		if ( subMap == null ) {
			subMap	=	new	Hashtable();
			m_map.put( groupId, subMap );
		}

		//	Create a WidgetInstance
		WidgetInstance	instance = new	WidgetInstance( data );

		//	Generate the widget in a worker thread
		Thread t = new	Thread( instance );
		// The thread starts before the instance is stored, so generation may already be running or
		// finished when getWidget can see it; a second generate with the same group and widget id
		// replaces the earlier instance.
		t.start();

		//	Map it to the submap
		subMap.put( data.getWidgetId(), instance );
		
		log.info( "WidgetImple::generate->END(): widget ID: " + data.getWidgetId() );
	}

	/**
	 * getWidget function 
	 * 
	 * @param String	Group Id
	 * @param String	WidgetId
	 * @param ByteArrayOutputStream
	 * 
	 * @throw Exception
	 */
	public	void	getWidget( String groupId, String widgetId, ByteArrayOutputStream	out )
				throws Exception
	{
		log.debug( "WidgetImple::getWidget->BEGIN(): widget ID: " + widgetId );
		
		WidgetInstance	instance = null;
		//	Fetch the WidgetInstance Instance

		//	If the map is empty return an empty widget
		Map	subMap = (Map)m_map.get( groupId );
		// An unknown group, an unknown widget id or a status other than success all yield the
		// fallback chart file rather than an error.
		if ( subMap == null ) {
			getEmptyWidget( out );
			return;
		} else {
			// Get the instance of WidgetInstance
			instance = (WidgetInstance)subMap.get( widgetId );
			if ( instance == null ) {
				log.always( "Widget Instance is null, returning empty for Widget ID: " + widgetId );
				getEmptyWidget( out );
				return;
			} else {

				// getStatus waits on the instance's mutex while run holds it, so a call during
				// generation blocks until generation ends. If the worker has not yet entered its
				// synchronized block, the status is still STATUS_CREATED and the fallback is
				// returned.
				if ( instance.getStatus() != WidgetInstance.STATUS_SUCCESS ) {
					log.always( "Widget generation failed for widget ID: " + widgetId + ".!!!" );
					getEmptyWidget( out );
					return;
				}
				//	Get The Widget
				instance.getWidget( out );
			}
		}
	
		log.debug( "WidgetImple::getWidget->END(): widget ID: " + widgetId );
	}

	/**
	 * getEmptyWidget Function
	 * 
	 * @param ByteArrayOutputStream	Stream
	 */
	private	void	getEmptyWidget( ByteArrayOutputStream	out )		
	{
		try	{
			
			// Fallback path is templateFolder/2DCharts/2d.swf, for example /t/2DCharts/2d.swf on
			// Unix with template folder /t. Any failure, including a missing file, is only logged,
			// leaving out with whatever bytes were already written.
			String	widgetFile = this.m_templateFolder + File.separator +
									"2DCharts" + File.separator + "2d.swf";
			
			log.debug( "Empty Widget File: " + widgetFile );
			
			File file = new	File( widgetFile	);
			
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
		}
		catch( Exception e )
		{
			log.error( "Error getting empty widget" , e );
		}

	}
	
	/**
	 * Function to export widget
	 * 
	 * @param WidgetData
	 * @param ByteArrayOutputStream
	 * 
	 * @throw Exception
	 */
	public	void	exportWidget( WidgetData data, ByteArrayOutputStream	out)
				throws Exception
	{
		// Repeats the decode-and-generate steps of WidgetInstance.run on the caller's thread
		// without storing anything in the map, then streams the output file. Any failure is
		// rethrown as a new Exception with a fixed message.
		try	{
			log.info( "exportWidget::run-->BEGIN");
			//Get the model
			XMLDecoder	decoder	=	new	XMLDecoder(
										new BufferedInputStream( new ByteArrayInputStream( data.getWidgetData() ) ) );

			//	Model instance
			WidgetModelImpl model = null;

			//	Time parsing
			long startDecode = System.currentTimeMillis();

			//	Read object
			model	=	(WidgetModelImpl)decoder.readObject();

			//	Measure the decode time	
			long endDecode = System.currentTimeMillis();


			//	And close the Decoder
			decoder.close();

			//	Decode time
			if( log.isDebugEnabled()	)
				log.info( "Model Decode Time In MilliSeconds : " + ( endDecode - startDecode ) );

			//	Set templateFolder
			model.setTemplateFolder( this.m_templateFolder );

			//	Output folder and temporary folder are the same
			model.setTemporaryFolder( System.getProperty("java.io.tmpdir") );

			//	Set Output Folder
			model.setOutputFolder( System.getProperty("java.io.tmpdir") );

			//	Generate the widget
			Generator	gen	=	new	Generator();
			
			//
			//	Generate
			//
			gen.generate( model );

			//Read Off the File and write to Output Stream	
			String output = model.getOutputFolder() + File.separator + model.getOutputFile() ; 
			
				// The file name comes from the model after generate has run, inside the JVM temp
				// directory set as the output folder above.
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

			log.info( "exportWidget::run-->END");
		} catch	( Exception e )	{
			throw new	Exception( "Widget export failed.!!!" );
		}
	}

	/**
	 * Remove WidgetImpl function to remove Generated Widgets and interim data
	 * 
	 * @param String String
	 */
	public void	removeWidgets( String groupId ) {

		try {

			// The group is removed from the map before its files are deleted, so getWidget for
			// that group returns the fallback chart file from then on.
			if ( m_map.size() > 0 ) {
				Map	subMap = (Map)m_map.remove( groupId );
				if ( subMap == null ) {
					return;
				}

				//Iterate Widget Instances
				Iterator	iterator = subMap.values().iterator();
				WidgetInstance	instance = null;

				while ( iterator.hasNext() ) {

					instance = (WidgetInstance)iterator.next();
					if ( instance != null ) {
						// Each instance deletes its own output file; errors thrown here are caught
						// below and only logged.
						instance.removeWidget();
					}
					instance = null;
				}

				if ( subMap.size() > 0 ) {
					subMap.clear();
				}
			}

		} catch ( Exception e ) {
			log.error( e );
		}

	}	
}
