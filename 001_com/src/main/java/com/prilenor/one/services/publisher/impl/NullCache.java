/*
 * Cache variant that only gives its base the name "null".
 */
package com.prilenor.one.services.publisher.impl;

// package protected
class NullCache extends CacheBase
{
  NullCache()
  {
    super("null");
  }
}
