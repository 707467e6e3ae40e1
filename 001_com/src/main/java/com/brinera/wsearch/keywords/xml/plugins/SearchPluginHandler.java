package com.brinera.wsearch.keywords.xml.plugins;

import com.prilenor.one.mgmt.logging.Log;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An XML container handler class whose instance is called, by the SAX parser, whenever the parser
 * finds the start/end tags of search-configuration.xml XML elements.
 *
 */
public class SearchPluginHandler extends DefaultHandler
{
	/**
	 * The logger for this class.
	 */
	private static final Log log = Log.getLog(SearchPluginHandler.class);

	/**
	 * Collection of nested objects that are being built
	 */
	private Stack<Object> stack;
	
	/**
	 * In-memory representation of the search configuration file
	 */
	private SearchConfiguration configuration;

	/**
	 * Default boost value for entire document
	 */
	private float defaultDocumentBoost;
	/**
	 * Default boost value for fields
	 */
	private float defaultFieldBoost;
	
	/**
	 * To replace ${HyperionHome}
	 */
	private String hyperionHome;
	/**
	 * Constructor.
	 */
	public SearchPluginHandler(String hyperionHome)
	{
		// The stack holds the objects for the currently open elements. Each element that pushes in
		// startElement must pop in endElement so that the parent object stays on top.
		this.hyperionHome = hyperionHome;
		this.configuration = null;
		this.stack = new Stack<Object>();
		this.defaultDocumentBoost = 1;
		// A field without a boost attribute gets this value, 1.
		this.defaultFieldBoost = 1;
	}

	/**
	 * Gets the XML file's configuration. Should be called after the parsing of the config file,
	 * and no sooner.
	 *
	 * @return the configuration.
	 */
	public SearchConfiguration getSearchConfiguration()
	{
		if (log.isDebugEnabled())
		{
			log.debug("Search configuration: " + this.configuration.toString());
		}
		// Stays null until the closing search-configuration tag has been handled.
		return this.configuration;
	}

	/**
	 * Procedure for <search-configuration> tag
	 *
	 */
	private void startSearchConfiguration()
	{
		this.stack.push(new SearchConfiguration());
	}
	/**
	 * Procedure for </search-configuration> tag
	 *
	 */
	private void endSearchConfiguration()
	{
		// The configuration is published only when its closing tag is seen.
		this.configuration = (SearchConfiguration) this.stack.pop();
	}

	/**
	 * Procedure for <source> tag
	 *
	 * @param attributes the attributes in the XML element.
	 */
	private void startSource(Attributes attributes)
	{
		String type = attributes.getValue("type");
		String sourceId = attributes.getValue("source-id");
		String monitorClassName = attributes.getValue("monitor-class");
		String authorizationClassName = attributes.getValue("authorization-class");
		this.stack.push(new Source(type, sourceId, monitorClassName, authorizationClassName));
	}
	/**
	 * Procedure for </source> tag.
	 *
	 */
	private void endSource()
	{
		Source source = (Source) this.stack.pop();
		// A source must sit directly inside search-configuration, or this cast throws
		// ClassCastException.
		SearchConfiguration configuration = (SearchConfiguration) this.stack.peek();
		configuration.addSource(source);
	}

	/**
	 * Procedure for <plugin> tag.
	 *
	 * @param attributes the attributes in the XML element.
	 */
	private void startPlugin(Attributes attributes)
	{
		String mimeTypeName = attributes.getValue("mime-type");
		// document-boost is required. Float.parseFloat throws NullPointerException when it is
		// absent and NumberFormatException when it is not numeric.
		float documentBoost = Float.parseFloat(attributes.getValue("document-boost"));
		this.stack.push(new SearchPluginDescriptor(mimeTypeName, documentBoost));
	}
	/**
	 * Procedure for </plugin> tag.
	 *
	 */
	private void endPlugin()
	{
		SearchPluginDescriptor descriptor = (SearchPluginDescriptor) this.stack.pop();
		// A plugin must sit directly inside a source.
		Source source = (Source) this.stack.peek();
		source.addPlugin(descriptor);
	}

	/**
	 * Procedure for <field> tag.
	 *
	 * @param attributes the attributes in the XML element.
	 */
	private void startField(Attributes attributes)
	{
		String name = attributes.getValue("name");
		String boost = attributes.getValue("boost");

		float floatBoost = this.defaultFieldBoost;
		if (boost != null)
		{
			floatBoost = Float.parseFloat(boost);
		}
		this.stack.push(new PluginField(name, floatBoost));
	}
	/**
	 * Procedure for </field> tag.
	 *
	 */
	private void endField()
	{
		PluginField field = (PluginField) this.stack.pop();
		// Fields are valid only directly under search-configuration, as defaults, or under a
		// plugin. Any other parent throws ClassCastException.
		Object parent = this.stack.peek();
		if (parent instanceof SearchConfiguration)
		{
			// Default field.
			SearchConfiguration config = (SearchConfiguration) parent;
			config.addDefaultField(field);
		}
		else
		{
			// Field for a MIME type.
			SearchPluginDescriptor descriptor = (SearchPluginDescriptor) parent;
			descriptor.addField(field);
		}
	}

	/**
	 * Procedure for <property> tag.
	 *
	 * @param attributes the attributes in the XML element.
	 */
	private void startProperty(Attributes attributes)
	{
		String name = attributes.getValue("name");
		String value = attributes.getValue("value");
		this.stack.push(new PluginProperty(name, value));
	}
	/**
	 * Procedure for </property> tag.
	 *
	 */
	private void endProperty()
	{
		PluginProperty property = (PluginProperty) this.stack.pop();
		Object parent = this.stack.peek();
		// A property whose parent is neither a source nor a plugin is popped and silently dropped.
		if(parent instanceof Source)
		{
			Source source = (Source) this.stack.peek();
			source.addProperty(property.getName(), property.getValue());
		}
		else if(parent instanceof SearchPluginDescriptor)
		{
			SearchPluginDescriptor descriptor = (SearchPluginDescriptor) this.stack.peek();
			descriptor.addProperty(property.getName(), property.getValue());
		}
	}
	
	/**
	 * Procedure for <profiler> tag
	 *
	 * @param attributes the attributes in the XML element
	 */
	private void startProfiler(Attributes attributes)
	{
		String name = attributes.getValue("name");
		String state = attributes.getValue("state");
		String outputFile = attributes.getValue("output-file");
		//common practice of specifying HyperionHome location in xml files
		String gTokenStr = "${HyperionHome}";
		// output-file is required, since indexOf is called on it. Only the first ${HyperionHome}
		// is replaced: "${HyperionHome}/logs/p.log" with hyperionHome "/opt/h" becomes
		// "/opt/h/logs/p.log".
		int idx = outputFile.indexOf(gTokenStr);
		if(idx >= 0)
		{
			outputFile = outputFile.substring(0, idx) + hyperionHome + outputFile.substring(idx+gTokenStr.length());
		}
		//end of (specyfing HyperionHome in xml file) handling
		this.stack.push(new ProfilerInfo(name, state, outputFile));
	}
	/**
	 * Procedure for </profiler> tag
	 *
	 */
	private void endProfiler()
	{
		ProfilerInfo profiler = (ProfilerInfo) this.stack.pop();
		// A profiler must sit directly inside search-configuration.
		SearchConfiguration configuration = (SearchConfiguration) this.stack.peek();
		configuration.addProfiler(profiler);
	}
	
	/**
	 * Procedure for <writtenInLanguageFeature> tag
	 *
	 * @param attributes the attributes in the XML element
	 */
	private void processWrittenInLanguageFeature(Attributes attributes) {
		String state = attributes.getValue("state");
		// Nothing is pushed here, so endElement has no branch for this tag, and the element must
		// sit directly inside search-configuration.
		SearchConfiguration searchConfiguration = (SearchConfiguration) this.stack.peek();

		// Matching ignores case. A missing state, where equalsIgnoreCase receives null, or any
		// other value disables the feature.
		if (("enabled".equalsIgnoreCase(state)))
			searchConfiguration.setWrittenInLanguageFeatureEnabled(true);
		 else
			searchConfiguration.setWrittenInLanguageFeatureEnabled(false);
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException
	{
		// Dispatches on qName, not localName, so names carrying a namespace prefix do not match.
		// Unknown elements are ignored both here and in endElement, and they leave the stack
		// unchanged.
		if (qName.equals("search-configuration"))
		{
			this.startSearchConfiguration();
		}
		else if (qName.equals("source"))
		{
			this.startSource(attributes);
		}
		else if (qName.equals("plugin"))
		{
			this.startPlugin(attributes);
		}
		else if (qName.equals("field"))
		{
			this.startField(attributes);
		}
		else if (qName.equals("property"))
		{
			this.startProperty(attributes);
		}
		else if (qName.equals("profiler"))
		{
			this.startProfiler(attributes);
		}
		else if (qName.equals("writtenInLanguageFeature"))
		{
			this.processWrittenInLanguageFeature(attributes);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException
	{
		if (qName.equals("search-configuration"))
		{
			this.endSearchConfiguration();
		}
		else if (qName.equals("source"))
		{
			this.endSource();
		}
		else if (qName.equals("plugin"))
		{
			this.endPlugin();
		}
		else if (qName.equals("field"))
		{
			this.endField();
		}
		else if (qName.equals("property"))
		{
			this.endProperty();
		}
		else if (qName.equals("profiler"))
		{
			this.endProfiler();
		}
	}
}
