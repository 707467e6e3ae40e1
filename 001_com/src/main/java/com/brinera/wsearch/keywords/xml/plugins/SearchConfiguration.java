package com.brinera.wsearch.keywords.xml.plugins;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * An in-memory representation of the search configuration XML file.
 *
 */
public class SearchConfiguration implements Serializable
{
	/**
	 * Version indicator for serialization
	 */
	private static final long serialVersionUID = -8353651087337360966L;

	/**
	 * Default indexable fields
	 */
	private Collection<PluginField> defaultFields = new ArrayList<PluginField>();
	
	/**
	 * Collection of sources
	 */
	private Collection<Source> sources;

	/**
	 * Map of profilers <key - name of profiler=>value - profiler information>
	 */
	private Map<String, ProfilerInfo> profilerMap;
	
	/**
	 * Determines whether support for WRITTEN IN language feature is enabled
	 */
	private boolean writtenInLanguageFeatureEnabled;

	/**
	 * Creates an empty instance.
	 */
	SearchConfiguration()
	{
		// All three collections start empty and are never null, so callers can iterate without
		// checks; defaultFields is created at its declaration, the other two here.
		this.sources = new ArrayList<Source>();
		this.profilerMap = new HashMap<String,ProfilerInfo>();
	}

	/**
	 * Gets the default indexable fields.
	 *
	 * @return the default fields collection.
	 */
	public Collection<PluginField> getDefaultFields()
	{
		// Returns the live collection, not a copy, so changes made by a caller alter this
		// configuration.
		return this.defaultFields;
	}

	/**
	 * Adds a default indexable field.
	 *
	 * @param field the default field to add.
	 */
	void addDefaultField(PluginField field)
	{
		this.defaultFields.add(field);
	}

	/**
	 * Gets the sources.
	 *
	 * @return the sources collection.
	 */
	public Collection<Source> getSources()
	{
		return this.sources;
	}

	/**
	 * Adds a source.
	 *
	 * @param source the source to add.
	 */
	void addSource(Source source)
	{
		this.sources.add(source);
	}

	/**
	 * Gets the profilers map
	 *
	 * @return the profilers map
	 */
	public Map<String, ProfilerInfo> getProfilerMap()
	{
		// Returns the live map; entries added or removed through it change this configuration.
		return this.profilerMap;
	}

	/**
	 * Gets the profiler
	 *
	 * @param profilerName the name of the profiler
	 * @return the profiler
	 */
	public ProfilerInfo getProfiler(String profilerName)
	{
		// Returns null when no profiler has that name.
		return this.profilerMap.get(profilerName);
	}

	/**
	 * Adds a profiler to the profilerMap
	 *
	 * @param profiler the profiler to be added
	 */
	void addProfiler(ProfilerInfo profiler)
	{
		// Profilers are keyed by name, so a later profiler with the same name replaces the earlier
		// one.
		this.profilerMap.put(profiler.getName(), profiler);
	}

	/**
	 * Sets the flag for WRITTEN In language feature
	 * @param bWrittenInLanguageFeatureEnabled - Flag to indicate if the feature is enabled.
	 */
	void setWrittenInLanguageFeatureEnabled(
			boolean bWrittenInLanguageFeatureEnabled) {
		this.writtenInLanguageFeatureEnabled = bWrittenInLanguageFeatureEnabled;
	}	
	
	/**
	 * Determines if support for WRITTEN IN search is enabled.
	 * @return true if support for WRITTEN IN language feature in search engine is enabled, 
	 * false otherwise.
	 */
	public boolean isWrittenInLanguageFeatureEnabled() {
		return writtenInLanguageFeatureEnabled;
	}

	/**
	 * Returns a human-readable string about this instance.
	 *
	 * @return the string described.
	 */
	public String toString()
	{
		// Default fields are printed in full, but sources and profilers only as counts, for
		// example "SearchConfiguration([...], 2, 1)".
		return "SearchConfiguration(" + this.defaultFields + ", "
				+ this.sources.size() + ", "
				+ this.profilerMap.size() + ")";
	}

	/**
	 * Creates a report of the MIME types configured for all sources.
	 *
	 * @return a new report instance.
	 */
	public SearchConfigurationReport newSearchConfigurationReport()
	{
		SearchConfigurationReport report = new SearchConfigurationReport();
		// Produces one MimeType per plugin descriptor, in source order, so the same MIME type
		// configured under two sources appears twice.
		for (Source source : this.sources)
		{
			// A source whose plugin collection is null contributes nothing to the report.
			if (source.getPlugins() != null)
			{
				for (SearchPluginDescriptor descriptor : source.getPlugins())
				{
					MimeType mimeType = descriptor.newMimeType();
					report.addMimetype(mimeType);
				}
			}
		}
		return report;
	}

	/**
	 * Factory method for loading the configuration from the configuration file.
	 *
	 * @param configFile the configuration file to read from.
	 * @param hyperionHome the value that replaces ${HyperionHome} in profiler output paths.
	 *
	 * @return the initialized configuration instance.
	 *
	 * @throws ParserConfigurationException if there is a problem in configuring the SAX parser.
	 * @throws SAXException if there is a problem with the XML structure.
	 * @throws IOException if there is a problem with reading the XML file.
	 */
	public static SearchConfiguration loadFromFile(String configFile, String hyperionHome)
			throws ParserConfigurationException, SAXException, IOException
	{
		// Setup the handler.
		SearchPluginHandler handler = new SearchPluginHandler(hyperionHome);
		// Setup the parser, without resolving external entities.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Turning off external general and parameter entities keeps the parser from reading files
		// or URLs named in the document's DOCTYPE. These features must be set before newSAXParser,
		// which fixes the configuration.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = factory.newSAXParser();
		// Parse the configuration file.
		BufferedInputStream input = new BufferedInputStream(new FileInputStream(
				configFile));
		// A missing file fails in the FileInputStream constructor, before this try. If the root
		// element is not search-configuration, parsing succeeds but the handler returns null.
		try
		{
			parser.parse(input, handler);
		}
		finally
		{
			// Closing in finally releases the file even when parse throws.
			input.close();
		}
		// Return the parsed search configuration.
		return handler.getSearchConfiguration();
	}

}
