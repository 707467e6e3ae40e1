/*
 * Filters search hits down to those the request's user may read. It turns each hit string into a
 * Uuid, asks ConversionRoutines.canRead about the whole batch at once, and keeps the hit strings
 * whose position in the answer is non-null.
 */
package com.brinera.wsearch.connector;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Authorizes search hits of the repository source: a hit is kept when the user of the request may
 * read the repository object whose uuid it carries. The read check goes through the permission
 * checker of the authorization service, for the client of the request context.
 */
public class RepositoryAuthorizationAgent extends AuthorizationAgent {

   public Collection authorize(final RequestContext ctx, final Collection searchHits) throws Exception {
      // The hits are the uuid strings of the index; the same strings are handed back.
      final String[] hits = (String[]) searchHits.toArray(new String[searchHits.size()]);
      final Uuid[] uuids = new Uuid[hits.length];
      for (int i = 0; i < hits.length; i++) {
         // Each Uuid sits at the same index as its hit string, which is what lets the answer be
         // matched back to the hits.
         uuids[i] = new Uuid(hits[i]);
      }

      // The answer is in step with uuids, a denied entry being null.
      final Uuid[] readable = ConversionRoutines.canRead(ctx, uuids);

      final Collection result = new ArrayList();
      // A null answer yields an empty result, so every hit is dropped.
      for (int i = 0; readable != null && i < readable.length; i++) {
         if (readable[i] != null) {
            // Hit order is kept. For example, hits a, b, c with the answer [x, null, z] give a, c.
            result.add(hits[i]);
         }
      }
      return result;
   }
}
