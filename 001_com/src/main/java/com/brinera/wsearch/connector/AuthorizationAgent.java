/*
 * Abstract base: subclasses turn a request context and search hits into a returned collection; it
 * keeps an untyped property map, null until set.
 */
package com.brinera.wsearch.connector;

import com.prilenor.one.services.sessionmanager.RequestContext;

import java.util.Collection;
import java.util.Map;

abstract public class AuthorizationAgent {
   private Map properties = null;

   public Map getProperties() {
      return this.properties;
   }

   public void setProperties(Map props) {
      this.properties = props;
   }

   abstract public Collection authorize(final RequestContext ctx, final Collection searchHits) throws Exception;
}
