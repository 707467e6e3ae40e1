/*
 * Static helpers for setting up node types. addNodeType registers a handler node under its
 * resource name in a map that the caller supplies. logErrors reports three static lists of class
 * names where generated and hand-coded node classes disagree: names existing in both forms,
 * hand-coded classes that don't extend their partial class, and partial classes with no hand-coded
 * class. Each list prints under its own error explanation, and an empty list prints nothing.
 */
package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.mgmt.logging.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NodeTypeFactory
{
    protected static final Log log = Log.getLog(NodeTypeFactory.class);

    /**
     * Each list holds class names as Strings. logErrors casts every element to String, so any
     * other element type would fail there.
     */
    private static List nonPartialClasses = new ArrayList();
    private static List incorrectParentClasses = new ArrayList();
    private static List incorrectPartialClasses = new ArrayList();

    /**
     * Follows Map.put: registering a second handler under the same resource name replaces the
     * first one.
     */
    public static void addNodeType(Map nodeTypes, String resourceName, BqyNode handlerBase)
    {
        // register the node under its name
        nodeTypes.put(resourceName, handlerBase);
    }

    public static void logErrors()
    {
        if (nonPartialClasses.size() != 0)
        {
            log.error(
                "There are both generated and hand-coded classes " +
                "with the following names. Please edit");
            log.error(
                "the code generation configuration file to specify " +
                "whether each of these classes should");
            log.error(
                "(a) not be generated or (b) made partial (abstract) " +
                "classes to be extended by the hand-");
            log.error("coded ones.");
            log.error("");
            for (Iterator it = nonPartialClasses.iterator(); it.hasNext();)
                log.error("    " + (String)it.next());
        }
        if (incorrectParentClasses.size() != 0)
        {
            log.error(
                "The hand-coded classes corresponding to the" +
                " following partial node classes do not");
            log.error("inherit from them.");
            log.error("");
            for (Iterator it = incorrectParentClasses.iterator(); it.hasNext();)
                log.error("    " + (String)it.next());
        }
        if (incorrectPartialClasses.size() != 0)
        {
            log.error(
                "The following partial node classes have no corresponding " +
                "hand-coded class. The code");
            log.error(
                "generation configuration file should be modified to not " +
                "generate them as partials or");
            log.error("a hand-coded node class should be created for them.");
            log.error("");
            for (Iterator it = incorrectPartialClasses.iterator(); it.hasNext();)
                log.error("    " + (String)it.next());
        }
    }
}
