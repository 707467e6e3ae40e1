package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.globalservicemanager.ProductConfig;
import com.prilenor.one.services.globalservicemanager.info.ProductInfo;

/**
 * Default impl of ProductConfig
 */

public class ProductConfigImpl extends ProductLocatorImpl implements ProductConfig {

/** function used to register a product in GSM Product Table <br>
 * Does nothing in this default implementation.
 * @params productInfo ProductInfo with info on the product
 * @see  com.prilenor.one.services.globalservicemanager.info.ProductInfo
*/
	public void registerProduct(ProductInfo productInfo) throws BaseException {

	}

/** function used to register products in GSM Product Table <br>
 * Does nothing in this default implementation.
 * @params productInfo array of ProductInfo objects with info on each product
 *
 * @see  com.prilenor.one.services.globalservicemanager.info.ProductInfo
*/
	public void registerMultipleProducts(ProductInfo[] products) throws BaseException {

	}

/** function used to delete a product from the GSM Product Table <br>
 * Does nothing in this default implementation.
 * @params productID: id if Uuid type of the product to delete
 */
	public void deleteProduct(Uuid productID) throws BaseException {

	}

/** function used to delete a product from the GSM Product Table <br>
 * Does nothing in this default implementation.
 * @params productName: name of the product to delete
 */
	public void deleteProductByName(String productName) throws BaseException {

	}






}
