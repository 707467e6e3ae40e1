package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.globalservicemanager.ProductLocator;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.info.ProductInfo;

/**
 * Default impl of ProductLocator for Global Service Manager
*/

public class ProductLocatorImpl implements ProductLocator {


	/**
	 * returns an empty Product info
	 *
	 * @params: ProductID: the UID that should be retrieved
	 * @returns: a new, empty Product Info
	 */
	public ProductInfo getProduct(Uuid productID) throws BaseException{

		// Every call returns a new, empty ProductInfo, whatever the ID.
		return new ProductInfo();
	}

	/**
	 * returns an empty Product info for the specified product name
	 */
	public ProductInfo getProductByName(String productName) throws BaseException{

		// The name is not used; an empty ProductInfo is returned for any value.
		return new ProductInfo();
	}


	/**
	 * returns an empty array of Product ID's
	 *
	 * @returns empty array of Uuid's
	 */
	public Uuid[] listProducts(LaunchTemplateInfo launchTemplate) throws BaseException {

		// Returns zero-length arrays rather than null, so callers can loop without a null check.
		// The template argument is not used.
		return new Uuid[0];
	}

	/**
	 * returns an empty array of Product ID's
	 * @returns empty array of uuids
	 */
	public Uuid[] listAllProducts() throws BaseException{

		return new Uuid[0];

	}

	/**
	 * returns an empty array of Product names
	 *
	 * @returns empty array of Strings
	 */
	public String[] listProductsByName(LaunchTemplateInfo launchTemplate) throws BaseException {

		// Always empty, whatever the template.
		return new String[0];
	}

	/**
	 * returns an empty array of Product names
	 * @returns empty array of Strings
	 */
	public String[] listAllProductsByName () throws BaseException {

		return new String[0];


	}

}
