/*
 * Keeps one process-wide registry that picks, for each source type and mime type, which
 * DocumentParser class handles it, and creates configured parser instances on request. The first
 * getInstance call reads the per-source plugin settings and then scans the parser classes,
 * instantiating each once to read its metadata. Later calls return the same object and ignore
 * their arguments. Every parser instance, whether for metadata, getPlugins or newDocumentParser,
 * goes through newInstance. That method runs the parser's initialization and, for database-aware
 * parsers, lends a pooled persistence manager only for that step. The maps are filled while the
 * instance is built and only read afterwards.
 */
package com.brinera.wsearch.keywords.document;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.keywords.plugin.PluginMetadata;
import com.brinera.wsearch.keywords.xml.plugins.PluginField;
import com.brinera.wsearch.keywords.xml.plugins.SearchPluginDescriptor;
import com.brinera.wsearch.keywords.xml.plugins.Source;
import com.brinera.wsearch.util.ClassScanner;
import com.brinera.wsearch.util.PersistenceManagerPool;
import com.garsaza.transformer.DBConnectionException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class DocumentParserFactory {
    /**
     * Set only after both setup steps succeed, so a failed build leaves it null and the next
     * getInstance call retries.
     */
    private static DocumentParserFactory instance = null;
    private static ReentrantLock instanceLock = new ReentrantLock();
    private Log logger = Log.getLog(DocumentParserFactory.class);
    /**
     * Map source type to subMap which mime type -> parser classes mapping. To retrieve correct parser for particular source
     * type and mimeType combination
     */
    private Map<String, Map<String, Class<? extends DocumentParser>>> classesMapping =
            new HashMap<String, Map<String, Class<? extends DocumentParser>>>();
    /**
     * To get access for not singleton parsers.
     */
    private Collection<Class<? extends DocumentParser>> parserClasses;

    /**
     * Stores configuration parameter for each source
     */
    private Map<String, Map<String, SearchPluginDescriptor>> pluginDescriptors =
            new HashMap<String, Map<String, SearchPluginDescriptor>>();

    /**
     * Used only to lend a persistence manager to database-aware parsers while they initialize.
     */
    private PersistenceManagerPool pmPool;


    /**
     * Arguments count only on the call that builds the factory; later calls return the existing
     * instance even for other sources or another pool.
     */
    public static DocumentParserFactory getInstance(Collection<Source> sources, PersistenceManagerPool pmPool) {
        instanceLock.lock();
        try {
            if (instance == null) {
                DocumentParserFactory result = new DocumentParserFactory(pmPool);
                result.setSourcesConfiguration(sources);
                result.loadParserClasses();
                instance = result;
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * Makes a fresh, initialized instance of every loaded class on each call, including classes
     * whose mime types another parser took over. Failures are logged and left out, so the result
     * can be shorter.
     */
    public Collection<DocumentParser> getPlugins() {
        Collection<DocumentParser> result = new ArrayList<DocumentParser>();

        for (Class<? extends DocumentParser> parserClass : parserClasses) {
            try {
                result.add(newInstance(parserClass));
            } catch (Throwable t) {
                logger.error("Unable to instantiate parser: " + parserClass.getName());
            }
        }

        return result;
    }

    public boolean isSourceSupported(String sourceType) {
        return classesMapping.containsKey(sourceType);
    }

    public boolean isMimeTypeSupported(String sourceType, String mimeType) {
        return isSourceSupported(sourceType) && classesMapping.get(sourceType).containsKey(mimeType);
    }

    /**
     * Requires the exact registered class; a subclass instance or a null parser gives false.
     */
    public boolean isMimeTypeParsedBy(String sourceType, String mimeType, DocumentParser docBuilder) {
        return docBuilder != null && isMimeTypeSupported(sourceType, mimeType) &&
                classesMapping.get(sourceType).get(mimeType).equals(docBuilder.getClass());
    }

    /**
     * The sourceId keys both the class registry, which is filled by source type from parser
     * metadata, and the descriptors, which are filled by source id. Unsupported pairs and failures
     * before configuration is applied raise SearchException; configuration failures do not.
     */
    public DocumentParser newDocumentParser(String sourceId, String mimeType) throws SearchException {
        if (isMimeTypeSupported(sourceId, mimeType)) {
            Class<? extends DocumentParser> parserClass = classesMapping.get(sourceId).get(mimeType);
            try {
                DocumentParser docBuilder = newInstance(parserClass);
                docBuilder.setMimeType(mimeType);
                // Properties, field boosts and document boost are applied in that order. An
                // exception in any step is logged, the later steps are skipped, and the parser is
                // still returned.
                try {
                    if (pluginDescriptors.containsKey(sourceId)) {
                        Map<String, SearchPluginDescriptor> pluginsForSource = pluginDescriptors.get(sourceId);
                        if (pluginsForSource.containsKey(mimeType)) {
                            SearchPluginDescriptor pluginDescriptor = pluginsForSource.get(mimeType);
                            docBuilder.setProperties(pluginDescriptor.getProperties());
                            for (PluginField customField : pluginDescriptor.getCustomFields()) {
                                docBuilder.getField(customField.getName()).setBoost(customField.getBoost());
                            }
                            docBuilder.setDocumentBoost(pluginDescriptor.getDocumentBoost());
                        }
                    }
                } catch (Exception e) {
                    logger.error("Unable set configuration for source '" + sourceId +
                            "' mime type '" + mimeType + "' from search-configuration file.", e);
                }
                return docBuilder;
            } catch (Exception e) {
                logger.error(e);
                throw new SearchException(e);
            }
        } else {
            throw new SearchException("No document builder found for source id\\mime type: "
                    + sourceId + "\\"
                + mimeType);
        }
    }

    private DocumentParserFactory(PersistenceManagerPool pmPool) {
        this.pmPool = pmPool;
    }

    /**
     * Each scanned class is instantiated once to read its metadata, then registered for each of
     * its mime types under its source type; a class that fails is logged and skipped.
     */
    private void loadParserClasses() {
        ClassScanner scanner = ClassScanner.getSearchParsersScanner();
        parserClasses = new ArrayList<Class<? extends DocumentParser>>();

        Map<String, Integer> parserPriority = new HashMap<String, Integer>();

        Class<? extends DocumentParser> clazz;
        PluginMetadata metadata;
        for (String className : scanner.getClassNames()) {
            try {
                logger.debug("Loading parser class: " + className);
                clazz = scanner.classForName(className);
                logger.debug("Instantiating parser: " + clazz.getName());
                metadata = newInstance(clazz).getPluginMetadata();


                String sourceType = metadata.getSourceType();

                if (!classesMapping.containsKey(sourceType)) {
                    classesMapping.put(sourceType, new HashMap<String, Class<? extends DocumentParser>>());
                }

                Map<String, Class<? extends DocumentParser>> builders = classesMapping.get(sourceType);

                for (String mimeType : metadata.getMimeTypes()) {
                    if (builders.containsKey(mimeType)) {
                        String registeredParser = builders.get(mimeType).getName();

                        // When two parsers claim one mime type, the higher indexing priority wins
                        // and a tie goes to the later-scanned class. Against a registered 5, a
                        // newcomer at 5 or 6 replaces it and one at 4 does not.
                        if (metadata.getIndexingPriority() >= parserPriority.get(registeredParser)) {
                            logger.warn("The mime type: " + mimeType + " for parser: " + registeredParser + " is being overridden by parser: " + clazz.getName());

                            builders.put(mimeType, clazz);
                        }
                    } else {
                        builders.put(mimeType, clazz);
                    }
                }

                parserPriority.put(clazz.getName(), metadata.getIndexingPriority());
                parserClasses.add(clazz);
            } catch (Throwable t) {
                logger.error("Unable to load parser class: " + className, t);
            }
        }

        // No usable parser is fatal; getInstance then keeps no factory.
        if (parserClasses.isEmpty()) {
            throw new IllegalStateException("Unable to load parsers.");
        }
    }

    /**
     * Needs a public no-argument constructor. InitableDBAware is tested first because it extends
     * Initable, so such a parser gets its persistence manager before initialize runs.
     */
    private DocumentParser newInstance(Class<? extends DocumentParser> parserClass) throws InstantiationException, IllegalAccessException, DBConnectionException, SQLException {
        DocumentParser parser = parserClass.newInstance();

        if (parser instanceof InitableDBAware) {
            InitableDBAware initable = (InitableDBAware) parser;
            PersistenceManager pm = pmPool.getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
            try {
                initable.setPersistenceManager(pm);
                initable.initialize();
            } finally {
                // Released in finally, so the manager returns to the pool even when setup throws.
                pmPool.releasePersistenceManager(pm);
            }
        } else if (parser instanceof Initable) {
            Initable initable = (Initable) parser;
            initable.initialize();
        }

        return parser;
    }

    /**
     * Descriptors are grouped by mime type name under each source id. A repeated mime type keeps
     * the last descriptor, and a repeated source id replaces that source's whole map.
     */
    private void setSourcesConfiguration(Collection<Source> sources) {

        for (Source source : sources) {
            Map<String, SearchPluginDescriptor> currentPluginDescriptor = new HashMap<String, SearchPluginDescriptor>();
            for (SearchPluginDescriptor plugin : source.getPlugins()) {
                currentPluginDescriptor.put(plugin.getMimeTypeName(), plugin);
            }
            pluginDescriptors.put(source.getSourceId(), currentPluginDescriptor);
        }

    }
}
