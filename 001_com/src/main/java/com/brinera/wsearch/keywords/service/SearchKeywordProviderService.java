/*
 * Joins the keyword provider contract with the business service contract, and fixes the resource
 * type Uuid taken from ResourceTypeUuidList as this service's type.
 */
package com.brinera.wsearch.keywords.service;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.brinera.wsearch.keywords.SearchKeywordProvider;

/**
 * This is the interface of the KeywordProvider.
 *
 */
public interface SearchKeywordProviderService extends SearchKeywordProvider, BusinessServiceEx
{
  public static final Uuid type = ResourceTypeUuidList.SEARCH_KEYWORD_PROVIDER;
}
